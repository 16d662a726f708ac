/*
 * Both values are fixed by the constructor and returned as given, null included.
 */
package com.MIVATOR.lol.ShowChamp.Champ.Skin;

/**
 * One image of the skin gallery: its caption and image file.
 */
public class Skin {

    private String name;
    private String url;

    public Skin(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

}
