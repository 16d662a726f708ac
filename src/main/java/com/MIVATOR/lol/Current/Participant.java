/*
 * Pairs the four keys a live game's JSON gives for one player with three slots the app fills later
 * through setters. teamId, championId and summonerId are boxed, so a missing key yields null.
 * Unboxing that null throws.
 */
package com.MIVATOR.lol.Current;

import com.MIVATOR.lol.Champ.Champ;
import com.MIVATOR.lol.Face.Summoner;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one player of a live game. The champ, the sum flag and the league summoner are
 * filled by the app afterwards and are transient, so Gson leaves them alone.
 */
public class Participant {

    @SerializedName("teamId")
    @Expose
    private Integer teamId;
    @SerializedName("championId")
    @Expose
    private Integer championId;
    @SerializedName("summonerName")
    @Expose
    private String summonerName;
    @SerializedName("summonerId")
    @Expose
    private Long summonerId;

    /**
     * Comes from the champion list, not from this JSON. It stays null until setChamp is called.
     */
    private transient Champ champ;
    /**
     * A primitive flag, so it is false until setSum(true).
     */
    private transient boolean sum;
    /**
     * The same Summoner model the app server uses for league standing. It stays null until
     * setSummoner is called.
     */
    private transient Summoner summoner;

    public Integer getTeamId() {
        return teamId;
    }

    public Integer getChampionId() {
        return championId;
    }

    public String getSummonerName() {
        return summonerName;
    }

    public Long getSummonerId() {
        return summonerId;
    }

    public Champ getChamp() {
        return champ;
    }

    public void setChamp(Champ champ) {
        this.champ = champ;
    }

    public boolean isSum() {
        return sum;
    }

    public void setSum(boolean sum) {
        this.sum = sum;
    }

    public Summoner getSummoner() {
        return summoner;
    }

    public void setSummoner(Summoner summoner) {
        this.summoner = summoner;
    }

}
