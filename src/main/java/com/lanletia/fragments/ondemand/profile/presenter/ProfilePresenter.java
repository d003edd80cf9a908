/*
 * Wraps the on-demand profile web calls: loading the stored user's profile, saving a profile,
 * listing job categories and listing job requirements. Each method builds a Retrofit call, runs it
 * asynchronously with enqueue, and reports through its own listener interface, calling exactly one
 * of that listener's success or failure methods per request. A payload is used only after the code
 * checks for HTTP 200, a body and a success flag. Otherwise the listener gets a server message or
 * a generic string resource. The last three methods first check connectivity and fail at once with
 * a no-connection message.
 */
package com.lanletia.fragments.ondemand.profile.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.OnDemandJobCategory;
import com.lanletia.models.OnDemandJobRequirement;
import com.lanletia.models.User;
import com.lanletia.presenter.AppSettingsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePresenter {
    private static final String TAG = "ProfilePresenter";
    private Context context;
    /**
     * Used by every call of this presenter; the constructor points it at the on-demand API before
     * any request is built.
     */
    RetrofitRequest retrofitRequest;

    /**
     * The base URL is set on the helper here, so each call later built through getApi targets the
     * on-demand host.
     */
    public ProfilePresenter() {
        this.context = AppController.getInstance();
        retrofitRequest = RetrofitRequest.getInstance(context);
        retrofitRequest.setCustomBaseUrl("https://ondemand-api.example/");
    }

    /**
     * Reads the stored user's email and asks the server for that user's profile under the
     * configured company. A user must be stored, because user is dereferenced without a check.
     * Unlike the other methods there is no connectivity check here, so an offline device reaches
     * onFailure with the network error's message.
     */
    public void getProfile(final OnGetProfileListener listener) {
        User user = AppController.getInstance().getDBAccess().getUser();
        Log.d(TAG, "getProfile: email = " + user.email);
        Call<ProfileResponse> call = retrofitRequest.getApi().getProfile(AppSettingsPresenter.COMPANY, user.getEmail());
        call.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // A 200 with a body whose success flag is false is handled like any other
                // non-success: the generic error string is reported, not the server's message.
                if (response.code() == 200 && response.body() != null && response.body().isSuccess()) {
                    listener.onSuccessGetProfile(response.body().getProfile());
                } else {
                    listener.onFailedGetProfile(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                // Transport failures pass the throwable's own message straight to the listener.
                listener.onFailedGetProfile(t.getMessage());
            }
        });
    }

    /**
     * Sends profileBody to the update endpoint for the configured company, after checking
     * connectivity.
     */
    public void createProfile(ProfileBody profileBody, final OnCreateProfileListener listener) {
        if (BasicUtils.isNetworkAvailable(context)) {
            Call<CreateProfileResponse> call = retrofitRequest.getApi().onDemandUpdateProfile("", AppSettingsPresenter.COMPANY, profileBody);

            call.enqueue(new Callback<CreateProfileResponse>() {
                @Override
                public void onResponse(Call<CreateProfileResponse> call, Response<CreateProfileResponse> response) {
                    // Fallback text for the cases where the server supplies no usable message.
                    String DEFAULT_ERROR = context.getString(R.string.something_went_wrong);
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body().getSuccess()) {
                            // On success the message stays null unless the server sent a non-empty
                            // one, so onSuccessCreateProfile must accept null.
                            String strMessage = null;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                strMessage = response.body().getMessage();
                            }
                            listener.onSuccessCreateProfile(strMessage);
                        } else {
                            // On a reported failure, a missing or empty server message is replaced
                            // with the generic error.
                            String strMessage = DEFAULT_ERROR;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                strMessage = response.body().getMessage();
                            }
                            listener.onFailedCreateProfile(strMessage);
                        }
                    } else {
                        listener.onFailedCreateProfile(DEFAULT_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<CreateProfileResponse> call, Throwable t) {
                    listener.onFailedCreateProfile(t.getMessage());
                }
            });
        } else {
            listener.onFailedCreateProfile(context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Fetches the job categories for the configured company and keeps only those that have
     * sub-categories.
     */
    public void getJobCategoryList(final OnGetJobCategoryListListener listener) {
        if (BasicUtils.isNetworkAvailable(context)) {
            Call<JobCategoryResponse> call = retrofitRequest.getApi().getOnDemandJobCategory(AppSettingsPresenter.COMPANY);
            call.enqueue(new Callback<JobCategoryResponse>() {
                @Override
                public void onResponse(Call<JobCategoryResponse> call, Response<JobCategoryResponse> response) {
                    String DEFAULT_ERROR = context.getString(R.string.something_went_wrong);
                    // isSuccessful accepts any 2xx code; the added check narrows it to exactly
                    // 200.
                    if (response.isSuccessful() && response.code() == 200 && response.body() != null) {
                        if (response.body().getSuccess()) {
                            List<OnDemandJobCategory> jobCategories = response.body().getData();

                            // Filtering example: category A with 2 sub-categories, B with an empty
                            // list and C with null give a result holding only A. Kept entries stay
                            // in response order.
                            List<OnDemandJobCategory> categories = new ArrayList<>();
                            for (OnDemandJobCategory category : jobCategories) {
                                if (category.getSubCategories() != null && category.getSubCategories().size() > 0) {
                                    categories.add(category);
                                }
                            }
                            listener.onSuccessGetJobCategory(categories);
                        } else {
                            String message = DEFAULT_ERROR;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                message = response.body().getMessage();
                            listener.onFailedGetJobCategory(message);
                        }
                    } else {
                        listener.onFailedGetJobCategory(DEFAULT_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<JobCategoryResponse> call, Throwable t) {
                    listener.onFailedGetJobCategory(t.getMessage());
                }
            });
        } else {
            listener.onFailedGetJobCategory(context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Fetches all job requirements and regroups them by requirement type into JobRequirement
     * items, one per distinct type id.
     */
    public void getJobRequirements(final OnGetJobRequirementsListener listener) {
        if (BasicUtils.isNetworkAvailable(context)) {
            Call<JobRequirementsResponse> call = retrofitRequest.getApi().getOnDemandJobRequirements();
            call.enqueue(new Callback<JobRequirementsResponse>() {
                @Override
                public void onResponse(Call<JobRequirementsResponse> call, Response<JobRequirementsResponse> response) {
                    String DEFAULT_ERROR = context.getString(R.string.something_went_wrong);
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body().getSuccess()) {
                            List<OnDemandJobRequirement> requirements = response.body().getData();
                            List<JobRequirement> items = new ArrayList<>();

                            // group requirements by their type id
                            List<OnDemandJobRequirement> list = new ArrayList<>();
                            // The first list is used only for the first kept entry, while the map
                            // is still empty. After that, each entry gets either a fresh list or
                            // the list already stored for its id, so no two ids share a list.
                            HashMap<String, List<OnDemandJobRequirement>> map = new HashMap<>();
                            if (requirements != null) {
                                for (OnDemandJobRequirement jobRequirement : requirements) {
                                    // The type id is read before the company check, so every
                                    // entry, including ones that are skipped, must carry a type.
                                    String id = jobRequirement.getType().getId();
                                    // Entries whose company id is the literal text "null" are left
                                    // out of every group.
                                    if (jobRequirement.getCompanyId().equals("null")) {
                                        continue;
                                    }
                                    if (map.size() != 0) {
                                        list = new ArrayList<>();
                                        if (map.containsKey(id)) {
                                            list = map.get(id);
                                        }
                                    }
                                    // Example: types A, B, A in that order give A -> [first,
                                    // third] and B -> [second]. Putting an existing id again just
                                    // stores the same list.
                                    list.add(jobRequirement);
                                    map.put(id, list);
                                }
                                // Items come out in HashMap key order, not in response order. Each
                                // group's title is the type name of its first member.
                                for (String key : map.keySet()) {
                                    items.add(new JobRequirement(key, map.get(key).get(0).getType().getName(), map.get(key)));
                                }
                            }
                            // A null data list still takes the success path and delivers an empty
                            // item list.
                            listener.onSuccessGetJobRequirements(items);
                        } else {
                            String message = DEFAULT_ERROR;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                message = response.body().getMessage();
                            }
                            listener.onFailedGetJobRequirements(message);
                        }
                    } else {
                        listener.onFailedGetJobRequirements(DEFAULT_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<JobRequirementsResponse> call, Throwable t) {
                    listener.onFailedGetJobRequirements(t.getMessage());
                }
            });
        } else {
            listener.onFailedGetJobRequirements(context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * The failure callbacks receive text ready to display: a server message, a string resource, or
     * a throwable's message.
     */
    public interface OnGetProfileListener {
        void onSuccessGetProfile(ProfileBody profile);

        void onFailedGetProfile(String errorMsg);
    }

    public interface OnGetJobCategoryListListener {
        void onSuccessGetJobCategory(List<OnDemandJobCategory> jobCategories);

        void onFailedGetJobCategory(String errorMsg);
    }

    public interface OnCreateProfileListener {
        void onSuccessCreateProfile(String message);

        void onFailedCreateProfile(String errorMsg);
    }

    public interface OnGetJobRequirementsListener {
        void onSuccessGetJobRequirements(List<JobRequirement> requirementList);

        void onFailedGetJobRequirements(String errorMsg);
    }
}
