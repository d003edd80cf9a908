/*
 * Makes the two onboarding requests through AppSettingsPresenter.enqueue and maps each reply onto
 * a success or failure callback of its own listener type. A reply whose success flag is false, or
 * an authentication reply without a URL, becomes a failure with the generic "something went wrong"
 * string. Transport errors are passed on as enqueue reports them.
 */
package com.lanletia.fragments.onboarding.presenter;

import android.content.Context;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.presenter.AppSettingsPresenter;

/** The member's onboarding packet (whether one is assigned, its forms) and the URL that opens a form. */
public class OnBoardingPresenter {
    /**
     * Used both to build requests and to resolve the error strings.
     */
    private final Context context;

    public OnBoardingPresenter(Context context) {
        this.context = context;
    }

    public interface GetOnBoardingListener {
        void onSuccessGetOnBoarding(OnBoardingResponse response);
        void onFailedGetOnBoarding(String msg);
    }

    public interface GetAuthenticationListener {
        void onSuccessGetAuthentication(String url);
        void onFailedGetAuthentication(String msg);
    }

    public void getOnBoarding(GetOnBoardingListener listener) {
        // Read from the local database on each call, so it follows whichever user is stored at
        // that moment.
        String userId = AppController.getInstance().getDBAccess().getUser().userID;
        AppSettingsPresenter.enqueue(context, RetrofitRequest.getInstance(context).getApi()
                        .getOnBoarding(AppSettingsPresenter.COMPANY, userId),
                new AppSettingsPresenter.Result<OnBoardingResponse>() {
                    @Override
                    public void onSuccess(OnBoardingResponse body) {
                        // On a false success flag the caller gets the generic string, not anything
                        // from the reply.
                        if (body.getSuccess()) {
                            listener.onSuccessGetOnBoarding(body);
                        } else {
                            listener.onFailedGetOnBoarding(context.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        listener.onFailedGetOnBoarding(error);
                    }
                });
    }

    /** The signed URL that opens one form of the packet. */
    public void getAuthenticationUrl(OnBoardingForm form, GetAuthenticationListener listener) {
        // The form's workflow instance id and step id together select the step whose URL is
        // requested.
        AppSettingsPresenter.enqueue(context, RetrofitRequest.getInstance(context).getApi()
                        .getOnBoardingAuthentication(form.getWorkflowInstanceId(), form.getStepId()),
                new AppSettingsPresenter.Result<AuthenticationResponse>() {
                    @Override
                    public void onSuccess(AuthenticationResponse body) {
                        // Requires both the flag and a non-null URL, so onSuccessGetAuthentication
                        // never receives null.
                        if (body.getSuccess() && body.getUrl() != null) {
                            listener.onSuccessGetAuthentication(body.getUrl());
                        } else {
                            listener.onFailedGetAuthentication(context.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        listener.onFailedGetAuthentication(error);
                    }
                });
    }
}
