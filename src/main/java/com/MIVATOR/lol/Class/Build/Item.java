/*
 * Unlike the other models, it can be built by hand from an id alone. setItemId swaps a slot's item
 * while keeping the count Gson parsed.
 */
package com.MIVATOR.lol.Class.Build;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one slot of a build: the item id and its vote count, both held as Strings.
 */
public class Item {

    @SerializedName("item_id")
    @Expose
    private String itemId;
    @SerializedName("item_count")
    @Expose
    private String itemCount;

    /**
     * The count stays null here, so callers must not unbox or parse it for hand-made items.
     */
    public Item(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemCount() {
        return itemCount;
    }

}
