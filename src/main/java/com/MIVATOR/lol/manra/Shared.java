/*
 * Thin wrapper over the default SharedPreferences of the given context. The newEntry overloads
 * write one typed value and commit it, and the getters read a key with the defaults false, 0.0f,
 * 0, 0 and "". Each call fetches the preferences again and stores them, and any editor, in the
 * public fields, replacing the previous ones.
 */
package com.MIVATOR.lol.manra;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Shared{

    Context context;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public Shared(Context _context){
        context = _context;
    }

    public void newEntry(String key,boolean _boolean){
        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);

        editor = preferences.edit();
        editor.putBoolean(key, _boolean);
        // commit writes synchronously before returning; its boolean result is not used.
        editor.commit();
    }

    public void newEntry(String key,float _float){
        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);

        editor = preferences.edit();
        editor.putFloat(key, _float);
        editor.commit();
    }

    public void newEntry(String key,int _int){
        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);

        editor = preferences.edit();
        editor.putInt(key, _int);
        editor.commit();
    }

    public void newEntry(String key,long _long){

        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);

        editor = preferences.edit();
        editor.putLong(key, _long);
        editor.commit();
    }

    public void newEntry(String key,String _string){
        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);

        editor = preferences.edit();
        editor.putString(key, _string);
        editor.commit();
    }

    /**
     * A missing key returns false, which looks the same as a stored false; a key stored with
     * another type throws ClassCastException.
     */
    public boolean getBoolean(String key){

        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        return preferences.getBoolean(key,false);
    }

    public float getFloat(String key){

        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // A missing key returns 0.0f.
        return preferences.getFloat(key,0.0f);
    }

    public int getInt(String key){

        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // A missing key returns 0.
        return preferences.getInt(key,0);
    }

    public long getLong(String key){

        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // A missing key returns 0L.
        return preferences.getLong(key,0);
    }

    public String getString(String key){

        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // A missing key returns "", which looks the same as a stored empty string.
        return preferences.getString(key,"");
    }
}
