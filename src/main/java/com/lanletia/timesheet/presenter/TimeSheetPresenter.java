/*
 * Wraps the timekeeping endpoints. Each public method builds its request, hands the call to
 * AppSettingsPresenter.enqueue with a Result callback, and turns the reply into one method of its
 * listener. A reply whose success is false, or, for the list, create and add calls, whose data is
 * null, is reported as a failure, using the server message or a generic string from message().
 * Transport errors reach the listener as the string enqueue supplies. The only state is the
 * context; the API object is fetched again for each call.
 */
package com.lanletia.timesheet.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.TimeSheet;
import com.lanletia.network.ApiEndpoint;
import com.lanletia.presenter.AppSettingsPresenter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/** The member's timekeeping on the server: settings, timesheets, time cards and their sync. */
public class TimeSheetPresenter {
    private static final String TAG = "TimeSheetPresenter";
    /**
     * Used to get the API instance, to enqueue calls and to resolve the fallback error string.
     */
    private final Context context;

    public TimeSheetPresenter(Context context) {
        this.context = context;
    }

    /**
     * Every listener is a success and failure pair; each handled reply calls exactly one method of
     * the pair.
     */
    public interface OnGetTimeRecordListener {
        void onSuccessGetTimeRecord(TimeSheet timeSheet);
        void onFailedGetTimeRecord(String errorMsg);
    }

    public interface OnGetTimeSheetsListener {
        void onSuccessGetTimeSheets(List<GetTimeSheetData> timeSheetDataList);
        void onFailedGetTimeSheets(String errorMessage);
    }

    public interface OnDeleteTimeSheetListener {
        void onSuccessDeletingTimeSheet();
        void onFailedDeletingTimeSheet(String errorMsg);
    }

    public interface OnAddTimeCardListener {
        void onSuccessAddTimeCard(String timeCardId);
        void onFailedAddTimeCard(String errorMessage);
    }

    public interface OnDeleteTimeCardListener {
        void onSuccessDeletingTimeCard();
        void onFailedDeletingTimeCard(String errorMsg);
    }

    public interface OnCreateTimeSheetListener {
        void onSuccessCreateTimeSheet(GetTimeSheetData timeSheetData);
        void onFailedCreateTimeSheet(String errorMsg);
    }

    public interface OnSubmitTimeSheetListener {
        void onSuccessSubmitTimeSheet(String msg);
        void onFailedSubmitTimeSheet(String errorMsg);
    }

    public interface OnUpdateTimeCardListener {
        void onSuccessUpdateTimeCard();
        void onFailedUpdateTimeCard(String errorMsg);
    }

    /**
     * Fetched from the RetrofitRequest singleton on each call rather than cached in a field.
     */
    private ApiEndpoint api() {
        return RetrofitRequest.getInstance(context).getApi();
    }

    /**
     * Null or empty server messages fall back to something_went_wrong; for example "" gives the
     * generic text, while "Timesheet locked" passes through unchanged.
     */
    private String message(String message) {
        return message != null && !message.isEmpty() ? message : context.getString(R.string.something_went_wrong);
    }

