/*
 * Robolectric tests for the recipe list screen. They start MainActivity, read rows out of its
 * RecyclerView and tap rows, hearts and the favourites button. They then check titles, heart
 * drawables, stored favourite flags, open connection pools and the intents the screen launches.
 * freshDatabase reinstalls the database before each test. start() must run before any row helper,
 * because it idles the main looper so the list is laid out and stores the RecyclerView those
 * helpers read.
 */
package com.belvetix.fishFryRecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDebug;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.PrintWriterPrinter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvetix.fishFryRecipe.helper.DataBaseHelper;
import com.belvetix.fishFryRecipe.interfaces.Extras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.StringWriter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private DataBaseHelper helper;
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void freshDatabase() {
        helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        helper.db_delete();
        helper.createDatabase();
    }

    private void start(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.rvItems);
    }

    private View row(int position) {
        // Returns null for positions not yet laid out, which makes itemView throw, so only
        // positions shown after start() can be read.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.tvTitle)).getText().toString();
    }

    private int heart(int position) {
        ImageView image = row(position).findViewById(R.id.ivFavorite);
        // Compares the resource id the shadow records for the drawable, so tests check which icon
        // was set rather than its pixels.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launcherInstallsTheDatabaseAndListsEveryRecipe() {
        // Deleted again so the launcher start has to install the database itself.
        helper.db_delete();
        start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.belvetix.fishFryRecipe"));

        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Crispy Pan-Fried Tilapia", title(0));
        assertEquals("Rava Fried Pomfret", title(5));
        assertEquals(R.drawable.ic_action_list_unfavourite, heart(0));
    }

    @Test
    public void heartMarksAndUnmarksTheFavourite() {
        // A null intent carries no SELECTION, so the screen lists every recipe; row 1 is recipe id
        // 2.
        start(null);

        row(1).findViewById(R.id.llFavoriteClcik).performClick();
        assertEquals(R.drawable.ic_detail_favourite_icon, heart(1));
        assertTrue(helper.getRecordUsingid("2").isFavorite());

        row(1).findViewById(R.id.llFavoriteClcik).performClick();
        assertEquals(R.drawable.ic_action_list_unfavourite, heart(1));
        assertFalse(helper.getRecordUsingid("2").isFavorite());
    }

    private int openConnectionPools() {
        StringWriter out = new StringWriter();
        SQLiteDebug.dump(new PrintWriterPrinter(new PrintWriter(out)), new String[0]);
        // Counts the dump's per-pool headings. Text with two headings splits into three pieces,
        // giving 2. The -1 limit keeps a trailing empty piece, so a heading at the very end still
        // counts.
        return out.toString().split("Connection pool for ", -1).length - 1;
    }

    @Test
    public void repeatedHeartTapsOpenNoFurtherConnections() {
        start(null);
        int before = openConnectionPools();
        for (int tap = 0; tap < 3; tap++) {
            row(0).findViewById(R.id.llFavoriteClcik).performClick();
        }
        // Three taps must leave the number of open connection pools where it was before them.
        assertEquals(before, openConnectionPools());
    }

    @Test
    public void rowTapOpensTheDetailWithIdAndMode() {
        start(null);
        row(2).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra(Extras.DATA));
        // The -1 fallback keeps a missing extra from passing for the expected mode.
        assertEquals(Extras.ALL_LIST, started.getIntExtra(Extras.SELECTION, -1));
    }

    @Test
    public void favouritesButtonListsOnlyTheFavourites() {
        helper.updateFavourite("2", true);
        helper.updateFavourite("5", true);
        start(null);
        activity.findViewById(R.id.btnFavourites).performClick();
        // The captured intent starts a second MainActivity, as the button would, and the helpers
        // now read that instance's list.
        start(shadowOf(activity).getNextStartedActivity());

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Beer-Battered Cod", title(0));
        assertEquals("Garlic Butter Fried Salmon", title(1));
        row(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("5", started.getStringExtra(Extras.DATA));
        assertEquals(Extras.FAVOURITE_LIST, started.getIntExtra(Extras.SELECTION, -1));
    }
}
