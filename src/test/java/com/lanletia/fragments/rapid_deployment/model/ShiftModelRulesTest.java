/*
 * Checks the text the my-shift row shows once bound to a Shift decoded from server JSON. It also
 * checks the values Shift computes for location, distance, single dates and a missing rate, and
 * the millisecond values used for sorting. A Profile's custom answers map must survive Gson
 * encoding and decoding, and a new Profile must start with an empty map.
 */
package com.lanletia.fragments.rapid_deployment.model;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.lanletia.R;
import com.lanletia.databinding.ItemRapidDeploymentMyShiftBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The display values and parsing rules the shift screens take from the shift server's models. */
@RunWith(RobolectricTestRunner.class)
public class ShiftModelRulesTest {

    @Test
    public void shiftRowShowsDatesTimeRatePlaceAndDistance() {
        // Spans three days with times that cross midnight; distance 4023.36 is exactly 2.5 times
        // 1609.344, the metres in a mile, hence 2.5 mi.
        Shift shift = new Gson().fromJson("{\"title\":\"Night CNA\",\"city\":\"Austin\",\"state\":\"TX\",\"rate\":\"25\","
                + "\"start_date\":\"2024-05-10\",\"end_date\":\"2024-05-12\",\"start_time\":\"22:00\",\"end_time\":\"06:00\","
                + "\"distance\":4023.36,\"created_at\":\"2024-05-01T09:30:00.000Z\"}", Shift.class);
        // Starts and ends on one day and has no rate, to check the single-date and empty-rate
        // cases.
        Shift older = new Gson().fromJson("{\"start_date\":\"2024-05-11\",\"end_date\":\"2024-05-11\","
                + "\"created_at\":\"2024-04-30T23:59:59.000Z\"}", Shift.class);
        // bound as MyShiftAdapter binds a row (inside the app's theme)
        ItemRapidDeploymentMyShiftBinding b = DataBindingUtil.inflate(LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)),
                R.layout.item_rapid_deployment_my_shift, null, false);
        b.setShift(shift);
        // Forces the bindings to run now; otherwise the views would still be unset when read.
        b.executePendingBindings();

        assertEquals("May 10, 2024 - May 12, 2024", b.tvDate.getText().toString());
        assertEquals("22:00 - 06:00", b.tvTime.getText().toString());
        assertEquals("$25/hr", b.tvRate.getText().toString());
        assertEquals("Austin, TX", shift.locationCityState());
        assertEquals("2.5 mi", shift.shiftDistance());
        // With equal start and end dates only one date is shown.
        assertEquals("May 11, 2024", older.date());
        assertEquals("", older.rate());
        // AvailableShiftsFragment sorts newest first by created_at and by start date
        assertTrue(shift.getCreatedAtMillis() > older.getCreatedAtMillis());
        // The newer shift starts earlier, so the two orderings disagree for this pair.
        assertTrue(shift.getStartDateMillis() < older.getStartDateMillis());
    }

    @Test
    public void customAnswersSurviveTheRoundTripThroughTheShiftServer() throws Exception {
        // RapidDeploymentProfileFragment sets the answers, the server stores and returns them
        Profile sent = new Profile();
        // Gson decodes the JSON object into a raw HashMap whose values are strings here.
        sent.setUsersMeta(new Gson().fromJson("{\"shirt\":\"M\",\"years\":\"3\"}", HashMap.class));
        // Encoding and then decoding with plain Gson mirrors sending the profile to the server and
        // reading it back.
        Profile back = new Gson().fromJson(new Gson().toJson(sent), Profile.class);

        HashMap<String, String> answers = back.getUsersMeta();
        assertEquals("M", answers.get("shirt"));
        assertEquals("3", back.getUsersMetaJSON().getString("years"));
        // A fresh Profile returns an empty map, not null, so callers can read it without a null
        // check.
        assertEquals(0, new Profile().getUsersMeta().size());
    }
}
