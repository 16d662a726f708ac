/*
 * Returns the first champion in Cfg.champs whose lol champ id equals the given string, scanning in
 * order, or null when none matches.
 */
package com.MIVATOR.lol;

import com.MIVATOR.lol.Champ.Champ;

public class ChampConfig {
    public static Champ getchamp(String id){
        for (int i=0;i<Cfg.champs.size();i++){
            if (Cfg.champs.get(i).getLolChampId().equals(id)){
                return Cfg.champs.get(i);
            }
        }
        return null;
    }
}
