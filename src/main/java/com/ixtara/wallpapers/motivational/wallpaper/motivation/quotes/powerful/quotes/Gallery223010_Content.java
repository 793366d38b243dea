/*
 * Shows images bundled in the app's assets as a swipeable pager, one fragment per page, with
 * captions that can be toggled and options to share an image or set it as wallpaper. Page data
 * comes from three parallel string-array resources (files, titles, captions), and
 * PhotoPagerAdapter builds each fragment from them. The adapter keeps weak references to live
 * fragments so that a caption toggle reaches pages other than the current one. Setting a wallpaper
 * first needs the storage-write permission (request code 2, resumed in
 * onRequestPermissionsResult); it then either copies the asset into the public Pictures folder and
 * offers an ATTACH_DATA chooser through a MediaStore Uri, or streams the asset to
 * WallpaperManager. Sharing copies the asset into the private files directory and sends it through
 * a file-provider Uri. Caption visibility survives recreation under the "CaptionState" key, and a
 * receiver registered in onCreate and unregistered in onDestroy reports wallpaper changes.
 */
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

public class Gallery223010_Content extends AndromoActivity implements ViewPager.OnPageChangeListener {
    /**
     * Static, so every instance of this screen shares it; isAdEnabled queries it with the
     * placement name "none".
     */
    private static AndromoActivity.AdSettings adSettings = new AndromoActivity.AdSettings();
    /**
     * Both pager fields are set in onCreate, and every later callback assumes they exist.
     */
    PhotoPagerAdapter pagerAdapter;
    PhotoViewPager photoPager;
    /**
     * Set to 2 by requestWallpaper and used by the rationale dialog's request;
     * onRequestPermissionsResult handles only code 2.
     */
    private int permissionRequestCode;
    int currentIndex = -1;
    /**
     * When true, onCreate opens the pager at the "index_position" extra of the launching intent.
     */
    private boolean openAtIndex = true;
    /**
     * Fixed when the activity is constructed; it gates the wallpaper menu items and every
     * wallpaper path.
     */
    private boolean wallpaperEnabled = !FeatureFlags.isWallpaperDisabled();
    private boolean shareEnabled = true;
    private boolean captionsEnabled = true;
    /**
     * Registered for WALLPAPER_CHANGED in onCreate.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
    /**
     * True only while a direct WallpaperManager set started here is pending, so the receiver shows
     * its toast only for that change; it is cleared on failure or when the broadcast arrives.
     */
    private boolean settingWallpaper = false;
    /**
     * Starts from captionsEnabled, is replaced in onCreate by the saved state (default true), and
     * is flipped by the captions menu item.
     */
    private boolean showCaptions = captionsEnabled;
    /**
     * Obtained in onCreate and handed to every fragment that getItem creates.
     */
    private ImageLoader imageLoader = null;

