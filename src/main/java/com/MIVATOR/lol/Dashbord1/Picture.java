/*
 * Gson model with the same two champion fields as Champ in this package, read from the same JSON
 * keys, plus a name string from "name". Each field stays null when its key is missing, so callers
 * check lolChampId before unboxing it to int.
 */
package com.MIVATOR.lol.Dashbord1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Picture {

    @SerializedName("lol_champ_id")
    @Expose
    private Integer lolChampId;
    @SerializedName("lol_champ_key")
    @Expose
    private String lolChampKey;
    @SerializedName("name")
    @Expose
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
