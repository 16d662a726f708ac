/*
 * Signs up a new account. The user picks a language and a region from two spinners and types a
 * nick; a button press validates these, applies the language, and sends them to the server
 * together with profile fields from Cfg.face. onCreate fills both spinners and checks for Play
 * Services before starting RegistrationIntentService. The press runs newDialog, which shows a
 * blocking progress dialog and hands the parameters to newUser. newUser dismisses that dialog on
 * success, failure or a missing connection, and on success saves the returned user and switches to
 * Control_Activity.
 */
package com.MIVATOR.lol.Kayit;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.MIVATOR.lol.Cfg;
import com.MIVATOR.lol.Control_Activity;
import com.MIVATOR.lol.DilConfig;
import com.MIVATOR.lol.Face.User;
import com.MIVATOR.lol.Login.Lang;
import com.MIVATOR.lol.Login.LangAdapter;
import com.MIVATOR.lol.R;
import com.MIVATOR.lol.RegistrationIntentService;
import com.MIVATOR.lol.manra.App;
import com.MIVATOR.lol.manra.LoopjPost;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Kayit_Activity extends AppCompatActivity {
    private static final String TAG = "Register_Activty";

    DilConfig config;

    Spinner dil;
    Spinner bolge;
    Button fbLogin;
    EditText nick;
    App app;
    /**
     * Region entries in spinner order; the placeholder is added first in bolgeset, so a spinner
     * position indexes this list directly.
     */
    List<Lang> bolges = new ArrayList<Lang>();
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Request code passed to the Play Services error dialog; any result from that dialog comes
     * back to this activity tagged with it.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Created in newDialog and dismissed by newUser's callbacks; it stays null until the first
     * valid button press.
     */
    ProgressDialog progress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kayit_);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        app=new App(this);
        config=new DilConfig(app);
        dil=(Spinner)findViewById(R.id.dil);
        bolge=(Spinner)findViewById(R.id.bolge);
        fbLogin=(Button)findViewById(R.id.fb_login);
        nick=(EditText)findViewById(R.id.nick);

        fbLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 of each spinner is rejected, so the first entry of each list acts as
                // a prompt, not a choice. Each failed check shows its message and returns before
                // anything is stored or sent.
                if (dil.getSelectedItemPosition()==0){
                    Toast.makeText(app.context,getResources().getString(R.string.dil_sec),Toast.LENGTH_LONG).show();return;
                }
                if (bolge.getSelectedItemPosition()==0){
                    Toast.makeText(app.context,getResources().getString(R.string.bolge_sec),Toast.LENGTH_LONG).show();return;
                }
                // The nick needs at least 3 characters, so "ab" is rejected and "abc" passes.
                // Spaces count, because the text is not trimmed.
                if (nick.getText().toString().length()<3){
                    Toast.makeText(app.context,getResources().getString(R.string.nick_gir),Toast.LENGTH_LONG).show();return;
                }
                // Stores and applies the chosen language, which sets Cfg.languageCode2.
                app.shared.newEntry(Cfg.Key.LANG, config.getLangs().get(dil.getSelectedItemPosition()).getCode());
                config.setLang();


                    // Runs after setLang so that the language parameter built in newDialog holds
                    // the code just chosen.
                    newDialog();


            }
        });

        dilset();
        bolgeset();
        register();



    }

    public void newDialog() {

        // Indeterminate and not cancelable, so the screen stays blocked until newUser dismisses
        // it.
        progress = ProgressDialog.show(this, getResources().getString(R.string.app_name),
                getResources().getString(R.string.bekle), true);
        progress.setCancelable(false);
        progress.show();

        RequestParams params = new RequestParams();
        // Each value is read when the button is pressed. Cfg.face must already hold a profile with
        // picture data, because a null anywhere in the getPicture().getData().getUrl() chain
        // throws before the request is sent and leaves the dialog up.
        params.add(Cfg.Key.ANDROID_GCM, Cfg.GCM_CODE);
        params.add(Cfg.Key.FB_ID, Cfg.face.getId());
        params.add(Cfg.Key.NAME, Cfg.face.getName());
        params.add(Cfg.Key.PASSWORD, "x");
        params.add(Cfg.Key.NICK, nick.getText().toString());
        params.add(Cfg.Key.AVATAR, Cfg.face.getPicture().getData().getUrl());
        params.add(Cfg.Key.EMAIL, Cfg.face.getEmail());
        params.add(Cfg.Key.LANGUAGE, Cfg.languageCode2);
        // The spinner position picks the region code: position 4 gives "EUW" (0 prompt, 1 TR, 2
        // BR, 3 EUNE, 4 EUW).
        params.add(Cfg.Key.LOCAL, bolges.get(bolge.getSelectedItemPosition()).getCode());

        app.i(Cfg.face.getId()+"");
        app.i(Cfg.face.getName()+"");
        app.i("x");
        app.i(nick.getText().toString()+"");
        app.i(Cfg.face.getPicture().getData().getUrl()+"");
        app.i(Cfg.face.getEmail()+"");
        app.i(bolges.get(bolge.getSelectedItemPosition()).getCode()+"");

        newUser(params);


    }

    public void newUser(RequestParams params){
        // Without a connection nothing is sent, and the dialog is only dismissed, with no message
        // to the user.
        if (app.connection()){

            // The handler's callbacks run only after this method has returned.
            LoopjPost.get(Cfg.Url.newUser, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    app.i("sec",response.toString());

                    try {

                        progress.dismiss();

                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // The pattern applies to any Date fields Gson fills in User: a 12-hour
                        // clock followed by an AM/PM marker.
                        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
                        Gson gson = gsonBuilder.create();

                        Cfg.user = gson.fromJson(response.toString(), User.class);

                        // The raw response is stored only after parsing succeeds, so a body that
                        // Gson rejects is never saved under USER.
                        app.shared.newEntry(Cfg.Key.USER, response.toString());

                        // finish() only schedules this activity to close, so startActivity still
                        // runs, and going back from Control_Activity does not return here.
                        finish();
                        startActivity(new Intent(app.context, Control_Activity.class));

                    }catch (Exception e){
                        finish();
                        startActivity(new Intent(app.context, Control_Activity.class));
                        app.i("control"," "+e.toString());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    progress.dismiss();
                    Toast.makeText(app.context,getResources().getString(R.string.tekrar_dene),Toast.LENGTH_LONG).show();
                    app.i("fai 1","Tekrar Deneyiniz");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    progress.dismiss();
                    Toast.makeText(app.context,getResources().getString(R.string.tekrar_dene),Toast.LENGTH_LONG).show();
                    app.i("fai 2","Tekrar Deneyiniz");
                }
            });


        } else if (progress != null) {
            progress.dismiss();
        }





    }




    public void dilset(){
        // The spinner positions index config.getLangs(), the same list that the click handler
        // reads the language code from.
        dil.setAdapter(new LangAdapter(app.context,config.getLangs()));
    }


    public void bolgeset(){

        // Placeholder with an empty code at index 0; the click check on position 0 keeps it from
        // ever being sent.
        bolges.add(new Lang(getResources().getString(R.string.bolge_sec),"",R.drawable.flag));
        bolges.add(new Lang("Turkey","TR",R.drawable.flag));
        bolges.add(new Lang("Brazil","BR",R.drawable.flag));
        bolges.add(new Lang("EU Nordic & East","EUNE",R.drawable.flag));
        bolges.add(new Lang("EU West","EUW",R.drawable.flag));
        bolges.add(new Lang("Japan","JP",R.drawable.flag));
        bolges.add(new Lang("Korea","KR",R.drawable.flag));
        bolges.add(new Lang("Latin America North","LAN",R.drawable.flag));
        bolges.add(new Lang("Latin America South","LAS",R.drawable.flag));
        bolges.add(new Lang("North America","NA",R.drawable.flag));
        bolges.add(new Lang("Oceania","OCE",R.drawable.flag));
        bolges.add(new Lang("Public Beta Environment","PBE",R.drawable.flag));
        bolges.add(new Lang("Russia","RU",R.drawable.flag));

        bolge.setAdapter(new LangAdapter(app.context,bolges));

    }

    public void register() {


            // The service starts only if Play Services is available right now; fixing it later
            // through the error dialog does not start the service here.
            if (checkPlayServices()) {
                Intent intent = new Intent(this, RegistrationIntentService.class);
                startService(intent);
            }


    }

    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        // Both failure paths return false: an error the user can fix shows the Play Services
        // dialog, and any other error closes the screen.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

}
