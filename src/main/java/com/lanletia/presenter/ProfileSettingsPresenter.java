/*
 * Fetches the company's custom profile questions in the app's current language and passes the
 * list, or an error message, to the listener. It needs no constructor arguments because it takes
 * the application context from AppController. A reply flagged unsuccessful becomes a failure
 * carrying the server's message, or the generic something_went_wrong text when the server's
 * message is null.
 */
package com.lanletia.presenter;

import android.content.Context;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.ProfileSettingsResponse;

import java.util.List;

/** The company's custom profile questions, in the app's language. */
public class ProfileSettingsPresenter {

    public interface OnGetProfileSettingsListener {
        void onSuccessGetProfileSettings(List<ProfileSettingsField> settingsList);
        void onFailedGetProfileSettings(String errorMessage);
    }

    public void getProfileSettings(OnGetProfileSettingsListener listener) {
        // The application context is used for the Retrofit instance and for the fallback string.
        Context context = AppController.getInstance();
        AppSettingsPresenter.enqueue(context, RetrofitRequest.getInstance(context).getApi()
                        .getProfileSettings(AppSettingsPresenter.COMPANY, AppSettingsPresenter.language(context)),
                new AppSettingsPresenter.Result<ProfileSettingsResponse>() {
                    @Override
                    public void onSuccess(ProfileSettingsResponse body) {
                        if (body.getSuccess()) {
                            // The list is passed on as received and may be null; ProfileActivity
                            // checks for null before iterating.
                            listener.onSuccessGetProfileSettings(body.getData());
                        } else {
                            listener.onFailedGetProfileSettings(body.getMessage() != null
                                    ? body.getMessage() : context.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // Transport errors arrive as a ready message from enqueue.
                        listener.onFailedGetProfileSettings(error);
                    }
                });
    }
}
