/*
 * Hosts the app's navigation drawer and swaps the main content fragment for each drawer or toolbar
 * selection. onCreate builds the toolbar, drawer and header (filled from the user restored by
 * session()), sets up the Reklam and GecisReklam helpers and opens the menu entry through
 * setFragment. setFragment fires a menu item so onNavigationItemSelected replaces the fragment,
 * then records the id in the static cik stack, which onBackPressed pops to return to earlier
 * screens. Logout and the stop callback reset the shared lists held in Cfg.
 */
package com.MIVATOR.lol.Main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.MIVATOR.lol.Cfg;
import com.MIVATOR.lol.Current_Fragment;
import com.MIVATOR.lol.DashBoardFragment;
import com.MIVATOR.lol.DilConfig;
import com.MIVATOR.lol.Face.User;
import com.MIVATOR.lol.GecisReklam;
import com.MIVATOR.lol.GetId_Fragment;
import com.MIVATOR.lol.Login.Lang;
import com.MIVATOR.lol.Main.Select.Select_Fragment;
import com.MIVATOR.lol.Main_Fragment;
import com.MIVATOR.lol.Menu.MenuFragment;
import com.MIVATOR.lol.R;
import com.MIVATOR.lol.Reklam;
import com.MIVATOR.lol.manra.App;
import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

/**
 * Most state is static so the static methods session, setFragment and clearFragment can reach it
 * without an instance; each onCreate overwrites it with the newest activity's app and views.
 */
