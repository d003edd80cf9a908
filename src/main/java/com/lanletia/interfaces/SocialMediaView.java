/*
 * Callbacks a screen implements to show loading, receive SocialMediaData or report an error text.
 */
package com.lanletia.interfaces;

import com.lanletia.presenter.SocialMediaData;

public interface SocialMediaView {
    void onShowSocialMediaLoading();
    void onHideSocialMediaLoading();
    void onGetSocialMedia(SocialMediaData socialMediaData);
    void onSocialMediaError(String error);
}
