/*
 * Read-only after parsing. With no setters, linking a summoner means parsing a fresh User.
 * Unboxing id to int throws when the key was missing.
 */
package com.MIVATOR.lol.Face;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the app server's user. The id is boxed; summoner is null until one is linked.
 */
public class User {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("summoner")
    @Expose
    private Summoner summoner;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public Summoner getSummoner() {
        return summoner;
    }

}
