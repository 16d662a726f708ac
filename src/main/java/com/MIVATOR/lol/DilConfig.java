/*
 * Built around an App for its context and shared storage. getLangs builds the spinner rows from a
 * prompt followed by Control.langs(). setLang reads the stored code and, when there is one, passes
 * it to Control.language, copies the result into Cfg.languageCode2 and switches the resource
 * locale. Control_Activity calls setLang before starting any screen.
 */
package com.MIVATOR.lol;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.MIVATOR.lol.Login.Lang;
import com.MIVATOR.lol.manra.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's language: the rows of the language spinner, and the stored choice (Cfg.Key.LANG)
 * applied to Cfg.language, Cfg.languageCode2 and the locale.
 */
public class DilConfig {

    App app;

    public DilConfig(App app) {
        this.app = app;
    }

    /**
     * Row 0 is the prompt, which the sign-up screen counts as no choice; the languages follow.
     */
    public List<Lang> getLangs() {
        List<Lang> langs = new ArrayList<>();
        // The prompt row shows the localized dil_sec string and the general flag drawable.
        langs.add(new Lang(app.context.getString(R.string.dil_sec), "", R.drawable.flag));
        langs.addAll(Control.langs());
        return langs;
    }

    /**
     * With nothing stored, everything is left as it is.
     */
    public void setLang() {
        String code = app.shared.getString(Cfg.Key.LANG);
        if (code.length() > 0) {
            // Control.language sets Cfg.language to the code2 of the stored code, e.g. en_US.
            Control.language(code);
            Cfg.languageCode2 = Cfg.language;

            Resources resources = app.context.getResources();
            Configuration configuration = resources.getConfiguration();
            // The Locale is built from the stored code itself, while Cfg.language gets its code2
            // form.
            configuration.setLocale(new Locale(code));
            // Changes the configuration of the app's shared Resources. Screens started after this
            // load their strings in that locale.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
