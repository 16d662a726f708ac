/*
 * Static Log.i wrappers that put "Manra : " before the tag and join one to five messages with " ,
 * ", and that skip logging when Config.isLog() is false. Example: i("X","a","b") logs "a , b"
 * under the tag "Manra : X".
 */
package com.MIVATOR.lol.manra;

import android.util.Log;

public class Logs {
    private static String TAG="Manra : ";

    public static void i(String tag, String msg1){
        if(Config.isLog())
            Log.i(TAG+tag,msg1);
    }

    public static void i(String tag,String msg1,String msg2){
        if(Config.isLog())
            Log.i(TAG+tag,msg1+" , "+msg2);
    }

    public static void i(String tag,String msg1,String msg2,String msg3){
        if(Config.isLog())
            Log.i(TAG+tag,msg1+" , "+msg2+" , "+msg3);
    }

    public static void i(String tag,String msg1,String msg2,String msg3,String msg4){
        if(Config.isLog())
            Log.i(TAG+tag,msg1+" , "+msg2+" , "+msg3+" , "+msg4);
    }

    public static void i(String tag,String msg1,String msg2,String msg3,String msg4,String msg5){
        if(Config.isLog())
            Log.i(TAG+tag,msg1+" , "+msg2+" , "+msg3+" , "+msg4+" , "+msg5);
    }

}
