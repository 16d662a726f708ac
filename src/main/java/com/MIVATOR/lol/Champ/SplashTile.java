/*
 * Same two-key shape as the other image models, read only through getters. Gson leaves name or url
 * null when the key is missing.
 */
package com.MIVATOR.lol.Champ;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a tile image of a champion: its name and image file.
 */
public class SplashTile {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

}
