/*
 * Keeps the store's countries in one SQLite table behind a single helper created from the
 * application context. A refresh is deletefromCountry followed by saveCountryData for each
 * country, and getCountryList then reads the rows sorted by name. createDataBase only forces the
 * first open, which runs onCreate to create the table.
 */
package com.taltavel.in.ECommerceDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's SQLite database: the store's countries, refreshed from getCountry.
 */
public class DBClass extends SQLiteOpenHelper {
    private static final String DATABASE = "ECommerce.db";
    private static final String TABLE_COUNTRY = "country";
    /**
     * Built from the application context, so holding it in a static field does not keep an
     * activity alive.
     */
    private static DBClass instance;

    private DBClass(Context context) {
        // Schema version 1; since onUpgrade is empty, a higher version would keep the existing
        // table as it is.
        super(context, DATABASE, null, 1);
    }

    /**
     * synchronized so that two threads cannot each create a helper on first use.
     */
    public static synchronized DBClass getDBAdapterInstance(Context context) {
        if (instance == null) {
            instance = new DBClass(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // country_id is the primary key, so saving an existing id replaces that row instead of
        // adding a second one.
        db.execSQL("CREATE TABLE " + TABLE_COUNTRY + " (country_id TEXT PRIMARY KEY, iso2_code TEXT, iso3_code TEXT, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Opens the database, creating its tables the first time. */
    public void createDataBase() {
        getWritableDatabase();
    }

    public void deletefromCountry() {
        getWritableDatabase().delete(TABLE_COUNTRY, null, null);
    }

    public void saveCountryData(String country_id, String iso2_code, String iso3_code, String name) {
        ContentValues values = new ContentValues();
        values.put("country_id", country_id);
        values.put("iso2_code", iso2_code);
        values.put("iso3_code", iso3_code);
        values.put("name", name);
        // CONFLICT_REPLACE makes a save with a known country_id overwrite the old row instead of
        // failing.
        getWritableDatabase().insertWithOnConflict(TABLE_COUNTRY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The countries by name, each as {country_id, name}. */
    public ArrayList<String[]> getCountryList() {
        ArrayList<String[]> countries = new ArrayList<>();
        // Reads only id and name, ordered by name under SQLite's default binary comparison, so
        // upper-case names sort before lower-case ones.
        Cursor cursor = getReadableDatabase().query(TABLE_COUNTRY, new String[]{"country_id", "name"}, null, null, null, null, "name");
        while (cursor.moveToNext()) {
            countries.add(new String[]{cursor.getString(0), cursor.getString(1)});
        }
        // Closed after the loop; an empty table simply yields an empty list.
        cursor.close();
        return countries;
    }
}
