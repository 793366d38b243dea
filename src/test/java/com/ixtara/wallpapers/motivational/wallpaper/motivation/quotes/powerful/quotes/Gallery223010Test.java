/*
 * Robolectric tests of the gallery grid activity. Each test resets Glide, the image loader and the
 * media provider, then builds the activity and drives it: the grid's layout and thumbnails, a tap
 * into the viewer, the long-press menu, the storage permission flow, the wallpaper and share
 * paths, and the asset provider's query and file descriptor. Results are checked through the
 * started chooser intents, the files saved under Pictures, the resolver's recorded inserts and the
 * toasts. The static helpers are package-visible and the viewer's test reuses them, so changing
 * their contracts affects both classes.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/**
 * At mdpi one dp is one pixel, so the 1000dp width gives the 1000 px that the span-count
 * arithmetic below starts from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h1920dp-mdpi")
public class Gallery223010Test {
    /**
     * Package-visible so the viewer's test can import it statically.
     */
    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * A shared asset's URI is this base plus the asset's path under the assets folder.
     */
    private static final String ASSETS = "content://com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes.provider.FileAssetProvider/";
    private Gallery223010 gallery;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        // Must come before the activity is built: the first thumbnail loads start during setup and
        // have to go to the fresh Glide and loader.
        freshStart();
        // setup() takes the activity through create, start, resume and visible, so the grid is
        // laid out and getChildAt returns cells.
        this.gallery = Robolectric.buildActivity(Gallery223010.class).setup().get();
        this.grid = (RecyclerView) this.gallery.findViewById(R.id.recycler);
    }

    /**
     * Glide and the app's loader live as long as the process. A load that a finished test left
     * undelivered would hold a later test's request for the same asset, so each test starts them
     * anew. Robolectric's media provider models scoped storage, where writing the file adds its
     * row and an app's own _data is refused; the code's insert is the legacy path, so the plain
     * recording resolver takes it.
     */
    static void freshStart() throws Exception {
        // tearDown is not public, so it is reached by reflection; the null target works because
        // the method is static.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        // The singleton field is private, so reflection clears it; the object argument to set is
        // ignored for a static field.
        Field loader = ImageLoader.class.getDeclaredField("instance");
        loader.setAccessible(true);
        loader.set(null, null);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
    }

    // Glide delivers on the main looper once its background decode is done.
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 250 times at 20 ms each, about 5 seconds in all. Each round idles the main
        // looper so that posted deliveries run; a condition that is already true costs no sleep.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On a timeout this fails the test instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Fills a fresh ContextMenuBuilder the way a long press would. Nothing is shown and nothing is
     * selected, so callers pass an item to onContextItemSelected themselves.
     */
    static ContextMenuBuilder longPress(View view) {
        ContextMenuBuilder menu = new ContextMenuBuilder(view.getContext());
        view.createContextMenu(menu);
        return menu;
    }

    static Intent chosen(Activity activity, String action) {
        // getNextStartedActivity takes the oldest recorded start off the queue, so two calls check
        // two separate starts in order.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, intent.getAction());
        return intent;
    }

    static File pictures(String name) {
        // Only builds the path in the public Pictures folder; it creates nothing.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Inspirational Motivational/" + name);
    }

    // Runs the granted set-as path with no app taking ATTACH_DATA: one toast for its own change.
    static void setsTheWallpaperDirectlyWithOneToast(Activity activity, MenuItem item) {
        // With the permission granted, the selection skips the request and goes straight to the
        // wallpaper path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // With this set, a start that no activity resolves throws instead of being recorded, so no
        // app takes ATTACH_DATA and the code falls back to setting the wallpaper itself.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.onContextItemSelected(item);
        // A recorded system bitmap shows that the activity passed the image to WallpaperManager.
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The broadcast's receiver runs only once the looper is idled.
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        // A second change adds no toast, so only the first change after setting is answered.
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void showsASquareThumbnailCellPerIndexFile() throws Exception {
        // 1000 px wide: a first guess of 333 gives 3.003 columns, rounded up to 4 of 250 px.
        assertEquals(4, ((GridLayoutManager) this.grid.getLayoutManager()).getSpanCount());
        // Three photos fit in one row of four, so all three are laid-out children, which the
        // loop's getChildAt needs.
        assertEquals(3, this.grid.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            final ImageView thumbnail = (ImageView) this.grid.getChildAt(i).findViewById(R.id.thumbnail);
            // Width and height both equal the 250 px column width, so the cells are square.
            assertEquals(250, thumbnail.getLayoutParams().width);
            assertEquals(250, thumbnail.getLayoutParams().height);
            // Glide decodes off the main thread, so the drawable appears only after polling.
            waitFor(() -> thumbnail.getDrawable() != null);
            Bitmap bitmap = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
            assertEquals(96, bitmap.getWidth());
            // Glide's own default is RGB_565: GlideConfiguration is applied.
            assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
            // Loading leaves the view's plain tag empty.
            assertNull(thumbnail.getTag());
        }
    }

    @Test
    public void aTapOpensTheViewerAtThatPhoto() {
        // The third cell is position 2.
        this.grid.getChildAt(2).performClick();
        Intent intent = shadowOf(this.gallery).getNextStartedActivity();
        assertEquals(Gallery223010_Content.class.getName(), intent.getComponent().getClassName());
        // The key is the one the viewer reads. The default of -1 makes a missing extra fail the
        // check instead of passing as 0.
        assertEquals(2, intent.getIntExtra("index_position", -1));
    }

    @Test
    public void aLongPressOffersWallpaperAndShare() {
        ContextMenuBuilder menu = longPress(this.grid.getChildAt(1));
        assertEquals("Photo", menu.getHeaderTitle().toString());
        // Only the set-as item's id is checked, because the test for the denied path selects it by
        // that id.
        assertEquals(2, menu.size());
        assertEquals("Set as wallpaper", menu.getItem(0).getTitle().toString());
        assertEquals(1, menu.getItem(0).getItemId());
        assertEquals("Share", menu.getItem(1).getTitle().toString());
    }

    @Test
    public void setAsWallpaperAsksForStorageFirst() {
        MenuItem wallpaper = longPress(this.grid.getChildAt(0)).getItem(0);
        // Nothing is granted yet, so the selection asks for storage.
        this.gallery.onContextItemSelected(wallpaper);
        assertEquals(STORAGE, shadowOf(this.gallery).getLastRequestedPermission().requestedPermissions[0]);
        // The later result calls pass this same request code, 2.
        assertEquals(2, shadowOf(this.gallery).getLastRequestedPermission().requestCode);

        // Where the system says to explain, the rationale's Cancel asks nothing and its OK asks.
        shadowOf(this.gallery.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        // Cancel runs first, then OK. Each round compares the last request object by identity, so
        // a new request shows as a different object.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            Object asked = shadowOf(this.gallery).getLastRequestedPermission();
            // Now that a rationale is due, the selection shows a dialog instead of asking.
            this.gallery.onContextItemSelected(wallpaper);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            // Lets any work posted by the button click run before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(button == AlertDialog.BUTTON_POSITIVE, shadowOf(this.gallery).getLastRequestedPermission() != asked);
        }

        // A denial sets nothing; a grant goes on with the pending photo.
        shadowOf(this.gallery).clearNextStartedActivities();
        // -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED.
        this.gallery.onRequestPermissionsResult(2, new String[]{STORAGE}, new int[]{-1});
        assertNull(shadowOf(this.gallery).getNextStartedActivity());
        // The shadow never granted STORAGE in this test, so the activity goes on from the result
        // array alone, using the photo from the last selection.
        this.gallery.onRequestPermissionsResult(2, new String[]{STORAGE}, new int[]{0});
        assertEquals(Intent.ACTION_ATTACH_DATA, chosen(this.gallery, Intent.ACTION_ATTACH_DATA).getAction());
    }

    @Test
    public void setAsWallpaperSavesAUniqueCopyAndOffersIt() {
        // Granted up front, so the first selection saves at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MenuItem wallpaper = longPress(this.grid.getChildAt(0)).getItem(0);
        this.gallery.onContextItemSelected(wallpaper);
        Intent attach = chosen(this.gallery, Intent.ACTION_ATTACH_DATA);
        assertEquals("image/*", attach.getType());
        // The data URI's authority matches the media store's external images, so the copy was
        // registered there before it was offered.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getAuthority(), attach.getData().getAuthority());
        assertEquals(4309, pictures("wallpaper.jpg").length());
        // The insert carries the saved file's own path in _data, the legacy media-store route set
        // up in freshStart.
        assertEquals(pictures("wallpaper.jpg").getPath(),
                shadowOf(this.gallery.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString("_data"));

        // wallpaper.jpg already exists, so the second save is named wallpaper1.jpg and the first
        // copy is kept.
        this.gallery.onContextItemSelected(wallpaper);
        assertTrue(pictures("wallpaper1.jpg").exists());
    }

    @Test
    public void withNoSetAsAppTheWallpaperIsSetStraightFromTheAsset() {
        setsTheWallpaperDirectlyWithOneToast(this.gallery, longPress(this.grid.getChildAt(0)).getItem(0));
    }

    @Test
    public void shareOffersTheAssetThroughItsProvider() throws Exception {
        // Item 1 is Share. No permission is granted in this test, so sharing needs none.
        this.gallery.onContextItemSelected(longPress(this.grid.getChildAt(1)).getItem(1));
        Intent send = chosen(this.gallery, Intent.ACTION_SEND);
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The second cell maps to summit.jpg in the Gallery223010/gallery_0 folder.
        assertEquals(ASSETS + "Gallery223010/gallery_0/summit.jpg", uri.toString());

        ContentResolver resolver = this.gallery.getContentResolver();
        // A null projection still returns the name, size and type columns.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("summit.jpg", cursor.getString(cursor.getColumnIndex("_display_name")));
            assertEquals(4307, cursor.getLong(cursor.getColumnIndex("_size")));
            assertEquals("image/jpeg", cursor.getString(cursor.getColumnIndex("mime_type")));
        }
        try (AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r")) {
            // The descriptor's length agrees with the size the query reported.
            assertEquals(4307, descriptor.getLength());
        }
    }

    @Test
    public void theProviderReportsAMissingAsset() throws Exception {
        Uri missing = Uri.parse(ASSETS + "Gallery223010/gallery_0/missing.jpg");
        try (Cursor cursor = this.gallery.getContentResolver().query(missing, null, null, null, null)) {
            // For a missing asset the cursor has no _size column, but it still has one row with
            // the display name.
            assertEquals(-1, cursor.getColumnIndex("_size"));
            assertTrue(cursor.moveToFirst());
            assertEquals("missing.jpg", cursor.getString(cursor.getColumnIndex("_display_name")));
        }
        try {
            // Opening the missing asset must throw; reaching fail() means it did not.
            this.gallery.getContentResolver().openAssetFileDescriptor(missing, "r");
            fail();
        } catch (FileNotFoundException e) {
            assertEquals("Unable to open file: " + missing, e.getMessage());
        }
    }
}
