/*
 * Robolectric tests of MainActivity: its title, the section rows and their labels, opening a
 * section on tap, the share chooser, and the up arrow inside a section. The fields are rebuilt for
 * every test, so each test starts from a freshly set up activity.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private final MainActivity dashboard = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * The list is looked up by its layout id, recycler, as the dashboard's layout defines it.
     */
    private final RecyclerView sections = (RecyclerView) this.dashboard.findViewById(R.id.recycler);

    @Test
    public void listsEachSectionByItsLabel() {
        assertEquals("Inspirational Motivational Quotes", this.dashboard.getTitle().toString());
        // getChildCount counts only rows that have been laid out; after setup both sections are on
        // screen.
        assertEquals(2, this.sections.getChildCount());
        assertEquals("Wallpapers", ((TextView) this.sections.getChildAt(0)).getText().toString());
        assertEquals("About", ((TextView) this.sections.getChildAt(1)).getText().toString());
        assertTrue(this.dashboard.getSupportActionBar().isShowing());
    }

    @Test
    public void aTapOnEachSectionOpensIt() {
        // performClick runs the row's listener; the shadow records the started intent instead of
        // launching it, and the next lookup takes it off in order.
        this.sections.getChildAt(0).performClick();
        assertEquals(Gallery223010.class.getName(), shadowOf(this.dashboard).getNextStartedActivity().getComponent().getClassName());
        this.sections.getChildAt(1).performClick();
        assertEquals(Custompage_1615553864_ab92e2116e.class.getName(), shadowOf(this.dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareStartsAChooserWithTheAppsNameAndLink() {
        assertTrue(this.dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.share)));
        Intent chooser = shadowOf(this.dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as EXTRA_INTENT, which is where the type and text
        // are checked.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Inspirational Motivational Quotes https://play.google.com/store/apps/details?id=" + this.dashboard.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theUpArrowInASectionFinishesIt() {
        Gallery223010 section = Robolectric.buildActivity(Gallery223010.class).setup().get();
        // The section reports index 0, the position of Gallery223010 in the section list.
        assertEquals(0, section.activityIndex);
        assertTrue((section.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // An item other than home gets false back from the up-arrow path and leaves the screen
        // open.
        assertFalse(section.onOptionsItemSelected(new RoboMenuItem(R.id.captions)));
        assertFalse(section.isFinishing());
        // home is handled and finishes the section.
        assertTrue(section.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(section.isFinishing());
    }
}
