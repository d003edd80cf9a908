/*
 * Collects one job alert and hands it back to the caller as a RESULT_OK intent. The alert needs a
 * keyword, at least one checked place to search it in, and an optional city and state. onCreate
 * prefills the keyword from the launching intent and wires the save button. save validates the
 * input, builds a JobSearchIn and an AdvanceSearch from the widgets, and then finishes.
 */
package com.lanletia.fragments.alerts_matches_v4;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanletia.R;
import com.lanletia.databinding.ActivityFilterKeywordBinding;
import com.lanletia.models.AdvanceSearch;
import com.lanletia.models.JobSearchIn;

/**
 * A new job alert: the keyword (extra "keyword" fills it in), where jobs are searched for it, and
 * the city/state they must be in. Returns keyword, search_in and advance_search.
 */
public class AlertFilterActivity extends AppCompatActivity {
    private ActivityFilterKeywordBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_filter_keyword);
        b.toolbar.setNavigationOnClickListener(v -> finish());
        // The keyword box starts filled only when the caller passes the extra; otherwise it starts
        // empty.
        if (getIntent().hasExtra("keyword")) {
            b.etKeyword.setText(getIntent().getStringExtra("keyword"));
        }
        b.btnSave.setOnClickListener(v -> save());
    }

    private void save() {
        String keyword = b.etKeyword.getText().toString().trim();
        // The text is trimmed first, so a keyword of only spaces counts as blank and keeps the
        // screen open with an inline error.
        if (keyword.isEmpty()) {
            b.etKeyword.setError(getString(R.string.cannot_be_blank));
            return;
        }
        // At least one of the five search-in boxes must be checked, or the alert could match
        // nothing; a toast explains and nothing is returned.
        if (!b.cbTitle.isChecked() && !b.cbDesc.isChecked() && !b.cbId.isChecked() && !b.cbCity.isChecked() && !b.cbState.isChecked()) {
            Toast.makeText(this, R.string.jb_choose_search_in, Toast.LENGTH_LONG).show();
            return;
        }
        JobSearchIn searchIn = new JobSearchIn();
        searchIn.setTitle(b.cbTitle.isChecked());
        searchIn.setDescription(b.cbDesc.isChecked());
        searchIn.setReference(b.cbId.isChecked());
        searchIn.setCity(b.cbCity.isChecked());
        searchIn.setState(b.cbState.isChecked());
        AdvanceSearch advanceSearch = new AdvanceSearch();
        // City and state are not validated, so either may go back as an empty string.
        advanceSearch.setCity(b.etCity.getText().toString().trim());
        advanceSearch.setState(b.etState.getText().toString().trim());
        // Both model objects travel as intent extras, so they must be Serializable or Parcelable
        // for putExtra to accept them.
        setResult(RESULT_OK, new Intent().putExtra("keyword", keyword)
                .putExtra("advance_search", advanceSearch).putExtra("search_in", searchIn));
        finish();
    }
}
