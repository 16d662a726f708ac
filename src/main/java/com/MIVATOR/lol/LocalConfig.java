/*
 * Keeps a fixed, ordered list of regions as Lang entries and looks entries up by code. The first
 * entry is a prompt row built from the localized bolge_sec text with an empty code. Each of the
 * others is built from a display name and two code strings, and all of them use the same flag
 * drawable.
 */
package com.MIVATOR.lol;

import com.MIVATOR.lol.Login.Lang;
import com.MIVATOR.lol.manra.App;

import java.util.ArrayList;
import java.util.List;

public class LocalConfig {
    List<Lang> bolges;
    App app;
    public LocalConfig(App app){
        this.app = app;
        bolges = new ArrayList<>();
        bolges.add(new Lang(app.context.getResources().getString(R.string.bolge_sec),"",R.drawable.flag));

        bolges.add(new Lang("Turkey","TR","TR1",R.drawable.flag));
        bolges.add(new Lang("Brazil","BR","BR1",R.drawable.flag));
        bolges.add(new Lang("EU Nordic & East","EUNE","EUN1",R.drawable.flag));
        bolges.add(new Lang("EU West","EUW","EUW1",R.drawable.flag));
        bolges.add(new Lang("Japan","JP","JP1",R.drawable.flag));
        bolges.add(new Lang("Korea","KR","KR",R.drawable.flag));
        bolges.add(new Lang("Latin America North","LAN","LA1",R.drawable.flag));
        bolges.add(new Lang("Latin America South","LAS","LA2",R.drawable.flag));
        bolges.add(new Lang("North America","NA","NA1",R.drawable.flag));
        bolges.add(new Lang("Oceania","OCE","OC1",R.drawable.flag));
        bolges.add(new Lang("Public Beta Environment","PBE","PBE1",R.drawable.flag));
        bolges.add(new Lang("Russia","RU","RU",R.drawable.flag));

    }

    /**
     * Scans the entries in order and returns getCode2 of the first one whose getCode equals code.
     * An empty or unmatched code gives null, and a null code throws at length().
     */
    public String getCode2(String code){
        String name2 = null;
        if(code.length() > 0){
            for(int i = 0;i<bolges.size();i++){
                if(code.equals(bolges.get(i).getCode())){
                    name2 = bolges.get(i).getCode2();
                    break;
                }
            }
        }
        return name2;
    }

    /**
     * This is the same scan, but it returns the matched entry's own getCode, which equals the
     * argument, so it only tests membership and returns either code itself or null.
     */
    public String getCode(String code){
        String name2 = null;
        if(code.length() > 0){
            for(int i = 0;i<bolges.size();i++){
                if(code.equals(bolges.get(i).getCode())){
                    name2 = bolges.get(i).getCode();
                    break;
                }
            }
        }
        return name2;
    }

}
