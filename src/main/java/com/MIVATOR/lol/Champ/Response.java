/*
 * Wraps the top-level JSON object: a Lang of labels under the lang key and a list of Champ entries
 * under champ, which starts as an empty list before parsing.
 */
package com.MIVATOR.lol.Champ;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Response {

    @SerializedName("lang")
    @Expose
    private Lang lang;

    @SerializedName("champ")
    @Expose
    private List<Champ> champ = new ArrayList<>();

    public Lang getLang() {
        return lang;
    }

    public void setLang(Lang lang) {
        this.lang = lang;
    }

    public List<Champ> getChamp() {
        return champ;
    }

    public void setChamp(List<Champ> champ) {
        this.champ = champ;
    }

}
