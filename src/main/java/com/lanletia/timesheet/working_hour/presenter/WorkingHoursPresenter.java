/*
 * Sends the worked totals for a list of cards to the server in one request and reports the outcome
 * through a listener. syncWorkHours wraps each card in a WorkingHourBody of type "hours_worked",
 * puts them under "timecards", and enqueues the call on the shared Retrofit API. A 401 triggers a
 * token refresh and a retry, a 200 with a body reports the server's message, and any other
 * response reports a generic string. isTokenRefreshed belongs to the presenter instance and is
 * never cleared, so after one refresh any later 401 on the same instance fails directly.
 */
package com.lanletia.timesheet.working_hour.presenter;

import android.content.Context;

import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.TimeCard;
import com.lanletia.presenter.AppSettingsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkingHoursPresenter {
    public interface SyncWorkingHourListener {
        void onSuccessSyncing(String message);

        void onFailedSyncing(String message);
    }

    Context context;
    /** Set once a 401 has refreshed the token, so a second 401 fails instead of refreshing again. */
    private boolean isTokenRefreshed;

    public WorkingHoursPresenter(Context context) {
        this.context = context;
    }

    public void syncWorkHours(List<TimeCard> timeCardList, SyncWorkingHourListener listener) {
        // One body per card, in list order; an empty list still sends a request with an empty
        // array.
        List<WorkingHourBody> workingHourBodyList = new ArrayList<>();
        for (TimeCard timeCard : timeCardList) {
            workingHourBodyList.add(new WorkingHourBody(timeCard.getId(), "hours_worked", timeCard.getWorkHours(), timeCard.getHoursWorkedComment()));
        }

        // The map gives the JSON shape {"timecards": [...]}.
        HashMap<String, Object> body = new HashMap<>();
        body.put("timecards", workingHourBodyList);

        RetrofitRequest.getInstance(context).getApi().submitWorkedHours(body).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {

                // Retries once by calling itself with the same cards after the token refresh. A
                // retry that returns 401 again fails.
                if (response.code() == 401 && !isTokenRefreshed) {
                    isTokenRefreshed = true;
                    // Token expired: refresh it and retry the sync
                    new AppSettingsPresenter().getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                        @Override
                        public void onSuccessGetToken() {
                            // The retry reuses the same list and listener, so the caller still
                            // gets exactly one result.
                            syncWorkHours(timeCardList, listener);
                        }

                        @Override
                        public void onFailedGetToken(String message) {
                            listener.onFailedSyncing(message);
                        }
                    });
                } else if (response.isSuccessful() && response.body() != null && response.code() == 200) {
                    listener.onSuccessSyncing(response.body().getMessage());
                } else {
                    listener.onFailedSyncing(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                // The message comes from the throwable and can be null.
                listener.onFailedSyncing(t.getMessage());
            }
        });
    }

}
