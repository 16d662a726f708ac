/*
 * Drives the champion list fragment: opens the app with no summoner, waits for the items, shows
 * the list, then rebuilds its view to check that categories are not added twice. The spinner must
 * hold the "all" row plus six tags and the grid six champions, and choosing a tag must narrow the
 * grid to champions that have that tag anywhere in their tag list.
 */
package com.MIVATOR.lol;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.MIVATOR.lol.Login.Lang;
import com.MIVATOR.lol.Main.Main_Activity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The champion list by category, and a tap opening the champion. */
public class ChampListTest extends AppTest {

    private static String cell(GridView grid, int i) {
        View v = grid.getAdapter().getView(i, null, grid);
        // A cell reads as name and title joined by a slash, for example Vela/the Silver Fox.
        return ((TextView) v.findViewById(R.id.item_name)).getText() + "/" + ((TextView) v.findViewById(R.id.champ_size)).getText();
    }

    @Test
    public void listShowsAllThenTagsAndOpensTappedChamp() {
        Main_Activity main = MenuTest.open("null", "en");
        waitFor(() -> Cfg.items.size() > 0);
        Main_Activity.setFragment(R.id.nav_champ_list);
        Fragment list = MenuTest.shown(main);
        // the view made again on the same fragment lists each category once
        main.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        View view = list.getView();
        Spinner spinner = (Spinner) view.findViewById(R.id.champ_spinner);
        GridView grid = (GridView) view.findViewById(R.id.select_gridview);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            names.add(((Lang) spinner.getAdapter().getItem(i)).getName());
        }
        assertEquals(main.getString(R.string.all), names.get(0));
        // Seven rows are the "all" row and six categories; the set comparison ignores their order.
        assertEquals(7, names.size());
        assertEquals(new HashSet<>(Arrays.asList("Mage", "Assassin", "Fighter", "Tank", "Marksman", "Support")),
                new HashSet<>(names.subList(1, 7)));
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("Vela/the Silver Fox", cell(grid, 0));

        // Assassin: Vela's second tag, Kage's first
        spinner.setSelection(names.indexOf("Assassin"));
        MenuTest.shown(main);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Vela/the Silver Fox", cell(grid, 0));
        assertEquals("Kage/the Shadow Blade", cell(grid, 1));

        // Tapping the image of the second filtered cell must open the champion page at position 1
        // with Kage at index 1 of Cfg.cache.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.item_image).performClick();
        assertTrue(MenuTest.shown(main) instanceof Main_Fragment);
        assertEquals(1, Main_Activity.champPosition);
        assertEquals("Kage", Cfg.cache.get(1).getInfo().getName());
    }
}
