/*
 * Checks RecomHeaderAdAdapter as a ViewPager adapter over banner infos. With three banners the
 * adapter must report 10000 pages. Page 7 must show banner 1, since 7 mod 3 is 1, as a
 * center-cropped image that opens that banner's url and title in CustomWebview. Moving on to page
 * 20 checks that pages leaving the pager's window are removed. An empty list must yield no pages
 * and no child views.
 */
package com.dortador.dortador.Adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dortador.dortador.R;
import com.dortador.dortador.app.CustomWebview;
import com.dortador.dortador.model.RecommendHeaderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecomHeaderAdAdapterTest {

    @Test
    public void pageSevenOfThreeBannersShowsAndOpensBannerOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new RecomHeaderAdAdapter(activity,
                Arrays.asList(banner(0), banner(1), banner(2))));
        activity.setContentView(pager);
        // Passing false skips the scroll animation, so the idle that follows lays out page 7
        // directly.
        pager.setCurrentItem(7, false);
        // Idling the main looper runs the layout and the pager's instantiateItem calls.
        shadowOf(getMainLooper()).idle();

        assertEquals(10000, pager.getAdapter().getCount());
        ImageView page = null;
        // The page in view is the child whose left edge equals the pager's scroll offset; the kept
        // neighbours sit one page width to either side.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                page = (ImageView) child;
            }
        }
        assertNotNull(page);
        assertEquals(ImageView.ScaleType.CENTER_CROP, page.getScaleType());
        assertEquals(R.drawable.home, shadowOf(page.getDrawable()).getCreatedFromResId());

        page.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWebview.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/banner1", started.getStringExtra("url"));
        assertEquals("Banner 1", started.getStringExtra("productName"));

        // Swiping on: pages that leave the window are taken out of the pager.
        for (int i = 8; i <= 20; i++) {
            pager.setCurrentItem(i, false);
            shadowOf(getMainLooper()).idle();
        }
        // With ViewPager's default offscreen limit of one, only the current page and one page on
        // each side remain: pages 19, 20 and 21.
        assertEquals(3, pager.getChildCount());
    }

    @Test
    public void emptyListHasNoPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new RecomHeaderAdAdapter(activity, new ArrayList<RecommendHeaderInfo>()));
        activity.setContentView(pager);
        shadowOf(getMainLooper()).idle();

        // An empty list must give a count of 0, so the pager never instantiates a page and has no
        // children.
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(0, pager.getChildCount());
    }

    private static RecommendHeaderInfo banner(int n) {
        RecommendHeaderInfo info = new RecommendHeaderInfo();
        info.setTitle("Banner " + n);
        // Every banner gets an empty img, so each page shows the bundled home drawable and no
        // image is fetched.
        info.setImg("");
        info.setUrl("https://example.com/banner" + n);
        return info;
    }
}
