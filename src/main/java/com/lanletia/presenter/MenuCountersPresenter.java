/*
 * Works out two menu counters as soon as the object is constructed: the number of saved alerts and
 * the number of matching jobs. The alert keywords come from the local database. If there are any,
 * the user's profile is fetched and its keyword filters are kept, the keywords are copied into
 * listOfKeywords, and a job-match count request is sent. Each outcome ends in
 * onSuccessGetCounters, with the match count set to 0 when the profile or the count request fails.
 * With no saved alerts nothing is requested and the listener is never called.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.fragments.alerts_matches.presenter.JobAlertResponse;
import com.lanletia.fragments.alerts_matches.presenter.JobListPaginationPresenter;
import com.lanletia.fragments.alerts_matches.presenter.JobMatchListBody;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Job;
import com.lanletia.models.JobCountUnread;
import com.lanletia.models.JobSearchBody;
import com.lanletia.models.KeywordFilter;
import com.lanletia.models.MemberItem;
import com.lanletia.models.User;

import java.util.ArrayList;
import java.util.List;

public class MenuCountersPresenter {

    private static final String TAG = "MenuCountersPresenter";

    private MenuCountersListener listener;
    /**
     * keywordCount is the number of saved alerts; matchJobCount is the summed match count from the
     * latest count response.
     */
    private int keywordCount = 0, matchJobCount = 0;
    private User user;
    private Context context;
    /**
     * Filters from the user's profile. When present and non-empty, they are sent in place of the
     * plain keyword list.
     */
    private List<KeywordFilter> keywordFilters;
    private List<String> keywords;
    /**
     * Copy of the saved alert keywords, sent as the plain keyword list.
     */
    private List<String> listOfKeywords;

    /**
     * Work starts inside the constructor, so the listener passed here is the one that receives the
     * counters. getAlerts must not return null, since its size is read at once.
     */
    public MenuCountersPresenter(Context context, User user, MenuCountersListener listener) {
        this.user = user;
        this.context = context;
        this.listener = listener;

        keywords = AppController.getInstance().getDBAccess().getAlerts();

        // An empty alert list skips every request and leaves the listener uncalled.
        if (keywords.size() > 0) {
            keywordCount = keywords.size();
            getUserInfo();
        }
    }

    public interface MenuCountersListener {
        void onSuccessGetCounters(int countKeyword, int countMatchingJob);
    }

    private void getMatchesJob() {
        Log.d(TAG, "getJobsCounter");

        JobSearchBody jobSearchBody = new JobSearchBody();
        jobSearchBody.setCompanyId(AppSettingsPresenter.COMPANY);
        jobSearchBody.setKeywords("");
        jobSearchBody.setPage(1);
        jobSearchBody.setPerPage(20);
        jobSearchBody.setUserId(user.userID);
        jobSearchBody.setLocationState("");

        JobListPaginationPresenter presenter = new JobListPaginationPresenter(context);
        presenter.setOnGetJobAlertListener(new JobListPaginationPresenter.OnGetJobAlertsListener() {
            @Override
            public void onSuccessGetJobAlerts(JobAlertResponse jobAlertResponse) {

            }

            @Override
            public void onSuccessGetJobs(List<Job> listOfJobs, JobAlertResponse jobAlertResponse, JobCountUnread unreadJobCount) {
                matchJobCount = jobAlertResponse.getTotalJobs();
                listener.onSuccessGetCounters(keywordCount, matchJobCount);
            }

            @Override
            public void onFailedGetJobAlerts(String errorMsg) {
                Log.d(TAG, "onFailedGetJobAlerts: " + errorMsg);
                listener.onSuccessGetCounters(keywordCount, 0);
            }
        });
        presenter.callJobList(null, jobSearchBody, false);
    }

    /**
     * Number of entries with a positive count in the latest match count response.
     */
    int totalOfValidJobTitle;

    /**
     * Copies each saved keyword into a fresh listOfKeywords, then sends the count request.
     */
    private void setListOfKeyword() {
        StringBuilder keywordsBuilder = new StringBuilder();
        PreferenceHelper.getInstance(context).getString("state_office");
        PreferenceHelper.getInstance(context).getBoolean("nearest_office");

        listOfKeywords = new ArrayList<String>();
        for (int i = 0; i < keywords.size(); i++) {
            String keyword = keywords.get(i);
            listOfKeywords.add(keywords.get(i));
            if (keywords.size() == 1) {
                keywordsBuilder.append(keyword);
            } else {
                if (i != keywords.size() - 1) {
                    keywordsBuilder.append(keyword);
                    keywordsBuilder.append(",");
                } else {
                    keywordsBuilder.append(keyword);
                }
            }
        }

        callJobMatchesCountPresenter();
    }

    /**
     * The profile's keywordFilters take priority when non-empty; otherwise the copied keyword list
     * is sent. The user ID comes from the user given to the constructor.
     */
    private void callJobMatchesCountPresenter() {
        JobMatchListBody jobMatchListBody = new JobMatchListBody();
        jobMatchListBody.setCompanyId(AppSettingsPresenter.COMPANY);
        if (keywordFilters != null && keywordFilters.size() > 0) {
            jobMatchListBody.setKeywordsV2(keywordFilters);
        } else {
            jobMatchListBody.setKeywords(listOfKeywords);
        }

        jobMatchListBody.setUserId(user.userID);
        jobMatchListBody.setLocationState("");

        JobListPaginationPresenter presenter = new JobListPaginationPresenter(context);
        presenter.callJobMatchCount(jobMatchListBody, new JobListPaginationPresenter.OnJobMatchesCountListener() {
            @Override
            public void onSuccessGetJobMatchCount(List<JobCountUnread> listOfJobUnread) {
                // Reset first so that totals from an earlier response are not added to.
                totalOfValidJobTitle = 0;
                matchJobCount = 0;
                for (JobCountUnread item : listOfJobUnread) {
                    int count = item.getCount();
                    if(count > 0) {
                        totalOfValidJobTitle++;
                    }
                }

                // Counts are summed only when at least one entry is positive: counts 0, 3 and 2
                // give 5, while all zeros give 0.
                if(totalOfValidJobTitle > 0) {
                    for (JobCountUnread item : listOfJobUnread) {
                        matchJobCount += item.getCount();
                    }
                }
                listener.onSuccessGetCounters(keywordCount, matchJobCount);
            }

            @Override
            public void onFailedGetJobMatchCount(String errorMsg) {
                // A failed count still reaches onSuccessGetCounters, with 0 matches alongside the
                // alert count.
                Log.d(TAG, "onFailedGetJobMatchCount: " + errorMsg);
                listener.onSuccessGetCounters(keywordCount, 0);
            }
        });
    }

    /**
     * First network step. The profile supplies the keyword filters, and the count request follows
     * only on success.
     */
    private void getUserInfo() {
        new ProfileInfoPresenter(context).getUserInfo(new ProfileInfoPresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(MemberItem memberItem) {
                keywordFilters = memberItem.getKeywordFilterList();
                setListOfKeyword();
            }

            @Override
            public void onFailedGetProfile(String errorMsg) {
                // A failed profile fetch reports the alert count with 0 matches and sends no count
                // request.
                listener.onSuccessGetCounters(keywordCount, 0);
            }
        });
    }
}
