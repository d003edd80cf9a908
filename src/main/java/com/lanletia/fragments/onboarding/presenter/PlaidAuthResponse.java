package com.lanletia.fragments.onboarding.presenter;

/** Reply of v2/api/plaid/set-access-token; no screen reads it (ApiEndpoint names it). */
public class PlaidAuthResponse {
}