    private Uri saveToPictures(int position, boolean asWallpaper) {
        Uri uri;
        File file = null;
        String assetPath = getAssetPath(position);
        if (assetPath != "") {
            Uri assetUri = Uri.parse(assetPath);
            if (assetUri != null) {
                String lastPathSegment = assetUri.getLastPathSegment();
                // The extension keeps its dot, so "sunrise.jpg" gives ".jpg".
                String extension = lastPathSegment.substring(lastPathSegment.lastIndexOf("."));
                // For a wallpaper, "sunrise.jpg" is saved as "wallpaper.jpg", or as
                // "wallpaper1.jpg" if that name exists.
                if (asWallpaper) {
                    if (lastPathSegment == null || "".equals(lastPathSegment)) {
                        lastPathSegment = "wallpaper";
                        extension = ".jpg";
                    } else {
                        extension = lastPathSegment.substring(lastPathSegment.lastIndexOf("."));
                        lastPathSegment = "wallpaper";
                    }
                } else if (lastPathSegment == null || "".equals(lastPathSegment)) {
                    extension = ".jpg";
                    lastPathSegment = "image";
                }
                // From FROYO on, the public Pictures directory is used; older builds assemble the
                // same path under the external storage root.
                File directory = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Inspirational Motivational") : new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Inspirational Motivational");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                String absolutePath = directory.getAbsolutePath();
                String uniqueUri = absolutePath != null ? uniqueFileUri(absolutePath, lastPathSegment, extension) : null;
                if (uniqueUri != null) {
                    uri = Uri.parse(uniqueUri);
                    if (uri != null) {
                        file = new File(uri.getPath());
                    }
                } else {
                    uri = null;
                }
                if (file != null) {
                    try {
                        AssetFileDescriptor descriptor = getResources().getAssets().openFd(assetPath);
                        copyAsset(descriptor, file);
                        // The scan lets MediaStore index the new file, so getImageContentUri can
                        // later find its row by path.
                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed copy is removed, so getImageContentUri finds no file to offer.
                        file.delete();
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
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        if (cursor == null || !cursor.moveToFirst()) {
            if (!file.exists()) {
                uri = null;
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_data", absolutePath);
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
        } else {
            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getInt(cursor.getColumnIndex("_id"))));
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    private static String uniqueFileUri(String directory, String name, String extension) {
        String fileName = name + extension;
        File file = new File(directory, fileName);
        int counter = 0;
        while (file.exists()) {
            counter++;
            fileName = name + counter + extension;
            file = new File(directory, fileName);
        }
        return "file://" + directory + File.separator + fileName;
    }

    /**
     * Positions outside 0..count-1 are ignored. instantiateItem returns the pager's existing
     * fragment for position or creates one.
     */
    private void updateCaptions(int position, boolean visible, boolean animate) {
        PhotoViewerFragment photoViewerFragment;
        // The cast relies on every page being a PhotoViewerFragment, which getItem guarantees.
        if (position >= 0 && position < this.pagerAdapter.getCount() && (photoViewerFragment = (PhotoViewerFragment) this.pagerAdapter.instantiateItem(this.photoPager, position)) != null) {
            photoViewerFragment.setCaptionsVisible(visible, animate);
        }
    }

    /**
     * Copies the descriptor's stream into file in 8 KB chunks through buffered streams. A read or
     * write error is logged and rethrown, which lets saveToPictures delete the partial file. Both
     * streams are closed in the finally block.
     */
    private static void copyAsset(AssetFileDescriptor descriptor, File file) throws IOException {
        OutputStream output = null;
        InputStream input = null;
        try {
            byte[] buffer = new byte[8192];
            input = new BufferedInputStream(descriptor.createInputStream());
            output = new BufferedOutputStream(new FileOutputStream(file));
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * The same listener receives both buttons and tells them apart by the "which" argument.
     */
    private void showPermissionRationale(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, onClickListener).setNegativeButton(android.R.string.cancel, onClickListener).create().show();
    }

    /**
     * Copies the asset into the private files directory under the current millisecond count plus
     * the original extension (for example "12345.png"), then wraps it in a Uri with the authority
     * packageName + ".provider". It returns null when sharing is off, when position has no asset,
     * or when any exception occurs during the copy or the Uri lookup.
     */
    private Intent createShareIntent(int position) {
        if (this.shareEnabled) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            String assetPath = getAssetPath(position);
            if (assetPath != "") {
                String extension = assetPath.substring(assetPath.lastIndexOf("."));
                String fileName = System.currentTimeMillis() + extension;
                File file = new File(getFilesDir(), fileName);
                try (InputStream input = getAssets().open(assetPath); FileOutputStream output = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = input.read(buffer, 0, 1024);
                        // read returns -1 at end of stream, so any value of 0 or less ends the
                        // copy.
                        if (read <= 0) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                    Uri uri = FileProviderWrapper.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);
                    // Without read permission the receiving app cannot open the provider Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    return intent;
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Callers test for null before calling startActivity, because null means sharing is off or the
     * intent could not be built.
     */
    private Intent createShareChooser(int position) {
        Intent shareIntent;
        if (!this.shareEnabled || (shareIntent = createShareIntent(position)) == null) {
            return null;
        }
        return Intent.createChooser(shareIntent, getString(R.string.share_using));
    }

    /**
     * WALLPAPER_CHANGED also fires for changes made by other apps, so the settingWallpaper flag
     * limits the toast to changes this screen began.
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

    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Maps each position to a weak reference to the fragment last instantiated there. The
         * references are weak so the map does not keep destroyed fragments alive;
         * onOptionsItemSelected reads the map to reach pages that are still alive.
         */
        Map<Integer, WeakReference<Fragment>> fragments = new HashMap<>();

        public PhotoPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // After the clear, get() returns null for this position until instantiateItem stores a
            // new fragment.
            super.destroyItem(container, position, object);
            WeakReference<Fragment> weakReference = this.fragments.get(position);
            if (weakReference != null) {
                weakReference.clear();
            }
        }

        @Override
        public final int getCount() {
            // The page count is the length of the files array. titles and captions are indexed by
            // the same position, so each must have at least as many entries.
            return Gallery223010_Content.this.getResources().getStringArray(R.array.Gallery223010_photo_files).length;
        }

        @Override
        public final Fragment getItem(int position) {
            Resources resources = Gallery223010_Content.this.getResources();
            if (resources != null) {
                String[] files = resources.getStringArray(R.array.Gallery223010_photo_files);
                String[] titles = resources.getStringArray(R.array.Gallery223010_photo_titles);
                String[] captions = resources.getStringArray(R.array.Gallery223010_photo_captions);
                if (!(files == null || titles == null || captions == null)) {
                    // Uses the same asset prefix as getAssetPath, so the fragment and the
                    // save/share paths point at the same file.
                    return PhotoViewerFragment.newInstance("Gallery223010/gallery_0/" + files[position], titles[position], captions[position], Gallery223010_Content.this.showCaptions, Gallery223010_Content.this.imageLoader);
                }
            }
            return null;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the fragment it already holds for this position or calls
            // getItem to make a new one.
            Object item = super.instantiateItem(container, position);
            if (item != null) {
                PhotoViewerFragment fragment = (PhotoViewerFragment) item;
                WeakReference<Fragment> weakReference = this.fragments.get(position);
                if (weakReference != null) {
                    weakReference.clear();
                }
                // Replaces any earlier reference, so each position keeps at most one entry.
                this.fragments.put(position, new WeakReference<>(fragment));
            }
            return item;
        }
    }

    /**
     * Leads to one of three outcomes. If permission is already granted, the current page is set at
     * once. If a rationale is due, a dialog asks first. Otherwise the system prompt appears. Both
     * request paths use code 2, and onRequestPermissionsResult resumes with setWallpaper when the
     * permission is granted.
     */
    private void requestWallpaper() {
        this.permissionRequestCode = 2;
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                showPermissionRationale(getString(R.string.file_save_permission_request), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        // The negative button closes the dialog without requesting.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            ActivityCompat.requestPermissions(Gallery223010_Content.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, Gallery223010_Content.this.permissionRequestCode);
                        }
                    }
                });
                return;
            }
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
            return;
        }
        setWallpaper(this.photoPager.getCurrentItem());
    }

