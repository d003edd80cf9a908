/*
 * Loads one client's dashboard for the company and reports the result through a three-way
 * listener: no connection, success with the dashboard, or failure with a message.
 * getClientDashboard checks the network and sends the request asynchronously. On a first 401 it
 * refreshes the token and calls itself again with the same arguments. The isTokenRefreshed field
 * is shared by every call made on the same instance.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.ClientDashboard;
import com.lanletia.models.ClientDashboardResponse;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientDashboardPresenter {
    private static final String TAG = "ClientDashboardPresente";
    /**
     * Owned by this presenter and used only to refresh the token after a 401.
     */
    private AppSettingsPresenter appSettingsPresenter = new AppSettingsPresenter();
    /** Set once this presenter has refreshed the token, so a second 401 ends the retries. */
    private boolean isTokenRefreshed = false;

    public interface OnGetClientDashboardListener {
        void onNoInternetConnection();
        void onSuccessGetClientDashboard(ClientDashboard clientDashboard);
        void onFailedGetClientDashboard(String error);
    }

    public void getClientDashboard(Context context, String clientEmail, OnGetClientDashboardListener listener) {
        // The no-connection case has its own callback instead of going through the failure method.
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onNoInternetConnection();
            return;
        }

        Log.d(TAG, "getClientDashboard()");
        RetrofitRequest.getInstance(context).getApi().clientDashboard(AppSettingsPresenter.COMPANY, clientEmail).enqueue(new Callback<ClientDashboardResponse>() {
            @Override
            public void onResponse(Call<ClientDashboardResponse> call, Response<ClientDashboardResponse> res) {
                Log.d(TAG, "res code: " + res.code());
                // Retries the whole request once after a token refresh; a failed refresh or a
                // second 401 is passed on as a dashboard failure.
                if (res.code() == 401 && !isTokenRefreshed) {
                    // Token expired: refresh it and retry
                    isTokenRefreshed = true;
                    appSettingsPresenter.getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                        @Override
                        public void onSuccessGetToken() {
                            Log.d(TAG, "Success refreshing token");

                            getClientDashboard(context, clientEmail, listener);
                        }

                        @Override
                        public void onFailedGetToken(String error) {
                            listener.onFailedGetClientDashboard(error);
                        }
                    });
                } else if (res.code() == 200) {
                    // A 200 counts as success only when the body exists and its success flag is
                    // true; otherwise the caller gets the generic something-went-wrong string.
                    if (res.body() != null && res.body().getSuccess()) {
                        listener.onSuccessGetClientDashboard(res.body().getClientDashboard());
                    } else
                        listener.onFailedGetClientDashboard(context.getString(R.string.something_went_wrong));

                } else {
                    listener.onFailedGetClientDashboard(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ClientDashboardResponse> call, Throwable t) {
                // A timeout is distinguished only in the log; either way the listener receives the
                // throwable's message, which may be null.
                if (t instanceof SocketTimeoutException) {
                    Log.d(TAG, "onFailure: socket time out exception");
                } else {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                }
                listener.onFailedGetClientDashboard(t.getMessage());
            }
        });
    }
}