    /** The member's timesheet settings by e-mail; null when the member keeps no time. */
    public void getTimeSheetCompanyLocation(OnGetTimeRecordListener listener) {
        // The e-mail comes from the locally stored user; null is replaced with an empty string
        // before it goes to the endpoint.
        String email = AppController.getInstance().getDBAccess().getUser().getEmail();
        AppSettingsPresenter.enqueue(context, api().getCompanyLocation(AppSettingsPresenter.COMPANY, email == null ? "" : email),
                new AppSettingsPresenter.Result<TimeSheetTimeRecordResponse>() {
                    @Override
                    public void onSuccess(TimeSheetTimeRecordResponse body) {
                        // Unlike the list calls, data is not checked here, so a successful reply
                        // without data reaches the listener as null.
                        if (body.getSuccess()) {
                            listener.onSuccessGetTimeRecord(body.getData());
                        } else {
                            listener.onFailedGetTimeRecord(message(body.getMessage()));
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        listener.onFailedGetTimeRecord(error);
                    }
                });
    }

    public void getTimeSheets(TimeSheet timeSheet, OnGetTimeSheetsListener listener) {
        // Needs the timesheet user id from a TimeSheet, such as the one
        // getTimeSheetCompanyLocation delivers, so that call comes first.
        AppSettingsPresenter.enqueue(context, api().getTimeSheets(timeSheet.getTimesheetUserId()),
                new AppSettingsPresenter.Result<GetTimeSheetResponse>() {
                    @Override
                    public void onSuccess(GetTimeSheetResponse body) {
                        // A success flag with a null list counts as a failure, so
                        // onSuccessGetTimeSheets never receives null.
                        if (body.getSuccess() && body.getData() != null) {
                            listener.onSuccessGetTimeSheets(body.getData());
                        } else {
                            listener.onFailedGetTimeSheets(message(body.getMessage()));
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        listener.onFailedGetTimeSheets(error);
                    }
                });
    }

    /** Posts the manager's position (user_id, lat, long); the result is only logged. */
    public void updateManagerLocation(HashMap<String, String> body) {
        // Fire and forget: there is no listener, and both outcomes are only written to the debug
        // log.
        AppSettingsPresenter.enqueue(context, api().updateTimeSheetManagerLocation(body), new AppSettingsPresenter.Result<SuccessResponse>() {
            @Override
            public void onSuccess(SuccessResponse res) {
                Log.d(TAG, "updateManagerLocation: " + res.isSuccess());
            }

            @Override
            public void onFailed(String error) {
                Log.d(TAG, "updateManagerLocation failed: " + error);
            }
        });
    }

    public void deleteTimeSheetPresenter(String timeSheetId, OnDeleteTimeSheetListener listener) {
        AppSettingsPresenter.enqueue(context, api().deleteTimeSheet(timeSheetId), new AppSettingsPresenter.Result<SuccessResponse>() {
            @Override
            public void onSuccess(SuccessResponse res) {
                // Only the success flag decides the outcome; a failure message falls back through
                // message().
                if (res.isSuccess()) {
                    listener.onSuccessDeletingTimeSheet();
                } else {
                    listener.onFailedDeletingTimeSheet(message(res.getMessage()));
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedDeletingTimeSheet(error);
            }
        });
    }

    /** Adds the day dateMillis to the timesheet; the listener gets the new time card's id. */
    public void addTimeCardPresenter(String timeSheetId, long dateMillis, OnAddTimeCardListener listener) {
        // Both values are sent as strings in a map; the date goes as String.valueOf of the millis.
        HashMap<String, String> body = new HashMap<>();
        body.put("timesheet_id", timeSheetId);
        body.put("date", String.valueOf(dateMillis));
        AppSettingsPresenter.enqueue(context, api().addTimeCard(body), new AppSettingsPresenter.Result<AddTimeCardResponse>() {
            @Override
            public void onSuccess(AddTimeCardResponse res) {
                // Requires both success and a time card; only the new card's id is passed on.
                if (res.getSuccess() && res.getData() != null) {
                    listener.onSuccessAddTimeCard(res.getData().getId());
                } else {
                    listener.onFailedAddTimeCard(message(res.getMessage()));
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedAddTimeCard(error);
            }
        });
    }

    public void deleteTimeCardPresenter(String timeCardId, OnDeleteTimeCardListener listener) {
        AppSettingsPresenter.enqueue(context, api().deleteTimeCard(timeCardId), new AppSettingsPresenter.Result<SuccessResponse>() {
            @Override
            public void onSuccess(SuccessResponse res) {
                if (res.isSuccess()) {
                    listener.onSuccessDeletingTimeCard();
                } else {
                    listener.onFailedDeletingTimeCard(message(res.getMessage()));
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedDeletingTimeCard(error);
            }
        });
    }

    /** Sends the time entries recorded offline (clock in/out, breaks) in one request. */
    public void syncInsertUpdateTimeCardPresenter(SyncTimeCardsBody body, OnUpdateTimeCardListener listener) {
        // Success means the server accepted the whole batch; there is no result per entry.
        AppSettingsPresenter.enqueue(context, api().syncInsertUpdateTimeCards(body), new AppSettingsPresenter.Result<UpdateTimeCardResponse>() {
            @Override
            public void onSuccess(UpdateTimeCardResponse res) {
                if (res.getSuccess()) {
                    listener.onSuccessUpdateTimeCard();
                } else {
                    listener.onFailedUpdateTimeCard(message(res.getMessage()));
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedUpdateTimeCard(error);
            }
        });
    }

    /** Sends the time entries deleted offline in one request. */
    public void syncDeletedTimeCardPresenter(SyncDeletedTimeCardsBody body, OnDeleteTimeCardListener listener) {
        // The deleted-entries sync reuses UpdateTimeCardResponse for its reply but reports through
        // the delete listener pair.
        AppSettingsPresenter.enqueue(context, api().syncDeletedTimeCards(body), new AppSettingsPresenter.Result<UpdateTimeCardResponse>() {
            @Override
            public void onSuccess(UpdateTimeCardResponse res) {
                if (res.getSuccess()) {
                    listener.onSuccessDeletingTimeCard();
                } else {
                    listener.onFailedDeletingTimeCard(message(res.getMessage()));
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedDeletingTimeCard(error);
            }
        });
    }

    /** One page of the archived timesheets of the timesheet user. */
    public void getArchives(String timeSheetUserId, int page, int limit, OnGetTimeSheetsListener listener) {
        // page and limit go to the endpoint unchanged; the reply is handled exactly as in
        // getTimeSheets.
        AppSettingsPresenter.enqueue(context, api().getArchives(timeSheetUserId, page, limit), new AppSettingsPresenter.Result<GetTimeSheetResponse>() {
            @Override
            public void onSuccess(GetTimeSheetResponse body) {
                if (body.getSuccess() && body.getData() != null) {
                    listener.onSuccessGetTimeSheets(body.getData());
                } else {
                    listener.onFailedGetTimeSheets(message(body.getMessage()));
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedGetTimeSheets(error);
            }
        });
    }

    public void createTimeSheet(CreateTimeSheetBody body, OnCreateTimeSheetListener listener) {
        // The new timesheet is delivered only when success is true and data is present.
        AppSettingsPresenter.enqueue(context, api().createTimeSheet(body), new AppSettingsPresenter.Result<CreateTimeSheetResponse>() {
            @Override
            public void onSuccess(CreateTimeSheetResponse res) {
                if (res.getSuccess() && res.getData() != null) {
                    listener.onSuccessCreateTimeSheet(res.getData());
                } else {
                    listener.onFailedCreateTimeSheet(message(res.getMessage()));
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedCreateTimeSheet(error);
            }
        });
    }

    /**
     * Submits (status submitted, by the worker: userId) or approves / rejects (approved / denied, by
     * the manager: managerId) the timesheet, with the signature image at imagePath.
     */
    public void submitTimeSheet(GetTimeSheetData data, String comment, String status, String userId, String managerId,
                                String imagePath, OnSubmitTimeSheetListener listener) {
        // Every text field is sent as its own part with this media type.
        MediaType text = MediaType.parse("multipart/form-data");
        // The signature is read from imagePath when OkHttp writes the request, so the file must
        // still exist until the call is sent.
        MultipartBody.Part signature = MultipartBody.Part.createFormData("signature", "signature.png",
                RequestBody.create(new File(imagePath), MediaType.parse("image/png")));
        // The parts are comment, location id, user id, timesheet id, status, manager id and
        // signature, in the order ApiEndpoint.submitTimeSheet takes them.
        AppSettingsPresenter.enqueue(context, api().submitTimeSheet(RequestBody.create(comment, text),
                RequestBody.create(data.getLocation().getLocationId(), text), RequestBody.create(userId, text),
                RequestBody.create(data.getId(), text), RequestBody.create(status, text), RequestBody.create(managerId, text), signature),
                new AppSettingsPresenter.Result<TimeSheetSubmissionResponse>() {
                    @Override
                    public void onSuccess(TimeSheetSubmissionResponse res) {
                        if (res.getSuccess()) {
                            // On success the server message is passed as is, without the message()
                            // fallback, so it may be null.
                            listener.onSuccessSubmitTimeSheet(res.getMessage());
                        } else {
                            listener.onFailedSubmitTimeSheet(message(res.getMessage()));
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        listener.onFailedSubmitTimeSheet(error);
                    }
                });
    }
}
