/*
 * Shows one web page in a WebView screen: an asset page named by an intent extra, a restored
 * history, or a default URL from resources. onCreate sets up the WebView and attaches
 * PageChromeClient, which handles database quota and geolocation prompts, and PageWebViewClient,
 * which handles progress, load errors, renderer crashes and link routing. handleUrl sends special
 * schemes to other apps through intents and decides which links load inside the view, recording
 * each routed link in lastUrl so a later about:blank navigation can replay it. The lifecycle
 * callbacks pause and resume the WebView and cookie sync. A geolocation request keeps its callback
 * in fields until the permission result or the rationale dialog answers it.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.Manifest.permission;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions.Callback;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebStorage.QuotaUpdater;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;

public class Custompage_1615553864_ab92e2116e extends AndromoActivity {
   /**
    * Both permissions are requested together with request code 1, the code
    * onRequestPermissionsResult matches before answering a held geolocation prompt.
    */
   private static String[] locationPermissions = new String[]{permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION};
   /**
    * Static, so every instance of this screen shares one ad settings object.
    */
   private static AndromoActivity.AdSettings adSettings = new AndromoActivity.AdSettings();
   /**
    * Assigned only in onCreateOptionsMenu and null until the menu is built, which is why
    * showLoadingIcon and onPageFinished check it first.
    */
   MenuItem refreshItem;
   WebView webView;
   int activityIndex = -1;
   private int pendingState = -1;
   /**
    * Last URL whose load started, not counting about:blank. Refresh and Retry reload it, and
    * handleLoadError blanks the page only when the failing URL equals it.
    */
   private String currentUrl;
   /**
    * True between onResume and onPause. handleLoadError shows its dialog only while this is true.
    */
   private boolean resumed;
   /**
    * When true, sms and smsto links skip their own branch in handleUrl, and web links are split
    * into ones loaded in the view and ones opened outside.
    */
   private boolean internalLinks = true;
   /**
    * True from onPageStarted to onPageFinished, so a menu created during a load starts with the
    * spinner showing.
    */
   private boolean loading = false;
   /**
    * When false, onCreate leaves WebView geolocation off and every page prompt is denied at once.
    */
   private boolean geolocationEnabled = false;
   /**
    * One flag drives zoom support, built-in zoom, overview mode and wide viewport together.
    */
   private boolean zoomEnabled = true;
   /**
    * Holds a prompt's callback and origin while the permission request or rationale dialog is
    * open. onRequestPermissionsResult answers it and then clears both fields.
    */
   private Callback geolocationCallback = null;
   private String geolocationOrigin = null;

   // Calls a no-argument WebView method by name, ignoring it when the WebView lacks it.
   private void invokeWebViewMethod(String methodName) {
      // webView becomes null after onRenderProcessGone, so lifecycle calls after a renderer crash
      // do nothing.
      if (this.webView != null) {
         try {
            // getMethod with no parameter types finds only a public no-argument method, here
            // WebView's onPause or onResume.
            Method method = WebView.class.getMethod(methodName);
            method.invoke(this.webView);
         } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException ignored) {
            ;
         }
      }

   }

   // Tells whether a file URL resolves to a location inside the app's asset folder.
   private static boolean isAssetUrl(String url) {
      try {
         // normalize resolves "." and ".." segments before the prefix test. For example,
         // "/android_asset/Custompage_1615553864_ab92e2116e/../../data" becomes "/data" and is
         // rejected.
         URI uri = new URI(url).normalize();
         String path = uri.getPath();
         // Appending "/" lets a path that ends in "/.." match the "/../" test too. Any other
         // scheme, a null path or a syntax error gives false.
         return "file".equalsIgnoreCase(uri.getScheme()) && path != null
               && path.startsWith("/android_asset/") && !(path + "/").contains("/../");
      } catch (URISyntaxException e) {
         return false;
      }
   }

   @Override
   protected final boolean isMainActivity() {
      return false;
   }

   @Override
   public final String[] getActivityClasses() {
      return this.getResources().getStringArray(R.array.activity_000_classes);
   }

   @Override
   protected final String getScreenName() {
      return "Custom Page";
   }

   @Override
   protected final String getActivityTitle() {
      return this.getString(R.string.Custompage_1615553864_ab92e2116e_activity_title);
   }

   @Override
   protected final boolean isAdEnabled() {
      return adSettings.isEnabled(this, "none");
   }

   @Override
   protected final void setupContentView() {
      this.setContentView(R.layout.webview_main);
   }

   @Override
   public final void setupAds() {
      super.setupAds();
      AdLoader.prepare();
   }

   /**
    * Puts a ProgressBar in place of the refresh icon. onPageFinished removes it again by setting
    * the action view to null.
    */
   protected final void showLoadingIcon() {
      if (this.refreshItem != null) {
         MenuItemCompat.setActionView(this.refreshItem, new ProgressBar(this));
      }

   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // -1 marks the index as not yet set.
      if (this.activityIndex == -1) {
         // Looked up only when the field is still unset, so an index set before onCreate is kept.
         this.activityIndex = ActivityConfig.getIndex(this);
      }

      this.setTitleResource(R.string.Custompage_1615553864_ab92e2116e_activity_title);
      // Creates the sync manager that onPause, onResume and onPageFinished later reach through
      // getInstance, so it must run before them.
      CookieSyncManager.createInstance(this);

      // The view comes from the webview_main layout that setupContentView installs.
      this.webView = this.findViewById(R.id.webView1);
      this.webView.setWebChromeClient(new PageChromeClient());
      if (this.geolocationEnabled) {
         this.webView.getSettings().setGeolocationEnabled(true);
      }

      this.webView.setWebViewClient(new PageWebViewClient());

      this.webView.getSettings().setJavaScriptEnabled(true);
      this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
      this.webView.getSettings().setLightTouchEnabled(true);
      this.webView.getSettings().setDatabaseEnabled(true);
      // The database path is built from the package name, the app's own data folder.
      this.webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
      this.webView.getSettings().setDomStorageEnabled(true);

      CookieManager.getInstance().setAcceptCookie(true);
      CookieManager.setAcceptFileSchemeCookies(true);
      if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
         // The mixed content mode and third-party cookies exist only from API 21.
         this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
         CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
      }

      if (VERSION.SDK_INT >= VERSION_CODES.FROYO) {
         this.webView.getSettings().setPluginState(PluginState.ON);
      }

      this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
      // Zoom buttons stay hidden, but pinch zoom still works when built-in zoom is on.
      this.webView.getSettings().setDisplayZoomControls(false);

      this.webView.getSettings().setSupportZoom(this.zoomEnabled);
      this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
      this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);
      // Downloads are handed to another app through a VIEW intent that carries the MIME type. If
      // no app handles it, the URL goes to FeatureFlags.openUrl instead.
      this.webView.setDownloadListener(new DownloadListener() {
         public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.parse(url), mimeType);

            try {
               Custompage_1615553864_ab92e2116e.this.startActivity(intent);
            } catch (ActivityNotFoundException e) {
               FeatureFlags.openUrl(Custompage_1615553864_ab92e2116e.this.webView.getContext(), url);
            }

         }
      });
      // getStringExtra can return null, so the test below checks both null and empty.
      String page = "";
      Intent intent = this.getIntent();
      if (intent != null) {
         page = intent.getStringExtra("com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes.NAVIGATION_PAGE");
      }

      String pageUrl = null;
      if (page != null && !page.equals("")) {
         pageUrl = "file:///android_asset/Custompage_1615553864_ab92e2116e" + page;
         // A page that leaves the asset folder is dropped, and the screen falls back to saved
         // state or the default URL.
         if (!isAssetUrl(pageUrl)) {
            pageUrl = null;
         }
      }

      // Order of choice: an extra page, then the history saved by onSaveInstanceState, then the
      // default URL from resources.
      if (pageUrl != null) {
         this.webView.loadUrl(pageUrl);
      } else if (savedInstanceState != null) {
         this.webView.restoreState(savedInstanceState);
      } else {
         this.webView.loadUrl(this.getString(R.string.Custompage_1615553864_ab92e2116e_webview_content));
      }

      AdLoader.prepare();
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater inflater = this.getMenuInflater();
      inflater.inflate(R.menu.webview_options_menu, menu);
      this.refreshItem = menu.findItem(R.id.refresh);
      if (this.loading) {
         this.showLoadingIcon();
      }

      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // The back key steps through web history first and leaves the activity only when none is
      // left.
      if (keyCode == KeyEvent.KEYCODE_BACK && this.webView != null && this.webView.canGoBack()) {
         this.webView.goBack();
         return true;
      }
      return super.onKeyDown(keyCode, event);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      switch(item.getItemId()) {
         // Refresh loads currentUrl rather than calling reload because after a failed load the
         // view shows about:blank, and reload would only reload that blank page.
         case R.id.refresh:
            if (this.webView != null) {
               if (this.currentUrl != null) {
                  this.webView.loadUrl(this.currentUrl);
               } else {
                  this.webView.reload();
               }
            }

            // The item counts as handled even when the WebView is gone after a renderer crash.
            return true;
         default:
            return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      this.invokeWebViewMethod("onPause");

      CookieSyncManager.getInstance().stopSync();
      // From here on handleLoadError shows no dialog until onResume.
      this.resumed = false;
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Only code 1 with a prompt still held is answered here. Any other result goes to the
      // superclass.
      if (requestCode == 1 && this.geolocationCallback != null && this.geolocationOrigin != null) {
         boolean granted = false;
         // Access is granted only if every result is PERMISSION_GRANTED. An empty array, as
         // from a cancelled request, counts as denied.
         if (grantResults.length > 0) {
            granted = true;
            for (int result : grantResults) {
               if (result != PackageManager.PERMISSION_GRANTED) {
                  granted = false;
                  break;
               }
            }
         }

         // The last argument is the retain flag. False means the answer isn't remembered, so the
         // next prompt from that origin asks again.
         this.geolocationCallback.invoke(this.geolocationOrigin, granted, false);
         this.geolocationCallback = null;
         this.geolocationOrigin = null;
      } else {
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      this.invokeWebViewMethod("onResume");

      CookieSyncManager.getInstance().startSync();
      this.resumed = true;
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      if (this.webView != null) {
         // Stores the back/forward list. onCreate restores it only when no page extra is given.
         this.webView.saveState(outState);
      }

   }

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public void onStop() {
      super.onStop();
   }

   final class PageChromeClient extends WebChromeClient {
      @Override
      public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, QuotaUpdater quotaUpdater) {
         // Grants twice the estimated size. For example, an estimate of 5 MB raises the quota to
         // 10 MB.
         quotaUpdater.updateQuota(estimatedDatabaseSize * 2L);
      }

      @Override
      public final void onGeolocationPermissionsShowPrompt(final String origin, final Callback callback) {
         if (!Custompage_1615553864_ab92e2116e.this.geolocationEnabled) {
            // Denied without retaining, so a later change to the flag would still prompt.
            callback.invoke(origin, false, false);
         } else {
            // Both fine and coarse location must already be granted to answer at once.
            if (ContextCompat.checkSelfPermission(Custompage_1615553864_ab92e2116e.this, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Custompage_1615553864_ab92e2116e.this, permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
               callback.invoke(origin, true, false);
               return;
            }

            // Stored before any request is shown, so the permission result or the dialog can
            // answer the prompt later.
            Custompage_1615553864_ab92e2116e.this.geolocationCallback = callback;
            Custompage_1615553864_ab92e2116e.this.geolocationOrigin = origin;
            // With no rationale needed for either permission, the system request is shown at once.
            // Otherwise a dialog explains first.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1615553864_ab92e2116e.this, permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1615553864_ab92e2116e.this, permission.ACCESS_COARSE_LOCATION)) {
               ActivityCompat.requestPermissions(Custompage_1615553864_ab92e2116e.this, Custompage_1615553864_ab92e2116e.locationPermissions, 1);
               return;
            }

            String message = Custompage_1615553864_ab92e2116e.this.getString(R.string.location_permission_request);
            OnClickListener clickListener = new OnClickListener() {
               public final void onClick(DialogInterface dialog, int which) {
                  switch(which) {
                  // The negative button denies. The positive one goes on to the system request.
                  case DialogInterface.BUTTON_NEGATIVE:
                     Custompage_1615553864_ab92e2116e.this.geolocationCallback.invoke(Custompage_1615553864_ab92e2116e.this.geolocationOrigin, false, false);
                     return;
                  case DialogInterface.BUTTON_POSITIVE:
                     ActivityCompat.requestPermissions(Custompage_1615553864_ab92e2116e.this, Custompage_1615553864_ab92e2116e.locationPermissions, 1);
                     return;
                  default:
                  }
               }
            };
            // OK and Cancel share one listener, which tells them apart by the button code.
            AlertDialog.Builder builder = (new AlertDialog.Builder(Custompage_1615553864_ab92e2116e.this)).setMessage(message).setPositiveButton(android.R.string.ok, clickListener).setNegativeButton(android.R.string.cancel, clickListener);
            OnCancelListener cancelListener = new OnCancelListener() {
               // Dismissing the dialog without a button, for example with the back key, also
               // denies, so the page gets an answer on every path.
               public final void onCancel(DialogInterface dialog) {
                  Custompage_1615553864_ab92e2116e.this.geolocationCallback.invoke(Custompage_1615553864_ab92e2116e.this.geolocationOrigin, false, false);
               }
            };
            builder.setOnCancelListener(cancelListener);
            builder.create().show();
         }
      }
   }

   final class PageWebViewClient extends WebViewClient {
      /**
       * The last URL routed by handleUrl or its helpers, starting as "". An about:blank navigation
       * uses it to repeat that link.
       */
      String lastUrl = "";

      @Override
      public final void onLoadResource(WebView view, String url) {
      }

      @Override
      public final void onPageFinished(WebView view, String url) {
         // Ends the loading state and restores the refresh icon that showLoadingIcon replaced.
         Custompage_1615553864_ab92e2116e.this.loading = false;
         if (Custompage_1615553864_ab92e2116e.this.refreshItem != null) {
            MenuItemCompat.setActionView(Custompage_1615553864_ab92e2116e.this.refreshItem, null);
         }

         // Writes the finished page's cookies to storage.
         CookieSyncManager.getInstance().sync();
         if (url.equals("about:blank")) {
            // With the history cleared after the blank page, canGoBack is false, so the back key
            // in onKeyDown leaves the screen instead of walking the old history.
            view.clearHistory();
         }

      }

      @Override
      public final void onPageStarted(WebView view, String url, Bitmap favicon) {
         // about:blank is not recorded, so currentUrl still names the failed page for Refresh and
         // Retry.
         if (!url.equals("about:blank")) {
            Custompage_1615553864_ab92e2116e.this.currentUrl = url;
         }

         Custompage_1615553864_ab92e2116e.this.loading = true;
         Custompage_1615553864_ab92e2116e.this.showLoadingIcon();
      }

      @Override
      public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
         // The older callback and the newer one below both go to handleLoadError, which ignores
         // failures of anything other than the current page.
         this.handleLoadError(view, failingUrl);
      }

      @Override
      @TargetApi(24)
      public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
         this.handleLoadError(view, request.getUrl().toString());
      }

      /**
       * Returning true reports the crash as handled, so the app process is not killed with the
       * renderer. The WebView is destroyed and set to null, which is why invokeWebViewMethod, the
       * refresh item, the back key and onSaveInstanceState check for null.
       */
      @Override
      public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
         if (Custompage_1615553864_ab92e2116e.this.webView != null) {
            Custompage_1615553864_ab92e2116e.this.webView.destroy();
            Custompage_1615553864_ab92e2116e.this.webView = null;
         }

         return true;
      }

      @Override
      public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
         return super.shouldInterceptRequest(view, url);
      }

      @Override
      @TargetApi(24)
      public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
         // The request-based overload turns the request into a Uri and shares the routing in
         // handleUrl.
         return this.handleUrl(view, request.getUrl());
      }

      @Override
      public final boolean shouldOverrideUrlLoading(WebView view, String url) {
         // A null or empty URL is consumed without loading and recorded as the last URL.
         if (url != null && !url.equals("")) {
            return this.handleUrl(view, Uri.parse(url));
         } else {
            this.lastUrl = url;
            return true;
         }
      }

      // When the current page itself fails, blank the view and offer a retry.
      private void handleLoadError(final WebView view, String failingUrl) {
         // Only a failure of the page itself counts. A failed subresource, such as an image with a
         // different URL, leaves the page alone.
         if (Custompage_1615553864_ab92e2116e.this.currentUrl != null && Custompage_1615553864_ab92e2116e.this.currentUrl.equals(failingUrl)) {
            // Loading the blank page doesn't change currentUrl, because onPageStarted skips
            // about:blank, so Retry can reload the failed page.
            view.loadUrl("about:blank");
            // No dialog is built for a paused or finishing activity. The view stays blank until a
            // refresh.
            if (Custompage_1615553864_ab92e2116e.this.resumed && !Custompage_1615553864_ab92e2116e.this.isFinishing()) {
               AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1615553864_ab92e2116e.this);
               builder.setTitle("No Internet connection");
               builder.setMessage("Please check your connection and try again.");
               builder.setPositiveButton("Retry", new OnClickListener() {
                  public final void onClick(DialogInterface dialog, int which) {
                     // Retry reloads into the same WebView the error came from.
                     if (Custompage_1615553864_ab92e2116e.this.currentUrl != null) {
                        view.loadUrl(Custompage_1615553864_ab92e2116e.this.currentUrl);
                     }

                  }
               });
               builder.setNegativeButton("Cancel", new OnClickListener() {
                  public final void onClick(DialogInterface dialog, int which) {
                     dialog.dismiss();
                  }
               });
               builder.create().show();
            }
         }
      }

      private boolean handleUrl(WebView view, Uri uri) {
         String scheme = uri.getScheme();
         String url = uri.toString();
         // An andromo URI is consumed whether or not it opens. If it fails, a toast shows its
         // display URL.
         if (UriUtils.isAndromoUri(uri)) {
            if (!FeatureFlags.openAndromoUri(Custompage_1615553864_ab92e2116e.this, uri)) {
               Toast.makeText(Custompage_1615553864_ab92e2116e.this.getApplicationContext(), Custompage_1615553864_ab92e2116e.this.getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
            }

            this.lastUrl = uri.toString();
            return true;
         } else if ("tel".equals(scheme)) {
            // The tel URI is turned into a dial URI and sent with DIAL, which opens the dialer
            // without placing the call.
            this.startIntentActivity("android.intent.action.DIAL", UriConverter.convert(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
            return true;
         } else if (!Custompage_1615553864_ab92e2116e.this.internalLinks && ("sms".equals(scheme) || "smsto".equals(scheme))) {
            this.openInExternalApp(UriConverter.convert(uri, 5432), scheme);
            return true;
         } else if ("mailto".equals(scheme)) {
            this.startIntentActivity("android.intent.action.VIEW", UriConverter.convert(uri, 5418), R.string.no_email_clients_configured);
            return true;
         } else if ("geo".equals(scheme)) {
            this.startIntentActivity("android.intent.action.VIEW", UriConverter.convert(uri, 5418), R.string.no_app_found_to_open_map_location);
            return true;
         } else if ("market".equals(scheme)) {
            this.startIntentActivity("android.intent.action.VIEW", UriConverter.convert(uri, 5432), R.string.no_app_found_to_open_market_link);
            return true;
         } else if ("vnd.youtube".equals(scheme)) {
            this.startIntentActivity("android.intent.action.VIEW", UriConverter.convert(uri, 5383), R.string.no_app_found_to_open_url);
            return true;
         } else if (Custompage_1615553864_ab92e2116e.this.internalLinks) {
            Uri externalUri = null;
            String externalUrl = null;

            try {
               if (UriUtils.isInternalUrl(uri)) {
                  this.lastUrl = url;
                  return false;
               }

               externalUri = UriConverter.toExternalUri(uri);
               externalUrl = externalUri.toString();

               try {
                  FeatureFlags.openUrl(view.getContext(), externalUrl);
               } catch (ActivityNotFoundException e) {
                  Toast.makeText(Custompage_1615553864_ab92e2116e.this.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
               }

               this.lastUrl = externalUrl;
               return true;
            } catch (Exception e) {
               if (UriUtils.isInternalUrl(uri)) {
                  Toast.makeText(Custompage_1615553864_ab92e2116e.this.getApplicationContext(), Custompage_1615553864_ab92e2116e.this.getString(R.string.failed_to_open_url, UriUtils.shorten(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
               } else if (externalUri != null) {
                  Toast.makeText(Custompage_1615553864_ab92e2116e.this.getApplicationContext(), Custompage_1615553864_ab92e2116e.this.getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(externalUri)), Toast.LENGTH_SHORT).show();
                  this.lastUrl = externalUrl;
                  return true;
               } else {
                  Toast.makeText(Custompage_1615553864_ab92e2116e.this.getApplicationContext(), Custompage_1615553864_ab92e2116e.this.getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
               }

               this.lastUrl = uri.toString();
               return true;
            }
         } else if ("file:///android_asset/webkit/".equals(url)) {
            return false;
         } else if ("about:blank".equalsIgnoreCase(url)) {
            // A blank page after an external link: replay the last link or reload the last page.
            Uri lastUri = Uri.parse(this.lastUrl);
            // The list holds the schemes the earlier branches send to other apps. For example,
            // when lastUrl has the mailto scheme, the intent starts again instead of the URL being
            // loaded in the view.
            boolean special = false;
            if (lastUri != null) {
               String lastScheme = lastUri.getScheme();
               special = "andromo".equals(lastScheme) || "tel".equals(lastScheme) || "mailto".equals(lastScheme) || "geo".equals(lastScheme) || "market".equals(lastScheme) || "vnd.youtube".equals(lastScheme) || "sms".equals(lastScheme) || "smsto".equals(lastScheme);
            }

            if (special) {
               // The recursive call's result is ignored. The blank navigation itself is consumed
               // either way.
               this.handleUrl(view, lastUri);
               return true;
            } else {
               // A non-special last URL is loaded in the view in place of the blank page.
               view.loadUrl(this.lastUrl);
               return true;
            }
         } else {
            // Any other URL loads inside the WebView and becomes the last URL.
            this.lastUrl = url;
            return false;
         }
      }

      /**
       * Records the URL before trying, so a failed attempt is still remembered. The intent comes
       * from FeatureFlags.createMessageIntent, and any exception there or in startActivity gives a
       * toast and false.
       */
      private boolean openInExternalApp(final Uri uri, String scheme) {
         this.lastUrl = uri.toString();

         Intent intent;
         try {
            intent = FeatureFlags.createMessageIntent(uri, scheme);
            Custompage_1615553864_ab92e2116e.this.startActivity(intent);
         } catch (Exception e) {
            Toast.makeText(Custompage_1615553864_ab92e2116e.this.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            return false;
         }

         return true;
      }

      /**
       * Records the URL, then starts the given action on it. Any failure gives false, with a toast
       * unless errorMessageId is 0.
       */
      private boolean startIntentActivity(final String action, final Uri uri, final int errorMessageId) {
         this.lastUrl = uri.toString();

         Intent intent;
         try {
            intent = new Intent(action, uri);
            Custompage_1615553864_ab92e2116e.this.startActivity(intent);
         } catch (Exception e) {
            if (errorMessageId != 0) {
               Toast.makeText(Custompage_1615553864_ab92e2116e.this.getApplicationContext(), errorMessageId, Toast.LENGTH_SHORT).show();
            }

            return false;
         }

         return true;
      }
   }
}
