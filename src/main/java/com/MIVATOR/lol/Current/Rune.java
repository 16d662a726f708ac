/*
 * Gson model of a rune entry: a runeId and its count, read from the camelCase keys "count" and
 * "runeId" rather than snake_case ones. Both are Integer wrappers and stay null when their key is
 * missing.
 */
package com.MIVATOR.lol.Current;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rune {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("runeId")
    @Expose
    private Integer runeId;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getRuneId() {
        return runeId;
    }

    public void setRuneId(Integer runeId) {
        this.runeId = runeId;
    }

}