    /**
     * On GINGERBREAD and later, or when WallpaperSupport reports set-as support, this goes through
     * the chooser. Otherwise it streams the asset directly to WallpaperManager. The flag is raised
     * before setStream so that the resulting WALLPAPER_CHANGED broadcast produces the success
     * toast.
     */
    private void setWallpaper(int position) {
        if (this.wallpaperEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperSupport.hasSetAsSupport()) {
                showSetAsChooser(position);
                return;
            }
            String assetPath = getAssetPath(position);
            if (assetPath != "") {
                try (InputStream input = getResources().getAssets().open(assetPath)) {
                    this.settingWallpaper = true;
                    WallpaperManager.getInstance(this).setStream(input);
                } catch (IOException e) {
                    this.settingWallpaper = false;
                    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Saves a copy into Pictures, turns it into a MediaStore content Uri, and offers an
     * ATTACH_DATA chooser for it. The wallpaperEnabled guard makes the asWallpaper argument true,
     * so the copy is named "wallpaper…". If no activity can handle the chooser, it tries the
     * WallpaperSupport fallback first and otherwise sets the wallpaper directly from the asset.
     */
    private void showSetAsChooser(int position) {
        if (this.wallpaperEnabled) {
            String assetPath = getAssetPath(position);
            if (assetPath != "") {
                Uri uri = saveToPictures(position, this.wallpaperEnabled);
                Uri contentUri = getImageContentUri(this, new File(uri.getPath()));
                if (contentUri != null) {
                    Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                    intent.setDataAndType(contentUri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    // These grants let the app the user picks open the MediaStore Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(chooser);
                    } catch (ActivityNotFoundException e) {
                        if (WallpaperSupport.hasFallback()) {
                            WallpaperSupport.openFallback(this);
                            return;
                        }
                        try {
                            if (assetPath != "") {
                                try (InputStream input = getResources().getAssets().open(assetPath)) {
                                    this.settingWallpaper = true;
                                    WallpaperManager.getInstance(this).setStream(input);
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

    private String getAssetPath(int position) {
        Resources resources = getResources();
        String[] files = resources.getStringArray(R.array.Gallery223010_photo_files);
        if (position >= 0 && position < files.length && files[position] != "") {
            return "Gallery223010/gallery_0/" + files[position];
        }
        return "";
    }

    // Page scroll state changed; nothing to do.
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    // Page scrolled: keep captions of the visible pages in sync.
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe the page at position and the one at position + 1 are both on screen, so
        // both get the current caption state.
        updateCaptions(position, this.showCaptions, false);
        updateCaptions(position + 1, this.showCaptions, false);
    }

    @Override
    protected final boolean usesDetailLayout() {
        return true;
    }

    // Page selected.
    @Override
    public final void onPageSelected(int position) {
        this.photoPager.d = null;
        updateCaptions(position, this.showCaptions, false);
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
        // Ads are shown only when the shared settings enable the "none" placement for this
        // activity.
        return adSettings.isEnabled(this, "none");
    }

    @Override
    protected final void setupContentView() {
        setContentView(R.layout.photo_main);
    }

    @Override
    public final int getThemeResId() {
        // Swaps the two unpinned detail themes for their pinned counterparts; any other theme
        // passes through unchanged.
        int themeResId = super.getThemeResId();
        if (themeResId == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
            return R.style.DetailOverrides_PinnedWithBackgroundImage;
        }
        if (themeResId == R.style.DetailOverrides_UnpinnedNoImage) {
            return R.style.DetailOverrides_PinnedNoImage;
        }
        return themeResId;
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
        // Handles the context-menu entries by group id, matching onCreateContextMenu: group 1 sets
        // the wallpaper and group 3 shares. Group 2 is consumed with no action, and any other
        // group goes to the superclass.
        int currentItem = this.photoPager.getCurrentItem();
        if (currentItem != -1) {
            switch (menuItem.getGroupId()) {
                case 1:
                    if (this.wallpaperEnabled) {
                        requestWallpaper();
                    }
                    break;
                case 2:
                    break;
                case 3:
                    Intent shareChooser = createShareChooser(currentItem);
                    if (shareChooser != null) {
                        startActivity(shareChooser);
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResource(R.string.Gallery223010_activity_title);
        // A saved state takes priority; if the key is missing from it, captions default to shown.
        this.showCaptions = savedInstanceState != null ? savedInstanceState.getBoolean("CaptionState", true) : this.captionsEnabled;
        this.imageLoader = ImageLoader.getInstance(this);
        IntentFilter intentFilter = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
        registerReceiver(this.wallpaperReceiver, intentFilter);
        this.pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        this.photoPager = findViewById(R.id.pager);
        // The margin is 16 dp; at density 2.0 that is 32 px.
        this.photoPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getResources().getDisplayMetrics()));
        this.photoPager.setAdapter(this.pagerAdapter);
        // This activity receives the page callbacks that keep captions in step while swiping.
        this.photoPager.setOnPageChangeListener(this);
        if (this.openAtIndex) {
            Bundle extras = getIntent().getExtras();
            // -1 means no start page was requested; passing false as the second argument jumps to
            // the page without a scroll animation.
            int position = extras != null ? extras.getInt("index_position", -1) : -1;
            if (position != -1) {
                this.photoPager.setCurrentItem(position, false);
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
        // Removes the captions and wallpaper items from the inflated menu when those features are
        // off; the share item is added in code rather than from the menu resource.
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
            MenuItem shareItem = menu.add(0, R.id.share, 0, R.string.options_menu_share);
            if (shareItem != null) {
                shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                shareItem.setIcon(R.drawable.ic_share_black_24dp);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with registerReceiver in onCreate.
        unregisterReceiver(this.wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.captions:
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
                    // The current page is skipped because updateCaptions has already changed it
                    // with animation.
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // A denial is dropped without a message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setWallpaper(this.photoPager.getCurrentItem());
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Like onCreate, a missing key means captions are shown.
            this.showCaptions = savedInstanceState.getBoolean("CaptionState", true);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Read back under the same key in onCreate and onRestoreInstanceState.
            outState.putBoolean("CaptionState", this.showCaptions);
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
