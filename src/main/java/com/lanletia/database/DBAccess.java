package com.lanletia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.lanletia.BuildConfig;
import com.lanletia.fragments.advance_search.GetCityStateResponse;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.AdvanceSearch;
import com.lanletia.models.Contact;
import com.lanletia.models.Job;
import com.lanletia.models.User;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's local store: the app user, the keyword alerts, the offices (contacts), the job cache
 * and the city/state list. Rows that are whole models are kept as their JSON.
 */
public class DBAccess extends SQLiteOpenHelper {
    private static final String TAG = "DBAccess";
    /**
     * These statements run only in onCreate, when the device has no database file yet.
     */
    private static final String[] TABLES = {
            "CREATE TABLE users (data TEXT)",
            "CREATE TABLE alerts (keyword TEXT)",
            "CREATE TABLE contacts (id TEXT PRIMARY KEY, data TEXT)",
            "CREATE TABLE jobs (id TEXT PRIMARY KEY, data TEXT)",
            "CREATE TABLE city_states (city TEXT, state TEXT)",
            // the shift profile kept on the device (ProfileRepository): the profile, custom field
            // answers, job industry and positions, one JSON row per id
            "CREATE TABLE user_profile (id TEXT PRIMARY KEY, data TEXT)",
            "CREATE TABLE profile_fields (id TEXT PRIMARY KEY, data TEXT)",
            "CREATE TABLE job_industry (id TEXT PRIMARY KEY, data TEXT)",
            "CREATE TABLE job_positions (id TEXT PRIMARY KEY, data TEXT)",
    };
    private final Gson gson = new Gson();
    private final Context context;

    public DBAccess(Context context) {
        // Version 1. onUpgrade does nothing, so the schema of an existing database stays as it was
        // first made.
        super(context, "lanletia.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : TABLES) {
            db.execSQL(sql);
        }
    }

    /**
     * With the version fixed at 1, this is never called.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The stored user, or an empty one (userID null) when there is none. */
    public User getUser() {
        // storeUser only adds rows, so a newly stored user becomes the one read only after
        // clearUser has emptied the table.
        try (Cursor c = getReadableDatabase().query("users", new String[]{"data"}, null, null, null, null, null, "1")) {
            return c.moveToFirst() ? gson.fromJson(c.getString(0), User.class) : new User();
        }
    }

    public void storeUser(User user) {
        ContentValues values = new ContentValues();
        values.put("data", gson.toJson(user));
        getWritableDatabase().insert("users", null, values);
    }

    public void clearUser() {
        getWritableDatabase().delete("users", null, null);
    }

    /** Forgets everything kept for the user (the account is gone). */
    public void clearUserData() {
        SQLiteDatabase db = getWritableDatabase();
        // The shift profile tables are not in this list, and they keep their rows.
        for (String table : new String[]{"users", "alerts", "contacts", "jobs", "city_states"}) {
            db.delete(table, null, null);
        }
    }

    public ArrayList<String> getAlerts() {
        ArrayList<String> alerts = new ArrayList<>();
        // Ordered by rowid, which is the order the keywords were stored.
        try (Cursor c = getReadableDatabase().query("alerts", new String[]{"keyword"}, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                alerts.add(c.getString(0));
            }
        }
        return alerts;
    }

    public void storeAlerts(String keyword) {
        ContentValues values = new ContentValues();
        values.put("keyword", keyword);
        // There is no uniqueness check. The same keyword stored twice makes two rows, and
        // removeKeyWord deletes both.
        getWritableDatabase().insert("alerts", null, values);
    }

    public void removeKeyWord(String keyword) {
        getWritableDatabase().delete("alerts", "keyword = ?", new String[]{keyword});
    }

    /** Keeps an office, e.g. the nearest office the user picks. */
    public void storeContact(Contact contact) {
        ContentValues values = new ContentValues();
        values.put("id", contact.getId());
        values.put("data", gson.toJson(contact));
        // Storing an office again under the same id replaces the earlier copy.
        getWritableDatabase().insertWithOnConflict("contacts", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored office with this id, or an empty Contact when there is none. */
    public Contact getSelectedContact(String id) {
        try (Cursor c = getReadableDatabase().query("contacts", new String[]{"data"}, "id = ?",
                new String[]{id == null ? "" : id}, null, null, null)) {
            return c.moveToFirst() ? gson.fromJson(c.getString(0), Contact.class) : new Contact();
        }
    }

    public void storeJobList(ArrayList<Job> jobs) {
        SQLiteDatabase db = getWritableDatabase();
        for (Job job : jobs) {
            ContentValues values = new ContentValues();
            values.put("id", job.getId());
            values.put("data", gson.toJson(job));
            // A job seen again overwrites its cached copy. Jobs missing from the new list stay
            // until deleteEntries.
            db.insertWithOnConflict("jobs", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /** Drops the cached jobs. */
    public void deleteEntries() {
        getWritableDatabase().delete("jobs", null, null);
    }

    /** The rows of a shift profile table in the order they were stored. */
    public <T> ArrayList<T> getProfileRows(String table, Class<T> type) {
        ArrayList<T> rows = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(table, new String[]{"data"}, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                rows.add(gson.fromJson(c.getString(0), type));
            }
        }
        return rows;
    }

    /** Stores the row under id, replacing the one stored under it before. */
    public void storeProfileRow(String table, String id, Object row) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("data", gson.toJson(row));
        // CONFLICT_REPLACE: a second row under the same id replaces the first, so each id keeps
        // one row.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Deletes every row of the table; gives the number of rows deleted. */
    public int deleteProfileRows(String table) {
        return getWritableDatabase().delete(table, null, null);
    }

    /** Replaces the stored city/state pairs with the server's current list. */
    public void updateCityStates() {
        // The request is asynchronous, and this method returns before the list is replaced.
        // Retrofit on Android delivers the callback on the main thread.
        RetrofitRequest.getInstance(context).getApi().getCityStates(BuildConfig.COMPANY_ID).enqueue(new Callback<GetCityStateResponse>() {
            @Override
            public void onResponse(Call<GetCityStateResponse> call, Response<GetCityStateResponse> res) {
                // A reply without data leaves the stored list as it was.
                if (res.body() == null || res.body().getData() == null) {
                    Log.d(TAG, "updateCityStates: " + res.code());
                    return;
                }
                SQLiteDatabase db = getWritableDatabase();
                // The delete and the inserts share one transaction, so an exception part-way
                // leaves the old list in place.
                db.beginTransaction();
                try {
                    db.delete("city_states", null, null);
                    for (AdvanceSearch cityState : res.body().getData()) {
                        ContentValues values = new ContentValues();
                        values.put("city", cityState.getCity());
                        values.put("state", cityState.getState());
                        db.insert("city_states", null, values);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }

            @Override
            public void onFailure(Call<GetCityStateResponse> call, Throwable t) {
                // On failure the stored list is kept.
                Log.d(TAG, "updateCityStates failed: " + t.getMessage());
            }
        });
    }
}
