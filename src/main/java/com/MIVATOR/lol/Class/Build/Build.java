/*
 * Gson model that pairs a champion id, kept as a String, with the list of Build_ entries read from
 * the "build" key.
 */
package com.MIVATOR.lol.Class.Build;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Build {

    @SerializedName("champ_id")
    @Expose
    private String champId;
    @SerializedName("build")
    @Expose
    private List<Build_> build = new ArrayList<>();

    public String getChampId() {
        return champId;
    }

    public void setChampId(String champId) {
        this.champId = champId;
    }

    public List<Build_> getBuild() {
        return build;
    }

    public void setBuild(List<Build_> build) {
        this.build = build;
    }

}
