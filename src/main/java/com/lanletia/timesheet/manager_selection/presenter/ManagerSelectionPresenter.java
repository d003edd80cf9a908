/*
 * Wraps the timesheet manager endpoints: choosing a manager, listing pending worker times,
 * approving a time with a signature image, and fetching nearby managers. Each method starts an
 * asynchronous call and reports through its own listener interface with one success and one
 * failure method. errorMessage starts as the generic something_went_wrong text and is the fallback
 * whenever the server gives nothing usable. selectManager can overwrite it with a server error
 * code, and that value then stays for later calls on the same instance.
 */
package com.lanletia.timesheet.manager_selection.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.ManagerInfo;
import com.lanletia.models.SuccessResponse;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.timesheet.presenter.ManagersDataResponse;
import com.lanletia.timesheet.manager_selection.models.WorkerPendingTime;
import com.lanletia.timesheet.manager_selection.response.WorkerPendingTimeResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManagerSelectionPresenter {

    private static final String TAG = "ManagerSelectionPresent";

    public SelectManagerListener selectManagerListener;
    /**
     * Shared by every method of this instance, so an error code stored by selectManager becomes
     * the fallback text for later failures here.
     */
    private String errorMessage;
    private Context context;

    public interface SelectManagerListener {
        void onSuccessSelectManager(String msg);

        void onFailedSelectManager(String errorMsg);
    }

    public interface WorkerPendingTimeListener {
        void onSuccessGetWorkerPendingTime(List<WorkerPendingTime> workerPendingTimeList);

        void onFailedGetWorkerPendingTime(String errorMsg);
    }

    public interface GetManagersListener {
        void onSuccessGetManagers(List<ManagerInfo> managers);

        void onFailedGetManagers(String errorMsg);
    }

    public interface ApprovePendingTimeListener {
        void onSuccessApprove(String msg);

        void onFailedApprove(String errorMsg);
    }

    public ManagerSelectionPresenter(Context context) {
        this.context = context;
        // The context must be non-null and able to resolve strings, because the fallback message
        // is read here and later calls use it for network checks and the Retrofit client.
        errorMessage = this.context.getString(R.string.something_went_wrong);
    }

    /**
     * Without a network connection the listener fails at once with no_internet_connection and no
     * request is made.
     */
    public void selectManager(HashMap<String, Object> paramMap, SelectManagerListener selectManagerListener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            selectManagerListener.onFailedSelectManager(this.context.getString(R.string.no_internet_connection));
            return;
        }

        RetrofitRequest.getInstance(context).getApi().selectManager(paramMap).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                // Three outcomes: success with the server message, success=false with the error
                // code or the fallback, or an HTTP error/empty body with the fallback.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccess()) {
                        selectManagerListener.onSuccessSelectManager(response.body().getMessage());
                    } else {
                        // When present, the error code replaces the stored fallback for this and
                        // all later calls on this presenter.
                        if (response.body().getErrorCode() != null)
                            errorMessage = response.body().getErrorCode();

                        selectManagerListener.onFailedSelectManager(errorMessage);
                    }
                } else {
                    selectManagerListener.onFailedSelectManager(errorMessage);
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                // Transport failures pass the throwable's message, which can be null.
                selectManagerListener.onFailedSelectManager(t.getMessage());
            }
        });
    }

    public void workerPendingTime(WorkerPendingTimeListener workerPendingTimeListener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            workerPendingTimeListener.onFailedGetWorkerPendingTime(this.context.getString(R.string.no_internet_connection));
            return;
        }

        // Same lookup as ManagerSignatureActivity: the second preference key is read only when the
        // first gives null or an empty string.
        String memberId = PreferenceHelper.getInstance(context).getString("com.lanletia.helpers.USER_ID.careforpeople");
        if (memberId == null || memberId.isEmpty())
            memberId = PreferenceHelper.getInstance(context).getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_user_id");

        RetrofitRequest.getInstance(context).getApi().getWorkerPendingTime(memberId).enqueue(new Callback<WorkerPendingTimeResponse>() {
            @Override
            public void onResponse(Call<WorkerPendingTimeResponse> call, Response<WorkerPendingTimeResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccess()) {
                        workerPendingTimeListener.onSuccessGetWorkerPendingTime(response.body().getWorkerPendingTimeList());
                    } else {
                        // A success=false reply reports the generic fallback, not any message in
                        // the body.
                        workerPendingTimeListener.onFailedGetWorkerPendingTime(errorMessage);
                    }
                } else {
                    workerPendingTimeListener.onFailedGetWorkerPendingTime(errorMessage);
                }
            }

            @Override
            public void onFailure(Call<WorkerPendingTimeResponse> call, Throwable t) {
                workerPendingTimeListener.onFailedGetWorkerPendingTime(t.getMessage());
            }
        });
    }

    /**
     * No connectivity check is done here, so an offline attempt is reported through onFailure.
     */
    public void approvePendingTime(String memberId, String managerFName, String managerLName, String managerId,
                                   String timeSheetId, String timeCardId, String signatureType,
                                   String imagePath, ApprovePendingTimeListener approvePendingTimeListener) {

        Log.d(TAG, "timesheetId: " + timeSheetId);
        Log.d(TAG, "timecardID: " + timeCardId);
        Log.d(TAG, "signatureType: " + signatureType);
        Log.d(TAG, "managerId: " + managerId);
        Log.d(TAG, "memberId: " + memberId);

        // Each text value becomes its own form part, and empty strings (e.g. member and timesheet
        // ids in notification mode) are still sent as parts.
        RequestBody memberIdPart = RequestBody.create(memberId, MediaType.parse("multipart/form-data"));
        RequestBody managerFnamePart = RequestBody.create(managerFName, MediaType.parse("multipart/form-data"));
        RequestBody managerLnamePart = RequestBody.create(managerLName, MediaType.parse("multipart/form-data"));
        RequestBody managerIdPart = RequestBody.create(managerId, MediaType.parse("multipart/form-data"));
        RequestBody timeSheetIdPart = RequestBody.create(timeSheetId, MediaType.parse("multipart/form-data"));
        RequestBody timeCardIdPart = RequestBody.create(timeCardId, MediaType.parse("multipart/form-data"));
        RequestBody signatureTypePart = RequestBody.create(signatureType, MediaType.parse("multipart/form-data"));

        // The file is named from the activity's saved path, and the upload always uses the fixed
        // part name signature_image and file name signature.png.
        File file = new File(imagePath);
        // Create a request body with file and image media type
        RequestBody fileReqBody = RequestBody.create(file, MediaType.parse("image/*"));
        // Create MultipartBody.Part using file request-body,file name and part name
        MultipartBody.Part part = MultipartBody.Part.createFormData("signature_image", "signature.png", fileReqBody);

        // Parts are passed by position, so this order must match the parameter order of the API
        // method.
        RetrofitRequest.getInstance(context).getApi().approvePendingTime(memberIdPart, managerFnamePart, managerLnamePart,
                managerIdPart, timeSheetIdPart, timeCardIdPart, signatureTypePart, part).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                // Unlike workerPendingTime, a success=false reply reports the server's own
                // message.
                if (response.isSuccessful() && response.body() != null) {
                    SuccessResponse successResponse = response.body();
                    if (successResponse.isSuccess()) {
                        approvePendingTimeListener.onSuccessApprove(successResponse.getMessage());
                    } else {
                        approvePendingTimeListener.onFailedApprove(successResponse.getMessage());
                    }
                } else {
                    approvePendingTimeListener.onFailedApprove(errorMessage);
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                approvePendingTimeListener.onFailedApprove(t.getMessage());
            }
        });
    }

    /** The managers nearest to the position (lat, long) at the location (location_id). */
    public void getManagers(HashMap<String, String> param, GetManagersListener listener) {
        // Connectivity and transport errors are handled inside AppSettingsPresenter.enqueue, and
        // success here needs both success=true and non-null data, so an empty list still counts as
        // success.
        AppSettingsPresenter.enqueue(context, RetrofitRequest.getInstance(context).getApi().getManagers(param), new AppSettingsPresenter.Result<ManagersDataResponse>() {
            @Override
            public void onSuccess(ManagersDataResponse res) {
                if (res.getSuccess() && res.getData() != null) {
                    listener.onSuccessGetManagers(res.getData());
                } else {
                    listener.onFailedGetManagers(errorMessage);
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedGetManagers(error);
            }
        });
    }
}
