/*
 * A read-only name and url pair filled by Gson. Either value stays null when its key is missing,
 * and nothing here turns url into a full address.
 */
package com.MIVATOR.lol.Champ;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a main skin of a champion: its name and image file.
 */
public class SkinMain {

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
