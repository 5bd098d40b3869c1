/*
 * Manages a prebuilt SQLite file, recipe.db, at a fixed path: createDatabase copies it from the
 * assets when the file is missing, and the query methods read and update the valentine table. Most
 * query methods first call openDatabase, which closes whatever connection the static db field
 * holds and opens a fresh read-write one, so all instances share one handle. Rows become
 * ItemDetails, with the favourite flag stored as text where any value other than "0" counts as
 * favourite. The neighbour lookups walk ids in order, optionally limited to favourites, and return
 * 0 when there is no neighbour.
 */
package com.belvetix.fishFryRecipe.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.belvetix.fishFryRecipe.interfaces.Extras;
import com.belvetix.fishFryRecipe.models.ItemDetails;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {

    // The Android's default system path of your application database.
    public static final String DATABASE_PATH = "/data/data/com.belvetix.fishFryRecipe/databases/";
    // Database Version
    public static final int DATABASE_VERSION = 1;

    // Database Name
    public static final String DATABASE_NAME = "recipe.db";


    //tables
    public static final String TABLE_NAME = "valentine";

    /**
     * Column names of the valentine table; the id is read as a string, and the neighbour lookups
     * parse it as an int.
     */
    public static final String _ID = "valentineid";
    public static final String TITLE = "valentinetitle";
    public static final String DESCRIPTION = "valentinedesc";
    public static final String ISFAVOURITE = "isfavourite";


    /**
     * Shared by all helper instances; each query method closes it and replaces it with a newly
     * opened connection.
     */
    private static SQLiteDatabase db;
    /**
     * Kept to reach the assets when copying the database file.
     */
    private Context mContext;

    public DataBaseHelper(Context ctx) {
        // Passing the full path as the name points the helper at the same file that the copy and
        // openDatabase use.
        super(ctx, DATABASE_PATH + DATABASE_NAME, null, DATABASE_VERSION);
        mContext = ctx;
    }


    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void createDatabase() {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            // Opening through the helper creates the file before the copy writes over it; close()
            // then releases that connection.
            this.getReadableDatabase();
            try {
                this.close();
                copyDataBase();
            } catch (IOException e) {
                // An IOException during the copy is rethrown as an unchecked Error, so the caller
                // gets no checked exception.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
        File dbfile = null;
        boolean checkDB = false;
        try {
            String myPath = DATABASE_PATH + DATABASE_NAME;
            dbfile = new File(myPath);
            // Only the file's presence decides the result; its contents are not inspected.
            checkDB = dbfile.exists();
        } catch (SQLiteException e) {
        }
        return checkDB;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring byte stream.
     */
    public void copyDataBase() throws IOException {
        String outFileName = DATABASE_PATH + DATABASE_NAME;
        // The target file is overwritten with the asset of the same name.
        OutputStream myOutput = new FileOutputStream(outFileName);
        InputStream myInput = mContext.getAssets().open(DATABASE_NAME);
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; chunks are at most 1024 bytes, so
        // a 2500-byte asset copies as 1024, 1024 and 452.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myInput.close();
        myOutput.flush();
        myOutput.close();
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS beer_recipes");

        onCreate(db);
    }


    /**
     * Counts rows by fetching the whole table; on any failure the error is printed and 0 is
     * returned.
     */
    public int getCount() {
        int i = 0;
        try {
            openDatabase();

            String countQuery = "SELECT * FROM " + TABLE_NAME;
            Cursor cursor = db.rawQuery(countQuery, null);
            i = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Removing the file makes the next createDatabase call copy it again from the assets.
     */
    public void db_delete() {
        File file = new File(DATABASE_PATH + DATABASE_NAME);
        if (file.exists()) {
            file.delete();
            System.out.println("delete database file.");

        }


    }

    public void openDatabase() throws SQLException {
        //Open the database
        String myPath = DATABASE_PATH + DATABASE_NAME;
        // The previous static handle is closed before reopening, so one connection is held across
        // all instances; cursors from other callers must be finished before any method here runs
        // again.
        if (db != null)
            db.close();
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

    }

    public synchronized void closeDataBase() throws SQLException {
        if (db != null)
            db.close();

        // Also closes any connection the helper opened itself, such as the one getPrevItemId gets
        // through getReadableDatabase.
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }


    //get all records from database
    public ArrayList<ItemDetails> getAllRecords() {


        // Returns every row as a new ItemDetails; an empty table yields an empty list, not null.
        openDatabase();

        Cursor c = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);

        ArrayList<ItemDetails> arrModel = new ArrayList<ItemDetails>();

        if (c.getCount() != 0) {
            if (c.moveToFirst()) {
                do {

                    ItemDetails model = new ItemDetails();
                    model.setId(c.getString(c.getColumnIndex(_ID)));

                    model.setTitle(c.getString(c.getColumnIndex(TITLE)));
                    model.setDescription(c.getString(c.getColumnIndex(DESCRIPTION)));
                    // The flag is compared as text: "0" gives false, and any other value, such as
                    // "1", gives true.
                    model.setFavorite(!c.getString(c.getColumnIndex(ISFAVOURITE)).equals("0"));

                    arrModel.add(model);
                } while (c.moveToNext());
            }
        }
        c.close();
        return arrModel;
    }

    /**
     * Writes "1" or "0" to the favourite column of the row with this id; an id with no match
     * changes nothing.
     */
    public void updateFavourite(String id, Boolean isFav) {
        System.out.println("update id:" + id + "\t Val:" + isFav);
        openDatabase();

        ContentValues cv = new ContentValues();
        if (isFav) {
            cv.put(ISFAVOURITE, "1");
        } else {
            cv.put(ISFAVOURITE, "0");

        }
        // The id is bound as a parameter, and the handle stays open until the next openDatabase or
        // closeDataBase call.
        db.update(TABLE_NAME, cv, _ID + " = ?", new String[]{id});
    }

    /**
     * All matching rows are walked into one model, so the last one wins; with no match an empty
     * ItemDetails with unset fields is returned, not null.
     */
    public ItemDetails getRecordUsingid(String id) {

        openDatabase();

        Cursor c = db.query(TABLE_NAME, null, _ID + " = ?", new String[]{id}, null, null, null);
        ItemDetails model = new ItemDetails();
        if (c.getCount() != 0) {
            if (c.moveToFirst()) {
                do {
                    model.setId(c.getString(c.getColumnIndex(_ID)));
                    model.setTitle(c.getString(c.getColumnIndex(TITLE)));

                    model.setDescription(c.getString(c.getColumnIndex(DESCRIPTION)));
                    model.setFavorite(!c.getString(c.getColumnIndex(ISFAVOURITE)).equals("0"));
                } while (c.moveToNext());


            }
        }
        c.close();
        return model;
    }

    public ArrayList<ItemDetails> getAllFavouritesRecords() {
        openDatabase();

        // Only rows whose flag equals "1" are returned, while getAllRecords treats any non-"0"
        // value as a favourite.
        Cursor c = db.query(TABLE_NAME, null, ISFAVOURITE + " =? ", new String[]{"1"}, null, null, null);


        ArrayList<ItemDetails> arrModel = new ArrayList<ItemDetails>();

        if (c.getCount() != 0) {
            if (c.moveToFirst()) {
                do {

                    ItemDetails model = new ItemDetails();
                    model.setId(c.getString(c.getColumnIndex(_ID)));

                    model.setTitle(c.getString(c.getColumnIndex(TITLE)));
                    model.setDescription(c.getString(c.getColumnIndex(DESCRIPTION)));
                    model.setFavorite(!c.getString(c.getColumnIndex(ISFAVOURITE)).equals("0"));

                    arrModel.add(model);
                } while (c.moveToNext());
            }
        }
        c.close();
        return arrModel;
    }


    /**
     * Returns the nearest id above currentId, or 0 when there is none; FAVOURITE_LIST limits this
     * to favourites. This reads the shared static handle, so one of the opening methods must run
     * first.
     */
    public int getNextItemId(int mSelection, int currentId) {
        int nextId = 0;
        // Ordering ascending and reading the first row gives the smallest id above currentId, e.g.
        // ids 3, 5 and 9 with currentId 5 yield 9.
        String nxtIdQry = "SELECT " + _ID + " FROM " + TABLE_NAME + " WHERE " + _ID + " > " + String.valueOf(currentId) + " order by " + _ID + " asc";

        // In favourites mode the query adds the condition that the flag equals 1.
        if (mSelection == Extras.FAVOURITE_LIST) {
            nxtIdQry = "SELECT " + _ID + " FROM " + TABLE_NAME + " where " + ISFAVOURITE + " = 1 and " + _ID + " > " + String.valueOf(currentId) + " order by " + _ID + " asc";
        }

        System.out.println("cId:" + currentId + "\t Sid:" + nxtIdQry);
        Cursor cursor = db
                .rawQuery(
                        nxtIdQry,
                        null);

        // Only the first row of the ordered result is read; an empty result leaves nextId at 0.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            nextId = Integer.parseInt(cursor
                    .getString(cursor.getColumnIndex(_ID)));
        }
        cursor.close();
        return nextId;
    }

    /**
     * Mirrors getNextItemId with descending order: the largest id below currentId, or 0, e.g. ids
     * 3, 5 and 9 with currentId 5 yield 3.
     */
    public int getPrevItemId(int mSelection, int currentId) {
        int prevId = 0;
        String prevIdQry = "SELECT " + _ID + " FROM " + TABLE_NAME + " where " + _ID + " < " + String.valueOf(currentId) + " order by " + _ID + " desc";
        if (mSelection == Extras.FAVOURITE_LIST) {
            prevIdQry = "SELECT " + _ID + " FROM " + TABLE_NAME + " where " + ISFAVOURITE + " = 1 and " + _ID + " < " + String.valueOf(currentId) + " order by " + _ID + " desc";
        }

        // This goes through the helper's own connection rather than the static handle, so it does
        // not need openDatabase to run first.
        Cursor cursor = this
                .getReadableDatabase()
                .rawQuery(
                        prevIdQry,
                        null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            prevId = Integer.parseInt(cursor
                    .getString(cursor.getColumnIndex(_ID)));
        }
        cursor.close();
        return prevId;
    }

}
