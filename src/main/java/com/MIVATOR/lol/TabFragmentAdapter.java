/*
 * Supplies the pager with four champion tabs, each built for the champion index read from
 * Main_Activity.champPosition at the moment the pager asks for that tab.
 */
package com.MIVATOR.lol;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.MIVATOR.lol.Main.Main_Activity;
import com.MIVATOR.lol.ShowChamp.Champ.Champ_Fragment;
import com.MIVATOR.lol.ShowChamp.Champ.Skin.Skin_Fragment;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public TabFragmentAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position){

            case 0:
                // Positions 0 to 3 map to fixed tabs and any other position returns null, so the
                // tab count passed to the constructor must not exceed 4.
                return Builds_Fragment.newInstance(Main_Activity.champPosition);
            case 1:
                return Guide_Fragment.newInstance(Main_Activity.champPosition);
            case 2:
                return Champ_Fragment.newInstance(Main_Activity.champPosition);
            case 3:
                return Skin_Fragment.newInstance(Main_Activity.champPosition);
            default:
                return null;

        }

    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
