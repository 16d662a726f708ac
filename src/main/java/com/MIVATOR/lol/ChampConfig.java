package com.MIVATOR.lol;

import com.MIVATOR.lol.Champ.Champ;

public class ChampConfig {
    public static Champ getchamp(String id){
        Champ s;
        for (int i=0;i<Cfg.champs.size();i++){
            if (Cfg.champs.get(i).getLolChampId().equals(id)){
                s=Cfg.champs.get(i);
                return s;
            }
        }
        s=null;
        return s;
    }
}
