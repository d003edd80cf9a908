package com.lanletia.fragments.job.custom_filter;

/** Reply of v2/job/custom/filter/{company_id}; no screen reads it (ApiEndpoint names it). */
public class CustomFilterResponse {
}
