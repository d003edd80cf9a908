/*
 * Gson reply wrapping a success flag and the social media links payload.
 */
package com.lanletia.presenter;

/** Reply of v2/api/social-media/{company_id}. */
public class SocialMediaResponse {
    private boolean success;
    private SocialMediaData data;

    public boolean getSuccess() {
        return success;
    }

    public SocialMediaData getData() {
        return data;
    }
}
