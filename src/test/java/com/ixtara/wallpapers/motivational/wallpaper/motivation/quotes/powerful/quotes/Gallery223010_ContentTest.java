/*
 * Robolectric tests of the photo viewer. It is opened at position 1 through the same
 * index_position extra the gallery sends. The tests reach each page's views through the viewer's
 * package-visible pagerAdapter.fragments list and read photoPager directly. They cover paging and
 * captions, a captions toggle that survives recreation, share from both menus through a
 * file-provider copy, and the set-as-wallpaper permission flow. The gallery test's helpers are
 * reused, and freshStart must run before the build for the same reason as there.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import static com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes.Gallery223010Test.STORAGE;
import static com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes.Gallery223010Test.chosen;
import static com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes.Gallery223010Test.longPress;
import static com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes.Gallery223010Test.pictures;
import static com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes.Gallery223010Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class Gallery223010_ContentTest {
    /**
     * Kept so the captions test can recreate the same activity.
     */
    private ActivityController<Gallery223010_Content> controller;
    private Gallery223010_Content viewer;

    @Before
    public void setUp() throws Exception {
        Gallery223010Test.freshStart();
        // Position 1 opens the second photo.
        this.controller = Robolectric.buildActivity(Gallery223010_Content.class,
                new Intent(RuntimeEnvironment.getApplication(), Gallery223010_Content.class).putExtra("index_position", 1)).setup();
        this.viewer = this.controller.get();
    }

    /**
     * Only pages the pager has created have a view. With the default offscreen limit of one, pages
     * 0 to 2 all exist while the pager is at 1 or 2.
     */
    private View page(int position) {
        return this.viewer.pagerAdapter.fragments.get(position).get().getView();
    }

    private String text(int position, int id) {
        return ((TextView) page(position).findViewById(id)).getText().toString();
    }

    private int captions(int position) {
        // Returns the visibility constant of the whole caption block.
        return page(position).findViewById(R.id.photo_captions).getVisibility();
    }

    @Test
    public void showsTheOpenedPhotoThenTheNextOne() throws Exception {
        assertEquals(1, this.viewer.photoPager.getCurrentItem());
        assertEquals("Climb", text(1, R.id.photo_title));
        assertEquals("The view is worth the climb.", text(1, R.id.photo_caption));
        final ImageView photo = (ImageView) page(1).findViewById(R.id.photo);
        // Waits for Glide's background decode, as in the gallery test.
        waitFor(() -> photo.getDrawable() != null);
        assertEquals(360, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        assertEquals(16, this.viewer.photoPager.getPageMargin());

        // Page 2 already exists as the offscreen neighbour of page 1; idling settles the change.
        this.viewer.photoPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Flow", text(2, R.id.photo_title));
        assertEquals("Keep moving, like the sea.", text(2, R.id.photo_caption));
    }

    @Test
    public void withoutAPositionItOpensTheFirstPhoto() {
        // With no extra, the viewer falls back to position 0.
        Gallery223010_Content first = Robolectric.buildActivity(Gallery223010_Content.class).setup().get();
        assertEquals(0, first.photoPager.getCurrentItem());
        assertEquals("Rise", ((TextView) first.pagerAdapter.fragments.get(0).get().getView().findViewById(R.id.photo_title)).getText().toString());
    }

    @Test
    public void positionsOutOfRangeGiveNoAsset() throws Exception {
        // getAssetPath is private, so reflection reaches it.
        Method assetPath = Gallery223010_Content.class.getDeclaredMethod("getAssetPath", int.class);
        assetPath.setAccessible(true);
        // There are three photos, so -1 and 3 both fall outside and give the empty string.
        assertEquals("", assetPath.invoke(this.viewer, -1));
        assertEquals("", assetPath.invoke(this.viewer, 3));
        assertEquals("Gallery223010/gallery_0/ocean.jpg", assetPath.invoke(this.viewer, 2));
        // Scrolling on the last page reaches past it, which is left alone.
        this.viewer.onPageScrolled(2, 0f, 0);
    }

    @Test
    public void captionsHideOnEveryLivePageAndStaySoAfterRecreation() {
        assertEquals(View.VISIBLE, captions(1));
        // The toggle reports the item as handled.
        assertTrue(this.viewer.onOptionsItemSelected(new RoboMenuItem(R.id.captions)));
        assertEquals(View.GONE, captions(1));
        // Offscreen pages hide too, not only the current one.
        assertEquals(View.GONE, captions(0));
        assertEquals(View.GONE, captions(2));

        // The hidden state is carried through recreation.
        this.viewer = this.controller.recreate().get();
        assertEquals(View.GONE, captions(1));
        // A second press shows the captions again, so the item toggles.
        assertTrue(this.viewer.onOptionsItemSelected(new RoboMenuItem(R.id.captions)));
        assertEquals(View.VISIBLE, captions(1));
        assertEquals(View.VISIBLE, captions(0));
    }

    private void sharesACopyOfTheCurrentPhoto() {
        Intent send = chosen(this.viewer, Intent.ACTION_SEND);
        // Without the read grant, the receiving app could not open the copy.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(this.viewer.getPackageName() + ".provider", uri.getAuthority());
        // The copy lives directly in the files folder, under the URI's last segment.
        File copy = new File(this.viewer.getFilesDir(), uri.getLastPathSegment());
        assertEquals(4307, copy.length());
    }

    @Test
    public void shareFromBothMenusSendsACopyThroughTheFileProvider() throws Exception {
        assertTrue(this.viewer.onOptionsItemSelected(new RoboMenuItem(R.id.share)));
        sharesACopyOfTheCurrentPhoto();
        // The long press is on the current page's photo view.
        ContextMenuBuilder menu = longPress(page(1).findViewById(R.id.photo));
        assertEquals("Photo", menu.getHeaderTitle().toString());
        assertTrue(this.viewer.onContextItemSelected(menu.getItem(1)));
        sharesACopyOfTheCurrentPhoto();

        // With no folder to copy into, share offers nothing and the viewer stays.
        File files = this.viewer.getFilesDir();
        for (File copy : files.listFiles()) {
            copy.delete();
        }
        // The folder is replaced by a plain file of the same name, so the copy cannot be written.
        assertTrue(files.delete() && files.createNewFile());
        assertTrue(this.viewer.onOptionsItemSelected(new RoboMenuItem(R.id.share)));
        // The two earlier chosen calls used up their intents, so null here means the third share
        // started nothing.
        assertNull(shadowOf(this.viewer).getNextStartedActivity());
    }

    @Test
    public void setAsWallpaperFromBothMenusAsksThenSavesAndOffersTheCopy() {
        assertTrue(this.viewer.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper)));
        assertEquals(STORAGE, shadowOf(this.viewer).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(this.viewer.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        // Taken before the rationale path, so a new request shows as a different object.
        Object asked = shadowOf(this.viewer).getLastRequestedPermission();
        this.viewer.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(this.viewer).getLastRequestedPermission() != asked);
        shadowOf(this.viewer).clearNextStartedActivities();
        this.viewer.onRequestPermissionsResult(2, new String[]{STORAGE}, new int[]{-1});
        // The denial offers nothing.
        assertEquals(null, shadowOf(this.viewer).getNextStartedActivity());

        // Granted in the shadow as well here before the granted result comes in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        this.viewer.onRequestPermissionsResult(2, new String[]{STORAGE}, new int[]{0});
        assertEquals("image/*", chosen(this.viewer, Intent.ACTION_ATTACH_DATA).getType());
        assertEquals(4307, pictures("wallpaper.jpg").length());
        assertEquals(pictures("wallpaper.jpg").getPath(),
                shadowOf(this.viewer.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString("_data"));

        // Item 0 of the photo's context menu is set as wallpaper. The permission is already
        // granted, so it saves at once.
        this.viewer.onContextItemSelected(longPress(page(1).findViewById(R.id.photo)).getItem(0));
        chosen(this.viewer, Intent.ACTION_ATTACH_DATA);
        // The second save gets the numbered name.
        assertTrue(pictures("wallpaper1.jpg").exists());
    }

    @Test
    public void withNoSetAsAppTheWallpaperIsSetStraightFromTheAsset() {
        Gallery223010Test.setsTheWallpaperDirectlyWithOneToast(this.viewer, longPress(page(1).findViewById(R.id.photo)).getItem(0));
    }
}
