/*
 * Wraps the server calls for the member stored in the local database: fetching the profile,
 * updating fields, checking the e-mail's verification, deleting the account, and counting jobs
 * posted since the last job refresh. Each public method builds a call from the Retrofit API and
 * passes it to AppSettingsPresenter.enqueue with an anonymous Result. That Result turns the reply
 * into one of two listener callbacks: success with the payload, or failure with a message. A reply
 * that arrives but reports no success becomes a failure. Update and delete pass on the server's
 * message when there is one; otherwise the generic something_went_wrong string is used.
 */
package com.lanletia.presenter;

import android.content.Context;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.applynow.UpdateMemberResponse;
import com.lanletia.fragments.rapid_deployment.profile.presenter.ProfilePresenter;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.EmailVerified;
import com.lanletia.models.MemberItem;
import com.lanletia.models.NewJobCount;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.UserResponse;
import com.lanletia.network.ApiEndpoint;

import java.util.HashMap;

/** The stored member's profile on the server: read, update, e-mail check, delete; new job counts. */
public class ProfileInfoPresenter {
    /**
     * Serves three purposes: it builds the Retrofit instance, reads the preferences, and resolves
     * the fallback error string.
     */
    private final Context context;

    public ProfileInfoPresenter(Context context) {
        this.context = context;
    }

    public interface OnGetProfileListener {
        void onSuccessGetProfile(MemberItem memberItem);
        void onFailedGetProfile(String errorMsg);
    }

    public interface UpdateProfileInfoListener {
        void onSuccessUpdateProfile();
        void onFailedUpdateProfile(String errorMsg);
    }

    public interface OnEmailVerificationCheckerListener {
        void onSuccessCheckingEmail(EmailVerified result);
        void onFailedCheckingEmail(String errorMsg);
    }

    public interface NewJobCountListener {
        void onSuccessGetNewJobCount(int total);
        void onFailedGetJobCount(String message);
    }

    /**
     * Looked up on every request rather than kept in a field.
     */
    private ApiEndpoint api() {
        return RetrofitRequest.getInstance(context).getApi();
    }

    /**
     * Read from the local database each time a request starts, so a call targets whichever user is
     * stored at that moment. deleteAccount is the exception: it takes the id as an argument.
     */
    private String userId() {
        return AppController.getInstance().getDBAccess().getUser().userID;
    }

    /**
     * Fallback text for a reply that arrived but reported failure.
     */
    private String failed() {
        return context.getString(R.string.something_went_wrong);
    }

    public void getUserInfo(OnGetProfileListener listener) {
        AppSettingsPresenter.enqueue(context, api().getUserInfo(userId()), new AppSettingsPresenter.Result<UserResponse>() {
            @Override
            public void onSuccess(UserResponse body) {
                // Both the success flag and a member are required, so onSuccessGetProfile never
                // receives null; a successful reply with no member still counts as a failure.
                if (body.getSuccess() && body.getMemberItem() != null) {
                    listener.onSuccessGetProfile(body.getMemberItem());
                } else {
                    listener.onFailedGetProfile(failed());
                }
            }

            @Override
            public void onFailed(String error) {
                // Transport or HTTP errors arrive here already as a message from enqueue and are
                // passed on unchanged.
                listener.onFailedGetProfile(error);
            }
        });
    }

    /** Posts the given member fields (profile, keywords, push token, users_meta...). */
    public void callUpdateProfilePresenter(HashMap<String, Object> body, UpdateProfileInfoListener listener) {
        AppSettingsPresenter.enqueue(context, api().updateMember(userId(), body), new AppSettingsPresenter.Result<UpdateMemberResponse>() {
            @Override
            public void onSuccess(UpdateMemberResponse res) {
                if (res.getSuccess()) {
                    listener.onSuccessUpdateProfile();
                } else {
                    // The server's own message is preferred; the generic text is used only when it
                    // is null.
                    listener.onFailedUpdateProfile(res.getMessage() != null ? res.getMessage() : failed());
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedUpdateProfile(error);
            }
        });
    }

    /** With sendIfNot the server mails a verification link when the address is not verified. */
    public void emailVerificationChecker(boolean sendIfNot, OnEmailVerificationCheckerListener listener) {
        AppSettingsPresenter.enqueue(context, api().emailVerifyChecker(userId(), sendIfNot), new AppSettingsPresenter.Result<EmailVerifiedResponse>() {
            @Override
            public void onSuccess(EmailVerifiedResponse body) {
                // Like the profile fetch, a successful reply without data is reported as a
                // failure, so the listener never gets a null result.
                if (body.getSuccess() && body.getData() != null) {
                    listener.onSuccessCheckingEmail(body.getData());
                } else {
                    listener.onFailedCheckingEmail(failed());
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedCheckingEmail(error);
            }
        });
    }

    /** Counts the jobs posted since the last job refresh (pref com.lanletia.fragments.DATE_IN_MS). */
    public void getLatestJobCount(NewJobCountListener listener) {
        // The stored millisecond value is sent as a decimal string, e.g. 12345 becomes "12345",
        // together with the company id.
        long since = PreferenceHelper.getInstance(context).getLong("com.lanletia.fragments.DATE_IN_MS");
        AppSettingsPresenter.enqueue(context, api().newJobCounts(AppSettingsPresenter.COMPANY, String.valueOf(since)),
                new AppSettingsPresenter.Result<NewJobCount>() {
                    @Override
                    public void onSuccess(NewJobCount body) {
                        // The total is reported only on success; on failure the listener gets no
                        // count, just the generic message.
                        if (body.getSuccess()) {
                            listener.onSuccessGetNewJobCount(body.getTotal());
                        } else {
                            listener.onFailedGetJobCount(failed());
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        listener.onFailedGetJobCount(error);
                    }
                });
    }

    /**
     * The account to delete is given by the caller rather than read from the stored user. The
     * listener type is shared with ProfilePresenter.
     */
    public void deleteAccount(String userId, ProfilePresenter.DeleteAccountListener listener) {
        AppSettingsPresenter.enqueue(context, api().deleteUser(userId), new AppSettingsPresenter.Result<SuccessResponse>() {
            @Override
            public void onSuccess(SuccessResponse body) {
                if (body.isSuccess()) {
                    listener.onSuccessDeleteAccount();
                } else {
                    // As with update, the server's message wins over the generic fallback.
                    listener.onFailedDeleteAccount(body.getMessage() != null ? body.getMessage() : failed());
                }
            }

            @Override
            public void onFailed(String error) {
                listener.onFailedDeleteAccount(error);
            }
        });
    }
}
