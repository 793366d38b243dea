/*
 * Robolectric tests of Custompage_1615553864_ab92e2116e, which shows bundled HTML pages in a
 * WebView. Each test calls the page's WebViewClient, WebChromeClient, menu and key handlers
 * directly. The results are checked through the shadow WebView's records, the intents the activity
 * starts, toasts and dialogs. No real page loads: page history, loads and errors are all simulated
 * by calling the clients' callbacks.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CustompageTest {
    private static final String FOLDER = "file:///android_asset/Custompage_1615553864_ab92e2116e";
    private static final String HOME = FOLDER + "/index.html";
    /**
     * JUnit makes a new instance for each test method, so these initialisers give every test a
     * freshly set up page and its clients.
     */
    private ActivityController<Custompage_1615553864_ab92e2116e> controller = start(null);
    private Custompage_1615553864_ab92e2116e page = this.controller.get();
    /**
     * The shadow records loaded URLs, history and call counts; page.webView is read directly, so
     * that field must stay visible within the package.
     */
    private ShadowWebView web = shadowOf(this.page.webView);
    private WebViewClient client = this.web.getWebViewClient();

    /**
     * The extra's key is the activity's package name plus .NAVIGATION_PAGE; passing null leaves
     * the extra out, so the page loads its default.
     */
    private static ActivityController<Custompage_1615553864_ab92e2116e> start(String navigationPage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Custompage_1615553864_ab92e2116e.class);
        if (navigationPage != null) {
            intent.putExtra(Custompage_1615553864_ab92e2116e.class.getPackage().getName() + ".NAVIGATION_PAGE", navigationPage);
        }
        // setup takes the activity through create, start, resume and visible, so the first load
        // has already been asked for when a test looks.
        return Robolectric.buildActivity(Custompage_1615553864_ab92e2116e.class, intent).setup();
    }

    /**
     * Asserts whether the client claimed the URL, then takes the next started intent, or null if
     * none. Each call uses up one intent, so the tests check them in order.
     */
    private Intent link(String url, boolean handled) {
        assertEquals(handled, this.client.shouldOverrideUrlLoading(this.page.webView, url));
        return shadowOf(this.page).getNextStartedActivity();
    }

    @Test
    public void loadsTheDefaultPageOrTheNamedOneInsideItsFolder() {
        assertEquals(HOME, this.web.getLastLoadedUrl());
        // A named page is looked up inside FOLDER: /second.html opens FOLDER/second.html.
        assertEquals(FOLDER + "/second.html", shadowOf(start("/second.html").get().webView).getLastLoadedUrl());
        // A name that climbs out with .. is refused, and the page falls back to index.html.
        assertEquals(HOME, shadowOf(start("/../../x.html").get().webView).getLastLoadedUrl());
    }

    @Test
    public void aRecreatedPageRestoresItsSavedState() {
        // History is seeded on the shadow, because the shadow WebView keeps only what it is told.
        this.web.pushEntryToHistory(HOME);
        this.web.pushEntryToHistory(FOLDER + "/second.html");
        // recreate saves and restores the instance state the way a configuration change does,
        // which brings back both entries.
        WebView restored = this.controller.recreate().get().webView;
        // Restoring the history reopens its current page, not the default one.
        assertEquals(FOLDER + "/second.html", shadowOf(restored).getLastLoadedUrl());
        assertTrue(restored.canGoBack());
    }

    @Test
    public void refreshShowsProgressWhileLoadingAndReloadsTheCurrentPage() {
        // The refresh item is handled and reloads the WebView once.
        assertTrue(this.page.onOptionsItemSelected(new RoboMenuItem(R.id.refresh)));
        assertEquals(1, this.web.getReloadInvocations());

        // refreshItem is set directly so that the loading indicator has a menu item to work on
        // without inflating the menu.
        this.page.refreshItem = new RoboMenuItem(R.id.refresh);
        this.client.onPageStarted(this.page.webView, FOLDER + "/second.html", null);
        // While a page is loading, the item's action view is a ProgressBar; it is removed when
        // onPageFinished arrives.
        assertTrue(this.page.refreshItem.getActionView() instanceof ProgressBar);
        this.client.onPageFinished(this.page.webView, FOLDER + "/second.html");
        assertNull(this.page.refreshItem.getActionView());

        // After loadUrl(HOME), refresh still loads second.html. This shows that refresh uses the
        // URL last reported to onPageStarted, not the latest loadUrl.
        this.page.webView.loadUrl(HOME);
        this.page.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
        assertEquals(FOLDER + "/second.html", this.web.getLastLoadedUrl());
    }

    @Test
    public void backStepsThroughThePageHistoryFirst() {
        this.web.pushEntryToHistory(HOME);
        this.web.pushEntryToHistory(FOLDER + "/second.html");
        // The first back press finds two history entries, so the page goes back once and reports
        // the key as handled.
        assertTrue(this.page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, this.web.getGoBackInvocations());
        // By now the shadow history is at its first entry, so this back press calls goBack no more
        // times.
        this.page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, this.web.getGoBackInvocations());
        // Once the renderer is gone there is no WebView, and back leaves the screen.
        this.client.onRenderProcessGone(this.page.webView, null);
        assertTrue(this.page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void linksOpenTheirSectionOrApp() {
        // An andromo: link to a listed section starts that activity. An unlisted one starts
        // nothing but is still claimed, and it shows a toast naming the link.
        assertEquals(Gallery223010.class.getName(), link("andromo:Gallery223010", true).getComponent().getClassName());
        assertNull(link("andromo:Nowhere", true));
        assertEquals("Failed to open andromo:Nowhere", ShadowToast.getTextOfLatestToast());

        // The percent-encoded number reaches ACTION_DIAL decoded, as UriUtils.toDialUri's
        // re-encoding keeps it.
        Intent dial = link("tel:+1%20555%200100", true);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("+1 555 0100", dial.getData().getSchemeSpecificPart());
        // Mail, map, store, app and web links all become ACTION_VIEW with the URL string exactly
        // as given.
        for (String url : new String[]{"mailto:hello@example.com", "geo:0,0?q=Paris", "market://details?id=x", "vnd.youtube:abc", "https://example.com/"}) {
            Intent view = link(url, true);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
        }
        // A page inside FOLDER is not claimed, so the WebView loads it itself and no activity
        // starts.
        assertNull(link(FOLDER + "/second.html", false));
    }

    @Test
    public void linksWithNoAppToTakeThemSayWhy() {
        // With activity checking on, startActivity throws when nothing resolves the intent, so
        // every case below goes down the page's no-app path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Each known scheme has its own message; other app schemes and web links share the generic
        // one.
        String[][] cases = {{"tel:5550100", "No dialer is available"}, {"mailto:a@example.com", "No email clients are configured"},
                {"geo:0,0", "No app found to open the map location"}, {"market://details?id=x", "No app found to open the store link"},
                {"vnd.youtube:abc", "No app found to open the link"}, {"https://example.com/", "No app found to open the link"}};
        for (String[] expected : cases) {
            link(expected[0], true);
            assertEquals(expected[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void withInternalLinksOffABlankPageReplaysOrReloadsTheLastLink() throws Exception {
        // internalLinks is private, so reflection switches it off to reach the other routing
        // branch.
        Field internalLinks = Custompage_1615553864_ab92e2116e.class.getDeclaredField("internalLinks");
        internalLinks.setAccessible(true);
        internalLinks.setBoolean(this.page, false);
        // An sms link opens with ACTION_VIEW and is remembered as the last link.
        assertEquals(Intent.ACTION_VIEW, link("sms:5550100", true).getAction());
        // about:blank then replays the remembered sms link instead of loading a blank page.
        assertEquals("sms:5550100", link("about:blank", true).getDataString());
        // smsto, unlike sms, goes out as ACTION_SENDTO.
        assertEquals(Intent.ACTION_SENDTO, link("smsto:5550100", true).getAction());
        // With internal links off, a web link is left to the WebView and becomes the remembered
        // link.
        assertNull(link("https://example.com/", false));
        // Now about:blank starts nothing; the page loads the remembered web link back into the
        // WebView, which the last loaded URL shows.
        assertNull(link("about:blank", true));
        assertEquals("https://example.com/", this.web.getLastLoadedUrl());
    }

    @Test
    public void aFailedPageOffersRetryAndAFailedPartDoesNothing() {
        String second = FOLDER + "/second.html";
        // An error for a part of the loading page, here a stylesheet, leaves the page alone and
        // shows no dialog.
        this.client.onPageStarted(this.page.webView, second, null);
        this.client.onReceivedError(this.page.webView, -2, "offline", FOLDER + "/style.css");
        assertNull(ShadowDialog.getLatestDialog());

        // An error for the page itself blanks the WebView and shows a retry dialog titled after
        // the cause.
        this.client.onReceivedError(this.page.webView, -2, "offline", second);
        assertEquals("about:blank", this.web.getLastLoadedUrl());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No Internet connection", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The main looper is idled so that any work the click posted runs before the reload is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(second, this.web.getLastLoadedUrl());

        // Once the activity is paused, a new failure opens no second dialog, so the latest dialog
        // is still the first one.
        this.controller.pause();
        this.client.onReceivedError(this.page.webView, -2, "offline", second);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void geolocationIsRefusedDownloadsOpenOutsideAndQuotaDoubles() {
        WebChromeClient chrome = this.web.getWebChromeClient();
        boolean[] allowed = {true};
        // The permission callback receives allow as false.
        chrome.onGeolocationPermissionsShowPrompt("https://example.com", (origin, allow, retain) -> allowed[0] = allow);
        assertFalse(allowed[0]);
        long[] quota = {0};
        // With an estimated size of 5,000,000 bytes the updater receives 10,000,000, twice the
        // estimate.
        chrome.onExceededDatabaseQuota("https://example.com", "db", 0, 5_000_000L, 0, newQuota -> quota[0] = newQuota);
        assertEquals(10_000_000L, quota[0]);

        String pdf = "https://example.com/quotes.pdf";
        // A download is passed to another app as ACTION_VIEW carrying both the URL and its MIME
        // type.
        this.web.getDownloadListener().onDownloadStart(pdf, "agent", "", "application/pdf", 10);
        Intent view = shadowOf(this.page).getNextStartedActivity();
        assertEquals(pdf, view.getDataString());
        assertEquals("application/pdf", view.getType());

        // Where no app views that type, the URL itself is opened.
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        // A browser that accepts https VIEW intents is registered and activity checking is turned
        // on. After that only the intent with a type fails to resolve, and the retry without a
        // type reaches the browser.
        IntentFilter webLinks = new IntentFilter(Intent.ACTION_VIEW);
        webLinks.addCategory(Intent.CATEGORY_DEFAULT);
        webLinks.addDataScheme("https");
        shadowOf(this.page.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(this.page.getPackageManager()).addIntentFilterForActivity(browser, webLinks);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        this.web.getDownloadListener().onDownloadStart(pdf, "agent", "", "application/pdf", 10);
        view = shadowOf(this.page).getNextStartedActivity();
        assertEquals(pdf, view.getDataString());
        assertNull(view.getType());
    }
}
