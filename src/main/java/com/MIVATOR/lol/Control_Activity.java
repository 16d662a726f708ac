/*
 * Picks the first screen at launch, then finishes so the back button does not return here. The
 * language is applied before either screen starts, so that screen loads its resources in the
 * stored locale.
 */
package com.MIVATOR.lol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.MIVATOR.lol.Face.Face;
import com.MIVATOR.lol.Kayit.Kayit_Activity;
import com.MIVATOR.lol.Main.Main_Activity;
import com.MIVATOR.lol.manra.App;
import com.google.gson.Gson;

import signin.SignIn;

/**
 * Launcher. Restores the stored language, then opens the main screen for a stored user, or else
 * takes the signed-in profile into Cfg.face and opens sign-up.
 */
public class Control_Activity extends AppCompatActivity {

    App app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The App wrapper supplies the context and the shared storage read below.
        app = new App(this);
        new DilConfig(app).setLang();

        // The same test as Main_Activity.session(): a stored user is a JSON of 10+ characters.
        if (app.shared.getString(Cfg.Key.USER).length() >= 10) {
            startActivity(new Intent(app.context, Main_Activity.class));
        } else {
            // Null when no one is signed in.
            Cfg.face = new Gson().fromJson(SignIn.profile(), Face.class);
            startActivity(new Intent(app.context, Kayit_Activity.class));
        }
        // Called after startActivity on both paths, so the launcher never stays in the back stack.
        finish();
    }
}
