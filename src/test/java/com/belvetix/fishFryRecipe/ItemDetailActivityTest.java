/*
 * Robolectric tests that start ItemDetailActivity with a given id and mode and check which recipe
 * title it shows before and after Next and Previous presses. Each test first deletes and
 * reinstalls the database so favourites set by an earlier test cannot leak in. start() drives the
 * activity through setup(), so onCreate has shown the first recipe and wired the buttons before
 * any press.
 */
package com.belvetix.fishFryRecipe;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.belvetix.fishFryRecipe.helper.DataBaseHelper;
import com.belvetix.fishFryRecipe.interfaces.Extras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailActivityTest {

    private DataBaseHelper helper;
    private ItemDetailActivity activity;

    @Before
    public void freshDatabase() {
        helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        helper.db_delete();
        helper.createDatabase();
    }

    private void start(String id, int selection) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class)
                .putExtra(Extras.DATA, id)
                .putExtra(Extras.SELECTION, selection);
        activity = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
    }

    private String shownTitle() {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    private void press(int button) {
        activity.findViewById(button).performClick();
    }

    @Test
    public void showsTheRecipeOfTheGivenId() {
        start("3", Extras.ALL_LIST);

        assertEquals("Spicy Masala Fish Fry", shownTitle());
        assertEquals(helper.getRecordUsingid("3").getDescription(),
                ((TextView) activity.findViewById(R.id.tvDescription)).getText().toString());
    }

    @Test
    public void nextAndPreviousStepAndStayPutAtTheEnds() {
        // Id 1 is the first recipe. Previous leaves Tilapia shown, Next moves to id 2 (Cod), and
        // Previous returns to Tilapia.
        start("1", Extras.ALL_LIST);
        press(R.id.btnPrevious);
        assertEquals("Crispy Pan-Fried Tilapia", shownTitle());
        press(R.id.btnNext);
        assertEquals("Beer-Battered Cod", shownTitle());
        press(R.id.btnPrevious);
        assertEquals("Crispy Pan-Fried Tilapia", shownTitle());

        // Id 6 is the last recipe, so Next keeps Pomfret on screen.
        start("6", Extras.ALL_LIST);
        press(R.id.btnNext);
        assertEquals("Rava Fried Pomfret", shownTitle());
    }

    @Test
    public void favouriteModeStepsOverRecipesThatAreNotFavourites() {
        // With only 2 and 5 marked, Next from 2 skips 3 and 4 and lands on 5 (Salmon). At each end
        // a further press changes nothing.
        helper.updateFavourite("2", true);
        helper.updateFavourite("5", true);
        start("2", Extras.FAVOURITE_LIST);

        press(R.id.btnNext);
        assertEquals("Garlic Butter Fried Salmon", shownTitle());
        press(R.id.btnNext);
        assertEquals("Garlic Butter Fried Salmon", shownTitle());
        press(R.id.btnPrevious);
        assertEquals("Beer-Battered Cod", shownTitle());
        press(R.id.btnPrevious);
        assertEquals("Beer-Battered Cod", shownTitle());
    }
}
