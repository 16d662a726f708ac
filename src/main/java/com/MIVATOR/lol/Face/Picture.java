/*
 * The middle level of the picture chain. getData() is null when the JSON has no data key, so check
 * it before reading a URL.
 */
package com.MIVATOR.lol.Face;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model wrapping the profile picture's data.
 */
public class Picture {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

}
