/*
 * A single Robolectric run that finds the launcher activity by intent rather than by class name,
 * builds it through the full lifecycle and prints to standard output. It asserts nothing, so it
 * fails only if resolving, building or a cast fails.
 */
package com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app here, in Robolectric: launches the activity that the manifest names as launcher
 * and prints the screen's title and the sections that the dashboard lists. Run it with
 * mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.ixtara.wallpapers.motivational.wallpaper.motivation.quotes.powerful.quotes");
        // Takes the first match; if the manifest declares no launcher, get(0) throws.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
        System.out.println("Title: " + activity.getTitle());
        RecyclerView sections = (RecyclerView) activity.findViewById(R.id.recycler);
        // Only laid-out children are printed, and each must be a TextView or the cast throws.
        for (int i = 0; i < sections.getChildCount(); i++) {
            System.out.println("Section: " + ((TextView) sections.getChildAt(i)).getText());
        }
    }
}
