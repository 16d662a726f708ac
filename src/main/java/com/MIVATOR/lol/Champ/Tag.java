/*
 * Needed because each role in the JSON is an object, not a string. Gson fills the tag field.
 */
package com.MIVATOR.lol.Champ;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one role tag of a champion, such as "Mage".
 */
public class Tag {

    @SerializedName("tag")
    @Expose
    private String tag;

    public String getTag() {
        return tag;
    }

}
