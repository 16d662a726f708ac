/*
 * Filled by Gson from a live game's JSON, with no setters. gameMode and gameType stay null when
 * their keys are missing. Only the Participant objects in the list are changed afterwards, through
 * their own setters.
 */
package com.MIVATOR.lol.Current;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for a live game: its mode, type and players. The list starts empty, so it stays
 * non-null when the key is absent.
 */
public class CurrentGame {

    @SerializedName("gameMode")
    @Expose
    private String gameMode;
    @SerializedName("gameType")
    @Expose
    private String gameType;
    @SerializedName("participants")
    @Expose
    private List<Participant> participants = new ArrayList<>();

    public String getGameMode() {
        return gameMode;
    }

    public String getGameType() {
        return gameType;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

}
