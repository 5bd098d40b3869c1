/*
 * Shows one recipe and lets the user step to the next or previous one. onCreate reads the list
 * mode and starting id from the intent. Both buttons then ask DataBaseHelper for the neighbouring
 * id of mCurrentId in that mode and pass it to showItem, which alone updates mCurrentId and the
 * two text views.
 */
package com.belvetix.fishFryRecipe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvetix.fishFryRecipe.helper.DataBaseHelper;
import com.belvetix.fishFryRecipe.interfaces.Extras;
import com.belvetix.fishFryRecipe.models.ItemDetails;

/**
 * Shows the recipe whose id comes in Extras.DATA. Next and Previous keep to the list mode that
 * comes in Extras.SELECTION.
 */
public class ItemDetailActivity extends Activity {

    private DataBaseHelper db;
    private int mSelection;
    /**
     * Id of the recipe on screen. Only showItem writes it, so after a 0 result it still holds the
     * last shown id.
     */
    private int mCurrentId;
    private TextView tvTitle;
    private TextView tvDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_detail);

        db = new DataBaseHelper(this);
        // Without SELECTION the screen steps through every recipe.
        mSelection = getIntent().getIntExtra(Extras.SELECTION, Extras.ALL_LIST);
        tvTitle = findViewById(R.id.tvTitle);
        tvDescription = findViewById(R.id.tvDescription);
        // DATA arrives as a string. A missing or non-numeric value makes parseInt throw, so the
        // caller must send a numeric id.
        showItem(Integer.parseInt(getIntent().getStringExtra(Extras.DATA)));

        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItem(db.getNextItemId(mSelection, mCurrentId));
            }
        });
        findViewById(R.id.btnPrevious).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItem(db.getPrevItemId(mSelection, mCurrentId));
            }
        });
    }

    /**
     * 0 means there is no recipe that way, and the screen stays on its recipe.
     */
    private void showItem(int id) {
        if (id == 0) {
            return;
        }
        mCurrentId = id;
        ItemDetails item = db.getRecordUsingid(String.valueOf(id));
        tvTitle.setText(item.getTitle());
        tvDescription.setText(item.getDescription());
    }
}
