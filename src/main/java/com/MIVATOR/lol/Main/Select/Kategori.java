/*
 * Groups champs under one category: callers fill it through addChamps, and getChamps returns the
 * live list itself, so changes made through it change the category. Duplicates are kept, and
 * nothing here checks a champ against code.
 */
package com.MIVATOR.lol.Main.Select;

import com.MIVATOR.lol.Champ.Champ;

import java.util.ArrayList;
import java.util.List;

/**
 * One champion category: its shown name, the tag code champs are matched by, and the champs added
 * to it. The list starts empty.
 */
public class Kategori {

    private String name;
    public String code;
    private List<Champ> champs = new ArrayList<>();

    public Kategori(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public List<Champ> getChamps() {
        return champs;
    }

    public void addChamps(Champ champ) {
        champs.add(champ);
    }

}
