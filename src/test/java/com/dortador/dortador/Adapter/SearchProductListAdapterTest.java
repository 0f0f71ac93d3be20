/*
 * Checks SearchProductListAdapter's handling of a recycled row. It builds row 0 and checks each
 * SearchProductInfo field in its view. It then passes that row back as convertView for item 1 and
 * expects the same View object, refilled with item 1's text. A tap on the reused row must open
 * item 1's url and title, showing that the click target is rebound along with the text.
 */
package com.dortador.dortador.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dortador.dortador.R;
import com.dortador.dortador.app.CustomWebview;
import com.dortador.dortador.model.SearchProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchProductListAdapterTest {

    @Test
    public void rowShowsItemAndRecycledRowOpensTheNewItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchProductListAdapter adapter = new SearchProductListAdapter(activity,
                Arrays.asList(info("Found"), info("Other")));
        ListView list = new ListView(activity);

        View row = adapter.getView(0, null, list);

        assertEquals("Found", text(row, R.id.recommend_list_view_title1));
        assertEquals("Found people", text(row, R.id.recommend_list_view_person));
        assertEquals("Found price", text(row, R.id.recommend_list_view_price));
        assertEquals("Found time", text(row, R.id.recommend_list_view_time));
        assertEquals("Found rate", text(row, R.id.recommend_list_view_advertising));
        assertEquals("Found suits", text(row, R.id.person_desc));

        // the list view hands the row back for the next item
        assertSame(row, adapter.getView(1, row, list));
        assertEquals("Other", text(row, R.id.recommend_list_view_title1));
        assertEquals("Other suits", text(row, R.id.person_desc));

        // The click must use the item bound last, Other, not Found.
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWebview.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/Other", started.getStringExtra("url"));
        assertEquals("Other", started.getStringExtra("productName"));
    }

    private static SearchProductInfo info(String title) {
        SearchProductInfo info = new SearchProductInfo();
        info.setTitle(title);
        info.setPeople(title + " people");
        info.setPrice(title + " price");
        info.setTime(title + " time");
        info.setInterestRate(title + " rate");
        info.setPersonDesc(title + " suits");
        info.setImg("");
        info.setUrl("https://example.com/" + title);
        return info;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
