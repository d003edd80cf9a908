/*
 * Wraps TimeSheetRepository for local time sheet entries, bulk notes, deleted cards and working
 * hours, and pushes that local data to the server. syncTimeSheets uses the static
 * AppController.isTimeKeepingRequesting flag as a guard. It sends deletions first, then inserts
 * and updates, and reports the outcome on a MutableLiveData created for that call. On success it
 * marks local records as synced and stops the TimeKeepingService. For working hours,
 * setWorkingHoursData checks each timesheet for unsynced local hours. If there are none, it seeds
 * local storage from the server's time cards. Otherwise it sends the local hours through
 * WorkingHoursPresenter and, on success, rewrites them locally with status "new".
 */
package com.lanletia.timesheet.view_model;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.TimeCard;
import com.lanletia.timesheet.TimeKeepingService;
import com.lanletia.timesheet.dao.BulkTimeKeepingNote;
import com.lanletia.timesheet.dao.DeletedTimeCard;
import com.lanletia.timesheet.dao.TimeSheetEntry;
import com.lanletia.timesheet.dao.TimeSheetWorkingHour;
import com.lanletia.timesheet.presenter.SyncDeletedTimeCardsBody;
import com.lanletia.timesheet.presenter.SyncTimeCardsBody;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;
import com.lanletia.timesheet.working_hour.presenter.WorkingHoursPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimeSheetViewModel extends AndroidViewModel {
    private static final String TAG = "TimeSheetViewModel";
    private Application application;
    /**
     * Each posted map holds one entry: either true mapped to "success", or false mapped to an
     * error or please-wait message.
     */
    public MutableLiveData<HashMap<Boolean, String>> syncingTimeResponse;
    /**
     * This field is static, so one listener is shared across all instances. It is notified only
     * when stopTimeKeepingService actually stops a running service.
     */
    public static SendingTimeEntryListener listener;
    public TimeSheetRepository timeSheetRepository;
    /**
     * When this is null, a successful working-hours sync still updates local rows but shows no
     * toast and asks for no reload.
     */
    public SyncWorkingHourListener syncWorkingHourListener;

    public TimeSheetViewModel(Application application) {
        super(application);
        this.application = application;
        this.timeSheetRepository = new TimeSheetRepository(application);
    }

    public void insertUpdateBulkTimeKeepingNote(String timeSheetId, String timeCardId, String note) {
        timeSheetRepository.insertUpdateBulkTimeKeepingNote(timeSheetId, timeCardId, note);
    }

    /*WorkingHoursOnly*/
    public void insertWorkHours(TimeCard timeCard, String status) {
        timeSheetRepository.insertUpdateWorkHours(timeCard, status);
    }

    /**
     * The caller's cards are changed in place. Each one gets the template card's hours and
     * comment, then is stored with status "not_sync".
     */
    public void insertWorkHoursToAllDates(List<TimeCard> timeCards, TimeCard timeCard) {
        for (TimeCard card : timeCards) {
            card.setWorkHours(timeCard.getWorkHours());
            card.setHoursWorkedComment(timeCard.getHoursWorkedComment());
            timeSheetRepository.insertUpdateWorkHours(card, "not_sync");
        }
    }

    /**
     * Each stored working-hour row becomes a bare TimeCard carrying only id, timesheet id, hours,
     * comment and date. A null or empty result still calls the listener, with an empty list.
     * isNotSyncOnly is passed through to the repository query.
     */
    public void getWorkHours(String timeSheetId, boolean isNotSyncOnly, OnGetWorkHours listener) {
        LiveDataUtil.observeOnce(timeSheetRepository.getWorkHours(timeSheetId, isNotSyncOnly), timeSheetWorkingHours -> {
            List<TimeCard> workHoursTimeCardList = new ArrayList<>();
            if (timeSheetWorkingHours != null && timeSheetWorkingHours.size() > 0) {
                for (TimeSheetWorkingHour timeSheetWorkingHour : timeSheetWorkingHours) {
                    TimeCard timeCard = new TimeCard();
                    timeCard.setId(timeSheetWorkingHour.getTimeCardId());
                    timeCard.setTimesheetId(timeSheetWorkingHour.getTimeSheetId());
                    timeCard.setWorkHours(timeSheetWorkingHour.getHoursWorked());
                    timeCard.setHoursWorkedComment(timeSheetWorkingHour.getComment());
                    timeCard.setDate(timeSheetWorkingHour.getDate());
                    workHoursTimeCardList.add(timeCard);
                }
            }
            listener.workHoursTimeCard(workHoursTimeCardList);
        });
    }

    public void setWorkingHoursData(List<GetTimeSheetData> getTimeSheetDataList) {
        Log.d(TAG, "setWorkingHoursData");
        for (GetTimeSheetData getTimeSheetData : getTimeSheetDataList) {
            // Timesheets whose location does not display working hours are skipped entirely.
            if (getTimeSheetData.getLocation().isWorkingHourDisplay()) {
                Log.d(TAG, "Hours Works on company " + getTimeSheetData.getLocation().getLocationName());
                getWorkHours(getTimeSheetData.getId(), true, workHoursTimeCardList -> {
                    // Example: with no unsynced local rows, a server card with 8 hours is stored
                    // using the timesheet's status, and a card with 0 hours is skipped. With any
                    // unsynced local rows, those rows are sent instead and the server cards are
                    // not stored.
                    if (workHoursTimeCardList.size() == 0) {
                        for (TimeCard timeCard : getTimeSheetData.getTimecards()) {
                            if (timeCard.getWorkHours() > 0) {
                                Log.d(TAG, "Working hours timesheetId: " + getTimeSheetData.getId() + " // Timecard ID: " + timeCard.getId());
                                insertWorkHours(timeCard, getTimeSheetData.getStatus());
                            }
                        }
                    } else {
                        syncWorkingHours(workHoursTimeCardList);
                    }
                });
            }
        }
    }

    public void syncWorkingHours(List<TimeCard> timeCardList) {
        Log.d(TAG, "syncWorkingHours");
        // On success every card that was sent is rewritten with status "new" before the listener
        // is asked to reload. On failure the result is only logged and the local rows keep their
        // status.
        new WorkingHoursPresenter(application.getApplicationContext())
                .syncWorkHours(timeCardList, new WorkingHoursPresenter.SyncWorkingHourListener() {
                    @Override
                    public void onSuccessSyncing(String message) {
                        for (TimeCard timeCard : timeCardList) {
                            insertWorkHours(timeCard, "new");
                        }
                        if (syncWorkingHourListener != null) {
                            Toast.makeText(application.getApplicationContext(), "Syncing timesheets", Toast.LENGTH_LONG).show();
                            syncWorkingHourListener.callTimeSheetApi();
                        }
                    }

                    @Override
                    public void onFailedSyncing(String message) {
                        Log.d(TAG, "onFailedSyncing timeSheetId " + timeCardList.get(0).getTimesheetId());
                    }
                });
    }

    public void setWorkingHourStatus(String timeSheetId, String status) {
        timeSheetRepository.updateWorkingHourStatus(timeSheetId, status);
    }

    /**
     * Uses the same row-to-TimeCard conversion as getWorkHours, but across every timesheet rather
     * than one.
     */
    public void getAllNotSyncWorkingHour(OnGetWorkHours listener) {
        LiveDataUtil.observeOnce(timeSheetRepository.getAllNotSyncWorkingHour(), timeSheetWorkingHours -> {
            List<TimeCard> workHoursTimeCardList = new ArrayList<>();
            if (timeSheetWorkingHours != null && timeSheetWorkingHours.size() > 0) {
                for (TimeSheetWorkingHour timeSheetWorkingHour : timeSheetWorkingHours) {
                    TimeCard timeCard = new TimeCard();
                    timeCard.setId(timeSheetWorkingHour.getTimeCardId());
                    timeCard.setTimesheetId(timeSheetWorkingHour.getTimeSheetId());
                    timeCard.setWorkHours(timeSheetWorkingHour.getHoursWorked());
                    timeCard.setHoursWorkedComment(timeSheetWorkingHour.getComment());
                    timeCard.setDate(timeSheetWorkingHour.getDate());
                    workHoursTimeCardList.add(timeCard);
                }
            }
            listener.workHoursTimeCard(workHoursTimeCardList);
        });
    }

    public void deleteWorkingHourByDate(String timeCardId) {
        timeSheetRepository.deleteWorkingHourByDate(timeCardId);
    }


    public void deleteWorkingHourTimeSheet(String timeSheetId) {
        timeSheetRepository.deleteWorkingHourTimeSheet(timeSheetId);
    }

    public interface OnGetWorkHours {
        void workHoursTimeCard(List<TimeCard> timeCardList);
    }

    public LiveData<List<BulkTimeKeepingNote>> getBulkTimeKeepingNote(String timeSheetId) {
        return timeSheetRepository.getBulkTimeKeepingNote(timeSheetId);
    }

    public LiveData<List<BulkTimeKeepingNote>> getAllBulkTimeKeepingNote() {
        return timeSheetRepository.getAllBulkTimeKeepingNote();
    }

    public void deleteBulkTimeKeepingNote(String timeSheetId) {
        timeSheetRepository.deleteBulkTimeKeepingNote(timeSheetId);
    }

    public void deleteAllBulkTimeKeepingNote() {
        timeSheetRepository.deleteAllBulkTimeKeepingNote();
    }

    public LiveData<List<TimeSheetEntry>> getAllTimeSheetEntries() {
        return timeSheetRepository.getAllTimeSheetEntries();
    }

    public LiveData<List<TimeSheetEntry>> getTimeSheetEntryList(String timeSheetId) {
        return timeSheetRepository.getTimeSheetEntryList(timeSheetId);
    }

    public void insertTimeSheetEntry(TimeSheetEntry timeSheetEntry) {
        timeSheetRepository.insertTimeSheetEntry(timeSheetEntry);
    }

    public void deleteTimeSheet(String timeSheetId) {
        timeSheetRepository.deleteTimeSheet(timeSheetId);
    }

    public void deleteTimeCard(String timeCardId) {
        timeSheetRepository.deleteTimeCard(timeCardId);
    }

    public void deleteAllTimeSheetEntry() {
        timeSheetRepository.deleteAllTimeSheetEntry();
    }

    public void deleteTimeCardEntry(TimeSheetEntry timeSheetEntry) {
        timeSheetRepository.deleteTimeCardEntry(timeSheetEntry);
    }

    public void updateTimeSheetEntry(TimeSheetEntry updatedEntry) {
        timeSheetRepository.updateOrInsertTimeSheetEntry(updatedEntry);
    }

    public void syncTimeSheets(SyncTimeCardsBody insertUpdateBody,
                               List<HashMap<String, String>> deleteBody) {
        // A fresh LiveData is created on every call. Observers must read the field after calling
        // this method, or they miss the result; each request answers on the LiveData of its call.
        syncingTimeResponse = new MutableLiveData<>();
        Log.d(TAG, "isTimeKeepingRequesting: " + AppController.isTimeKeepingRequesting);
        // While another sync holds the flag, nothing is sent. The caller gets false with the
        // please_wait text on this call's LiveData.
        if (!AppController.isTimeKeepingRequesting) {
            // Deletions go first when there are any, and inserts and updates are chained only
            // after the deletion succeeds. With no deletions, the insert/update request is sent
            // directly.
            if (deleteBody.size() > 0) {
                SyncDeletedTimeCardsBody syncDeletedTimeCardsBody = new SyncDeletedTimeCardsBody();
                syncDeletedTimeCardsBody.setBody(deleteBody);
                // Both public paths pass a null timesheet id, so on success
                // repository.syncTimeSheets runs rather than the per-timesheet syncTimeRecords.
                callDeleteSyncTimeCardPresenter(null, insertUpdateBody, syncDeletedTimeCardsBody, syncingTimeResponse);
            }else{
                callInsertUpdateSyncPresenter(null, insertUpdateBody, syncingTimeResponse);
            }
        } else {
            Log.d(TAG, "syncTimeSheets ALREADY REQUESTING");
            HashMap<Boolean, String> response = new HashMap<>();
            response.put(false, getApplication().getString(R.string.please_wait));
            syncingTimeResponse.postValue(response);
        }
    }

    private void callInsertUpdateSyncPresenter(String timeSheetId, SyncTimeCardsBody insertUpdateBody,
                                               MutableLiveData<HashMap<Boolean, String>> syncingTimeResponse) {
        // The flag is set before the request is sent. The success path clears it last; the failure
        // path clears it before posting.
        AppController.isTimeKeepingRequesting = true;
        TimeSheetPresenter presenter = new TimeSheetPresenter(application);
        presenter.syncInsertUpdateTimeCardPresenter(insertUpdateBody, new TimeSheetPresenter.OnUpdateTimeCardListener() {
            @Override
            public void onSuccessUpdateTimeCard() {
                Log.d(TAG, "onSuccessUpdateTimeCard: ");
                HashMap<Boolean, String> response = new HashMap<>();
                response.put(true, "success");
                // postValue can be called from any thread, so the result can be published from
                // whatever thread the presenter calls back on.
                syncingTimeResponse.postValue(response);
                if (timeSheetId != null){
                    timeSheetRepository.syncTimeRecords(timeSheetId);
                }else{
                    timeSheetRepository.syncTimeSheets();
                }
                stopTimeKeepingService();
                // The flag is cleared only after local records are marked.
                AppController.isTimeKeepingRequesting = false;
            }

            @Override
            public void onFailedUpdateTimeCard(String errorMsg) {
                AppController.isTimeKeepingRequesting = false;
                Log.d(TAG, "onFailedUpdateTimeCard: " + errorMsg);
                HashMap<Boolean, String> response = new HashMap<>();
                response.put(false, errorMsg);
                syncingTimeResponse.postValue(response);
            }
        });
    }

    /*This should be called first*/
    private void callDeleteSyncTimeCardPresenter(String timeSheetId, SyncTimeCardsBody insertUpdateBody,
                                                 SyncDeletedTimeCardsBody deletedBody,
                                                 MutableLiveData<HashMap<Boolean, String>> syncingTimeResponse) {
        // This sets the flag itself. If the insert/update body has entries, the flag stays set
        // through the chained callInsertUpdateSyncPresenter, which clears it when it finishes.
        Log.d(TAG, "callDeleteSyncTimeCardPresenter");
        AppController.isTimeKeepingRequesting = true;
        TimeSheetPresenter presenter = new TimeSheetPresenter(application);
        presenter.syncDeletedTimeCardPresenter(deletedBody, new TimeSheetPresenter.OnDeleteTimeCardListener() {
            @Override
            public void onSuccessDeletingTimeCard() {
                Log.d(TAG, "onSuccessDeletingTimeCard: ");
                // With nothing to insert or update, the sync completes here with the same steps as
                // an insert/update success: post, mark synced, stop the service, clear the flag.
                if (insertUpdateBody.getBody().size() > 0){
                    callInsertUpdateSyncPresenter(timeSheetId, insertUpdateBody, syncingTimeResponse);
                }else{
                    HashMap<Boolean, String> response = new HashMap<>();
                    response.put(true, "success");
                    syncingTimeResponse.postValue(response);
                    if (timeSheetId != null){
                        timeSheetRepository.syncTimeRecords(timeSheetId);
                    }else{
                        timeSheetRepository.syncTimeSheets();
                    }
                    stopTimeKeepingService();
                    AppController.isTimeKeepingRequesting = false;
                }
            }

            @Override
            public void onFailedDeletingTimeCard(String errorMsg) {
                // A failed deletion ends the chain, so inserts and updates are not attempted in
                // this call.
                AppController.isTimeKeepingRequesting = false;
                Log.d(TAG, "onFailedUpdateTimeCard: " + errorMsg);
                HashMap<Boolean, String> response = new HashMap<>();
                response.put(false, errorMsg);
                syncingTimeResponse.postValue(response);
            }
        });
    }

    public interface SyncWorkingHourListener {
        void callTimeSheetApi();
    }

    private void stopTimeKeepingService() {
        // The service is stopped only when the shared running flag says it was started. The flag
        // is cleared first, and the static listener is told only in that case.
        if (AppController.isTimeKeepingServiceRunning) {
            AppController.isTimeKeepingServiceRunning = false;
            Intent intent = new Intent(AppController.getInstance(), TimeKeepingService.class);
            AppController.getInstance().stopService(intent);
            if (TimeSheetViewModel.listener != null) {
                TimeSheetViewModel.listener.onSuccessSending();
            }
        }
    }

    public void deleteTimeRecords(String timeSheetId){
        timeSheetRepository.deleteTimeRecords(timeSheetId);
    }

    /**
     * Deleted time cards are kept in local storage until they are sent; syncTimeSheets receives
     * them as the deleteBody maps.
     */
    public LiveData<List<DeletedTimeCard>> getDeletedTimeCardAndTimeSheet(){
        return timeSheetRepository.getDeletedTimeCardAndTimeSheets();
    }

    public interface SendingTimeEntryListener {
        void onSuccessSending();
    }
}
