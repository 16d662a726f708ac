/*
 * Carries one spinner row as values fixed by a constructor; LangAdapter reads the flag and the
 * name of each Lang to draw its row.
 */
package com.MIVATOR.lol.Login;

/**
 * One row of a language or region spinner: shown name, code, second code and flag drawable. The
 * three-argument form leaves code2 null.
 */
public class Lang {

    private String name;
    private String code;
    private String code2;
    /**
     * A drawable resource id, which LangAdapter passes to ImageView.setImageResource.
     */
    private int flag;

    public Lang(String name, String code, int flag) {
        this.name = name;
        this.code = code;
        this.flag = flag;
    }

    public Lang(String name, String code, String code2, int flag) {
        this.name = name;
        this.code = code;
        this.code2 = code2;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getCode2() {
        return code2;
    }

    public int getFlag() {
        return flag;
    }

}
