/*
 * Checks the current-game screen in four cases: no session, signed in without a summoner, a
 * summoner in a game, and a summoner not in a game. It reads the screen through Current_Fragment's
 * static views and lists. Rows are built through the list adapters, so a clicked row and a newly
 * built row can be compared.
 */
package com.MIVATOR.lol;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.MIVATOR.lol.Main.Main_Activity;
import com.MIVATOR.lol.Menu.MenuFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The live match of the signed-in summoner, and the players' leagues. */
public class CurrentTest extends AppTest {

    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(View row) {
        // A row reads as player, champion and league joined by slashes.
        return ((TextView) row.findViewById(R.id.pant_name)).getText() + "/" + ((TextView) row.findViewById(R.id.pant_champ)).getText()
                + "/" + ((TextView) row.findViewById(R.id.pant_lig)).getText();
    }

    @Test
    public void withoutSessionOrSummonerShowsMessageAndSettingsButton() {
        // Built directly with no stored user, so both the session message and the summoner message
        // show.
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        Main_Activity.setFragment(R.id.nav_current_game);
        MenuTest.shown(main);
        // The two messages are joined by a newline, in this order.
        assertEquals(main.getString(R.string.no_user) + "\n" + main.getString(R.string.no_summoner), Current_Fragment.info.getText().toString());
        assertEquals(View.VISIBLE, Current_Fragment.ok.getVisibility());
        Current_Fragment.ok.performClick();
        assertTrue(MenuTest.shown(main) instanceof GetId_Fragment);

        // With "null" as the first argument the message pair begins with player_yok instead of
        // no_user.
        main = MenuTest.open("null", "en");
        Main_Activity.setFragment(R.id.nav_current_game);
        MenuTest.shown(main);
        assertEquals(main.getString(R.string.player_yok) + "\n" + main.getString(R.string.no_summoner), Current_Fragment.info.getText().toString());
        assertEquals(View.VISIBLE, Current_Fragment.ok.getVisibility());
    }

    @Test
    public void summonerInGameSeesTeamsAndLeagues() {
        Main_Activity main = MenuTest.open(MenuTest.summoner("1234", "Foo Bar"), "en");
        waitFor(() -> Cfg.items.size() > 0);
        Main_Activity.setFragment(R.id.nav_current_game);
        MenuTest.shown(main);
        // The game arrives from the server asynchronously; the current view becomes visible once
        // it is shown.
        waitFor(() -> Current_Fragment.current.getVisibility() == View.VISIBLE);
        assertEquals("CLASSIC", Current_Fragment.gameMode.getText().toString());
        assertEquals("CUSTOM_GAME", Current_Fragment.gameType.getText().toString());
        ListView blue = Current_Fragment.listBlue, red = Current_Fragment.listRed;
        assertEquals(5, blue.getAdapter().getCount());
        assertEquals(5, red.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            // Team ids 100 and 200 separate blue from red, and all five rows on each side are
            // checked.
            assertEquals(100, (int) Current_Fragment.blue.get(i).getTeamId());
            assertEquals(200, (int) Current_Fragment.red.get(i).getTeamId());
        }
        String ask = main.getString(R.string.lig_ogren);
        assertEquals("Foo Bar/Vela/" + ask, text(row(blue, 0)));
        assertEquals("New Kid/Lumi/" + ask, text(row(red, 0)));

        View foo = row(blue, 0);
        // A click shows bekle at once, before the league request returns; isSum turns true when
        // the answer is in.
        foo.performClick();
        // Read from the same row view that was clicked, so this checks the immediate change.
        assertEquals("Foo Bar/Vela/" + main.getString(R.string.bekle), text(foo));
        waitFor(() -> Current_Fragment.blue.get(0).isSum());
        // A new row view is built after the answer to read the updated data.
        assertEquals("Foo Bar/Vela/GOLD II", text(row(blue, 0)));

        // New Kid has no league, also right after a teammate's league was fetched
        row(red, 2).performClick();
        waitFor(() -> Current_Fragment.red.get(2).isSum());
        assertEquals("Amber Fox/Torv/SILVER II", text(row(red, 2)));
        row(red, 0).performClick();
        waitFor(() -> Current_Fragment.red.get(0).isSum());
        assertEquals("New Kid/Lumi/" + main.getString(R.string.lig_bilinmiyor), text(row(red, 0)));
    }

    @Test
    public void summonerNotInGameGetsToastAndMenu() {
        Main_Activity main = MenuTest.open(MenuTest.summoner("5678", "Lone Wolf"), "en");
        Main_Activity.setFragment(R.id.nav_current_game);
        // The not-in-game answer comes from the server, so the test waits until the app has gone
        // back to the menu before checking the current_no toast.
        waitFor(() -> MenuTest.shown(main) instanceof MenuFragment);
        assertEquals(main.getString(R.string.current_no), ShadowToast.getTextOfLatestToast());
    }
}
