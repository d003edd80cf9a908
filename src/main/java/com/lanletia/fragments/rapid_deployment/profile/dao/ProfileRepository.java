/*
 * Keeps the member's shift profile in four named tables of DBAccess: the profile, the custom field
 * answers, the job industry and the job positions. Each read queues a query and hands back a new
 * LiveData, which the worker thread fills with postValue, so a caller sees the value only by
 * observing it. Writes and deletes are queued the same way and return at once. Because one static
 * executor runs every task in turn, a read queued after a write sees that write.
 */
package com.lanletia.fragments.rapid_deployment.profile.dao;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanletia.AppController;
import com.lanletia.database.DBAccess;
import com.lanletia.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.fragments.rapid_deployment.profile.job_title.JobTitle;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.UserProfile;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The member's shift profile kept on the device (tables in DBAccess). Reads and writes run in
 * order on one background thread; each read gives a LiveData that receives its result.
 */
public class ProfileRepository {
    /**
     * Static, so every repository instance shares this one queue and their tasks never run at the
     * same time.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final String PROFILE = "user_profile", FIELDS = "profile_fields",
            INDUSTRY = "job_industry", POSITIONS = "job_positions";

    /** Receives the number of custom field answers removed by each deleteProfileCustomField. */
    public final MutableLiveData<Integer> deletedCustomFieldsMutableData = new MutableLiveData<>();
    private final DBAccess db = AppController.getInstance().getDBAccess();

    private <T> LiveData<List<T>> rows(String table, Class<T> type) {
        MutableLiveData<List<T>> data = new MutableLiveData<>();
        // postValue is used because this runs off the main thread; each call makes a fresh
        // LiveData and a new query.
        EXECUTOR.execute(() -> data.postValue(db.getProfileRows(table, type)));
        return data;
    }

    /** The first row of the table, or null. */
    private <T> LiveData<T> first(String table, Class<T> type) {
        MutableLiveData<T> data = new MutableLiveData<>();
        EXECUTOR.execute(() -> {
            List<T> rows = db.getProfileRows(table, type);
            // An empty table gives null rather than an exception, so observers must handle null.
            data.postValue(rows.isEmpty() ? null : rows.get(0));
        });
        return data;
    }

    LiveData<UserProfile> getUserProfile() {
        return first(PROFILE, UserProfile.class);
    }

    /** Stores the one local profile; a profile without id gets id 1. */
    void updateUserProfile(UserProfile profile) {
        // The row is keyed by the id, so forcing 1 makes an unsaved profile overwrite the same row
        // each time.
        if (profile.getId() == 0) {
            profile.setId(1);
        }
        EXECUTOR.execute(() -> db.storeProfileRow(PROFILE, String.valueOf(profile.getId()), profile));
    }

    LiveData<List<ProfileSettingsField>> getCustomFieldAnswers() {
        return rows(FIELDS, ProfileSettingsField.class);
    }

    void insertProfileCustomField(ProfileSettingsField field) {
        EXECUTOR.execute(() -> db.storeProfileRow(FIELDS, field.getSlug(), field));
    }

    void deleteProfileCustomField() {
        // Posts the count that the delete reports, so observers of the public field learn when the
        // wipe has run.
        EXECUTOR.execute(() -> deletedCustomFieldsMutableData.postValue(db.deleteProfileRows(FIELDS)));
    }

    LiveData<JobIndustry> getJobIndustry() {
        return first(INDUSTRY, JobIndustry.class);
    }

    void insertJobIndustry(JobIndustry industry) {
        EXECUTOR.execute(() -> db.storeProfileRow(INDUSTRY, industry.getId(), industry));
    }

    void deleteJobIndustry() {
        EXECUTOR.execute(() -> db.deleteProfileRows(INDUSTRY));
    }

    LiveData<List<JobTitle>> getJobPositions() {
        return rows(POSITIONS, JobTitle.class);
    }

    /** Replaces the stored job positions with these. */
    void insertJobPositions(List<JobTitle> positions) {
        EXECUTOR.execute(() -> {
            // Deleting first drops positions missing from the new list; both steps run in one
            // task, so no read can land between them.
            db.deleteProfileRows(POSITIONS);
            for (JobTitle position : positions) {
                db.storeProfileRow(POSITIONS, position.getJobId(), position);
            }
        });
    }

    void clearData() {
        EXECUTOR.execute(() -> {
            for (String table : new String[]{PROFILE, FIELDS, INDUSTRY, POSITIONS}) {
                db.deleteProfileRows(table);
            }
        });
    }
}
