/*
 * Callbacks a job list screen implements to receive loading state, errors, summary counts and
 * pages of jobs, each page flagged when last.
 */
package com.lanletia.interfaces;

import com.lanletia.models.Job;

import java.util.List;

public interface JobView {
    void showLoading();
    void removeLoading();
    void onFailure(String message);
    void onUserIDisEmpty();
    void onSuccessRequest(int totalJobCount, int newJobsCount, int matchCount, int keywordCount);
    void updateJobDisplay(List<Job> jobs, boolean isLastPage, int page);
}
