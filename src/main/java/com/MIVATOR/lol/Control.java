/*
 * Restores cached champion data from shared storage into Cfg and holds the table of supported
 * languages, mapping a short language code to its locale form in Cfg.language. Instances wrap an
 * App and use its shared storage and logger; the language helpers are static and need no instance.
 */
package com.MIVATOR.lol;

import com.MIVATOR.lol.Champ.Response;
import com.MIVATOR.lol.Login.Lang;
import com.MIVATOR.lol.manra.App;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class Control {
    App app;
    public Control(App app){
        this.app=app;
    }

    public int cont(){
        return 1;
    }
    /**
     * Returns true only when the stored text under Key.CHAMP is longer than three characters and
     * parses into a Response; then Cfg.champs and Cfg.lang are replaced. Stored text such as
     * "null" passes the length check but Gson yields null, so the dereference throws, is caught
     * and logged, and false is returned with Cfg untouched.
     */
    public boolean champ(){
        String champ=app.shared.getString(Cfg.Key.CHAMP);
        if (champ.length()>3) {
            try {
                GsonBuilder builder = new GsonBuilder();
                builder.setDateFormat("M/d/yy hh:mm a");
                Gson gson = builder.create();
                Response snv=gson.fromJson(app.shared.getString(Cfg.Key.CHAMP), Response.class);
                Cfg.champs=snv.getChamp();
                Cfg.lang=snv.getLang();
            }catch (Exception e){
                app.i("control","Şampiyon kayıtları var"+e.toString());
                return false;
            }
            app.i("champ size"," "+Cfg.champs.size());
            app.i("control","Şampiyon kayıtları var");
            return true;
        }else {
            app.i("control","Şampiyon kayıtları yok");
        }
        return false;
    }
    /**
     * Builds a new list on each call; every entry carries a display name, short code, locale code
     * and flag drawable.
     */
    public static List<Lang> langs(){
        List<Lang> langs=new ArrayList<>();
        langs.add(new Lang("Türkçe","tr","tr_TR",R.drawable.tr));
        langs.add(new Lang("English","en","en_US",R.drawable.en));
        langs.add(new Lang("ไทย","th","th_TH",R.drawable.th));
        langs.add(new Lang("Čech","cs","cs_CZ",R.drawable.cs));
        langs.add(new Lang("Deutsche","de","de_DE",R.drawable.de));
        langs.add(new Lang("Tiếng Việt","vi","vn_VN",R.drawable.vi));
        langs.add(new Lang("ελληνικά","el","el_GR",R.drawable.el));
        langs.add(new Lang("Español","es","es_ES",R.drawable.es));
        langs.add(new Lang("Français","fr","fr_FR",R.drawable.fr));
        langs.add(new Lang("Magyar","hu","hu_HU",R.drawable.hu));
        langs.add(new Lang("Indonesia","in","id_ID",R.drawable.in));
        langs.add(new Lang("Italiano","it","it_IT",R.drawable.it));
        langs.add(new Lang("日本語","ja","ja_JP",R.drawable.ja));
        langs.add(new Lang("한국어","ko","ko_KR",R.drawable.ko));
        langs.add(new Lang("Polskie","pl","pl_PL",R.drawable.pl));
        langs.add(new Lang("Português","cpp","pt_BR",R.drawable.cpp));
        langs.add(new Lang("Român","roa","ro_RO",R.drawable.roa));
        langs.add(new Lang("Rusă","ru","ru_RU",R.drawable.ru));
        langs.add(new Lang("中文","zh","zh_CN",R.drawable.zh));
        return langs;
    }

    /**
     * The loop has no break, so the last matching entry wins; a null argument throws
     * NullPointerException at the equals call.
     */
    public static void language(String lang){
        List<Lang> langs=langs();

        for (int i=0;i<langs.size();i++){
            if (lang.equals(langs.get(i).getCode())){
                Cfg.language=langs.get(i).getCode2();
            }
        }
    }
}
