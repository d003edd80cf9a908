/*
 * Builds the list of matched jobs in three asynchronous stages. It fetches the member profile for
 * keyword filters, asks how many jobs match each filter, then requests the job list of every
 * keyword whose count is above zero. The fields rows and pending are shared across these
 * callbacks. Each job list reply, success or failure, appends any jobs under a heading and
 * decrements pending. At zero, showRows hides the progress bar and refreshes the adapter. Tapping
 * a job sends a mark-as-read call and opens the detail screen without waiting for it.
 */
package com.lanletia.jobmatches;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.AppController;
import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.databinding.FragmentJobMatchesV4Binding;
import com.lanletia.fragments.alerts_matches.presenter.JobAlertResponse;
import com.lanletia.fragments.alerts_matches.presenter.JobListPaginationPresenter;
import com.lanletia.fragments.alerts_matches.presenter.JobMatchListBody;
import com.lanletia.fragments.joblist.JobAdapter;
import com.lanletia.fragments.joblist.JobDetailActivity;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.Job;
import com.lanletia.models.JobCountUnread;
import com.lanletia.models.JobSearchBody;
import com.lanletia.models.KeywordFilter;
import com.lanletia.models.MemberItem;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.User;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.presenter.ProfileInfoPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The jobs matching the member's alert keywords (or only the keyword given as argument "keyword"),
 * under a heading per keyword. Opening a match marks it read.
 */
