package com.lanletia.fragments.onboarding.presenter;

/** Reply of v2/api/onboarding/assign/packets/{user_id}; no screen reads it (ApiEndpoint names it). */
public class AssignedPacketResponse {
}
