/*
 * Holds one item as Gson reads it from JSON: each field is filled from the key named in its
 * SerializedName, and the getters return those Strings as read, or null when the key was absent.
 */
package com.MIVATOR.lol.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one item of the item list. All fields are Strings, the total gold included.
 */
public class Item {

    @SerializedName("item_id")
    @Expose
    private String itemId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("gold_total")
    @Expose
    private String goldTotal;

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getGoldTotal() {
        return goldTotal;
    }

}
