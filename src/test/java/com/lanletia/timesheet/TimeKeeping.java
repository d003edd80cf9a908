package com.lanletia.timesheet;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.presenter.CreateUserPresenter;
import com.lanletia.stub.StubServer;
import com.lanletia.stub.TimeSheetRoutes;

import java.util.Collections;
import java.util.List;

import static com.lanletia.stub.StubServer.GSON;
import static com.lanletia.stub.StubServer.fields;
import static com.lanletia.stub.StubServer.model;
import static org.junit.Assert.assertEquals;

/** Seeding shared by the timekeeping tests: a signed-in member, locations, timekeeping users and timesheets. */
final class TimeKeeping {
    static final String TZ = "America/New_York";

    /** Creates the app's member and its token; gives the member id. */
    static String member() {
        String[] done = new String[1];
        new CreateUserPresenter(AppController.getInstance(), new CreateUserPresenter.OnCreateUserListener() {
            @Override
            public void onSuccessCreateUser() {
                new AppSettingsPresenter().getToken(AppController.getInstance().getDBAccess().getUser().userID, false,
                        new AppSettingsPresenter.GetTokenListener() {
                            @Override
                            public void onSuccessGetToken() {
                                done[0] = "token";
                            }

                            @Override
                            public void onFailedGetToken(String error) {
                                done[0] = error;
                            }
                        });
            }

            @Override
            public void onFailedCreateUser(String error) {
                done[0] = error;
            }
        });
        StubServer.awaitMain(() -> done[0] != null, 15000);
        assertEquals("token", done[0]);
        return AppController.getInstance().getDBAccess().getUser().userID;
    }

    /** A location working Monday to Friday; strict is "user-defined" when days are added by hand. */
    static TimeSheetCompanyLocation location(String id, String format, String strict) {
        return model(TimeSheetCompanyLocation.class, "location_id", id, "location_name", "Care Home " + id, "timezone", TZ,
                "timesheet_format", format, "strict", fields("strict_work_week", fields("enabled", strict)),
                "workweek", fields("su", false, "m", true, "tu", true, "w", true, "th", true, "f", true, "sa", false),
                "breakOptions", fields("fixed_minutes", Collections.emptyList()));
    }

    static TimeSheet timeSheet(String timeSheetUserId, List<TimeSheetCompanyLocation> userAt, List<TimeSheetCompanyLocation> managerAt) {
        return model(TimeSheet.class, "timesheet_user_id", timeSheetUserId, "timesheet_user_at", userAt, "timesheet_manager_at", managerAt);
    }

    /** A timesheet of the worker at the location with one day; with a clock in at 9:00 when clockIn. */
    static JsonObject sheet(TimeSheetRoutes routes, String id, String workerId, TimeSheetCompanyLocation location, String status,
                            long day, boolean clockIn) {
        JsonObject card = GSON.toJsonTree(fields("id", id + "c1", "timesheet_id", id, "date", day, "breaks", Collections.emptyList())).getAsJsonObject();
        if (clockIn) {
            card.add("time_in", GSON.toJsonTree(fields("time", day + 9 * 3600_000L)));
        }
        JsonObject sheet = GSON.toJsonTree(fields("id", id, "status", status, "timesheet_user_id", workerId, "location", location,
                "timesheet_user", routes.people.get(workerId), "comments", Collections.emptyList(),
                "timecards", Collections.singletonList(card))).getAsJsonObject();
        routes.timeSheets.put(id, sheet);
        return sheet;
    }
}
