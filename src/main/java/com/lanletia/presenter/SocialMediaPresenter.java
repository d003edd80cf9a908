/*
 * Drives the social media section of a view. It shows loading, requests the company's links, hides
 * loading on both outcomes, and then hands the view either the links or an error message. A reply
 * flagged unsuccessful becomes the generic something_went_wrong message rather than the server's
 * text.
 */
package com.lanletia.presenter;

import android.content.Context;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.interfaces.SocialMediaView;

/** Loads the company's social media links for the drawer. */
public class SocialMediaPresenter {
    /**
     * The view is held for the presenter's whole lifetime and receives every callback.
     */
    private final SocialMediaView view;

    public SocialMediaPresenter(SocialMediaView view) {
        this.view = view;
    }

    public void getSocialMediaLinks() {
        Context context = AppController.getInstance();
        // Loading is shown before the request, and each of the two result paths hides it first.
        view.onShowSocialMediaLoading();
        AppSettingsPresenter.enqueue(context, RetrofitRequest.getInstance(context).getApi().getSocialMediaLink(AppSettingsPresenter.COMPANY),
                new AppSettingsPresenter.Result<SocialMediaResponse>() {
                    @Override
                    public void onSuccess(SocialMediaResponse body) {
                        view.onHideSocialMediaLoading();
                        if (body.getSuccess()) {
                            // The links object is passed as received and may be null.
                            view.onGetSocialMedia(body.getData());
                        } else {
                            view.onSocialMediaError(context.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        view.onHideSocialMediaLoading();
                        view.onSocialMediaError(error);
                    }
                });
    }
}
