/*
 * Detail screen for one on-demand job. It binds the Job and category name taken from the intent,
 * and renders the job's description as HTML in a WebView.
 */
package com.lanletia.fragments.ondemand.job_detail;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanletia.R;
import com.lanletia.databinding.ActivityOndemandJobDetailBinding;
import com.lanletia.fragments.ondemand.jobs_presenter.models.Job;

/** An on-demand job: extras "job" (Job) and "category_name". */
public class JobDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOndemandJobDetailBinding b = DataBindingUtil.setContentView(this, R.layout.activity_ondemand_job_detail);
        // Null when the extra is missing; the binding then receives null and the description is
        // skipped.
        Job job = (Job) getIntent().getSerializableExtra("job");
        b.setJob(job);
        b.setCategory(getIntent().getStringExtra("category_name"));
        b.topAppBar.setNavigationIcon(R.drawable.sh_ic_back);
        b.topAppBar.setNavigationOnClickListener(v -> finish());
        if (job != null && job.getDescription() != null) {
            // The description is treated as HTML with no base URL, so relative links in it have
            // nothing to resolve against.
            b.wvJobDesc.loadDataWithBaseURL(null, job.getDescription(), "text/html", "UTF-8", null);
        }
    }
}
