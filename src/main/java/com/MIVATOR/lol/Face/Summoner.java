/*
 * Holds a summoner's identity and ranked standing as Gson reads it. Every field except local has a
 * setter, so one can also be filled by hand, and local is set only by Gson. The numbers are all
 * text, so arithmetic needs parsing. For example, ligWins "30" and ligLosses "10" give 30 / (30 +
 * 10) = 75% only after both are parsed, and a null value fails to parse.
 */
package com.MIVATOR.lol.Face;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a summoner and his league standing. Every field is a String, under the same
 * names as the request parameters of user/newSummoner.
 */
public class Summoner {

    /**
     * An id kept as text: compare two ids with equals, not ==.
     */
    @SerializedName("summoner_id")
    @Expose
    private String summonerId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The icon number as text. Building an image from it is left to the caller.
     */
    @SerializedName("profileIconId")
    @Expose
    private String profileIconId;
    @SerializedName("summonerLevel")
    @Expose
    private String summonerLevel;
    @SerializedName("lig_name")
    @Expose
    private String ligName;
    @SerializedName("lig_tier")
    @Expose
    private String ligTier;
    @SerializedName("lig_queue")
    @Expose
    private String ligQueue;
    @SerializedName("lig_division")
    @Expose
    private String ligDivision;
    /**
     * Text too: adding points means parsing first. For example, "75" becomes 75, and a null value
     * throws a NumberFormatException.
     */
    @SerializedName("lig_leaguePoints")
    @Expose
    private String ligLeaguePoints;
    @SerializedName("lig_wins")
    @Expose
    private String ligWins;
    @SerializedName("lig_losses")
    @Expose
    private String ligLosses;
    /**
     * Has no setter, so a hand-filled Summoner keeps it null.
     */
    @SerializedName("local")
    @Expose
    private String local;

    public String getSummonerId() {
        return summonerId;
    }

    public void setSummonerId(String summonerId) {
        this.summonerId = summonerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfileIconId() {
        return profileIconId;
    }

    public void setProfileIconId(String profileIconId) {
        this.profileIconId = profileIconId;
    }

    public String getSummonerLevel() {
        return summonerLevel;
    }

    public void setSummonerLevel(String summonerLevel) {
        this.summonerLevel = summonerLevel;
    }

    public String getLigName() {
        return ligName;
    }

    public void setLigName(String ligName) {
        this.ligName = ligName;
    }

    public String getLigTier() {
        return ligTier;
    }

    public void setLigTier(String ligTier) {
        this.ligTier = ligTier;
    }

    public String getLigQueue() {
        return ligQueue;
    }

    public void setLigQueue(String ligQueue) {
        this.ligQueue = ligQueue;
    }

    public String getLigDivision() {
        return ligDivision;
    }

    public void setLigDivision(String ligDivision) {
        this.ligDivision = ligDivision;
    }

    public String getLigLeaguePoints() {
        return ligLeaguePoints;
    }

    public void setLigLeaguePoints(String ligLeaguePoints) {
        this.ligLeaguePoints = ligLeaguePoints;
    }

    public String getLigWins() {
        return ligWins;
    }

    public void setLigWins(String ligWins) {
        this.ligWins = ligWins;
    }

    public String getLigLosses() {
        return ligLosses;
    }

    public void setLigLosses(String ligLosses) {
        this.ligLosses = ligLosses;
    }

    public String getLocal() {
        return local;
    }

}
