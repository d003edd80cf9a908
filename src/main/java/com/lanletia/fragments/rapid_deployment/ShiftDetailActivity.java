package com.lanletia.fragments.rapid_deployment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * The detail of a shift opened from the shift lists: JobDetailActivity in the mode the list asks
 * for. shift_type_key 1 = available (the interest button unless is_hide_interest_button), 2 = my
 * shift (view only), 3 = offer (accept / decline). The result carries "position" and, for an
 * available shift, "is_interest".
 */
public class ShiftDetailActivity extends JobDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are rewritten into the names JobDetailActivity reads. This must happen before
        // super.onCreate, which reads them.
        Intent i = getIntent();
        // A missing type counts as 1, an available shift.
        int type = i.getIntExtra("shift_type_key", 1);
        i.putExtra("job_offer", type == 3);
        i.putExtra("my_shift", type == 1 && !i.getBooleanExtra("is_hide_interest_button", false));
        // The only action on an available shift is marking interest.
        i.putExtra("is_interest", type == 1);
        // -1 when the list passed no position.
        i.putExtra("position", i.getIntExtra("shift_position", -1));
        if (i.hasExtra("device_lat_lng")) {
            // The cast selects the Parcelable overload of putExtra.
            i.putExtra("current_location", (Parcelable) i.getParcelableExtra("device_lat_lng"));
        }
        super.onCreate(savedInstanceState);
    }
}
