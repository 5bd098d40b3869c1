/*
 * Robolectric tests of how DataBaseHelper installs its database. Each starts from a freshly
 * deleted and recreated copy. They check that deleting and recreating resets the data, while a
 * second createDatabase call keeps the installed copy with its changes.
 */
package com.belvetix.fishFryRecipe.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    private DataBaseHelper helper;

    @Before
    public void freshDatabase() {
        helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        helper.db_delete();
        helper.createDatabase();
    }

    @Test
    public void reinstallCopiesTheDatabaseAfresh() {
        helper.updateFavourite("4", true);
        helper.db_delete();
        // After deletion getCount reports 0, and the later reinstall brings back all six recipes
        // without the favourite set on 4.
        assertEquals(0, helper.getCount());

        helper.createDatabase();
        assertEquals(6, helper.getCount());
        assertTrue(helper.getAllFavouritesRecords().isEmpty());
    }

    @Test
    public void createDatabaseKeepsAnInstalledCopy() {
        helper.updateFavourite("4", true);
        new DataBaseHelper(RuntimeEnvironment.getApplication()).createDatabase();

        assertTrue(helper.getRecordUsingid("4").isFavorite());
        assertFalse(helper.getRecordUsingid("3").isFavorite());
    }
}
