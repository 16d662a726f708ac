/*
 * Builds three request URLs: a summoner lookup by name, league entries by summoner id, and the
 * current game of a summoner. Each uses the host server.api.pvp.net and appends the key as
 * api_key.
 */
package com.MIVATOR.lol;

public class LolApi {
    private static String apiKey="YOUR_RIOT_API_KEY";
    public static String getSummonerIdUrl(String server,String local,String name){
        return "https://"+server.toLowerCase()+".api.pvp.net/api/lol/"+local.toLowerCase()+"/v1.4/summoner/by-name/"+name+"?api_key="+apiKey;
    }
    public static String getSummonerDereceUrl(String server,String local,String summonerId){
        return "https://"+server.toLowerCase()+".api.pvp.net/api/lol/"+local.toLowerCase()+"/v2.5/league/by-summoner/"+summonerId+"/entry?api_key="+apiKey;
    }

    public static String getCurrentGame(String server,String local,String summonerId){
        // Unlike the other two builders, this one inserts local into the path without lowercasing
        // it.
        return "https://"+server.toLowerCase()+".api.pvp.net/observer-mode/rest/consumer/getSpectatorGameInfo/"+local+"/"+summonerId+"?api_key="+apiKey;
    }
}
