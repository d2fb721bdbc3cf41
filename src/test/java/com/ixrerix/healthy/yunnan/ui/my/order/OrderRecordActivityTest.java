/*
 * Opens the order record page through an ARouter route from a bare host activity. The test then
 * builds the started screen from the captured intent and checks its list against the stub server's
 * orders. Navigation may start the screen after the call returns, so Await polls the host's shadow
 * for it. Only Config.isLogin is set, and no session token is registered.
 */
package com.ixrerix.healthy.yunnan.ui.my.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.common.ARouterPath;
import com.ixrerix.common.Config;
import com.ixrerix.healthy.yunnan.Await;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrderRecordActivityTest extends ServerTestCase {

    @Test
    public void orderPageListsTheRecords() throws Exception {
        Config.isLogin = true;
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // navigation(from) starts the target from this activity, so the intent is read back from
        // that activity's shadow.
        ARouter.getInstance().build(ARouterPath.APP_MY_ORDER).navigation(from);
        Await.until("the order page to open", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(OrderRecordActivity.class.getName(), intent.getComponent().getClassName());

        OrderRecordActivity activity = Robolectric.buildActivity(OrderRecordActivity.class, intent).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_load_data).getVisibility());
        // The page must hold eight records with the loading view hidden. Row 0's price shows as
        // the bare number 99.
        assertEquals(8, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Acme血糖试纸", ((TextView) row.findViewById(R.id.tv_my_order_name)).getText().toString());
        assertEquals("99", ((TextView) row.findViewById(R.id.tv_my_order_price)).getText().toString());
    }
}
