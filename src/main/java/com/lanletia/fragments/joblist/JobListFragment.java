/*
 * Two modes share one row list, and query is the switch. Browse mode, with an empty query, asks
 * JobPresenter for the job counters, then for the pages they imply, and stores the visit time once
 * the last page arrives. Search mode requests search pages as the list is scrolled and keeps only
 * hits matching the checked fields. updateJobDisplay ignores browse pages while a query is set, so
 * a late browse page cannot overwrite search results. A new JobPresenter is built for each browse
 * load and each new search. MainActivityV4.instance supplies the drawer and a refresh hook that
 * reruns loadJobs until the view is destroyed.
 */
package com.lanletia.fragments.joblist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.databinding.FragmentJoblistBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.interfaces.JobView;
import com.lanletia.models.Job;
import com.lanletia.presenter.JobPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The company's jobs (nav job_list_fragment): every page of the list, new jobs since the last
 * visit, and a keyword search whose hits can be narrowed to the checked fields.
 */
public class JobListFragment extends Fragment implements JobView, JobPresenter.OnSearchJobListener {
    private static final String TAG = "JobListFragment";
    /** Jobs per page of jobs/careforpeople/{page}. */
    public static final int PER_PAGE = 20;
    /**
     * Preference key holding the time in milliseconds when the last browse load reached its last
     * page.
     */
    private static final String LAST_VISIT = "com.lanletia.careforpeople_job_list_visited";
    private FragmentJoblistBinding b;
    private Context context;
    private JobPresenter presenter;
    private final List<Object> jobs = new ArrayList<>();
    private JobAdapter adapter;
    /**
     * Read again on each loadJobs and handed to each presenter; it also gates the new-jobs banner.
     */
    private long lastVisit;
    private String query = "";
    /**
     * searchPage is the last search page requested, starting at 1, and searchPages is the page
     * count from the first reply; isSearching blocks overlapping search requests.
     */
    private int searchPage, searchPages;
    private boolean isSearching;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_joblist, container, false);
        context = b.getRoot().getContext();
        return b.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        b.toolbar.setBackgroundColor(BasicUtils.getToolbarColor());
        b.ivHamburger.setOnClickListener(v -> MainActivityV4.instance.toggleDrawer());
        // Lets the activity trigger a browse reload; onDestroyView clears it.
        MainActivityV4.instance.onRefreshJobListListener = this::loadJobs;
        adapter = new JobAdapter(jobs, job -> startActivity(new Intent(context, JobDetailActivity.class).putExtra("job", job)));
        b.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        b.recyclerView.setAdapter(adapter);
        b.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Loads the next search page at the bottom of the list: with searchPages 3,
                // scrolling asks for pages 2 and then 3, and then stops.
                if (!query.isEmpty() && !isSearching && searchPage < searchPages && !rv.canScrollVertically(1)) {
                    isSearching = true;
                    presenter.searchJobs(query, b.etLocation.getText().toString().trim(), ++searchPage);
                }
            }
        });
        // A pull-to-refresh with an empty search box falls through search to a browse reload.
        b.swipeRefresh.setOnRefreshListener(this::search);
        b.tvSearch.setOnClickListener(v -> search());
        b.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        b.tvJobUpdate.setOnClickListener(v -> b.tvJobUpdate.setVisibility(View.GONE));
        b.ivFilter.setOnClickListener(v -> b.rlFilter.setVisibility(b.rlFilter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        b.btnChange.setOnClickListener(v -> b.llCheckbox.setVisibility(View.VISIBLE));
        b.btnCancel.setOnClickListener(v -> b.llCheckbox.setVisibility(View.GONE));
        for (CheckBox cb : new CheckBox[]{b.cbTitle, b.cbDesc, b.cbId, b.cbCity, b.cbState, b.cbWorkFromHome}) {
            // All five field boxes start checked and work-from-home starts unchecked.
            cb.setChecked(cb != b.cbWorkFromHome);
            cb.setOnCheckedChangeListener((button, checked) -> showSearchIn());
        }
        showSearchIn();
        // The is_help argument shows the apply-job helper overlay, which a tap hides.
        if (getArguments() != null && getArguments().getBoolean("is_help")) {
            b.helperApplyJob.getRoot().setVisibility(View.VISIBLE);
            b.helperApplyJob.getRoot().setOnClickListener(v -> v.setVisibility(View.GONE));
        }
        BasicUtils.analyticLog("job_list");
        loadJobs();
    }

    /** The counters first (total, new since the last visit, matches, keywords), then every page. */
    private void loadJobs() {
        // Clearing query puts the screen in browse mode, so updateJobDisplay accepts pages again.
        query = "";
        b.viewOfflineIndicator.getRoot().setVisibility(BasicUtils.isNetworkAvailable(context) ? View.GONE : View.VISIBLE);
        lastVisit = PreferenceHelper.getInstance(context).getLong(LAST_VISIT);
        // This presenter gets no search listener; only search sets one.
        presenter = new JobPresenter(context, this, lastVisit);
        presenter.checkJobCount();
    }

    private void search() {
        query = b.etSearch.getText().toString().trim();
        // An empty box is treated as leaving search and reloads the browse list.
        if (query.isEmpty()) {
            loadJobs();
            return;
        }
        BasicUtils.hideKeyboard(context, b.etSearch);
        presenter = new JobPresenter(context, this, lastVisit);
        presenter.setOnSearchJobListener(this);
        // Page 1 tells onSearchJobResults to replace the rows and read the page count.
        searchPage = 1;
        isSearching = true;
        showLoading();
        presenter.searchJobs(query, b.etLocation.getText().toString().trim(), searchPage);
    }

    /** Keeps the search-in choices where a search looks (BasicUtils) and names them. */
    private void showSearchIn() {
        // Static flags in BasicUtils hold the choice; inSearchFields reads them when filtering.
        BasicUtils.isTitle = b.cbTitle.isChecked();
        BasicUtils.isDesc = b.cbDesc.isChecked();
        BasicUtils.isID = b.cbId.isChecked();
        BasicUtils.isCity = b.cbCity.isChecked();
        BasicUtils.isState = b.cbState.isChecked();
        List<String> names = new ArrayList<>();
        for (CheckBox cb : new CheckBox[]{b.cbTitle, b.cbDesc, b.cbId, b.cbCity, b.cbState, b.cbWorkFromHome}) {
            if (cb.isChecked()) {
                names.add(cb.getText().toString());
            }
        }
        // All appears only when the five field boxes are checked and work-from-home is not;
        // otherwise the checked labels are joined, for example Title and City as Title, City.
        b.tvSelectedOpt.setText(names.size() == 5 && !b.cbWorkFromHome.isChecked() ? getString(R.string.all) : String.join(", ", names));
    }

    /** Whether a search hit has the query in one of the checked fields (and works from home if asked). */
    private boolean inSearchFields(Job job) {
        // Matching ignores case through Locale.ROOT; the city and state flags both test the one
        // location string.
        String q = query.toLowerCase(Locale.ROOT);
        // Work-from-home, when checked, must hold; the field checks are alternatives, so with none
        // of the five checked no hit is kept.
        return (!b.cbWorkFromHome.isChecked() || job.isWorkFromHome())
                && (BasicUtils.isTitle && has(job.getJobTitle(), q) || BasicUtils.isDesc && has(job.getJobDesc(), q)
                || BasicUtils.isID && has(job.getId(), q) || (BasicUtils.isCity || BasicUtils.isState) && has(job.getJobLocation(), q));
    }

    private static boolean has(String text, String q) {
        // A null field never matches.
        return text != null && text.toLowerCase(Locale.ROOT).contains(q);
    }

    @Override
    public void showLoading() {
        if (b != null) {
            b.viewLoadingIndicator.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeLoading() {
        if (b != null) {
            b.viewLoadingIndicator.getRoot().setVisibility(View.GONE);
            b.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(String message) {
        // Clears the flag so a later scroll can request again; rows already shown are kept.
        isSearching = false;
        if (isAdded()) {
            removeLoading();
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            b.tvNoItemFound.setVisibility(jobs.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onUserIDisEmpty() {
        // With no user id the counters are skipped and getJobs receives 1 where onSuccessRequest
        // passes the page count.
        presenter.getJobs(0, 1);
    }

    @Override
    public void onSuccessRequest(int totalJobCount, int newJobsCount, int matchCount, int keywordCount) {
        Log.d(TAG, "jobs: " + totalJobCount + " new: " + newJobsCount + " matches: " + matchCount + " keywords: " + keywordCount);
        if (!isAdded()) {
            return;
        }
        b.tvJobUpdate.setText(getString(R.string.jb_new_jobs, newJobsCount));
        // The banner shows only after an earlier visit was stored and at least one new job exists.
        b.tvJobUpdate.setVisibility(lastVisit > 0 && newJobsCount > 0 ? View.VISIBLE : View.GONE);
        // Ceiling division gives the page count: 45 jobs make (45 + 19) / 20 = 3 pages, 40 make 2,
        // and 0 make 0.
        presenter.getJobs(0, (totalJobCount + PER_PAGE - 1) / PER_PAGE);
    }

    @Override
    public void updateJobDisplay(List<Job> list, boolean isLastPage, int page) {
        // Drops pages that arrive after detaching or while a search is shown.
        if (!isAdded() || !query.isEmpty()) {
            return;
        }
        // Page 0 replaces the list and later pages append.
        if (page == 0) {
            jobs.clear();
        }
        jobs.addAll(list);
        adapter.notifyDataSetChanged();
        b.tvNoItemFound.setVisibility(jobs.isEmpty() ? View.VISIBLE : View.GONE);
        // Stored only after the last page, so the next visit counts new jobs against a load that
        // finished.
        if (isLastPage) {
            PreferenceHelper.getInstance(context).save(LAST_VISIT, System.currentTimeMillis());
        }
    }

    @Override
    public void onSearchJobResults(List<Job> found, double pages, int total) {
        isSearching = false;
        if (!isAdded()) {
            return;
        }
        removeLoading();
        if (searchPage == 1) {
            jobs.clear();
            searchPages = (int) Math.ceil(pages);
        }
        for (Job job : found) {
            // Hits are filtered on the device, so a page may add fewer rows than it returned, or
            // none.
            if (inSearchFields(job)) {
                jobs.add(job);
            }
        }
        adapter.notifyDataSetChanged();
        b.tvNoItemFound.setVisibility(jobs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailedSearchJob(String msg) {
        // Search failures share the browse error handling.
        onFailure(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the refresh hook so the activity cannot call loadJobs on a destroyed view.
        if (MainActivityV4.instance != null) {
            MainActivityV4.instance.onRefreshJobListListener = null;
        }
        b = null;
    }
}
