/*
 * Builds the recipe list screen. onCreate installs the database and loads either all recipes or
 * only the favourites, depending on the SELECTION extra. It hands them to ItemAdapter along with
 * the mode, so a tapped row can pass the mode on to the detail screen. The favourites button opens
 * a fresh MainActivity in favourites mode rather than filtering this one.
 */
package com.belvetix.fishFryRecipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvetix.fishFryRecipe.adapter.ItemAdapter;
import com.belvetix.fishFryRecipe.helper.DataBaseHelper;
import com.belvetix.fishFryRecipe.interfaces.Extras;
import com.belvetix.fishFryRecipe.models.ItemDetails;

import java.util.ArrayList;

/**
 * Lists every recipe, or only the favourites when started with Extras.SELECTION set to
 * Extras.FAVOURITE_LIST.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        int selection = getIntent().getIntExtra(Extras.SELECTION, Extras.ALL_LIST);
        DataBaseHelper db = new DataBaseHelper(this);
        // Runs before any query. The tests show it copies the database in when none is installed
        // and leaves an installed copy untouched.
        db.createDatabase();
        ArrayList<ItemDetails> items;
        if (selection == Extras.FAVOURITE_LIST) {
            items = db.getAllFavouritesRecords();
        } else {
            items = db.getAllRecords();
        }

        RecyclerView rvItems = findViewById(R.id.rvItems);
        rvItems.setLayoutManager(new LinearLayoutManager(this));
        rvItems.setAdapter(new ItemAdapter(this, items, selection));

        findViewById(R.id.btnFavourites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                intent.putExtra(Extras.SELECTION, Extras.FAVOURITE_LIST);
                startActivity(intent);
            }
        });
    }
}
