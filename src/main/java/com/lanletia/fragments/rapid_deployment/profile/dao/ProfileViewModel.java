/*
 * Passes each screen call straight to its own ProfileRepository and adds no logic of its own, so
 * the repository lasts as long as the ViewModel. Every getter returns a new LiveData from a new
 * query. A screen should therefore observe one result per call rather than call again on each
 * refresh.
 */
package com.lanletia.fragments.rapid_deployment.profile.dao;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lanletia.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.fragments.rapid_deployment.profile.job_title.JobTitle;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.UserProfile;

import java.util.List;

/** The screens' access to the shift profile kept on the device. */
public class ProfileViewModel extends AndroidViewModel {
    /**
     * Public so screens can observe deletedCustomFieldsMutableData; the repository's executor is
     * static, so writes from several view models still run in order.
     */
    public final ProfileRepository profileRepository = new ProfileRepository();

    public ProfileViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Called after updateUserProfile, this returns the updated profile, since both tasks go
     * through the same queue.
     */
    public LiveData<UserProfile> getUserProfile() {
        return profileRepository.getUserProfile();
    }

    public void updateUserProfile(UserProfile userProfile) {
        profileRepository.updateUserProfile(userProfile);
    }

    public LiveData<List<ProfileSettingsField>> getCustomFieldAnswers() {
        return profileRepository.getCustomFieldAnswers();
    }

    public void insertProfileCustomField(ProfileSettingsField field) {
        profileRepository.insertProfileCustomField(field);
    }

    public void deleteProfileCustomField() {
        profileRepository.deleteProfileCustomField();
    }

    public LiveData<JobIndustry> getJobIndustry() {
        return profileRepository.getJobIndustry();
    }

    public void insertJobIndustry(JobIndustry jobIndustry) {
        profileRepository.insertJobIndustry(jobIndustry);
    }

    public void deleteJobIndustry() {
        profileRepository.deleteJobIndustry();
    }

    public LiveData<List<JobTitle>> getJobPositions() {
        return profileRepository.getJobPositions();
    }

    public void insertJobPositions(List<JobTitle> positions) {
        profileRepository.insertJobPositions(positions);
    }

    public void clearData() {
        profileRepository.clearData();
    }
}
