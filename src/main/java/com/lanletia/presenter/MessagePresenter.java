/*
 * Loads the messages for one user ID and reports them to a MessagesView. Loading is shown in the
 * constructor and hidden on every ending except a 401. A 401 refreshes the token through
 * appSettingsPresenter and calls getMessage again while loading is still shown. Each 401 starts a
 * new refresh, and no counter limits them.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.interfaces.MessagesView;
import com.lanletia.messages.MessagesResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagePresenter {

    private static final String TAG = "MessagePresenter";

    private MessagesView callback;
    private String userId;
    private AppSettingsPresenter appSettingsPresenter;

    /**
     * onShowLoading runs here, before getMessage is called, so the view shows loading from
     * construction on.
     */
    public MessagePresenter(String userId, MessagesView callback) {
        this.userId = userId;
        this.callback = callback;
        appSettingsPresenter = new AppSettingsPresenter();
        callback.onShowLoading();
    }

    public void getMessage() {
        Log.d(TAG, "getMessage: ");
        Context context = AppController.getInstance();
        RetrofitRequest
            .getInstance(context)
            .getApi()
            .getMessages(userId)
            .enqueue(new Callback<MessagesResponse>() {
                @Override
                public void onResponse(Call<MessagesResponse> call, Response<MessagesResponse> response) {
                    // One generic message serves every failure except transport errors.
                    String errorMsg = context.getString(R.string.something_went_wrong);
                    Log.d(TAG, "Res code: " + response.code());
                    switch (response.code()) {
                        case 200:
                            callback.onHideLoading();
                            // A 200 without a body, or with success false, is still reported as a
                            // failure.
                            if (response.body() != null && response.body().getSuccess()) {
                                callback.onGetMessages(response.body().getData());
                            } else {
                                callback.onFailedResponse(errorMsg);
                            }
                            break;
                        case 401:
                            // onHideLoading is not called here because the retry after a
                            // successful refresh ends in one of the other branches.
                            appSettingsPresenter.getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                                @Override
                                public void onSuccessGetToken() {
                                    Log.d(TAG, "Success refresh token");
                                    getMessage();
                                }

                                @Override
                                public void onFailedGetToken(String msg) {
                                    callback.onHideLoading();
                                    // The refresh's own error text is dropped and the generic
                                    // message is reported instead.
                                    callback.onFailedResponse(errorMsg);
                                }
                            });
                            break;
                        // Any other code hides loading and reports the generic message.
                        default:
                            callback.onHideLoading();
                            callback.onFailedResponse(errorMsg);
                            break;
                    }
                }

                @Override
                public void onFailure(Call<MessagesResponse> call, Throwable t) {
                    // Transport errors report the throwable's own message.
                    callback.onHideLoading();
                    callback.onFailedResponse(t.getMessage());
                }
            });
    }
}
