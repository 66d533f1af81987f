/*
 * Drives DetailActivity, and the image and video screens its links start, against the data served
 * by DataHost. open builds an activity from the same name and url extras that MainActivity sends.
 * shown sets it up and waits until its WebView has received HTML through loadDataWithBaseURL, and
 * tap hands a link to the WebView's client and returns the intent that results. The tests check
 * which screen each kind of link opens and with which extras, the home and back buttons, the
 * JavaScript bridge, and that a destroyed page's request is cancelled.
 */
package com.rensarix.lastdayonearthwiki.pro;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensarix.lastdayonearthwiki.pro.activity.DetailActivity;
import com.rensarix.lastdayonearthwiki.pro.activity.ImageActivity;
import com.rensarix.lastdayonearthwiki.pro.activity.MainActivity;
import com.rensarix.lastdayonearthwiki.pro.activity.VideoActivity;
import com.rensarix.lastdayonearthwiki.pro.interfaces.JavaScriptInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

public class DetailTest extends AppTest {

    private static ActivityController<DetailActivity> open(String name, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        return Robolectric.buildActivity(DetailActivity.class, intent.putExtra("name", name).putExtra("url", url));
    }

    private static String page(DetailActivity activity) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL();
        // Null means no HTML has been loaded yet, and the tests use it as their still-loading
        // signal.
        return data == null ? null : data.data;
    }

    private static DetailActivity shown(String name, String url) throws InterruptedException {
        DetailActivity activity = open(name, url).setup().get();
        await(() -> page(activity) != null);
        return activity;
    }

    /** What the page's WebView does with a tapped link, and the screen that it starts. */
    private static Intent tap(DetailActivity activity, String link) {
        // Checks that the link really is in the served HTML, so a test cannot pass on a link the
        // page lacks.
        assertTrue(page(activity).contains("href=\"" + link + "\""));
        WebView webView = activity.findViewById(R.id.webview);
        // Calls shouldOverrideUrlLoading the way the WebView would on a tap.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void pageShowsItsContentWhenTheDataComes() throws InterruptedException {
        // This page is set up without waiting, so it has had its chance at the data by the time
        // the Axe page is shown.
        DetailActivity missing = open("Nowhere", "/wiki/Nowhere").setup().get();
        DetailActivity axe = shown("Axe", "/wiki/Axe");
        // The data reached the first page first: it has no such url, so that page keeps loading.
        assertEquals(VISIBLE, missing.findViewById(R.id.fl_loading).getVisibility());
        assertNull(page(missing));

        assertEquals("Axe", ((TextView) axe.findViewById(R.id.tv_item)).getText().toString());
        assertEquals(GONE, axe.findViewById(R.id.fl_loading).getVisibility());
        assertEquals(VISIBLE, axe.findViewById(R.id.webview).getVisibility());
        assertTrue(page(axe).contains("<style>body { color: #fff}"));
        assertTrue(page(axe).contains("<body><div class=\"portable-infobox\">"));
    }

    @Test
    public void wikiLinkOpensThatPage() throws InterruptedException {
        Intent intent = tap(shown("Axe", "/wiki/Axe"), "http://wiki/Log");
        assertOpens(DetailActivity.class, intent);
        assertEquals("/wiki/Log", intent.getStringExtra("url"));
        assertEquals("Log", intent.getStringExtra("name"));
    }

    @Test
    public void imageLinkShowsThatImageOverHttpsUntilBack() throws InterruptedException {
        Intent intent = tap(shown("Axe", "/wiki/Axe"), "https://ldoe.example/images/axe.png");
        assertOpens(ImageActivity.class, intent);
        ImageView image = Robolectric.buildActivity(ImageActivity.class, intent).setup().get().findViewById(R.id.img_image);
        // The data host answers https alone: the image comes only while its address stays https.
        await(() -> image.getDrawable() != null);
        // A width of 64 px identifies axe.png, as distinct from the 48 px menu icons.
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // The ImageView's context is the activity that holds it, so this cast recovers that
        // activity for the back-button check.
        ImageActivity activity = (ImageActivity) image.getContext();
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void youtubeLinkPlaysThatVideo() throws InterruptedException {
        String link = "https://www.youtube.com/watch?v=axe-guide";
        // The video screen must load the tapped address unchanged, with JavaScript on.
        Intent intent = tap(shown("Axe", "/wiki/Axe"), link);
        assertOpens(VideoActivity.class, intent);
        WebView video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get().findViewById(R.id.webview);
        assertEquals(link, shadowOf(video).getLastLoadedUrl());
        assertTrue(video.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void backClosesAPageAndHomeReturnsToMain() {
        DetailActivity page = open("Axe", "/wiki/Axe").setup().get();
        page.findViewById(R.id.img_home).performClick();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertOpens(MainActivity.class, home);
        // Home must clear the screens above MainActivity instead of stacking a new copy on top.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // ButterKnife takes one click a frame.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.img_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageScriptOpensAPageThroughTheBridge() throws InterruptedException {
        DetailActivity axe = shown("Axe", "/wiki/Axe");
        WebView webView = axe.findViewById(R.id.webview);
        ((JavaScriptInterface) shadowOf(webView).getJavascriptInterface("JSInterface")).changeActivity("http://wiki/Axe");
        Intent intent = shadowOf(axe).getNextStartedActivity();
        assertOpens(DetailActivity.class, intent);
        assertEquals("/wiki/Axe", intent.getStringExtra("url"));
        assertEquals("Axe", intent.getStringExtra("name"));
    }

    @Test
    public void leavingAPageCancelsItsRequest() throws InterruptedException {
        // The page is created and then destroyed without ever being started, so onDestroy runs
        // before any answer can arrive.
        ActivityController<DetailActivity> left = open("Axe", "/wiki/Axe").create().destroy();
        // The data reaches a page opened before another first.
        shown("Log", "/wiki/Log");
        // If the cancelled request had been delivered, this page would now hold HTML.
        assertNull(page(left.get()));
    }
}
