package com.lanletia.timesheet.presenter;

/** Body of v2/app/timerecord/users/{company_id}; no screen reads it (ApiEndpoint names it). */
public class TimeRecordUsersBody {
}