public class JobMatchesFragment extends Fragment implements JobListPaginationPresenter.OnGetJobAlertsListener {
    private static final String TAG = "JobMatchesFragment";
    /**
     * Null between onDestroyView and the next onCreateView; replies arriving in that gap must
     * check it.
     */
    private FragmentJobMatchesV4Binding b;
    private Context context;
    private User user;
    private JobListPaginationPresenter presenter;
    /**
     * Holds String headings and Job rows in the order replies arrive. It is filled in place, and
     * the adapter is notified afterwards.
     */
    private final List<Object> rows = new ArrayList<>();
    private JobAdapter adapter;
    /**
     * Number of job list requests still outstanding; the rows are shown when it drops back to
     * zero.
     */
    private int pending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_job_matches_v4, container, false);
        context = b.getRoot().getContext();
        return b.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user is read synchronously from the local database; its userID goes into every
        // request below.
        user = AppController.getInstance().getDBAccess().getUser();
        b.toolbar.setBackgroundColor(BasicUtils.getToolbarColor());
        b.ivHamburger.setColorFilter(BasicUtils.getToolbarIconColor());
        b.ivHamburger.setOnClickListener(v -> MainActivityV4.instance.toggleDrawer());
        // With a keyword argument, the title shows it and only that keyword's filter is kept;
        // without one, all the member's filters are used.
        String keyword = getArguments() != null ? getArguments().getString("keyword") : null;
        if (keyword != null) {
            b.tvTitle.setText(keyword);
        }
        adapter = new JobAdapter(rows, this::openMatch);
        b.rvMatches.setLayoutManager(new LinearLayoutManager(context));
        b.rvMatches.setAdapter(adapter);
        presenter = new JobListPaginationPresenter(context);
        // Job lists come back through this fragment's OnGetJobAlertsListener methods, not through
        // a per-call callback.
        presenter.setOnGetJobAlertListener(this);
        BasicUtils.analyticLog("matches");
        loadMatches(keyword);
    }

    /** The member's alerts, their match counts, then the jobs of each alert that has matches. */
    private void loadMatches(String keyword) {
        // The progress bar stays on until showRows runs: after the last job list, when there is
        // nothing to fetch, or after an error.
        b.progressBar.setVisibility(View.VISIBLE);
        new ProfileInfoPresenter(context).getUserInfo(new ProfileInfoPresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(MemberItem memberItem) {
                List<KeywordFilter> filters = new ArrayList<>();
                // The structured filter list wins. Without it, plain keywords are wrapped into
                // filters that have only the keyword set. With neither, the list stays empty and
                // countMatches shows the empty state.
                if (memberItem.getKeywordFilterList() != null) {
                    filters.addAll(memberItem.getKeywordFilterList());
                } else if (memberItem.getKeywords() != null) {
                    for (String k : memberItem.getKeywords()) {
                        KeywordFilter filter = new KeywordFilter();
                        filter.setKeyword(k);
                        filters.add(filter);
                    }
                }
                if (keyword != null) {
                    // Case is ignored, so the argument "nurse" keeps a filter "Nurse".
                    filters.removeIf(f -> !f.getKeyword().equalsIgnoreCase(keyword));
                }
                countMatches(filters);
            }

            @Override
            public void onFailedGetProfile(String errorMessage) {
                showError(errorMessage);
            }
        });
    }

    private void countMatches(List<KeywordFilter> filters) {
        // No filters means no request, so the empty-state view appears straight away.
        if (filters.isEmpty()) {
            showRows();
            return;
        }
        JobMatchListBody body = new JobMatchListBody();
        body.setCompanyId(AppSettingsPresenter.COMPANY);
        body.setUserId(user.userID);
        body.setLocationState("");
        body.setKeywordsV2(filters);
        presenter.callJobMatchCount(body, new JobListPaginationPresenter.OnJobMatchesCountListener() {
            @Override
            public void onSuccessGetJobMatchCount(List<JobCountUnread> jobMatches) {
                // Each keyword with at least one match gets its own request for page 1 with up to
                // 50 jobs. Its JobCountUnread comes back in onSuccessGetJobs to label the heading.
                // E.g. counts 3, 0 and 5 start two requests and leave pending at 2.
                for (JobCountUnread match : jobMatches) {
                    if (match.getCount() > 0) {
                        pending++;
                        JobSearchBody search = new JobSearchBody();
                        search.setCompanyId(AppSettingsPresenter.COMPANY);
                        search.setKeywords(match.getJob());
                        search.setPage(1);
                        search.setPerPage(50);
                        search.setUserId(user.userID);
                        search.setLocationState("");
                        presenter.callJobList(match, search, false);
                    }
                }
                // If every count was zero, no request was made, so the rows are shown here;
                // otherwise the last reply shows them.
                if (pending == 0) {
                    showRows();
                }
            }

            @Override
            public void onFailedGetJobMatchCount(String errorMsg) {
                showError(errorMsg);
            }
        });
    }

    @Override
    public void onSuccessGetJobs(List<Job> listOfJobs, JobAlertResponse jobAlertResponse, JobCountUnread unreadJobCount) {
        // An empty or null reply adds no heading, so a keyword without jobs leaves no empty
        // section. Locale.ROOT keeps the upper-casing the same whatever the device language.
        if (listOfJobs != null && !listOfJobs.isEmpty()) {
            rows.add(unreadJobCount.getJob().toUpperCase(Locale.ROOT));
            rows.addAll(listOfJobs);
        }
        // Every reply counts down once, empty or not; with pending at 2, the second reply shows
        // the rows.
        if (--pending == 0) {
            showRows();
        }
    }

    @Override
    public void onSuccessGetJobAlerts(JobAlertResponse jobAlertResponse) {
    }

    @Override
    public void onFailedGetJobAlerts(String errorMsg) {
        Log.d(TAG, "onFailedGetJobAlerts: " + errorMsg);
        // A failed job list still counts down, so one failing keyword leaves no endless spinner
        // and the other keywords' rows still appear.
        if (--pending == 0) {
            showRows();
        }
    }

    private void showRows() {
        // Replies can land after the view is destroyed or the fragment is detached; then there is
        // nothing to update.
        if (b == null || !isAdded()) {
            return;
        }
        b.progressBar.setVisibility(View.GONE);
        // The no-match view shows only when no heading or job was added.
        b.viewNoMatch.llNoMatch.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void showError(String message) {
        // The toast needs an attached fragment. showRows still hides the progress bar and shows
        // whatever rows already exist.
        if (isAdded()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            showRows();
        }
    }

    private void openMatch(Job job) {
        // Mark-as-read is fire-and-forget: its result is only logged, and the detail screen opens
        // at once.
        AppSettingsPresenter.enqueue(context, RetrofitRequest.getInstance(context).getApi().markMatchesAsRead(user.userID, job.getId()),
                new AppSettingsPresenter.Result<SuccessResponse>() {
                    @Override
                    public void onSuccess(SuccessResponse body) {
                        Log.d(TAG, "marked read: " + job.getId());
                    }

                    @Override
                    public void onFailed(String error) {
                        Log.d(TAG, "mark read failed: " + error);
                    }
                });
        startActivity(new Intent(context, JobDetailActivity.class).putExtra("job", job));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding frees the view; the null check in showRows relies on it.
        b = null;
    }
}
