/*
 * The innermost level of the picture, data and url chain in the profile JSON. url is null when its
 * key is missing.
 */
package com.MIVATOR.lol.Face;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model holding the profile picture's URL.
 */
public class Data {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

}
