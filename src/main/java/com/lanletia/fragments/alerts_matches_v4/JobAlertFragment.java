/*
 * Shows the user's job-alert keywords as lettered rows in a wrapping list and lets them add,
 * re-filter or delete keywords. On start it loads the profile through ProfileInfoPresenter and
 * fills two parallel stores: keywords, the plain strings, and keywordFilters, the per-keyword
 * search settings. When the profile has only plain strings it converts them to filters and saves
 * them back. Match counts for the filters come from JobListPaginationPresenter and go into
 * mapKeywords, from which setGroupedKeywords rebuilds consolidatedList, the row list the adapters
 * share. Every profile update re-sends the whole user record with the full comma-joined keyword
 * string and the full filter list.
 */
package com.lanletia.fragments.alerts_matches_v4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.snackbar.Snackbar;
import com.lanletia.AppController;
import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.adapters.EditAlertAdapter;
import com.lanletia.databinding.FragmentJobAlertBinding;
import com.lanletia.fragments.alerts_matches.JobAlertAdapter;
import com.lanletia.fragments.alerts_matches.presenter.JobListPaginationPresenter;
import com.lanletia.fragments.alerts_matches.presenter.JobMatchListBody;
import com.lanletia.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.TextUtils;
import com.lanletia.models.AdvanceSearch;
import com.lanletia.models.Contact;
import com.lanletia.models.HeaderItem;
import com.lanletia.models.Item;
import com.lanletia.models.JobCountUnread;
import com.lanletia.models.JobSearchIn;
import com.lanletia.models.KeywordFilter;
import com.lanletia.models.ListItem;
import com.lanletia.models.Match;
import com.lanletia.models.MemberItem;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.User;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.presenter.ProfileInfoPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class JobAlertFragment extends Fragment {

    private Context context;
    private FragmentJobAlertBinding b;
    private NavController navController;
    private User user;
    private ProfileInfoPresenter profileInfoPresenter;
    private JobAlertAdapter alertAdapter;
    private EditAlertAdapter editAdapter;
    private JobListPaginationPresenter presenter;
    private FlexboxLayoutManager layoutManager;
    /**
     * Plain keyword strings in the casing the server or the filter screen gave them; joined with
     * commas into the "keywords" request field and matched against case-insensitively by
     * removeKeyword.
     */
    private ArrayList<String> keywords = new ArrayList<>();
    /**
     * Rows of HeaderItem and Item handed to both adapters; setGroupedKeywords clears and refills
     * this same instance so adapters already holding it see the new rows.
     */
    private List<ListItem> consolidatedList = new ArrayList<>();
    /**
     * Lowercased keyword mapped to whether its last match count was above zero; filled by
     * checkKeyWord, trimmed by deleteAlert, and the sole source for setGroupedKeywords.
     */
    private HashMap<String, Boolean> mapKeywords;
    private List<Match> matches = new ArrayList<>();
    /**
     * Chooses what btnEdit does on its next click: enter edit mode, or finish it.
     */
    private boolean isEditMode = false;
    public static final String TAG = "JobAlertFragment";
    /**
     * Filter most recently sent by callUpdateProfilePresenter; its success callback reads this
     * field to fetch the match count.
     */
    KeywordFilter keywordFilter;
    private ProfileViewModel profileViewModel;
    /**
     * Search settings per keyword, sent in full as "keywords_v2" with every profile update, so
     * adding or deleting one keyword means sending the whole list.
     */
    private List<KeywordFilter> keywordFilters;
    /**
     * Custom-field answers keyed by slug; when set, getUpdateRequestBody sends this instead of
     * AppController's profileMetaObject.
     */
    private JSONObject userProfileMeta;
    /**
     * Set by the edit adapter's remove callback; when still false on Done, edit mode just ends and
     * no delete request is made.
     */
    private boolean hasRemovedKeyword = false;
    CallBackListener mCallback;
    /**
     * Snackbar from the last back press; a second press while it is still shown finishes the
     * activity.
     */
    private Snackbar exitToast;
    /**
     * Set from the "is_help" argument; the add-keyword helper is shown only after the profile
     * loads, and is cleared once the user taps a keyword or the helper button.
     */
    private boolean isHelper = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_job_alert, container, false);
        // Context comes from the inflated root view, so it is set before onViewCreated runs.
        context = b.getRoot().getContext();
        return b.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before checkIfUserHasOnDemandProfile, which starts the profile
        // request with it.
        profileInfoPresenter = new ProfileInfoPresenter(context);
        navController = Navigation.findNavController(view);
        user = AppController.getInstance().getDBAccess().getUser();
        profileViewModel = MainActivityV4.instance.profileViewModel;
        // Created before the profile request starts, because its success callback adds the loaded
        // filters into this list.
        keywordFilters = new ArrayList<>();
        // The profile callbacks use presenter and mapKeywords, which initView creates at the end
        // of this method, so they depend on the reply arriving after onViewCreated returns.
        checkIfUserHasOnDemandProfile();

        //Handling back press
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (exitToast != null && exitToast.getView().isShown()) {
                    MainActivityV4.instance.finish();
                } else {
                    exitToast = Snackbar.make(b.getRoot(), R.string.press_again_to_exit, Snackbar.LENGTH_SHORT);
                    TextView textView = exitToast.getView().findViewById(R.id.snackbar_text);
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    exitToast.show();
                }
            }
        };
        // Tied to the view lifecycle owner, so the callback is removed when this fragment's view
        // is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);

        if (getArguments() != null && getArguments().containsKey("is_help")){
            isHelper = getArguments().getBoolean("is_help");
        }

        b.toolbar.setBackgroundColor(BasicUtils.getToolbarColor());
        b.ivHamburger.setColorFilter(BasicUtils.getToolbarIconColor());
        b.btnEdit.setTextColor(BasicUtils.getToolbarIconColor());

        b.ivHamburger.setOnClickListener(v -> MainActivityV4.instance.toggleDrawer());
        // Entering edit mode swaps in EditAlertAdapter over the same rows and keywords and locks
        // both ways to add. Leaving it either sends a deletion for the list the edit adapter
        // returns or just restores the normal adapter.
        b.btnEdit.setOnClickListener(v -> {
            if (isEditMode) {
                if (hasRemovedKeyword) {
                    List<String> deleteKeywords = editAdapter.getKeywords();
                    // deleteAlert treats this list as the keys to remove and matches them
                    // case-insensitively.
                    deleteAlert(deleteKeywords);
                } else {
                    initAddingAlertList();
                }
                b.btnEdit.setText(getString(R.string.edit));
                b.btnAddKeyword.setEnabled(true);
                hasRemovedKeyword = false;
            } else {
                b.btnAddKeyword.setEnabled(false);
                b.btnEdit.setText(getString(R.string.done));
                b.etAddAlert.setEnabled(false);
                editAdapter = new EditAlertAdapter(consolidatedList, keywords,
                        new EditAlertAdapter.OnRemoveKeywordListener() {
                            @Override
                            public void onRemoveKeyword(String keyword) {
                                hasRemovedKeyword = true;
                            }
                        });
                b.rvAlertList.setAdapter(editAdapter);
                isEditMode = true;
            }
        });

        initView();
    }

    /**
     * Starts the profile fetch and, in parallel, reads the custom field answers once. Fields whose
     * answer is null are skipped. If the answers are null, userProfileMeta stays null and requests
     * fall back to the app-wide meta.
     */
    private void checkIfUserHasOnDemandProfile() {
        getUserInfo();
        LiveDataUtil.observeOnce(profileViewModel.getCustomFieldAnswers(), fields -> {
            if (fields != null) {
                HashMap<String, String> fieldsList = new HashMap<>();
                for (ProfileSettingsField field : fields) {
                    if (field.getAnswer() != null) {
                        fieldsList.put(field.getSlug(), field.getAnswer());
                    }
                }
                userProfileMeta = new JSONObject(fieldsList);
            }
        });
    }

    private void initView() {
        presenter = new JobListPaginationPresenter(context);
        BasicUtils.analyticLog("alerts");
        // Replaced here, before the adapter is built, so this adapter and every later one share
        // this instance.
        consolidatedList = new ArrayList<>();
        mapKeywords = new HashMap<>();

        if (keywords.size() == 0) {
            b.rvAlertList.setVisibility(View.GONE);
            b.viewNoAlert.llNoAlert.setVisibility(View.VISIBLE);
        } else {
            b.rvAlertList.setVisibility(View.VISIBLE);
            b.viewNoAlert.llNoAlert.setVisibility(View.GONE);
        }

        // Tapping a keyword hides both helper overlays and clears isHelper before navigating, so
        // the helper is not shown again.
        alertAdapter = new JobAlertAdapter(consolidatedList, keywords, bundle -> {
            isHelper = false;
            b.helperAddKeyword.clAddKeywordHelper.setVisibility(View.GONE);
            b.helperAddKeyword2nd.rlHelper.setVisibility(View.GONE);
            navController.navigate(R.id.action_job_alert_fragment_to_job_matches_fragment, bundle);
        });

        layoutManager = new FlexboxLayoutManager(context);
        // WRAP lets keyword chips flow onto new lines instead of one long row.
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        b.rvAlertList.setLayoutManager(layoutManager);
        b.rvAlertList.setAdapter(alertAdapter);

        b.etAddAlert.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!b.etAddAlert.getText().toString().isEmpty()) {
                    String keywordTxt = b.etAddAlert.getText().toString();
                    // Only the first character is uppercased and the rest lowercased, e.g. "nURSE"
                    // becomes "Nurse"; the non-empty check above keeps substring(0, 1) in range.
                    String capitalizedKeyword = keywordTxt.substring(0, 1).toUpperCase() + keywordTxt.substring(1).toLowerCase(Locale.ROOT);
                    Intent intent = new Intent(context, AlertFilterActivity.class);
                    intent.putExtra("keyword", capitalizedKeyword);
                    filterLauncher.launch(intent);
                }
                // DONE is consumed even for empty text, so the keyboard's default action does not
                // run.
                return true;
            }
            return false;
        });

        b.btnAddKeyword.setOnClickListener(v -> {
            // Launched without a "keyword" extra; the filter screen's result supplies the keyword.
            Intent intent = new Intent(context, AlertFilterActivity.class);
            filterLauncher.launch(intent);
        });
    }

    /**
     * Called only after a successful profile load, so the helper shows on top of the loaded list.
     */
    private void initHelperView() {
        if (isHelper) {
            b.helperAddKeyword2nd.rlHelper.setVisibility(View.VISIBLE);
            b.helperAddKeyword2nd.btnHelperAddKeyword.setOnClickListener(v -> {
                isHelper = false;
                b.helperAddKeyword2nd.rlHelper.setVisibility(View.GONE);
                Intent intent = new Intent(context, AlertFilterActivity.class);
                filterLauncher.launch(intent);
            });
        }
    }

    /**
     * Shows the loader, shortens keywords and keywordFilters up front, and sends both. On success
     * it also drops the keys from mapKeywords and the local DB and rebuilds the rows. On failure
     * it restores the two lists from the copies.
     */
    private void deleteAlert(final List<String> keywordString) {
        b.etAddAlert.setEnabled(false);
        b.viewLoading.rlLoading.setVisibility(View.VISIBLE);
        b.viewLoading.indicatorLoading.smoothToShow();
        // Both lists are shortened before the request; these copies put them back if it fails.
        final List<String> keptKeywords = new ArrayList<>(keywords);
        final List<KeywordFilter> keptFilters = new ArrayList<>(keywordFilters);

        // With isDeleteMode true this call also removes the keys from the keywords field, so the
        // list is already shorter once it returns.
        HashMap<String, Object> requestBody = getUpdateRequestBody(keywordString, true);
        List<KeywordFilter> filterKeypair = removeFilterKeysV2(keywordString);
        // Cleared and refilled in place rather than replaced, so the list put into the request
        // body below is the same object the fragment keeps.
        this.keywordFilters.clear();
        this.keywordFilters.addAll(filterKeypair);

        requestBody.put("keywords_v2", keywordFilters);
        profileInfoPresenter.callUpdateProfilePresenter(requestBody, new ProfileInfoPresenter.UpdateProfileInfoListener() {
            @Override
            public void onSuccessUpdateProfile() {
                // keywords was already trimmed by getUpdateRequestBody, so this returns the same
                // entries again.
                List<String> key = removeKeyword(keywordString);
                keywords.clear();
                keywords.addAll(key);

                for (String str : keywordString) {
                    Log.d(TAG, "Removed key: " + str);
                    // mapKeywords keys are lowercase while the given keys keep their casing, so
                    // both forms are removed; the DB keeps whatever casing storeAlerts received,
                    // hence the same pair there.
                    mapKeywords.remove(str);
                    mapKeywords.remove(str.toLowerCase(Locale.ROOT));
                    AppController.getInstance().getDBAccess().removeKeyWord(str);
                    AppController.getInstance().getDBAccess().removeKeyWord(str.toLowerCase(Locale.ROOT));
                }

                setGroupedKeywords();

                b.viewLoading.rlLoading.setVisibility(View.GONE);
                b.viewLoading.indicatorLoading.smoothToHide();
                b.btnAddKeyword.setEnabled(true);
                initAddingAlertList();
            }

            @Override
            public void onFailedUpdateProfile(String message) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                keywords.clear();
                keywords.addAll(keptKeywords);
                keywordFilters.clear();
                keywordFilters.addAll(keptFilters);
                b.viewLoading.rlLoading.setVisibility(View.GONE);
                b.viewLoading.indicatorLoading.smoothToHide();
                b.btnAddKeyword.setEnabled(true);
                initAddingAlertList();
            }
        });
    }

    private void getUserInfo() {

        b.etAddAlert.setEnabled(false);
        b.viewLoading.rlLoading.setVisibility(View.VISIBLE);
        b.viewLoading.indicatorLoading.smoothToShow();
        profileInfoPresenter.getUserInfo(new ProfileInfoPresenter.OnGetProfileListener() {

            @Override
            public void onSuccessGetProfile(MemberItem memberItem) {
                // Only keywords is cleared here; filters from the response are appended to
                // whatever keywordFilters already holds.
                keywords.clear();
                if (memberItem.getKeywordFilterList() != null) {
                    keywordFilters.addAll(memberItem.getKeywordFilterList());
                }

                /*
                * The priority of getting keywordFilters
                * 1. From memberItem.getKeywordFilterList()
                * 2. From memberItem.getKeywords()
                * 3. No data at all
                * */
                if (memberItem.getKeywords() != null) {
                    keywords.addAll(memberItem.getKeywords());

                    //This means we don't have keywordFilterList and need to migrate from memberItem.getKeywords()
                    if (keywordFilters.size() == 0) {
                        // E.g. plain keywords ["Nurse", "Driver"] with no filter list become two
                        // filters, each searching title and description with empty city and state.
                        for (String keyword : keywords) {
                            KeywordFilter keyPair = new KeywordFilter();
                            keyPair.setKeyword(keyword);

                            JobSearchIn jobSearchIn = new JobSearchIn();
                            jobSearchIn.setTitle(true);
                            jobSearchIn.setDescription(true);
                            keyPair.setJobSearchIn(jobSearchIn);

                            AdvanceSearch advanceSearch = new AdvanceSearch();
                            advanceSearch.setCity("");
                            advanceSearch.setState("");
                            keyPair.setAdvanceSearch(advanceSearch);
                            Log.d(TAG, "KEYWORD ADDING TO KEYWORD_V2: " + keyword);
                            keywordFilters.add(keyPair);
                        }

                        // Saves the converted filters once; checkKeyWord below runs at the same
                        // time, without waiting for this save.
                        updateProfileToKeywordV2();
                    }
                }

                Log.d(TAG, "Keywords count: " + keywordFilters.size());

                if (keywordFilters.size() > 0) {
                    // List mode: counts are fetched for every filter, nothing is written to the
                    // DB, and checkKeyWord's reply hides the loader.
                    checkKeyWord(null, keywordFilters);
                } else {
                    b.etAddAlert.setEnabled(true);
                    b.btnAddKeyword.setEnabled(true);
                    b.viewNoAlert.llNoAlert.setVisibility(View.VISIBLE);
                    b.viewLoading.rlLoading.setVisibility(View.GONE);
                    b.viewLoading.indicatorLoading.smoothToHide();
                }
                initHelperView();
            }

            @Override
            public void onFailedGetProfile(String errorMessage) {
                // On failure the keyword list stays as it was and the empty view is shown with
                // input re-enabled, so the user can still add keywords.
                b.etAddAlert.setEnabled(true);
                b.btnAddKeyword.setEnabled(true);
                b.viewNoAlert.llNoAlert.setVisibility(View.VISIBLE);
                b.viewLoading.rlLoading.setVisibility(View.GONE);
                b.viewLoading.indicatorLoading.smoothToHide();
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Leaves edit mode and rebuilds the normal adapter over the current rows. Unlike the handler
     * in initView, this click handler only navigates.
     */
    private void initAddingAlertList() {
        isEditMode = false;
        b.etAddAlert.setEnabled(true);
        alertAdapter = new JobAlertAdapter(consolidatedList, keywords, bundle -> {
            navController.navigate(R.id.action_job_alert_fragment_to_job_matches_fragment, bundle);
        });

        b.rvAlertList.setAdapter(alertAdapter);
        // The FlexboxLayoutManager created in initView is reused, so this needs initView to have
        // run first.
        b.rvAlertList.setLayoutManager(layoutManager);

        if (keywords.size() == 0) {
            b.viewNoAlert.llNoAlert.setVisibility(View.VISIBLE);
            b.rvAlertList.setVisibility(View.GONE);
        } else {
            alertAdapter.setKeywords(keywords);
            b.viewNoAlert.llNoAlert.setVisibility(View.GONE);
            b.rvAlertList.setVisibility(View.VISIBLE);
        }

        b.btnEdit.setEnabled(true);
    }

    /**
     * Turns mapKeywords into rows: each Character group from TextUtils becomes a HeaderItem
     * followed by one Item per keyword carrying its match flag. Row order follows the key order of
     * the returned maps.
     */
    private List<ListItem> setGroupedKeywords() {
        Map<Character, HashMap<String, Boolean>> groupedMap = TextUtils.groupedListByLetterAndBoolean(mapKeywords);
        consolidatedList.clear();
        for (Character keys : groupedMap.keySet()) {
            HeaderItem header = new HeaderItem();
            header.setHeader(keys);
            consolidatedList.add(header);

            HashMap<String, Boolean> items = groupedMap.get(keys);
            for (String item : items.keySet()) {
                Item i = new Item();
                i.setItemLabel(item);
                i.setHasMatch(items.get(item));
                consolidatedList.add(i);
            }
        }
        return consolidatedList;
    }

    /**
     * keywordString arrives lowercased from filterLauncher. An existing keyword has its first
     * matching filter changed in place and re-sent; a new one is appended to keywords and sent
     * with a fresh filter. If keywords holds the string but no filter matches, nothing is sent.
     */
    private void update(String keywordString, AdvanceSearch advanceSearch, JobSearchIn jobSearchIn) {
        BasicUtils.hideKeyboard(context, b.etAddAlert);

        // removeKeyword leaves a shorter list when keywords holds keywordString in any casing. The
        // loop below matches filters case-insensitively and updates only the first match.
        if (removeKeyword(Collections.singletonList(keywordString)).size() < keywords.size()) {
            for (int i = 0; i < keywordFilters.size(); i++) {
                KeywordFilter keypair = keywordFilters.get(i);
                if (keypair.getKeyword().toLowerCase(Locale.ROOT).equals(keywordString.toLowerCase(Locale.ROOT))) {
                    keypair.setAdvanceSearch(advanceSearch);
                    keypair.setJobSearchIn(jobSearchIn);

                    keywordFilters.set(i, keypair);
                    b.viewLoading.rlLoading.setVisibility(View.VISIBLE);
                    b.viewLoading.indicatorLoading.smoothToShow();
                    callUpdateProfilePresenter(keywordString, advanceSearch, jobSearchIn, keypair);
                    break;
                }
            }
        } else {
            b.etAddAlert.setEnabled(false);
            b.viewLoading.rlLoading.setVisibility(View.VISIBLE);
            b.viewLoading.indicatorLoading.smoothToShow();
            // Added before the request so getUpdateRequestBody includes it in the comma string;
            // removed again if the server rejects it.
            keywords.add(keywordString);
            callUpdateProfilePresenter(keywordString, advanceSearch, jobSearchIn, null);

        }
    }

    /**
     * The "keywords" field joins the whole keywords list, e.g. ["Nurse", "driver"] gives
     * "Nurse,driver". A new filter is appended to keywordFilters before sending so "keywords_v2"
     * includes it. On success only that one filter's match count is fetched.
     */
    private void callUpdateProfilePresenter(String key, AdvanceSearch advanceSearch, JobSearchIn jobSearchIn, KeywordFilter existingFilter) {
        HashMap<String, Object> requestBody = getUpdateRequestBody(keywords, false);

        if (existingFilter != null) {
            keywordFilter = existingFilter;
        } else {
            keywordFilter = new KeywordFilter();
            keywordFilter.setKeyword(key);
            keywordFilter.setJobSearchIn(jobSearchIn);
            keywordFilter.setAdvanceSearch(advanceSearch);
            keywordFilters.add(keywordFilter);
        }
        requestBody.put("keywords_v2", keywordFilters);
        // Effectively final copy so the failure callback can remove exactly the filter that was
        // added.
        final KeywordFilter filter = keywordFilter;

        profileInfoPresenter.callUpdateProfilePresenter(requestBody, new ProfileInfoPresenter.UpdateProfileInfoListener() {
            @Override
            public void onSuccessUpdateProfile() {
                checkKeyWord(keywordFilter, null);
            }

            @Override
            public void onFailedUpdateProfile(String errorMessage) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                // A new keyword the server did not take is dropped again from the local lists.
                if (existingFilter == null) {
                    keywords.remove(key);
                    keywordFilters.remove(filter);
                }
                b.etAddAlert.setEnabled(true);
                b.viewLoading.indicatorLoading.smoothToHide();
                b.viewLoading.rlLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * One-time save of the converted filters behind a blocking progress dialog. The dialog is
     * closed only while the fragment is still attached, and a failure is reported in a dialog with
     * an empty title.
     */
    private void updateProfileToKeywordV2() {
        Log.d(TAG, "updateProfileToKeywordV2: ");
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        HashMap<String, Object> requestBody = getUpdateRequestBody(keywords, false);
        requestBody.put("keywords_v2", keywordFilters);

        profileInfoPresenter.callUpdateProfilePresenter(requestBody, new ProfileInfoPresenter.UpdateProfileInfoListener() {
            @Override
            public void onSuccessUpdateProfile() {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                }
            }

            @Override
            public void onFailedUpdateProfile(String errorMessage) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(context, "", errorMessage, true, () -> {
                    });
                }
            }
        });
    }

    /**
     * Fetches match counts in one of two modes. With filterList it asks for every filter.
     * Otherwise it asks for the single filter and also records that keyword in the local alerts
     * table unless an equal one, ignoring case, is already there. Replies arriving after the
     * fragment is detached are ignored.
     */
    private void checkKeyWord(KeywordFilter filter, List<KeywordFilter> filterList) {

        JobMatchListBody body = new JobMatchListBody();
        body.setCompanyId(AppSettingsPresenter.COMPANY);
        body.setUserId(user.userID);
        body.setLocationState("");

        if (filterList != null) {
            body.setKeywordsV2(filterList);
        } else {
            String keyString = filter.getKeyword().toLowerCase(Locale.ROOT);
            Log.d(TAG, "keyword: " + filter.getKeyword());

            boolean addKeywordToDb = true;
            // This local list shadows the keywords field; it holds the alerts stored in the DB.
            List<String> keywords = AppController.getInstance().getDBAccess().getAlerts();
            if (keywords.size() > 0) {
                for (String str : keywords) {
                    str = str.toLowerCase(Locale.ROOT);
                    Log.d(TAG, "existing keyword: " + str);
                    if (str.equals(keyString)) {
                        addKeywordToDb = false;
                        Log.d(TAG, "Keyword " + keyString + " is already exist");
                        break;
                    }
                }
            }

            if (addKeywordToDb) {
                AppController.getInstance().getDBAccess().storeAlerts(filter.getKeyword());
            }
            List<KeywordFilter> updatedKeywordFilterList = new ArrayList<>();
            updatedKeywordFilterList.add(filter);

            body.setKeywordsV2(updatedKeywordFilterList);
        }

        presenter.callJobMatchCount(body, new JobListPaginationPresenter.OnJobMatchesCountListener() {
            @Override
            public void onSuccessGetJobMatchCount(List<JobCountUnread> jobMatches) {
                if (isAdded()) {
                    b.btnAddKeyword.setEnabled(true);
                    b.etAddAlert.setEnabled(true);
                    b.etAddAlert.setText("");
                    List<KeywordFilter> kpList = body.getKeywordsV2();

                    // Single mode always has one entry, and getUserInfo calls list mode only with
                    // a non-empty list, so the empty branch runs only if the response body lost
                    // its filters.
                    if (kpList.size() > 0) {
                        for (JobCountUnread match : jobMatches) {
                            for (KeywordFilter keypair : body.getKeywordsV2()) {
                                // Job names are compared with the exact, case-sensitive keyword; a
                                // filter with no matching job entry gets no mapKeywords entry and
                                // so no row. E.g. a count of 3 for "Nurse" stores "nurse" as true,
                                // a count of 0 stores false.
                                if (match.getJob().equals(keypair.getKeyword())) {
                                    boolean hasMatch = false;
                                    if (match.getCount() > 0) {
                                        hasMatch = true;
                                    }
                                    mapKeywords.put(keypair.getKeyword().toLowerCase(Locale.ROOT), hasMatch);
                                    Log.d(TAG, "KEY: " + keypair.getKeyword() + " // hasMatch: " + hasMatch);
                                    break;
                                }
                            }
                        }

                        setGroupedKeywords();
                        ArrayList<String> lowercaseKeywords = new ArrayList<>();
                        if (mapKeywords.size() > 0) {
                            lowercaseKeywords.addAll(mapKeywords.keySet());
                        }

                        // The adapter gets the lowercased map keys, not the keywords field, so
                        // after a count fetch its keyword casing follows mapKeywords.
                        alertAdapter.setKeywords(lowercaseKeywords);
                        b.viewNoAlert.llNoAlert.setVisibility(View.GONE);
                        b.rvAlertList.setVisibility(View.VISIBLE);
                    } else {
                        b.viewNoAlert.llNoAlert.setVisibility(View.VISIBLE);
                    }

                    b.viewLoading.indicatorLoading.smoothToHide();
                    b.viewLoading.rlLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailedGetJobMatchCount(String errorMsg) {
                if (isAdded()) {
                    Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();

                    b.btnAddKeyword.setEnabled(true);
                    b.etAddAlert.setEnabled(true);
                    b.viewLoading.indicatorLoading.smoothToHide();
                    b.viewLoading.rlLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. Only RESULT_OK is handled; the keyword is lowercased and the
     * two serializable extras are passed with it to update.
     */
    ActivityResultLauncher<Intent> filterLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    String keyword = result.getData().getStringExtra("keyword");
                    keyword = keyword.toLowerCase(Locale.ROOT);
                    AdvanceSearch advanceSearch = (AdvanceSearch) result.getData().getSerializableExtra("advance_search");
                    JobSearchIn jobSearchIn = (JobSearchIn) result.getData().getSerializableExtra("search_in");

                    Log.d(TAG, "city: " + advanceSearch.getCity() + " // state: " + advanceSearch.getState());
                    Log.d(TAG, "Title: " + jobSearchIn.getTitle() + " // Desc: " + jobSearchIn.getDescription());
                    update(keyword, advanceSearch, jobSearchIn);
                }

            });

    /**
     * Returns a new list of the keywords that match none of keysToRemove, ignoring case, and
     * leaves the field untouched. E.g. keywords ["Nurse", "driver"] with keys ["NURSE"] gives
     * ["driver"]; an empty key list gives a copy of all keywords.
     */
    private List<String> removeKeyword(List<String> keysToRemove) {
        List<String> updatedKeywords = new ArrayList<>();
        for (String item : keywords) {
            boolean isItemMatch = false;
            for (String str : keysToRemove) {
                if (item.toLowerCase(Locale.ROOT).equals(str.toLowerCase(Locale.ROOT))) {
                    isItemMatch = true;
                    break;
                }
            }

            if (!isItemMatch) {
                updatedKeywords.add(item);
            }
        }
        return updatedKeywords;
    }

    /**
     * Same case-insensitive filtering as removeKeyword, applied to keywordFilters by each filter's
     * keyword; it also returns a new list and changes nothing.
     */
    private List<KeywordFilter> removeFilterKeysV2(List<String> keysToRemove) {
        List<KeywordFilter> updatedKeywords = new ArrayList<>();
        for (KeywordFilter keypair : keywordFilters) {
            boolean isItemMatch = false;
            for (String str : keysToRemove) {
                if (keypair.getKeyword().toLowerCase(Locale.ROOT).equals(str.toLowerCase(Locale.ROOT))) {
                    isItemMatch = true;
                    break;
                }
            }

            if (!isItemMatch) {
                updatedKeywords.add(keypair);
            }
        }
        return updatedKeywords;
    }

    /**
     * Builds the full profile payload. In delete mode it first removes selectedKeyword from the
     * keywords field and joins what remains; otherwise it joins selectedKeyword as given. The
     * trailing comma is cut, e.g. "a,b," becomes "a,b", and an empty list leaves "".
     */
    private HashMap<String, Object> getUpdateRequestBody(List<String> selectedKeyword, boolean isDeleteMode) {
        StringBuilder builder = new StringBuilder();
        String newKeywordStr = "";
        if (isDeleteMode) {
            List<String> k = removeKeyword(selectedKeyword);
            keywords.clear();
            keywords.addAll(k);
            if (keywords.size() > 0) {
                for (String keyword : keywords) {
                    builder.append(keyword);
                    builder.append(",");
                }
                newKeywordStr = builder.toString();
                newKeywordStr = newKeywordStr.substring(0, newKeywordStr.length() - 1);
            }
        } else if (selectedKeyword.size() > 0) {
            for (String keyword : selectedKeyword) {
                builder.append(keyword);
                builder.append(",");
            }
            newKeywordStr = builder.toString();
            newKeywordStr = newKeywordStr.substring(0, newKeywordStr.length() - 1);
        }

        Log.d(TAG, "getUpdateRequestBody KEY WORDS =  "+newKeywordStr);

        String officeLocId = "";
        PreferenceHelper sharedPref = PreferenceHelper.getInstance(context);
        // Without a saved office the location id stays "" and is still used for the contact lookup
        // and the "location_id" field.
        if (sharedPref.contains("selected_nearest_office")) {
            officeLocId = sharedPref.getString("selected_nearest_office");
        }
        String pushToken = PreferenceHelper.getInstance(context).getString("com.lanletia.helpers.FIREBASE_TOKEN.careforpeople");
        Contact contact = AppController.getInstance().getDBAccess().getSelectedContact(officeLocId);
        // Missing coordinates are sent as empty strings rather than left out.
        String longitude = contact.getGeoLong() != null ? contact.getGeoLong() : "";
        String latitude = contact.getGeoLat() != null ? contact.getGeoLat() : "";

        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("first_name", user.firstName);
        requestBody.put("last_name", user.lastName);
        requestBody.put("email", user.email);
        requestBody.put("phone", user.phone);
        requestBody.put("password", "");
        requestBody.put("profile_img", "");
        requestBody.put("resume", user.resume);
        requestBody.put("company_id", AppSettingsPresenter.COMPANY);
        requestBody.put("location_id", officeLocId);
        requestBody.put("platform", "android");
        requestBody.put("firebase_token", pushToken);
        requestBody.put("keywords", newKeywordStr);
        requestBody.put("user_id", user.userID);
        requestBody.put("latitude", latitude);
        requestBody.put("longitude", longitude);

        // The local custom-field answers take precedence; "users_meta" is added only when the
        // chosen object has at least one key.
        JSONObject jsonMeta = AppController.getInstance().profileMetaObject;
        if (userProfileMeta != null) {
            jsonMeta = userProfileMeta;
        }
        if (jsonMeta != null && jsonMeta.length() > 0) {
            requestBody.put("users_meta", jsonMeta.toString());
        }

        return requestBody;
    }

    /**
     * Declares one callback that takes an active-alert count and a match count.
     */
    public interface CallBackListener {
        void updateDrawerAlertCount(int activeAlerts, int matchCount);
    }
}
