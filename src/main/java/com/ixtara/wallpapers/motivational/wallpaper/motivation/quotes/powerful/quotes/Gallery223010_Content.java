package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Full-screen pager over the photos listed in R.array.Gallery223010_photo_files, read from assets.
 * Offers caption toggling, sharing and set-as-wallpaper, and follows page changes to keep captions
 * in step.
 */
public class Gallery223010_Content extends AndromoActivity implements ViewPager.OnPageChangeListener {
    private static AndromoActivity.AdSettings helper = new AndromoActivity.AdSettings();
    PhotoPagerAdapter pagerAdapter;
    PhotoViewPager photoPager;
    private int permissionRequestCode;
    int currentIndex = -1;
    private boolean openAtIndex = true;
    private boolean wallpaperEnabled = !FeatureFlags.isWallpaperDisabled();
    private boolean shareEnabled = true;
    private boolean captionsEnabled = true;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
    /**
     * Set just before this activity changes the wallpaper itself, so the WALLPAPER_CHANGED toast
     * appears only for its own requests.
     */
    private boolean settingWallpaper = false;
    private boolean showCaptions = captionsEnabled;
    private ImageLoader imageLoader = null;

    private Uri saveToPictures(int i, boolean z) {
        Uri uri;
        File file2 = null;
        String r2 = getAssetPath(i);
        if (r2 != "") {
            Uri parse = Uri.parse(r2);
            if (parse != null) {
                String lastPathSegment = parse.getLastPathSegment();
                // Extension taken from the last dot, e.g. "sunrise.jpg" gives ".jpg".
                String substring = lastPathSegment.substring(lastPathSegment.lastIndexOf("."));
                // With z, "sunrise.jpg" is saved as "wallpaper.jpg", or as "wallpaper1.jpg" if
                // that name exists.
                if (z) {
                    if (lastPathSegment == null || "".equals(lastPathSegment)) {
                        lastPathSegment = "wallpaper";
                        substring = ".jpg";
                    } else {
                        substring = lastPathSegment.substring(lastPathSegment.lastIndexOf("."));
                        lastPathSegment = "wallpaper";
                    }
                } else if (lastPathSegment == null || "".equals(lastPathSegment)) {
                    substring = ".jpg";
                    lastPathSegment = "image";
                }
                // Below API 8 the public Pictures directory is built by hand from the storage
                // root.
                File file = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Inspirational Motivational") : new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Inspirational Motivational");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String absolutePath = file.getAbsolutePath();
                String string = absolutePath != null ? uniqueFileUri(absolutePath, lastPathSegment, substring) : null;
                if (string != null) {
                    uri = Uri.parse(string);
                    if (uri != null) {
                        file2 = new File(uri.getPath());
                    }
                } else {
                    uri = null;
                }
                if (file2 != null) {
                    try {
                        AssetFileDescriptor openFd = getResources().getAssets().openFd(r2);
                        copyAsset(openFd, file2);
                        // The media scan makes the copy visible to gallery apps and to the
                        // MediaStore lookup in getImageContentUri.
                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed copy is removed, so getImageContentUri finds no file to offer.
                        file2.delete();
                        return uri;
                    }
                }
                return uri;
            }
        }
        return null;
    }

    private static Uri getImageContentUri(Context context, File file) {
        Uri uri;
        String absolutePath = file.getAbsolutePath();
        Cursor query = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        if (query == null || !query.moveToFirst()) {
            if (!file.exists()) {
                uri = null;
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_data", absolutePath);
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
        } else {
            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(query.getInt(query.getColumnIndex("_id"))));
        }
        if (query != null) {
            query.close();
        }
        return uri;
    }

    private static String uniqueFileUri(String str, String str2, String str3) {
        String str4 = str2 + str3;
        File file = new File(str, str4);
        int i = 0;
        while (file.exists()) {
            i++;
            str4 = str2 + i + str3;
            file = new File(str, str4);
        }
        return "file://" + str + File.separator + str4;
    }

    /**
     * Positions outside 0..count-1 are ignored. instantiateItem returns the pager's existing
     * fragment for i or creates one.
     */
    private void updateCaptions(int i, boolean z, boolean z2) {
        PhotoViewerFragment photoViewerFragment;
        if (i >= 0 && i < this.pagerAdapter.getCount() && (photoViewerFragment = (PhotoViewerFragment) this.pagerAdapter.instantiateItem(this.photoPager, i)) != null) {
            photoViewerFragment.setCaptionsVisible(z, z2);
        }
    }

    /**
     * Streams the asset to file in 8 KB chunks. Both streams are closed on success and on failure,
     * and any IOException is logged and rethrown.
     */
    private static void copyAsset(AssetFileDescriptor assetFileDescriptor, File file) throws IOException {
        OutputStream bufferedOutputStream = null;
        InputStream bufferedInputStream = null;
        try {
            try {
                byte[] bArr = new byte[8192];
                bufferedInputStream = new BufferedInputStream(assetFileDescriptor.createInputStream());
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                while (true) {
                    int read = bufferedInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    bufferedOutputStream.write(bArr, 0, read);
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                throw e2;
            }
        } catch (Throwable th) {
            try {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
            } catch (IOException e3) {
                e3.printStackTrace();
                throw e3;
            }
            throw th;
        }
        try {
            bufferedInputStream.close();
            bufferedOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The same listener serves both buttons, so the listener must check which button was pressed.
     */
    private void showPermissionRationale(String str, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this).setMessage(str).setPositiveButton(android.R.string.ok, onClickListener).setNegativeButton(android.R.string.cancel, onClickListener).create().show();
    }

    /**
     * Copies the asset into the app's private files directory under a "<current
     * millis><extension>" name, e.g. "<millis>.png". It exposes the copy through the FileProvider
     * authority packageName + ".provider". Returns null when sharing is off, the position has no
     * asset, or any step throws.
     */
    private Intent createShareIntent(int i) {
        if (this.shareEnabled) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            String r2 = getAssetPath(i);
            if (r2 != "") {
                String substring = r2.substring(r2.lastIndexOf("."));
                String currentTimeMillis = System.currentTimeMillis() + substring;
                File file = new File(getFilesDir(), currentTimeMillis);
                try (InputStream open = getAssets().open(r2); FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int read = open.read(bArr, 0, 1024);
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                    Uri a = FileProviderWrapper.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);
                    // Without read permission the receiving app cannot open the provider Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.STREAM", a);
                    return intent;
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    private Intent createShareChooser(int i) {
        Intent a;
        if (!this.shareEnabled || (a = createShareIntent(i)) == null) {
            return null;
        }
        return Intent.createChooser(a, getString(R.string.share_using));
    }

    /**
     * Reacts to every WALLPAPER_CHANGED broadcast, but toasts only while settingWallpaper is set.
     * It then clears the flag, so one request yields one toast.
     */
    final class WallpaperSetReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (Gallery223010_Content.this.settingWallpaper) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                Gallery223010_Content.this.settingWallpaper = false;
            }
        }
    }

    /**
     * Weak references keyed by position let the caption toggle reach live fragments without
     * keeping destroyed pages in memory.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        Map<Integer, WeakReference<Fragment>> fragments = new HashMap<>();

        public PhotoPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            super.destroyItem(viewGroup, i, obj);
            WeakReference<Fragment> weakReference = this.fragments.get(i);
            if (weakReference != null) {
                weakReference.clear();
            }
        }

        @Override
        public final int getCount() {
            // The files, titles and captions arrays are indexed by the same position, so all three
            // must have at least this many entries.
            return Gallery223010_Content.this.getResources().getStringArray(R.array.Gallery223010_photo_files).length;
        }

        @Override
        public final Fragment getItem(int i) {
            Resources resources = Gallery223010_Content.this.getResources();
            if (resources != null) {
                String[] stringArray = resources.getStringArray(R.array.Gallery223010_photo_files);
                String[] stringArray2 = resources.getStringArray(R.array.Gallery223010_photo_titles);
                String[] stringArray3 = resources.getStringArray(R.array.Gallery223010_photo_captions);
                if (!(stringArray == null || stringArray2 == null || stringArray3 == null)) {
                    // This folder prefix must match the one in getAssetPath, or sharing and
                    // wallpaper would use a different file than the one shown.
                    return PhotoViewerFragment.newInstance("Gallery223010/gallery_0/" + stringArray[i], stringArray2[i], stringArray3[i], Gallery223010_Content.this.showCaptions, Gallery223010_Content.this.imageLoader);
                }
            }
            return null;
        }

        @Override
        public final Object instantiateItem(ViewGroup viewGroup, int i) {
            // Replaces any earlier reference for this position, because the pager may recreate a
            // page's fragment.
            Object instantiateItem = super.instantiateItem(viewGroup, i);
            if (instantiateItem != null) {
                PhotoViewerFragment fragment = (PhotoViewerFragment) instantiateItem;
                WeakReference<Fragment> weakReference = this.fragments.get(i);
                if (weakReference != null) {
                    weakReference.clear();
                }
                this.fragments.put(i, new WeakReference<>(fragment));
            }
            return instantiateItem;
        }
    }

    /**
     * The request code is kept in a field because the rationale dialog's listener reads it later;
     * onRequestPermissionsResult handles code 2.
     */
    private void requestWallpaper() {
        this.permissionRequestCode = 2;
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                showPermissionRationale(getString(R.string.file_save_permission_request), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // The negative button closes the dialog without requesting.
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            ActivityCompat.requestPermissions(Gallery223010_Content.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, Gallery223010_Content.this.permissionRequestCode);
                        }
                    }
                });
                return;
            }
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
            return;
        }
        // Only reached when write permission is already held.
        setWallpaper(this.photoPager.getCurrentItem());
    }

    /**
     * From API 9, or when WallpaperSupport reports set-as support, the system "set as" chooser is
     * used. Otherwise the asset is streamed straight to WallpaperManager.
     */
    private void setWallpaper(int i) {
        if (this.wallpaperEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperSupport.hasSetAsSupport()) {
                showSetAsChooser(i);
                return;
            }
            String r0 = getAssetPath(i);
            if (r0 != "") {
                try (InputStream open = getResources().getAssets().open(r0)) {
                    // Set before setStream so the WALLPAPER_CHANGED broadcast finds it true; it is
                    // reset when the stream cannot be opened.
                    this.settingWallpaper = true;
                    WallpaperManager.getInstance(this).setStream(open);
                } catch (IOException e) {
                    this.settingWallpaper = false;
                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private void showSetAsChooser(int i) {
        if (this.wallpaperEnabled) {
            String r0 = getAssetPath(i);
            if (r0 != "") {
                // Saved under the "wallpaper" base name because wallpaperEnabled is true inside
                // this branch.
                Uri uri = saveToPictures(i, this.wallpaperEnabled);
                // ATTACH_DATA targets get a MediaStore content Uri rather than the raw file path.
                Uri parse = getImageContentUri(this, new File(uri.getPath()));
                if (parse != null) {
                    Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                    intent.setDataAndType(parse, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Intent createChooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                    createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(createChooser);
                    } catch (ActivityNotFoundException e) {
                        // With no app to handle the chooser, it tries WallpaperSupport's fallback
                        // first, then sets the wallpaper directly.
                        if (WallpaperSupport.hasFallback()) {
                            WallpaperSupport.openFallback(this);
                            return;
                        }
                        try {
                            if (r0 != "") {
                                try (InputStream open = getResources().getAssets().open(r0)) {
                                    this.settingWallpaper = true;
                                    WallpaperManager.getInstance(this).setStream(open);
                                } catch (IOException e2) {
                                    this.settingWallpaper = false;
                                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (NullPointerException e3) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns "" for positions outside the array. Callers compare the result to the literal ""
     * with !=. That works because both are the same interned constant, so this must keep returning
     * the literal.
     */
    private String getAssetPath(int i) {
        Resources resources = getResources();
        String[] stringArray = resources.getStringArray(R.array.Gallery223010_photo_files);
        if (i >= 0 && i < stringArray.length && stringArray[i] != "") {
            return "Gallery223010/gallery_0/" + stringArray[i];
        }
        return "";
    }

    // Page scroll state changed; nothing to do.
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    // Page scrolled: keep captions of the visible pages in sync.
    @Override
    public final void onPageScrolled(int i, float f, int offsetPixels) {
        // During a swipe the page at i and the one at i + 1 are both on screen, so both get the
        // current caption state.
        updateCaptions(i, this.showCaptions, false);
        updateCaptions(i + 1, this.showCaptions, false);
    }

    @Override
    protected final boolean usesDetailLayout() {
        return true;
    }

    // Page selected.
    @Override
    public final void onPageSelected(int i) {
        this.photoPager.d = null;
        updateCaptions(i, this.showCaptions, false);
    }

    @Override
    public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getScreenName() {
        return "Photo";
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Gallery223010_activity_title);
    }

    @Override
    protected final boolean isAdEnabled() {
        return helper.isEnabled(this, "none");
    }

    @Override
    protected final void setupContentView() {
        setContentView(R.layout.photo_main);
    }

    @Override
    public final int getThemeResId() {
        // Swaps the unpinned detail themes for their pinned counterparts and leaves any other
        // theme unchanged.
        int g = super.getThemeResId();
        if (g == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
            return R.style.DetailOverrides_PinnedWithBackgroundImage;
        }
        if (g == R.style.DetailOverrides_UnpinnedNoImage) {
            return R.style.DetailOverrides_PinnedNoImage;
        }
        return g;
    }

    @Override
    public final void setupAds() {
        super.setupAds();
        AdLayoutHelper.getAdLayout();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        // Group ids match onCreateContextMenu: 1 is wallpaper and 3 is share. Group 2 is consumed
        // without an action.
        int currentItem = this.photoPager.getCurrentItem();
        if (currentItem != -1) {
            switch (menuItem.getGroupId()) {
                case 1:
                    if (this.wallpaperEnabled) {
                        requestWallpaper();
                        break;
                    }
                    break;
                case 2:
                    break;
                case 3:
                    Intent r1 = createShareChooser(currentItem);
                    if (r1 != null) {
                        startActivity(r1);
                        break;
                    }
                    break;
                default:
                    return super.onContextItemSelected(menuItem);
            }
            return true;
        }
        return super.onContextItemSelected(menuItem);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleResource(R.string.Gallery223010_activity_title);
        // A saved state wins, defaulting to visible; a fresh start uses captionsEnabled.
        this.showCaptions = bundle != null ? bundle.getBoolean("CaptionState", true) : this.captionsEnabled;
        this.imageLoader = ImageLoader.getInstance(this);
        IntentFilter intentFilter = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
        registerReceiver(this.wallpaperReceiver, intentFilter);
        this.pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        this.photoPager = findViewById(R.id.pager);
        // The margin is 16 dp; at density 2.0 that is 32 px.
        this.photoPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getResources().getDisplayMetrics()));
        this.photoPager.setAdapter(this.pagerAdapter);
        this.photoPager.setOnPageChangeListener(this);
        if (this.openAtIndex) {
            Bundle extras = getIntent().getExtras();
            // -1 means no index_position extra, and the pager stays on its first page.
            int i = extras != null ? extras.getInt("index_position", -1) : -1;
            if (i != -1) {
                this.photoPager.setCurrentItem(i, false);
            }
        }
        AdLayoutHelper.getAdLayout();
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        contextMenu.setHeaderTitle(R.string.photo_context_menu_title);
        if (this.wallpaperEnabled) {
            contextMenu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
        }
        if (this.shareEnabled) {
            contextMenu.add(3, 0, 0, R.string.photo_context_menu_share);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_viewer_options_menu, menu);
        if (menu != null) {
            if (!this.captionsEnabled) {
                menu.removeItem(R.id.captions);
            }
            if (!this.wallpaperEnabled) {
                menu.removeItem(R.id.set_as_wallpaper);
            }
        }
        // Share always shows in the action bar.
        if (this.shareEnabled) {
            MenuItem add = menu.add(0, R.id.share, 0, R.string.options_menu_share);
            if (add != null) {
                add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                if (add != null) {
                    add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    add.setIcon(R.drawable.ic_share_black_24dp);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.captions:
                // The visible page is updated with the second flag true. The other live pages,
                // reached through the weak references, get it false.
                this.showCaptions = !this.showCaptions;
                int currentItem = this.photoPager.getCurrentItem();
                updateCaptions(currentItem, this.showCaptions, true);
                for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
                    Fragment fragment = null;
                    WeakReference<Fragment> reference = this.pagerAdapter.fragments.get(i);
                    if (reference != null) {
                        fragment = reference.get();
                    }
                    PhotoViewerFragment photoViewerFragment = (PhotoViewerFragment) fragment;
                    if (i != currentItem && photoViewerFragment != null) {
                        photoViewerFragment.setCaptionsVisible(this.showCaptions, false);
                    }
                }
                return true;
            case R.id.set_as_wallpaper:
                requestWallpaper();
                return true;
            case R.id.share:
                Intent shareChooser = createShareChooser(this.photoPager.getCurrentItem());
                if (shareChooser != null) {
                    startActivity(shareChooser);
                }
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        switch (i) {
            case 2:
                // A denial is dropped without a message.
                if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                    setWallpaper(this.photoPager.getCurrentItem());
                    return;
                }
                return;
            default:
                super.onRequestPermissionsResult(i, strArr, iArr);
                return;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        if (bundle != null) {
            // Same key and default as in onCreate, so the two restore paths agree.
            this.showCaptions = bundle.getBoolean("CaptionState", true);
        }
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (bundle != null) {
            // Read back under "CaptionState" by onCreate and onRestoreInstanceState.
            bundle.putBoolean("CaptionState", this.showCaptions);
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
}
