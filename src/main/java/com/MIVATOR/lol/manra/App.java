/*
 * Per-component helper that bundles a Context, the owning Activity or Fragment when there is one,
 * a Files and a Shared instance, and a log tag prefix. Each constructor sets the context, creates
 * Files and Shared on it and derives TAG in its own way. The i overloads write Log.i entries under
 * LogTag plus an optional suffix, with the messages joined by " , ", and only while Config.isLog()
 * is true. connection() hands this object to Connection, which reads its context and logs through
 * it.
 */
package com.MIVATOR.lol.manra;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

public class App {

    public String TAG;
    public String LogTag;

    public Context context;
    public Activity activity;
    public Fragment fragment;


    public Files files;
    public Shared shared;

    public int QR_SUC = 61;
    public int QR_DONT_SUC = 60;

    public App(Activity _activity) {
        activity = _activity;
        // The application context is kept, so Shared and Connection work on the application-wide
        // context.
        context = _activity.getApplicationContext();


        files = new Files();
        shared = new Shared(context);

        TAG = activity.getClass().getSimpleName();
        LogTag = "Manra : " + TAG + " ";
    }

    public App(Service _service) {
        activity =null;
        context = _service.getApplicationContext();

        files = new Files();
        shared = new Shared(context);


        // TAG comes from the class of the application context, not from the service class.
        TAG = context.getClass().getSimpleName();
        LogTag = "Manra : " + TAG + " ";
    }


    public App(Context _context) {
        activity =null;
        context = _context;

        files = new Files();
        shared = new Shared(context);


        // Built from a bare Context, TAG is always "Service".
        TAG = "Service";
        LogTag = "Manra : " + TAG + " ";
    }

    public App(Fragment _fragment) {
        fragment =_fragment;
        // The fragment must be attached: getContext returns null otherwise, and context is
        // dereferenced below.
        context = fragment.getContext();
        activity = fragment.getActivity();


        files = new Files();
        shared = new Shared(context);

        TAG = context.getClass().getSimpleName();
        LogTag = "Manra : " + TAG + " ";
    }



    /**
     * Changes only TAG; LogTag picks up the new value the next time setSubTag runs.
     */
    public void setMainTag(String t){
        TAG =t;
    }

    public void setSubTag(String t){
        // Example: TAG "Main" and t "list" give "Manra : Main.list", with no trailing space,
        // unlike the constructors' form.
        LogTag = "Manra : " + TAG+"."+t;
    }

    public boolean connection() {
        return new Connection().isConnected(this);
    }

    public void i(String msg1) {
        if (Config.isLog())
            Log.i(LogTag, msg1);
    }

    /**
     * The tag is appended directly: LogTag "Manra : Main " plus "x" gives "Manra : Main x".
     */
    public void i(String tag,String msg1) {
        if (Config.isLog())
            Log.i(LogTag + tag, msg1);
    }

    public void i(String tag, String msg1, String msg2) {
        if (Config.isLog())
            Log.i(LogTag + tag, msg1 + " , " + msg2);
    }

    public void i(String tag, String msg1, String msg2, String msg3) {
        if (Config.isLog())
            Log.i(LogTag + tag, msg1 + " , " + msg2 + " , " + msg3);
    }

    public void i(String tag, String msg1, String msg2, String msg3, String msg4) {
        if (Config.isLog())
            Log.i(LogTag + tag, msg1 + " , " + msg2 + " , " + msg3 + " , " + msg4);
    }

    public void i(String tag, String msg1, String msg2, String msg3, String msg4, String msg5) {
        if (Config.isLog())
            Log.i(LogTag + tag, msg1 + " , " + msg2 + " , " + msg3 + " , " + msg4 + " , " + msg5);
    }
}
