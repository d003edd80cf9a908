/*
 * Keeps offline timekeeping in four SQLite tables of the app's DBAccess database: time entries,
 * hours-only working hours, bulk time keeping notes and deleted time cards. Every database call
 * runs as a task on one static single-thread executor. Writes and reads therefore run in the order
 * they were called, across all instances, and a read issued after a write sees that write. Reads
 * return a MutableLiveData at once and post the rows, sorted by rowid, when their task finishes.
 * Writes return nothing and report no result. db() creates any missing tables before the first use
 * of each database object.
 */
package com.lanletia.timesheet.view_model;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanletia.AppController;
import com.lanletia.models.TimeCard;
import com.lanletia.timesheet.dao.BulkTimeKeepingNote;
import com.lanletia.timesheet.dao.DeletedTimeCard;
import com.lanletia.timesheet.dao.TimeSheetEntry;
import com.lanletia.timesheet.dao.TimeSheetWorkingHour;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Timekeeping kept on the device (tables in DBAccess's database): time entries made offline until
 * they are synced, hours-only working hours, bulk time keeping notes, and time cards deleted
 * offline. Work runs in order on one background thread; each read gives a LiveData that receives
 * its result.
 */
public class TimeSheetRepository {
    /**
     * Static and single-threaded, so all instances share one queue; this queue is what puts a
     * write before any later read.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final String ENTRIES = "ts_entries", HOURS = "ts_working_hours", NOTES = "ts_notes", DELETED = "ts_deleted";
    private static final String NOT_SYNC = "not_sync";
    /**
     * Holds the database object the CREATE TABLE statements last ran on. db() is only called
     * inside executor tasks, so this field is read and written on that one thread.
     */
    private static SQLiteDatabase tables;

    /**
     * The application argument is not used; all state is static and comes from AppController.
     */
    public TimeSheetRepository(Application application) {
    }

    /**
     * Fetches the writable database on each call. The CREATE TABLE IF NOT EXISTS statements run
     * only when this is a different object from the last one. The column order written here fixes
     * the cursor indices used by entry(), hours() and note(), because every query selects all
     * columns.
     */
    private static SQLiteDatabase db() {
        SQLiteDatabase db = AppController.getInstance().getDBAccess().getWritableDatabase();
        if (db != tables) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + ENTRIES + " (timesheet_id TEXT, timecard_id TEXT, type TEXT, time INTEGER,"
                    + " latitude REAL, longitude REAL, action INTEGER, is_synced INTEGER)");
            db.execSQL("CREATE TABLE IF NOT EXISTS " + HOURS + " (timecard_id TEXT PRIMARY KEY, timesheet_id TEXT,"
                    + " hours_worked INTEGER, comment TEXT, date INTEGER, status TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS " + NOTES + " (timesheet_id TEXT, timecard_id TEXT, note TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS " + DELETED + " (timesheet_id TEXT, timecard_id TEXT)");
            tables = db;
        }
        return db;
    }

    /**
     * Builds the list on the executor and posts it, so each call's LiveData gets one value. An
     * empty table posts an empty list, not null. Sorting by rowid returns rows in the order they
     * were inserted.
     */
    private static <T> LiveData<List<T>> query(String table, String where, String[] args, Function<Cursor, T> row) {
        MutableLiveData<List<T>> data = new MutableLiveData<>();
        EXECUTOR.execute(() -> {
            List<T> rows = new ArrayList<>();
            try (Cursor c = db().query(table, null, where, args, null, null, "rowid")) {
                while (c.moveToNext()) {
                    rows.add(row.apply(c));
                }
            }
            // postValue hands the list to the main thread; each query has its own LiveData, so
            // posts from different calls do not overwrite each other.
            data.postValue(rows);
        });
        return data;
    }

    /**
     * Queued like every other write. With a null where clause and no args, every row of the table
     * is deleted.
     */
    private static void delete(String table, String where, String... args) {
        EXECUTOR.execute(() -> db().delete(table, where, args));
    }

    // Time entries. Action 0 is a new time, 1 an edited one, 2 a time deleted offline; on an
    // action-2 entry, isSynced 1 means the server has that time and must reset it.

    private static TimeSheetEntry entry(Cursor c) {
        // Indices follow the ts_entries column order in db(): timesheet_id, timecard_id, type,
        // time, latitude, longitude, action, is_synced.
        return new TimeSheetEntry(c.getString(0), c.getString(1), c.getString(2), c.getLong(3),
                c.getDouble(4), c.getDouble(5), c.getInt(6), c.getInt(7));
    }

    private static ContentValues values(TimeSheetEntry e) {
        ContentValues v = new ContentValues();
        v.put("timesheet_id", e.getTimeSheetId());
        v.put("timecard_id", e.getTimeCardId());
        v.put("type", e.getType());
        v.put("time", e.getTime());
        v.put("latitude", e.getLatitude());
        v.put("longitude", e.getLongitude());
        v.put("action", e.getAction());
        v.put("is_synced", e.getIsSynced());
        return v;
    }

    public LiveData<List<TimeSheetEntry>> getAllTimeSheetEntries() {
        return query(ENTRIES, null, null, TimeSheetRepository::entry);
    }

    public LiveData<List<TimeSheetEntry>> getTimeSheetEntryList(String timeSheetId) {
        return query(ENTRIES, "timesheet_id = ?", new String[]{timeSheetId}, TimeSheetRepository::entry);
    }

    public void insertTimeSheetEntry(TimeSheetEntry entry) {
        EXECUTOR.execute(() -> db().insert(ENTRIES, null, values(entry)));
    }

    /** Replaces the entry of the same time card and type, or adds it when there is none. */
    public void updateOrInsertTimeSheetEntry(TimeSheetEntry entry) {
        EXECUTOR.execute(() -> {
            // update returns the number of rows it changed, and a row is inserted only when that
            // number is 0. If several rows share this time card and type, all of them are
            // overwritten. Both calls run in one task, so no other queued work runs between them.
            if (db().update(ENTRIES, values(entry), "timecard_id = ? AND type = ?", new String[]{entry.getTimeCardId(), entry.getType()}) == 0) {
                db().insert(ENTRIES, null, values(entry));
            }
        });
    }

    public void deleteTimeSheet(String timeSheetId) {
        delete(ENTRIES, "timesheet_id = ?", timeSheetId);
    }

    public void deleteTimeCard(String timeCardId) {
        delete(ENTRIES, "timecard_id = ?", timeCardId);
    }

    public void deleteTimeCardEntry(TimeSheetEntry entry) {
        // The time is bound as text, but the column's INTEGER affinity makes SQLite compare it as
        // a number, so "90000" matches a stored 90000.
        delete(ENTRIES, "timecard_id = ? AND type = ? AND time = ?", entry.getTimeCardId(), entry.getType(), String.valueOf(entry.getTime()));
    }

    public void deleteAllTimeSheetEntry() {
        delete(ENTRIES, null);
    }

    /** After a sync of one timesheet: its entries and offline deletions have reached the server. */
    public void syncTimeRecords(String timeSheetId) {
        // Queues the same two deletes as deleteTimeRecords: the timesheet's entries first, then
        // its deleted-card rows.
        deleteTimeRecords(timeSheetId);
    }

    /** After a sync of everything kept offline. */
    public void syncTimeSheets() {
        // Empties both tables outright; working hours and notes are kept.
        delete(ENTRIES, null);
        delete(DELETED, null);
    }

    public void deleteTimeRecords(String timeSheetId) {
        delete(ENTRIES, "timesheet_id = ?", timeSheetId);
        delete(DELETED, "timesheet_id = ?", timeSheetId);
    }

    public LiveData<List<DeletedTimeCard>> getDeletedTimeCardAndTimeSheets() {
        // Columns 0 and 1 are timesheet_id and timecard_id, the only two columns the table has.
        return query(DELETED, null, null, c -> new DeletedTimeCard(c.getString(0), c.getString(1)));
    }

    // Hours-only working hours; status not_sync until they are sent.

    private static TimeSheetWorkingHour hours(Cursor c) {
        // Reads timecard_id, timesheet_id, hours_worked, comment and date by position; status,
        // column 5, is not passed on.
        return new TimeSheetWorkingHour(c.getString(0), c.getString(1), c.getInt(2), c.getString(3), c.getLong(4));
    }

    public void insertUpdateWorkHours(TimeCard card, String status) {
        // The values are read from the card here on the caller's thread, so later changes to the
        // card do not reach the queued insert.
        ContentValues v = new ContentValues();
        v.put("timecard_id", card.getId());
        v.put("timesheet_id", card.getTimesheetId());
        v.put("hours_worked", card.getWorkHours());
        v.put("comment", card.getHoursWorkedComment());
        v.put("date", card.getDate());
        v.put("status", status);
        // timecard_id is the primary key, so CONFLICT_REPLACE swaps out any existing row for the
        // card; the table keeps one row per time card.
        EXECUTOR.execute(() -> db().insertWithOnConflict(HOURS, null, v, SQLiteDatabase.CONFLICT_REPLACE));
    }

    public LiveData<List<TimeSheetWorkingHour>> getWorkHours(String timeSheetId, boolean isNotSyncOnly) {
        return isNotSyncOnly
                ? query(HOURS, "timesheet_id = ? AND status = ?", new String[]{timeSheetId, NOT_SYNC}, TimeSheetRepository::hours)
                : query(HOURS, "timesheet_id = ?", new String[]{timeSheetId}, TimeSheetRepository::hours);
    }

    public LiveData<List<TimeSheetWorkingHour>> getAllNotSyncWorkingHour() {
        return query(HOURS, "status = ?", new String[]{NOT_SYNC}, TimeSheetRepository::hours);
    }

    public void updateWorkingHourStatus(String timeSheetId, String status) {
        ContentValues v = new ContentValues();
        v.put("status", status);
        // Sets the status on every working-hours row of the timesheet, whatever status each row
        // had before.
        EXECUTOR.execute(() -> db().update(HOURS, v, "timesheet_id = ?", new String[]{timeSheetId}));
    }

    public void deleteWorkingHourByDate(String timeCardId) {
        delete(HOURS, "timecard_id = ?", timeCardId);
    }

    public void deleteWorkingHourTimeSheet(String timeSheetId) {
        delete(HOURS, "timesheet_id = ?", timeSheetId);
    }

    // Bulk time keeping notes; the timesheet's general note is kept with timecard_id "".

    private static BulkTimeKeepingNote note(Cursor c) {
        // Turns the "" stored for the timesheet's general note back into null. Column 2 is the
        // note text.
        return new BulkTimeKeepingNote(c.getString(1).isEmpty() ? null : c.getString(1), c.getString(2));
    }

    public void insertUpdateBulkTimeKeepingNote(String timeSheetId, String timeCardId, String note) {
        // A null card becomes "" because a "= ?" match never finds a NULL column; without this,
        // the delete below could not find the earlier general note.
        String card = timeCardId == null ? "" : timeCardId;
        ContentValues v = new ContentValues();
        v.put("timesheet_id", timeSheetId);
        v.put("timecard_id", card);
        v.put("note", note);
        EXECUTOR.execute(() -> {
            // The delete and the insert run in one task, so each timesheet and card pair keeps a
            // single note as long as notes are only written here.
            db().delete(NOTES, "timesheet_id = ? AND timecard_id = ?", new String[]{timeSheetId, card});
            db().insert(NOTES, null, v);
        });
    }

    public LiveData<List<BulkTimeKeepingNote>> getBulkTimeKeepingNote(String timeSheetId) {
        return query(NOTES, "timesheet_id = ?", new String[]{timeSheetId}, TimeSheetRepository::note);
    }

    public LiveData<List<BulkTimeKeepingNote>> getAllBulkTimeKeepingNote() {
        return query(NOTES, null, null, TimeSheetRepository::note);
    }

    public void deleteBulkTimeKeepingNote(String timeSheetId) {
        delete(NOTES, "timesheet_id = ?", timeSheetId);
    }

    public void deleteAllBulkTimeKeepingNote() {
        delete(NOTES, null);
    }
}
