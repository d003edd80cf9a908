package com.lanletia.timesheet.presenter;

/** Reply of v2/app/timerecord/users/{company_id}; no screen reads it (ApiEndpoint names it). */
public class TimeRecordUsersResponse {
}
