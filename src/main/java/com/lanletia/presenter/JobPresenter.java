/*
 * Drives a JobView and a search listener through RxJava chains of Retrofit requests. Each request
 * is built to run on the io scheduler and to deliver its result on the Android main thread.
 * checkJobCount starts a four-step chain in which each observer stores one number in a field and
 * then starts the next request: the total count, new jobs since dateMillis, matches for the stored
 * user, and the user's keyword list. keyWordObserver then hands all four values to
 * onSuccessRequest. getJobs fetches job pages one after another, saving each page to the local
 * database and passing it to the view, while searchJobs posts a keyword search and converts the
 * results into Job objects for the OnSearchJobListener.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.MainActivityV4;
import com.lanletia.interfaces.JobView;
import com.lanletia.models.Job;
import com.lanletia.models.JobCount;
import com.lanletia.models.User;
import com.lanletia.models.UserResponse;
import com.lanletia.network.ApiEndpoint;
import com.lanletia.network.Consts;
import com.lanletia.network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JobPresenter {

    /**
     * currentPage is the next page to show and is never reset, so a second getJobs call on the same
     * instance continues from where the last one stopped.
     */
    private int currentPage = 0, pageCount = 0;
    /**
     * Filled one at a time by the checkJobCount chain and read together only in keyWordObserver,
     * so each value is the one stored by the latest run of its step.
     */
    private int newJobsCount = 0, totalJobCount = 0, matchCount = 0;
    /**
     * searchJobPage holds the page of the latest search and is advanced after each successful
     * result. searchJobPerPage is sent as per_page and also divides the total to give the page
     * count.
     */
    private int searchJobPage, searchJobPerPage = 10;

    private Context context;
    private long dateMillis;
    private JobView jobView;

    /**
     * Loaded from the local database at construction; its userID is appended to the match and
     * user-info endpoints.
     */
    private User user;

    private OnSearchJobListener searchJobListener;

    /**
     * Leaves jobView unset. Of the request paths here, searchJobs and its observer are the only
     * ones that never touch jobView.
     */
    public JobPresenter(Context context, long dateMillis) {
        this.context = context;
        this.dateMillis = dateMillis;

        user = AppController.getInstance().getDBAccess().getUser();
    }

    public JobPresenter(Context context, JobView jobView, long dateMillis) {
        this.context = context;
        this.jobView = jobView;
        this.dateMillis = dateMillis;

        user = AppController.getInstance().getDBAccess().getUser();
    }

    /**
     * Entry point of the count chain. The observer is built before subscribing, so showLoading
     * runs before the request is sent.
     */
    public void checkJobCount() {
        getJobCountObservable().subscribeWith(jobCountObserver());
    }

    private void checkNewJobs() {
        checkNewJobsObservable().subscribeWith(checkNewJobObserver());
    }

    private void getMatchCount() {
        getMatchCountObservable().subscribeWith(matchCountObserver());
    }

    private void getKeyWordCount() {
        getKeywordCountObservable().subscribeWith(keyWordObserver());
    }

    /**
     * The page number is appended to the endpoint as text, e.g. page 2 gives _API_GET_JOBS
     * followed by "2". Each call builds a new observer.
     */
    private void getJobList(int page) {
        String endPoint = Consts._API_GET_JOBS + page;
        getJobsObservable(endPoint).subscribeWith(jobsObserver());
    }

    public interface OnSearchJobListener {
        void onSearchJobResults(List<Job> jobs, double pages, int total);
        void onFailedSearchJob(String msg);
    }

    public void setOnSearchJobListener(OnSearchJobListener listener) {
        searchJobListener = listener;
    }

    /**
     * zipPostal must be non-null because isEmpty is called on it, and an empty string leaves
     * location out of the body. For query "nurse" and page 1 the body holds keywords=nurse, page=1
     * and per_page=10.
     */
    public void searchJobs(String query, String zipPostal, int page) {
        searchJobPage = page;
        HashMap<String, String> body = new HashMap<>();
        body.put("keywords", query);
        body.put("page", String.valueOf(page));
        body.put("per_page", String.valueOf(searchJobPerPage));
        if (!zipPostal.isEmpty()) {
            body.put("location", zipPostal);
        }
        // Results go to searchJobListener, which must be set before the response arrives.
        getJobSearchObservable(body).subscribeWith(jobSearchObserver());
    }

    /**
     * noOfPages sets how many pages the observer fetches in a row. Each page's onNext requests the
     * next one until currentPage reaches pageCount.
     */
    public void getJobs(int page, int noOfPages) {
        pageCount = noOfPages;

        getJobList(page);
    }

    /**
     * Second step of the count chain: stores the number of new jobs since dateMillis, then
     * requests the match count.
     */
    private DisposableSingleObserver<JobCount> checkNewJobObserver() {
        return new DisposableSingleObserver<JobCount>() {
            @Override
            public void onSuccess(JobCount jobCount) {
                newJobsCount = jobCount.getJobCount();
                getMatchCount();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                jobView.removeLoading();
                jobView.onFailure(e.getMessage());
            }
        };
    }

    /**
     * First step of the count chain: stores the total and starts the new-jobs request. A failure
     * in this step or the next hides loading and reports the error message.
     */
    private DisposableSingleObserver<JobCount> jobCountObserver() {
        jobView.showLoading();

        return new DisposableSingleObserver<JobCount>() {
            @Override
            public void onSuccess(JobCount jobCount) {
                totalJobCount = jobCount.getTotal();
                checkNewJobs();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                jobView.removeLoading();
                jobView.onFailure(e.getMessage());
            }
        };
    }

    /**
     * Third step of the count chain: stores the match count and moves on to the keyword request.
     */
    private DisposableSingleObserver<JobCount> matchCountObserver() {
        return new DisposableSingleObserver<JobCount>() {
            @Override
            public void onSuccess(JobCount jobCount) {
                matchCount = jobCount.getMatchCount();
                getKeyWordCount();
            }

            @Override
            public void onError(Throwable e) {
                // When userID is empty, a failed match request is reported as a missing user ID.
                // With a non-empty userID the error goes to onFailure without removeLoading.
                if (user.userID.equals("")) {
                    jobView.removeLoading();
                    jobView.onUserIDisEmpty();
                } else {
                    jobView.onFailure(e.getMessage());
                }
            }
        };
    }

    /**
     * Last step of the count chain. The parameter named user is the server response, and it hides
     * the user field inside this observer.
     */
    private DisposableSingleObserver<UserResponse> keyWordObserver() {
        return new DisposableSingleObserver<UserResponse>() {
            @Override
            public void onSuccess(UserResponse user) {
                if (user.getSuccess()) {
                    int keywordCount = 0;
                    // A null keyword list counts as zero keywords.
                    if (user.getMemberItem().getKeywords() != null) {
                        keywordCount = user.getMemberItem().getKeywords().size();
                    }
                    jobView.onSuccessRequest(totalJobCount, newJobsCount, matchCount, keywordCount);
                } else {
                    // A response with success false ends the chain with a fixed message instead of
                    // the counts.
                    jobView.onFailure("Something went wrong on the server.");
                }
            }

            @Override
            public void onError(Throwable e) {
                jobView.removeLoading();
                jobView.onFailure(e.getMessage());
            }
        };
    }

    /**
     * showLoading runs only when the observer is built while currentPage is 0, so later pages in
     * the same run do not show it again.
     */
    private DisposableObserver<List<Job>> jobsObserver() {
        if (currentPage == 0) {
            jobView.showLoading();
        }

        return new DisposableObserver<List<Job>>() {
            @Override
            public void onNext(List<Job> jobs) {
                // The static flag stays true while more pages are expected and is cleared only
                // when the last page arrives.
                MainActivityV4.isJobListRequesting = true;

                // The cast requires the emitted list to be an ArrayList.
                AppController.getInstance().getDBAccess().storeJobList((ArrayList<Job>) jobs);

                // The last page is the one where currentPage equals pageCount - 1. Starting from
                // currentPage 0 with pageCount 3, the pages at currentPage 0 and 1 are sent with
                // false and the page at 2 with true; currentPage then becomes 3 and no further
                // request is made.
                if (currentPage == pageCount - 1) {
                    jobView.updateJobDisplay(jobs, true, currentPage);
                    MainActivityV4.isJobListRequesting = false;
                } else {
                    jobView.updateJobDisplay(jobs, false, currentPage);
                }

                currentPage++;
                if (pageCount > currentPage) {
                    getJobList(currentPage);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                jobView.removeLoading();
                jobView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {
                // Runs each time one page's stream completes, which can happen before the next
                // page, requested from onNext, has arrived.
                jobView.removeLoading();
            }
        };
    }

    /**
     * Each builder creates a new ApiEndpoint from RetrofitClient.getRetrofitClient(). subscribeOn
     * moves the network call to the io scheduler, and observeOn brings the callbacks back to the
     * main thread, where the observers update the view.
     */
    private Single<UserResponse> getKeywordCountObservable() {
        String endPoint = Consts._API_GET_USER_INFO + user.userID;
        return RetrofitClient
                .getRetrofitClient()
                .create(ApiEndpoint.class)
                .getKeyWordCount(endPoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Single<JobCount> getMatchCountObservable() {
        String endPoint = Consts._API_JOB_MATCHES + user.userID;
        return RetrofitClient
                .getRetrofitClient()
                .create(ApiEndpoint.class)
                .getMatchCount(endPoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Single<JobCount> checkNewJobsObservable() {
        // dateMillis from the constructor is appended to the endpoint as its decimal text.
        String endPoint = Consts._API_GET_JOB_UPDATE + dateMillis;
        return RetrofitClient
                .getRetrofitClient()
                .create(ApiEndpoint.class)
                .checkNewJobs(endPoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Single<JobCount> getJobCountObservable() {
        return RetrofitClient
                .getRetrofitClient()
                .create(ApiEndpoint.class)
                .getJobCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<List<Job>> getJobsObservable(String endPoint) {
        return RetrofitClient
                .getRetrofitClient()
                .create(ApiEndpoint.class)
                .getJobs(endPoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The path is a fixed string; param carries the fields built in searchJobs.
     */
    private Single<JobSearchResponse> getJobSearchObservable(HashMap<String, String> param) {
        return RetrofitClient
                .getRetrofitClient()
                .create(ApiEndpoint.class)
                .getSearchJobs("api/ats/recruitmilitary", param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Converts one page of search results to Job objects and passes them on together with the page
     * count and the total.
     */
    private DisposableSingleObserver<JobSearchResponse> jobSearchObserver() {
        return new DisposableSingleObserver<JobSearchResponse>() {
            @Override
            public void onSuccess(JobSearchResponse res) {
                if(res.getSuccess()) {
                    JobSearchData data = res.getData();

                    double noOfPages = 0.0;
                    // The page count is computed only for page 1 and is not rounded, e.g. a total
                    // of 25 with 10 per page gives 2.5. Later pages report 0.0.
                    if (searchJobPage == 1) {
                        noOfPages = (double) data.getTotal() / (double) searchJobPerPage;
                    }

                    // Advanced here, although the next searchJobs call sets searchJobPage again
                    // from its own argument.
                    searchJobPage++;
                    List<JobSearch> jobSearches = new ArrayList<>(res.getData().getJobList());
                    List<Job> jobs = new ArrayList<>();
                    // Only the id, title, description, URL (as the apply link), posted date and
                    // location are copied; other Job fields keep their defaults.
                    for (JobSearch item : jobSearches) {
                        Job job = new Job();
                        job.setId(item.getId());
                        job.setJobTitle(item.getTitle());
                        job.setJobDesc(item.getDescription());
                        job.setApplyLink(item.getUrl());
                        job.setCreatedAt(item.getPostedAt());
                        job.setJobLocation(item.getLocation());

                        jobs.add(job);
                    }
                    Log.d("search_job", "Success getting job");
                    searchJobListener.onSearchJobResults(jobs, noOfPages, data.getTotal());
                } else {
                    Log.d("search_job", "response false");
                    searchJobListener.onFailedSearchJob("Something went wrong while searching.");
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("search_job", "response error");
                // A transport or parse error passes the throwable's message to the listener.
                searchJobListener.onFailedSearchJob(e.getMessage());
            }
        };
    }
}
