/*
 * Gson model of a champion reference: a numeric id from "lol_champ_id" and a string key from
 * "lol_champ_key". Both stay null when absent, so unboxing lolChampId to int would then throw.
 */
package com.MIVATOR.lol.Dashbord1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Champ {

    @SerializedName("lol_champ_id")
    @Expose
    private Integer lolChampId;
    @SerializedName("lol_champ_key")
    @Expose
    private String lolChampKey;

    public Integer getLolChampId() {
        return lolChampId;
    }

    public void setLolChampId(Integer lolChampId) {
        this.lolChampId = lolChampId;
    }

    public String getLolChampKey() {
        return lolChampKey;
    }

    public void setLolChampKey(String lolChampKey) {
        this.lolChampKey = lolChampKey;
    }

}
