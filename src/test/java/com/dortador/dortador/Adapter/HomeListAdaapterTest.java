/*
 * Builds one home row through HomeListAdaapter.getView and checks that the HomeListInfo fields
 * land in their text views and that an empty img falls back to the bundled home drawable. It also
 * checks that a tap starts CustomWebview with the row's url and title and logs one analytics
 * event. Robolectric supplies the activity and records started intents and log lines.
 */
package com.dortador.dortador.Adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortador.dortador.R;
import com.dortador.dortador.app.CustomWebview;
import com.dortador.dortador.model.HomeList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeListAdaapterTest {

    @Test
    public void rowShowsItemAndTapOpensItsPage() {
        // setup() runs the activity through create, start and resume, so it can inflate rows and
        // start activities.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeList.HomeListInfo info = new HomeList.HomeListInfo();
        info.setTitle("Loan A");
        info.setPrice("5000");
        info.setTime("30 days");
        info.setInterestRate("0.5%");
        info.setAdvertising("ad text");
        // An empty img selects the bundled drawable and keeps the test off the network.
        info.setImg("");
        info.setUrl("https://example.com/a");
        HomeListAdaapter adapter = new HomeListAdaapter(activity, Arrays.asList(info));

        // There is no convertView, so the adapter must inflate a new row; the ListView serves only
        // as the parent.
        View row = adapter.getView(0, null, new ListView(activity));

        assertEquals("Loan A", text(row, R.id.home_list_item_title1));
        assertEquals("5000", text(row, R.id.home_list_item_price));
        assertEquals("30 days", text(row, R.id.home_list_item_time));
        // The advertising view is expected to show the interest rate, 0.5%, not the advertising
        // text.
        assertEquals("0.5%", text(row, R.id.home_list_view_advertising));
        // an empty img shows the bundled drawable
        ImageView icon = (ImageView) row.findViewById(R.id.home_icon);
        assertEquals(R.drawable.home, shadowOf(icon.getDrawable()).getCreatedFromResId());

        row.performClick();
        // Returns the intent that the click asked to start; Robolectric records it instead of
        // launching anything.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWebview.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/a", started.getStringExtra("url"));
        assertEquals("Loan A", started.getStringExtra("productName"));
        // TCAgent.onEvent writes its event id to the log under the TCAgent tag. The first such
        // line must be the fixed prefix joined to the title, Loan A.
        assertEquals("首页to导流产品-Loan A", ShadowLog.getLogsForTag("TCAgent").get(0).msg);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