public class Main_Activity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set first thing in onCreate; session() reads stored data through it, so session() must not
     * run before an activity has been created.
     */
    public static App app;
    public static DrawerLayout drawer;
    public static NavigationView navigationView;
    public static GecisReklam gecisReklam;
    /**
     * Position passed to Main_Fragment when nav_champ is selected; it is read at selection time.
     */
    public static int champPosition;
    public static Toolbar toolbar;
    public static CoordinatorLayout snackView;
    /**
     * Back stack of menu item ids. setFragment never adds an id that is already in it; only
     * clearFragment puts in a duplicate.
     */
    public static List<Exit> cik = new ArrayList<>();
    /**
     * Created only in onCreate, which is why the lifecycle callbacks check it for null.
     */
    Reklam reklam;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        app = new App(this);
        setContentView(R.layout.activity_main_);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        snackView = (CoordinatorLayout) findViewById(R.id.pages);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // The header shows avatar, summoner name, region name and account name; it is filled only
        // when session() restores a user, otherwise it keeps its layout defaults.
        View header = navigationView.getHeaderView(0);
        TextView t1,t2,t3;
        ImageView head= (ImageView) header.findViewById(R.id.header_iamge);
        t1= (TextView) header.findViewById(R.id.text1);
        t2= (TextView) header.findViewById(R.id.text2);
        t3= (TextView) header.findViewById(R.id.text3);
        if (session()){

            // Glide shows the app icon while the avatar loads.
            Glide.with(app.context)
                    .load(Cfg.user.getAvatar())
                    .placeholder(R.drawable.icon)
                    .crossFade()
                    .into(head);

            // The summoner is optional; without it text1 and text3 keep their defaults while the
            // account name is still shown.
            if (Cfg.user.getSummoner()!=null){
                t1.setText(Cfg.user.getSummoner().getName());
                // The stored region code becomes a readable name, e.g. "EUW" gives "EU West".
                t3.setText(bolgeset(Cfg.user.getSummoner().getLocal()));
            }
            t2.setText(Cfg.user.getName());
        }





        navigationView.setNavigationItemSelectedListener(this);

        gecisReklam = new GecisReklam(app);
        reklam = new Reklam(app);
        reklam.bannerSetup(R.id.adView);
        // The timed interstitial: first after 30 ticks, then every 60.
        reklam.gecisSetup(30, 60);

        DilConfig dilConfig = new DilConfig(app);
        dilConfig.setLang();

        // Runs after the listener is registered, so firing the menu entry reaches
        // onNavigationItemSelected, shows the first fragment and records the entry in cik.
        setFragment(R.id.nav_menu);
    }

    /**
     * Restores the logged-in user from the JSON stored under Cfg.Key.USER. On success it sets
     * Cfg.user, sets Cfg.session to true and returns true; on any exception it returns false and
     * leaves both untouched, so it never ends an existing session.
     */
    public static boolean session() {
        String json = app.shared.getString(Cfg.Key.USER);
        boolean sonuc = false;

        // Stored values under 10 characters, such as the empty string written at logout, are
        // swapped for text that is not a JSON object, so Gson throws and the method returns false.
        if (json.length() < 10) {
            json = "asdafsdfa";
        }

        try {
            app.i("try");
            Gson gson;
            GsonBuilder builder = new GsonBuilder();
            // Date fields in the stored JSON must match this pattern to be parsed.
            builder.setDateFormat("M/d/yy hh:mm a");
            gson = builder.create();

            Cfg.user = gson.fromJson(json, User.class);
            Cfg.session = true;
            sonuc = true;
        } catch (Exception e) {
        }

        return sonuc;
    }

    public void control(){

    }

    /**
     * Looks up a region code in a fixed table and returns its display name. Codes are compared
     * exactly and case-sensitively; an unknown code gives "", and bolge must not be null because
     * equals is called on it.
     */
    public String bolgeset(String bolge){
        String sonuc="";
        List<Lang> list =new ArrayList<>();
        // This first row has an empty code, so an empty region code maps to the localized region
        // prompt rather than to "".
        list.add(new Lang(getResources().getString(R.string.bolge_sec),"", R.drawable.flag));
        list.add(new Lang("Turkey" ,"TR" ,R.drawable.flag));
        list.add(new Lang("Brazil" ,"BR" ,R.drawable.flag));
        list.add(new Lang("EU Nordic & East" ,"EUNE" ,R.drawable.flag));
        list.add(new Lang("EU West" ,"EUW" ,R.drawable.flag));
        list.add(new Lang("Japan" ,"JP" ,R.drawable.flag));
        list.add(new Lang("Korea" ,"KR" ,R.drawable.flag));
        list.add(new Lang("Latin America North" ,"LAN" ,R.drawable.flag));
        list.add(new Lang("Latin America South" ,"LAS" ,R.drawable.flag));
        list.add(new Lang("North America" ,"NA" ,R.drawable.flag));
        list.add(new Lang("Oceania" ,"OCE" ,R.drawable.flag));
        list.add(new Lang("Public Beta Environment" ,"PBE" ,R.drawable.flag));
        list.add(new Lang("Russia" ,"RU" ,R.drawable.flag));
        for (int i = 0; i < list.size(); i++) {
            if (bolge.equals(list.get(i).getCode())){
                sonuc = list.get(i).getName();
                break;
            }

        }
        return sonuc;
    }

    /**
     * Opens a screen by firing its drawer item, which runs onNavigationItemSelected, then pushes
     * nav onto cik unless it is already there. The switch happens before the push, so resets made
     * inside onNavigationItemSelected are seen here. Example: from [menu],
     * setFragment(nav_dashboard) has the dashboard branch reset cik to [menu], then the push gives
     * [menu, dashboard].
     */
    public static void setFragment(int nav) {
        navigationView.getMenu().performIdentifierAction(nav, 0);
        Boolean ekleme = true;
        // ekleme ends true if any entry matches; if the loop finishes without a match, the last
        // iteration left it false and nav is appended.
        if (cik.size() != 0) {
            for (int i = 0; i < cik.size(); i++) {
                if (nav == cik.get(i).getCik()) {
                    ekleme = true;
                    break;
                } else {
                    ekleme = false;
                }
            }
            if (ekleme == false) {
                cik.add(new Exit(nav));
            }

        } else {
            cik.add(new Exit(nav));
        }
    }

    /**
     * Resets cik to two nav_menu entries. The menu and dashboard branches drop one straight away,
     * leaving [menu] as the root; onBackPressed calls it just before leaving the activity.
     */
    public static void clearFragment() {

        cik = new ArrayList<>();
        cik.add(new Exit(R.id.nav_menu));
        cik.add(new Exit(R.id.nav_menu));
    }

    /**
     * Closes an open drawer first; otherwise pops cik and reopens the id below. When one entry or
     * none remains it resets cik, drops the Cfg lists and lets the system handle back. Example:
     * [menu, config] pops to [menu] and shows the menu; a second back with [menu] leaves.
     */
    @Override
    public void onBackPressed() {
        // Looks the drawer up again instead of using the static field, so it refers to this
        // activity's view.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (cik.size() - 1 <= 0) {
                clearFragment();
                Cfg.champs=new ArrayList<>();
               Cfg.items=new ArrayList<>();
                Cfg.cache=new ArrayList<>();
               Cfg.dashbords=new ArrayList<>();
                super.onBackPressed();
            } else {
                cik.remove(cik.size() - 1);
                // Reopening through setFragment does not push again, because the id is already the
                // top entry; for menu or dashboard the branch itself rebuilds the stack.
                setFragment(cik.get(cik.size() - 1).getCik());
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings action goes through setFragment so the config screen is pushed onto cik.
        if (id == R.id.action_settings) {
            setFragment(R.id.nav_config);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Handles both direct drawer taps and items fired by setFragment; direct taps change cik only
     * through the resets below. Each branch picks a fragment and title and checks its drawer row
     * by position (sira 0 to 4), so they depend on the menu's item order. Branches that start an
     * activity or finish leave fragment null, so no transaction or title change happens.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();
        Fragment fragment = null;
        String title = "Lol";
        if (id == R.id.nav_menu) {
            // Without a restored session both the menu and champion list entries fall back to
            // GetId_Fragment, check row 4 and show a toast.
            if (Cfg.session){
                fragment = MenuFragment.newInstance("hi", "selam");
                title = getResources().getString(R.string.menu);
                int sira=0;
                // Leaves cik as [menu], making the menu the root of the back stack.
                clearFragment();
                cik.remove(cik.size() - 1);
                navigationView.getMenu().getItem(sira).setChecked(true);
            }else {
                fragment = GetId_Fragment.newInstance("hi", "selam");
                title = getResources().getString(R.string.settings);
                int sira=4;
                navigationView.getMenu().getItem(sira).setChecked(true);
                Toast.makeText(app.context,getString(R.string.kayit_ol),Toast.LENGTH_LONG).show();
            }

        } else if (id == R.id.nav_dashboard) {
            fragment = DashBoardFragment.newInstance(1);
            title = getResources().getString(R.string.menu);
            int sira=1;
            // Also rebases cik to [menu]; setFragment then pushes the dashboard on top.
            clearFragment();
            cik.remove(cik.size() - 1);
            navigationView.getMenu().getItem(sira).setChecked(true);
        } else if (id == R.id.nav_champ_list) {
            if (Cfg.session){
                int sira=2;
                fragment = Select_Fragment.newInstance("hi", "selam");
                navigationView.getMenu().getItem(sira).setChecked(true);
                title = getResources().getString(R.string.list_champ);
            }else {
                int sira=4;
                fragment = GetId_Fragment.newInstance("hi", "selam");
                title = getResources().getString(R.string.settings);
                navigationView.getMenu().getItem(sira).setChecked(true);
                Toast.makeText(app.context,getString(R.string.kayit_ol),Toast.LENGTH_LONG).show();
            }
        }else if (id == R.id.nav_current_game) {
            int sira=3;
            fragment = Current_Fragment.newInstance("hi", "selam");
            title = getResources().getString(R.string.current_game);
            navigationView.getMenu().getItem(sira).setChecked(true);
        } else if (id == R.id.nav_config) {
            int sira=4;
            fragment = GetId_Fragment.newInstance("hi", "selam");
            title = getResources().getString(R.string.settings);
            navigationView.getMenu().getItem(sira).setChecked(true);
        } else if (id == R.id.nav_facebook_page) {
            // Tries the Facebook app's page URI first; startActivity throws when no installed app
            // handles that scheme, and the same page then opens in a browser.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001"));
                startActivity(intent);
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/100000000000001")));
            }

        } else if (id == R.id.nav_share) {
            // Shares the store link as plain text through the system chooser.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.MIVATOR.lol";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)));
        } else if (id == R.id.nav_exit) {
            // Logs out: clears the in-memory session, cached lists, language flags and user, and
            // blanks the stored user, language, champion and item entries before finishing the
            // activity.
            Cfg.session = false;
            Cfg.champs=new ArrayList<>();
            Cfg.items=new ArrayList<>();
            Cfg.cache=new ArrayList<>();
            Cfg.dashbords=new ArrayList<>();
            Cfg.dashbordPage=0;
            Cfg.langu = false;
            Cfg.languageCode2 = "";
            Cfg.user = null;
            app.shared.newEntry(Cfg.Key.USER, "");
            app.shared.newEntry(Cfg.Key.LANG, "");
            // These keys are built from Cfg.language, so they must be blanked before Cfg.language
            // is reset below.
            app.shared.newEntry(Cfg.Key.CHAMP+Cfg.language, "");
            app.shared.newEntry(Cfg.Key.ITEM+Cfg.language, "");
            Cfg.language = "";
            finish();

        } else if (id == R.id.nav_champ) {
            fragment = Main_Fragment.newInstance(champPosition);
            title = getResources().getString(R.string.list_champ);
        }

        // replace drops whatever fragment is in content_frame; the transaction is not added to the
        // fragment back stack, so back navigation relies on cik.
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_frame, fragment);
            ft.commit();
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
            }

        }
        // The drawer is closed for every item, including ones that start another activity.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onStart() {
        // onStart and onResume both start the banner; onPause pauses the banner and interstitial,
        // and onStop kills the banner.
        if (reklam != null) {
            reklam.bannerStart();
        }
        super.onStart();
    }

    @Override
    protected void onResume() {
        if (reklam != null) {
            reklam.bannerStart();
            reklam.gecisStart();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        // Champion, item, cache and dashboard lists are discarded whenever the activity stops, and
        // the dashboard page returns to 0.
        Cfg.champs=new ArrayList<>();
        Cfg.items=new ArrayList<>();
        Cfg.cache=new ArrayList<>();
        Cfg.dashbords=new ArrayList<>();
        Cfg.dashbordPage=0;
        if (reklam != null) {
            reklam.bannerKill();
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        if (reklam != null) {
            reklam.bannerPause();
            reklam.gecisPause();
        }
        super.onPause();
    }


    /**
     * One entry of the cik back stack, holding a drawer menu item id.
     */
    public static class Exit {
        int cik;

        public Exit(int cik) {
            this.cik = cik;
        }

        public int getCik() {
            return cik;
        }

        public void setCik(int cik) {
            this.cik = cik;
        }
    }

}
