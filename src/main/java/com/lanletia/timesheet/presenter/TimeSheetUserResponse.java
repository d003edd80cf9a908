package com.lanletia.timesheet.presenter;

/** Reply of v2/app/timerecord/custom-ts-users/{manager_user_id}; no screen reads it (ApiEndpoint names it). */
public class TimeSheetUserResponse {
}
