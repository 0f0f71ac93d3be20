/*
 * Tests RecommendListAdapter in two ways. The first builds row 1 of two and checks each
 * RecommendInfo field in its text view, then checks that a tap opens the tapped row's url and
 * title. The second serves home.png from a local JDK HttpServer on a free port and registers
 * Picasso's content provider. It then waits for the row's icon to become a bitmap, proving the
 * icon is fetched from img with exactly one request.
 */
package com.dortador.dortador.Adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortador.dortador.R;
import com.dortador.dortador.model.RecommendInfo;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class RecommendListAdapterTest {

    @Test
    public void rowShowsItemAndTapOpensTappedItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecommendListAdapter adapter = new RecommendListAdapter(activity,
                Arrays.asList(info("First", "", "https://example.com/1"),
                        info("Second", "", "https://example.com/2")));
        ListView list = new ListView(activity);

        // Position 1 with no convertView: asking for the second item shows the adapter reads by
        // position rather than always taking the first item.
        View row = adapter.getView(1, null, list);

        assertEquals("Second", text(row, R.id.recommend_list_view_title1));
        assertEquals("Second people", text(row, R.id.recommend_list_view_person));
        assertEquals("Second price", text(row, R.id.recommend_list_view_price));
        assertEquals("Second time", text(row, R.id.recommend_list_view_time));
        assertEquals("Second rate", text(row, R.id.recommend_list_view_advertising));
        assertEquals("Second suits", text(row, R.id.person_desc));

        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/2", started.getStringExtra("url"));
        assertEquals("Second", started.getStringExtra("productName"));
    }

    @Test
    public void iconIsLoadedByPicassoFromImg() throws Exception {
        // Read relative to the working directory, which must be the module root for this path to
        // resolve.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/home.png"));
        AtomicInteger requests = new AtomicInteger();
        // Port 0 asks the system for any free port; a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Counts every request, so the test can check that the icon is fetched once and not twice.
        server.createContext("/icon.png", exchange -> {
            requests.incrementAndGet();
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            // The exact length is declared before the body is written; closing the body in
            // try-with-resources ends the exchange.
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.start();
        try {
            // Picasso's default instance takes its context from PicassoProvider, so the provider
            // is registered under the app's authority before the row is built.
            Robolectric.setupContentProvider(PicassoProvider.class,
                    "com.dortador.dortador.com.squareup.picasso");
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            String img = "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png";
            RecommendListAdapter adapter = new RecommendListAdapter(activity,
                    Arrays.asList(info("Loan", img, "https://example.com/1")));

            View row = adapter.getView(0, null, new ListView(activity));
            ImageView icon = (ImageView) row.findViewById(R.id.recommend_list_view_image);
            // Picasso decodes on its own threads and posts the result to the main looper, so the
            // loop alternates idling the looper with real sleeps. The deadline is counted on the
            // looper's clock, which idleFor advances by 10 ms per pass, so the loop makes at most
            // 1000 passes.
            long end = SystemClock.uptimeMillis() + 10000;
            while (!(icon.getDrawable() instanceof BitmapDrawable) && SystemClock.uptimeMillis() < end) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }

            Drawable drawable = icon.getDrawable();
            assertTrue(drawable instanceof BitmapDrawable);
            // The decoded bitmap must be 48 px wide, the width this test expects of the served
            // home.png.
            assertEquals(48, ((BitmapDrawable) drawable).getBitmap().getWidth());
            // Exactly one request: the single row fetched its image once.
            assertEquals(1, requests.get());
        } finally {
            // stop(0) shuts the server down at once, and the finally block runs it even when an
            // assertion fails.
            server.stop(0);
        }
    }

    /**
     * Each field is the title plus a distinct suffix, so a value shown in the wrong view fails its
     * own assertion.
     */
    private static RecommendInfo info(String title, String img, String url) {
        RecommendInfo info = new RecommendInfo();
        info.setTitle(title);
        info.setPeople(title + " people");
        info.setPrice(title + " price");
        info.setTime(title + " time");
        info.setInterestRate(title + " rate");
        info.setPersonDesc(title + " suits");
        info.setImg(img);
        info.setUrl(url);
        return info;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
