/*
 * Starts CustomWebview with the url and productName extras through Robolectric. It checks that the
 * activity titles itself with productName and loads url in the WebView it set as its content.
 */
package com.dortador.dortador.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomWebviewTest {

    @Test
    public void loadsUrlUnderProductName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomWebview.class)
                .putExtra("url", "https://example.com/product")
                .putExtra("productName", "Loan A");

        CustomWebview activity = Robolectric.buildActivity(CustomWebview.class, intent).setup().get();

        // setContentView makes the WebView the only child of android.R.id.content, so child 0 is
        // that WebView.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        WebView webView = (WebView) content.getChildAt(0);
        // The shadow records the last loadUrl call; no page is fetched.
        assertEquals("https://example.com/product", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Loan A", activity.getTitle().toString());
    }
}
