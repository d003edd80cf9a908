/*
 * Fetches location settings for AppSettingsPresenter.COMPANY, stores the company's nearest-job
 * flag in preferences and passes the Company to a LocationPresenterListener. Every 401 response
 * refreshes the token with a new AppSettingsPresenter and calls getLocation again, and no flag
 * limits these retries. No network, a transport error or any other non-success response gives a
 * failure message.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.Company;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationPresenter {

    private static final String TAG = "LocationPresenter";

    public LocationPresenter() {}

    public interface LocationPresenterListener {
        void onSuccessGetLocation(Company company);
        void onFailedGetLocation(String errorMsg);
    }

    public void getLocation(LocationPresenterListener listener) {
        Log.d(TAG, "getLocation()");
        // Uses the application context from AppController, so callers pass only a listener.
        Context context = AppController.getInstance();
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetLocation(context.getString(R.string.no_internet_connection));
            return;
        }
        RetrofitRequest
                .getInstance(context)
                .getApi()
                .getLocations(AppSettingsPresenter.COMPANY)
                .enqueue(new Callback<LocationResponse>() {
                    @Override
                    public void onFailure(Call<LocationResponse> call, Throwable t) {
                        // Transport errors are reported with the generic message, not the
                        // throwable's text.
                        listener.onFailedGetLocation(context.getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                        Log.d(TAG, "getLocation res code: " + response.code());
                        if (response.code() == 401) {
                            new AppSettingsPresenter().getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                                @Override
                                public void onSuccessGetToken() {
                                    Log.d(TAG, "Success refresh getLocation token");
                                    getLocation(listener);
                                }

                                @Override
                                public void onFailedGetToken(String errorMsg) {
                                    listener.onFailedGetLocation(errorMsg);
                                }
                            });
                        } else if (response.code() == 200 && response.body() != null && response.body().getSuccess()) {
                            // Reached only for code 200 with a body whose success flag is true.
                            Company company = response.body().getCompany();
                            Log.d(TAG, "isShowOffice: " + company.isShowNearestJob());

                            // Saved before the listener runs, so the stored value is already
                            // updated when onSuccessGetLocation is called.
                            PreferenceHelper.getInstance(context).save("IS_SHOW_NEAREST_JOB", company.isShowNearestJob());

                            if (company.isShowNearestJob() && !company.isShowNearestJob()) {
                                PreferenceHelper.getInstance(context).save("nearest_office", false);
                            }

                            listener.onSuccessGetLocation(company);
                        } else {
                            // Any code other than 200 or 401, or a 200 without a successful body,
                            // ends here.
                            listener.onFailedGetLocation(context.getString(R.string.something_went_wrong));
                        }
                    }
                });
    }
}
