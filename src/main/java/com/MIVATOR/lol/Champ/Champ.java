/*
 * Holds one champion as Gson builds it from the keys in the @SerializedName tags. The class has
 * only getters, so its values come solely from deserialization. When a key is absent, info, skins
 * and the plain strings stay null.
 */
package com.MIVATOR.lol.Champ;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for one champion of the champion list. The id is held as a String.
 */
public class Champ {

    @SerializedName("lol_champ_id")
    @Expose
    private String lolChampId;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("info")
    @Expose
    private Info info;
    @SerializedName("lore")
    @Expose
    private String lore;
    /**
     * The tip lists start empty, so a missing key leaves a list that can be looped over without a
     * null check. Guide_Fragment joins each list into bullet paragraphs.
     */
    @SerializedName("allytips")
    @Expose
    private List<String> allytips = new ArrayList<>();
    @SerializedName("enemytips")
    @Expose
    private List<String> enemytips = new ArrayList<>();
    /**
     * Each role arrives as an object with a tag key rather than as a bare string, so it is read
     * through Tag.getTag().
     */
    @SerializedName("tags")
    @Expose
    private List<Tag> tags = new ArrayList<>();
    @SerializedName("skins")
    @Expose
    private Skins skins;

    public String getLolChampId() {
        return lolChampId;
    }

    public String getAvatar() {
        return avatar;
    }

    public Info getInfo() {
        return info;
    }

    public String getLore() {
        return lore;
    }

    public List<String> getAllytips() {
        return allytips;
    }

    public List<String> getEnemytips() {
        return enemytips;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public Skins getSkins() {
        return skins;
    }

}
