package com.lanletia.fragments;

import android.os.Bundle;

import com.lanletia.R;
import com.lanletia.models.Contact;

/** The shift profile's "change location": the offices without contact buttons; a tap keeps one. */
public class NearestOfficeActivity extends ContactsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, which creates the binding.
        b.topAppBar.setTitle(R.string.sd_nearest_office);
    }

    @Override
    boolean showActions() {
        return false;
    }

    @Override
    void onOfficeClicked(Contact office) {
        // The parent saves the office first. RESULT_OK tells the caller to read the saved office
        // again.
        super.onOfficeClicked(office);
        setResult(RESULT_OK);
        finish();
    }
}
