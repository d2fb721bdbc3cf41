/*
 * Robolectric test that opens MainActivity, selects its fourth tab, finds the attached
 * ShopFragment and checks that its grid shows the test server's four shop items, including the
 * second cell's title, description, price with a ¥ prefix and sold count with its text prefix.
 */
package com.ixrerix.healthy.yunnan.ui.shop;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ServerTestCase;
import com.ixrerix.healthy.yunnan.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class ShopFragmentTest extends ServerTestCase {

    @Test
    public void shopTabListsTheServersItems() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tl_main_tab)).getTabAt(3).select();
        idle();
        // grid stays null if no ShopFragment is attached, and then the count check fails with a
        // NullPointerException.
        RecyclerView grid = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopFragment) {
                grid = fragment.getView().findViewById(R.id.mRecyclerView);
            }
        }
        assertEquals(4, grid.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition only returns a holder for a cell that has been laid
        // out; position 1 is the second item.
        View cell = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("血糖仪", ((TextView) cell.findViewById(R.id.tv_shop_title)).getText().toString());
        assertEquals("免调码 大屏显示", ((TextView) cell.findViewById(R.id.tv_shop_des)).getText().toString());
        assertEquals("¥199", ((TextView) cell.findViewById(R.id.tv_shop_price)).getText().toString());
        assertEquals("已售56", ((TextView) cell.findViewById(R.id.tv_shop_num)).getText().toString());
    }
}
