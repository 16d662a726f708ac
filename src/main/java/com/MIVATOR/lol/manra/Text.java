package com.MIVATOR.lol.manra;

public class Text {
    /**
     * Keeps only digits, e.g. "(555) 12-3" gives "555123".
     */
    public String onlyNumber(CharSequence s){

        return s.toString().replaceAll("[^0-9]", "");
    }

    /**
     * Keeps only ASCII capitals; lowercase letters, digits and spaces are dropped.
     */
    public String onlyText(CharSequence s){

        return s.toString().replaceAll("[^A-Z]", "");
    }

    /**
     *
     * @param str : Parçalanacak string
     * @param splitKey : parçalama (".") gibi olmalı
     */
    public String[] getTit(String str,String splitKey){
        // splitKey is a regular expression: "a.b" split on "." yields an empty array, so pass
        // "\\." for a literal dot.
        return str.split(splitKey);
    }
}
