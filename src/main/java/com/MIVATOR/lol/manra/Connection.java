/*
 * Reports whether the device has an active network that is both available and connected, asking
 * ConnectivityManager through the App's context and logging the outcome with App.i under the tag
 * Connection.
 */
package com.MIVATOR.lol.manra;

import android.content.Context;
import android.net.ConnectivityManager;

public class Connection {
    String TAG = "Connection";

    public boolean isConnected(App app){
        ConnectivityManager conMgr = (ConnectivityManager) app.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean result = false;

        if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected()) {
            app.i(TAG,"Connected");
            result = true;
        } else {
            app.i(TAG,"Not Connected");
            result = false;
        }
        return result;
    }
}
