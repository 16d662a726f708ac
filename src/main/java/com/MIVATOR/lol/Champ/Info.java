/*
 * Carries the block nested under info in a champion's JSON, and is only read after Gson fills it.
 * A caller that unboxes a rating to int must check for null first. For example, with no difficulty
 * key, int d = getDifficulty() throws a NullPointerException.
 */
package com.MIVATOR.lol.Champ;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a champion's name, title and stat ratings. The ratings are boxed, so a missing
 * key leaves null.
 */
public class Info {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("attack")
    @Expose
    private Integer attack;
    @SerializedName("defense")
    @Expose
    private Integer defense;
    @SerializedName("magic")
    @Expose
    private Integer magic;
    @SerializedName("difficulty")
    @Expose
    private Integer difficulty;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public Integer getAttack() {
        return attack;
    }

    public Integer getDefense() {
        return defense;
    }

    public Integer getMagic() {
        return magic;
    }

    public Integer getDifficulty() {
        return difficulty;
    }

}
