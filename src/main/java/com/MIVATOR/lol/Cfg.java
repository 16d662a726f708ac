/*
 * Holds app-wide mutable state in public static fields that screens read and write directly: the
 * login session and user, cached champion, item and category lists, language settings, dashboard
 * paging with the selected post and video, and the cosplay list handed to the picture viewer. The
 * nested Key class names storage and request keys, and Url derives every server endpoint from one
 * base address. The shown writers replace these values as a whole rather than changing them in
 * place, and they last for the life of the process.
 */
package com.MIVATOR.lol;

import com.MIVATOR.lol.Champ.Champ;
import com.MIVATOR.lol.Champ.Lang;
import com.MIVATOR.lol.Dashbord2.DashBord1;
import com.MIVATOR.lol.Dashbord2.Picture;
import com.MIVATOR.lol.Dashbord2.Video;
import com.MIVATOR.lol.Face.Face;
import com.MIVATOR.lol.Face.User;
import com.MIVATOR.lol.Item.Item;
import com.MIVATOR.lol.Main.Select.Kategori;

import java.util.ArrayList;
import java.util.List;

public class Cfg {
    /**
     * Checked before user is read: Current_Fragment only touches user when this is true.
     */
    public static boolean session = false;
    public static Face face;
    public static User user;
    public static String GCM_CODE="x";
    public static List<Kategori> kategoris=new ArrayList<>();
    /**
     * Replaced as a whole by Control.champ from stored data; ChampConfig.getchamp scans it in
     * order.
     */
    public static List<Champ> champs=new ArrayList<>();
    public static List<Item> items=new ArrayList<>();
    /**
     * Set by ChampListAdapter to the list it shows when a champion is tapped, so
     * Main_Activity.champPosition indexes into this list.
     */
    public static List<Champ> cache=new ArrayList<>();
    /**
     * Set by Control.language to the locale form of a matched code, e.g. "de" becomes "de_DE";
     * left unchanged when nothing matches.
     */
    public static String language;
    public static String languageCode2;
    public static boolean langu=false;
    public static Lang lang;
    public static int dashbordPage=0;
    public static List<DashBord1> dashbords=new ArrayList<>();
    public static DashBord1 post;
    public static Video video;
    /**
     * Assigned by CosplayAdapter just before CosplayActivity2 starts, so the "position" extra it
     * passes indexes into this list.
     */
    public static List<Picture> cosplays=new ArrayList<>();
    public static int postPosition=0;

    /**
     * Key names shared between stored preferences and request fields; Control reads the stored
     * champion data under CHAMP.
     */
    public static class Key{
        public static String LANG="application_lang";
        public static String USER="user";
        public static String CHAMP="champions";
        public static String ITEM="item";
        public static String CHAMP_ID="champ_id";
        public static String USER_ID="user_id";
        public static String BUILD_ID="build_id";
        public static String ITEM_ID="item_id";
        public static String POST_ID="post_id";
        public static String TYPE="type";
        public static String COMMENT="comment";
        public static String ANDROID_GCM="android_gcm";
        public static String FB_ID="fb_id";
        public static String NAME="name";
        public static String NICK="nick";
        public static String AVATAR="avatar";
        public static String PASSWORD="password";
        public static String LANGUAGE="language";
        public static String LOCAL="local";
        public static String EMAIL="email";
        public static String SUMMONER_ID="summoner_id";
        public static String PROFILEICONID="profileIconId";
        public static String SUMMONERLEVEL="summonerLevel";
        public static String LIG_NAME="lig_name";
        public static String LIG_TIER="lig_tier";
        public static String LIG_QUEUE="lig_queue";
        public static String LIG_DIVISION="lig_division";
        public static String LIG_LEAGUEPOINTS="lig_leaguePoints";
        public static String LIG_WINS="lig_wins";
        public static String LIG_LOSSES="lig_losses";
        public static String ITEM_LOCAL="item_local_";
        public static String ITEM_SERVER="item_server_";
        public static String ITEM_SERVER_DATE="item_server_date";
        public static String NOW_PAGE="now_page";
    }
    public static class Url{
        /**
         * Every endpoint below is concatenated from this value once, when the class initializes,
         * so reassigning mainUrl later leaves them unchanged.
         */
        public static String mainUrl="http://lol.example/";

        public static String champList=mainUrl+"cache/getCacheChamps";
        public static String newSummoner=mainUrl+"user/newSummoner";

        public static String newUser=mainUrl+"user/loginAndNewUser2";
        public static String getChampList=mainUrl+"cache/getChampList";
        public static String getItemList=mainUrl+"cache/getItemList";
        public static String getChampBuild=mainUrl+"cache/getChampBuild";
        public static String setBuild=mainUrl+"item/setBuild";

        public static String getDashBord=mainUrl+"android/index";
        public static String getPostDetail=mainUrl+"android/getPostDetail";
        public static String addComment=mainUrl+"android/addComment";
        public static String addLike=mainUrl+"android/addLike";
        public static String addShare=mainUrl+"android/addShare";


        public static String photo=mainUrl+"img/champ/";
        public static String cosplay=mainUrl+"img/skin/";
        public static String getPhoto(String show){
            return photo+show;
        }
        /**
         * The thump argument is a folder segment placed before the file name; CosplayAdapter
         * passes "t1", giving mainUrl + "img/skin/t1/" + name.
         */
        public static String getCosplay(String name,String thump){
            return cosplay+thump+"/"+name;
        }
        public static String getYoutubeThumb(String id){
            return "http://img.youtube.com/vi/"+id+"/0.jpg";
        }

    }
}
