/*
 * Hosts the main screen: a navigation drawer, a navigation host for the job, alert, match and
 * dashboard fragments, and a router that turns notification extras into screens or activities.
 * Each time the drawer opens, its menu is rebuilt through a chain of server calls. The chain first
 * adds the base entries, then the about entries, then an optional staff-request link, then
 * Language and Help, and only then requests the counters. Each resume refreshes the app settings,
 * syncs the profile with the server and the local store, keeps Firebase Cloud Messaging topic
 * subscriptions in step with the account, and sends a manager's location. Other screens reach this
 * activity through its static instance and callbacks, and through public listener fields it
 * invokes when results arrive.
 */
package com.lanletia;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lanletia.adapters.MenuListAdapter;
import com.lanletia.chat.ChatActivity;
import com.lanletia.databinding.ActivityMainV4Binding;
import com.lanletia.fragments.CareerResourcesActivity;
import com.lanletia.fragments.ContactsActivity;
import com.lanletia.fragments.LanguageSettingsActivity;
import com.lanletia.fragments.application_status.ApplicationStatusActivity;
import com.lanletia.fragments.help.HelpActivity;
import com.lanletia.fragments.onboarding.OnBoardingHostActivity;
import com.lanletia.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.fragments.rapid_deployment.model.Availability;
import com.lanletia.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.fragments.rapid_deployment.model.Profile;
import com.lanletia.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.fragments.rapid_deployment.profile.job_title.JobTitle;
import com.lanletia.fragments.rapid_deployment.profile.presenter.ProfilePresenter;
import com.lanletia.fragments.rapid_deployment.shift_presenter.ShiftPresenter;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.DeviceCoordinate;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.MapUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.interfaces.AcceptOnDemandJobOfferListener;
import com.lanletia.interfaces.SocialMediaView;
import com.lanletia.models.AboutMenu;
import com.lanletia.models.AppSettingsResponse;
import com.lanletia.models.ClientDashboard;
import com.lanletia.models.Contact;
import com.lanletia.models.JobSubmission;
import com.lanletia.models.MemberItem;
import com.lanletia.models.MenuTitles;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.User;
import com.lanletia.models.UserProfile;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.presenter.ClientDashboardPresenter;
import com.lanletia.presenter.JobSubmissionPresenter;
import com.lanletia.presenter.MenuCountersPresenter;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.presenter.SocialMediaData;
import com.lanletia.presenter.SocialMediaPresenter;
import com.lanletia.profile.ProfileActivity;
import com.lanletia.timesheet.TimeSheetActivity;
import com.lanletia.timesheet.manager_selection.ManagerSignatureActivity;
import com.lanletia.timesheet.manager_selection.models.WorkerPendingTime;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Most network callbacks check isFinishing before touching views. The drawer-building callbacks
 * also check that the drawer is still open, so a result that arrives after the drawer closed adds
 * nothing to the emptied menu list.
 */
public class MainActivityV4 extends AppCompatActivity {
    /**
     * Static handle set in onCreate so other classes can reach the live activity. It points at the
     * most recently created instance until another onCreate replaces it.
     */
    public static MainActivityV4 instance;
    private ActivityMainV4Binding b;
    /**
     * Reset to "job_list" whenever the Jobs entry in the drawer is tapped. Being public and
     * static, other classes can read it and change it.
     */
    public static String PREVIOUS_TAG = "job_list";
    /** True while JobPresenter is still fetching pages of the job list. */
    public static boolean isJobListRequesting = false;
    private NavController navController;
    /**
     * Assigned in onCreate and null before that, so callers elsewhere have to check it. Job
     * updates and match updates both mark top-level entry 0.
     */
    public static OnCheckUpdatesListener updateCheckerCallback;
    private NavigationView navigationView;


    private MenuListAdapter menuListAdapter;
    private List<MenuTitles> menuTitlesList;
    /**
     * Language and Help are built in initMenuList but kept in these fields.
     * callRequestStaffPresenter can then append them last, after the about and staff-request
     * entries that load asynchronously.
     */
    MenuTitles helpWalkThrough;
    MenuTitles language;
    public ActionBar actionBar;

    public int matchesUnreadCount = 0;
    public User user;
    public HashMap<String, String> fireStoreNotifications;

    public boolean isProfileReminderShown = false;
    private final String TAG = "MainActivityV4";
    private PreferenceHelper pref;
    /**
     * Set back to true on each drawer open. initSocialMedia clears it when no link is usable or
     * the request fails, and updateDrawerCounter reads it to show or hide the row of icons.
     */
    private boolean isShowSocialMedia = true;

    ActivityResultLauncher<String> requestPermissionLauncher;
    private SocialMediaPresenter socialMediaPresenter;
    /**
     * Comes from the "client_dashboard" launch extra, or from getClientDashboard on each drawer
     * open. When it is non-null, initMenuList puts a Dashboard entry first, which moves Jobs from
     * index 1 to index 2.
     */
    public ClientDashboard clientDashboard;

    /**
     * Set to false once the server returns at least one sub-menu item, which makes
     * callRequestStaffPresenter skip the single-link About entry. Each about-menu load sets it
     * back to true.
     */
    boolean hasDefaultAboutMenu = true;
    /**
     * Read from preferences in each initMenuList. When true, Application Status is added as the
     * last child under Jobs.
     */
    boolean isShowApplicationStatusMenu = false;

    /**
     * Scoped to this activity through ViewModelProvider, so the second lookup in getShiftProfile
     * returns the same instance.
     */
    public ProfileViewModel profileViewModel;
    public AcceptOnDemandJobOfferListener acceptOnDemandJobOfferListener;

    public interface OnRefreshJobListListener {
        void onRefreshJobList();
    }

    /**
     * Called when the profile screen returns RESULT_OK. If it is null, that result is dropped.
     */
    public OnRefreshJobListListener onRefreshJobListListener;

    public interface OnCheckUpdatesListener {
        void onJobsHasUpdates();

        void onMatchesHasUpdates();

        void onApplicationStatusUpdated();
    }

    /**
     * Set by setOnApplicationStatusUpdateListener and read only by
     * updateCheckerCallback.onApplicationStatusUpdated.
     */
    private OnApplicationStatusUpdateListener onApplicationStatusUpdateCallback;

    public void setOnApplicationStatusUpdateListener(OnApplicationStatusUpdateListener listener) {
        onApplicationStatusUpdateCallback = listener;
    }

    public interface OnApplicationStatusUpdateListener {
        void onApplicationStatusUpdated();
    }

    //getting application setting
    public interface OnGetAppSettingListener {
        void onSuccessGetAppSetting(AppSettingsResponse res);

        void onFailedGetAppSetting();
    }

    /**
     * Receives the app settings result. callAppSettingPresenter only chains the profile fetch
     * after a success while this is set.
     */
    public OnGetAppSettingListener onGetAppSettingListener;

    //getting user profile
    public interface OnGetUserProfileListener {
        void onSuccessGetUserProfile(MemberItem memberItem);

        void onFailedGetUserProfile(String msg);
    }

    /**
     * Receives the server profile from callProfileSettingPresenter. On a fetch failure or a
     * metadata JSON error it receives a message instead.
     */
    public OnGetUserProfileListener onGetUserProfileListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and returns the binding. The rest of the class reads
        // the drawer, the menu list, the social icons and the progress bar through b.
        b = DataBindingUtil.setContentView(this, R.layout.activity_main_v4);

        pref = PreferenceHelper.getInstance(this);
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // The stored user has to exist already. Its userID is read right away and is later sent
        // with the profile and manager location updates.
        user = AppController.getInstance().getDBAccess().getUser();
        Log.d(TAG, "USER ID: " + user.userID);

        // The navigation host must be in the inflated layout. Its controller is needed before the
        // start destination changes for a client dashboard and before onNewIntent routes a
        // notification.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        navController = host.getNavController();
        BasicUtils.systemBarLollipop(this);

        b.navigationView.setBackgroundColor(BasicUtils.getDrawerMenuBackgroundColor());
        instance = this;
        fireStoreNotifications = new HashMap<>();

        View headerView = b.navigationView.getHeaderView(0);
        MaterialCardView cardNavigationHeader = headerView.findViewById(R.id.card_navigation_header);
        TextView tvAppVersion = headerView.findViewById(R.id.tv_app_version);
        // The header shows the version label followed by this build's version name.
        tvAppVersion.setText(getString(R.string.mn_version) + " " + BuildConfig.VERSION_NAME);

        cardNavigationHeader.setCardBackgroundColor(BasicUtils.getNavigationHeaderBackgroundColor());

        // initDrawerMenu registers drawer callbacks that use menuTitlesList and menuListAdapter.
        // initMenuAdapter creates both right after, before any drawer event can fire.
        initDrawerMenu();
        initMenuAdapter();

        // Static listener that other code calls when new jobs, new matches or status changes
        // arrive. Job and match updates set the update mark on entry 0 and refresh only that row.
        // They are skipped while the list or the adapter is missing or the list is empty.
        updateCheckerCallback = new OnCheckUpdatesListener() {
            @Override
            public void onJobsHasUpdates() {
                if (menuTitlesList != null) {
                    if (menuTitlesList.size() > 0) {
                        if (menuListAdapter != null) {
                            menuTitlesList.get(0).setHasUpdates(true);
                            menuListAdapter.notifyItemChanged(0);
                        }
                    }
                }
            }

            @Override
            public void onMatchesHasUpdates() {
                if (menuTitlesList != null) {
                    if (menuTitlesList.size() > 0) {
                        if (menuListAdapter != null) {
                            menuTitlesList.get(0).setHasUpdates(true);
                            menuListAdapter.notifyItemChanged(0);
                        }
                    }
                }
            }

            @Override
            public void onApplicationStatusUpdated() {
                // Only the application status screen sets the listener; without it the update
                // waits for that screen's next load.
                if (onApplicationStatusUpdateCallback != null) {
                    onApplicationStatusUpdateCallback.onApplicationStatusUpdated();
                }
            }
        };

        // A launch that carries a client dashboard makes that screen the start destination.
        // setGraph is called again so the host navigates to the new start destination.
        if (getIntent().hasExtra("client_dashboard")) {
            clientDashboard = (ClientDashboard) getIntent().getSerializableExtra("client_dashboard");
            NavGraph navGraph = navController.getGraph();
            navGraph.setStartDestination(R.id.client_dashboard);
            navController.setGraph(navGraph);
        }
        // The launch intent goes through the same routing as later intents, so notification extras
        // that started the activity open their screen too. If the activity is not visible, the
        // splash screen is started and this activity finishes instead.
        onNewIntent(getIntent());

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            initPushNotificationForAndroid13Above();
        }
    }

    public void initPushNotificationForAndroid13Above() {
        // The launcher is registered during onCreate, before the activity starts, which the
        // Activity Result API requires. The result callback does nothing whether the permission is
        // granted or not.
        requestPermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                        isGranted -> {
                        });
        // Asks only when the permission is not yet granted. The explanation dialog starts the
        // system request from its action.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED) {
            Commons.displayMaterialAlertDialog(this,
                    "Get Notified!",
                    "Stay on latest updates! allow the notification permission", true,
                    () -> {
                        requestPermissionLauncher.launch(
                                Manifest.permission.POST_NOTIFICATIONS);
                    });
        }
    }


    /**
     * Sends the current server profile back together with this device's messaging token, office
     * location and alert keywords. callProfileSettingPresenter calls it only when isRefresh is
     * false, so each resume with a settings listener repeats it.
     */
    private void initUpdatingProfile(MemberItem memberItem, String usersMetaJSON) {
        Log.d(TAG, "initUpdatingProfile");
        String locId;
        // Without a saved nearest office the location id is an empty string, and that is also what
        // is sent as location_id. Coordinates the selected contact lacks are sent as empty
        // strings.
        if (pref.contains("selected_nearest_office")) {
            locId = pref.getString("selected_nearest_office");
        } else {
            locId = "";
        }
        String firebaseToken = pref.getString("com.lanletia.helpers.FIREBASE_TOKEN.careforpeople");
        Contact selectedLocation = AppController.getInstance().getDBAccess().getSelectedContact(locId);
        String longitude = "";
        String latitude = "";
        if (selectedLocation.getGeoLong() != null) {
            longitude = selectedLocation.getGeoLong();
        }
        if (selectedLocation.getGeoLat() != null) {
            latitude = selectedLocation.getGeoLat();
        }
        List<String> alerts = AppController.getInstance().getDBAccess().getAlerts();
        // Alerts are joined with commas and the trailing comma is cut off. For example, ["nurse",
        // "driver"] builds "nurse,driver," and becomes "nurse,driver". A null or empty alert list
        // leaves keywords empty.
        String keywords = "";
        if (alerts != null) {
            if (alerts.size() > 0) {
                StringBuilder alertBuilder = new StringBuilder();
                for (String alert : alerts) {
                    alertBuilder.append(alert).append(",");
                }
                keywords = alertBuilder.toString();
                if (!keywords.isEmpty()) {
                    keywords = keywords.substring(0, keywords.length() - 1);
                }
            }
        }
        HashMap<String, Object> body = new HashMap<>();
        String fName = memberItem.getFirstName();
        String lName = memberItem.getLastName();
        String email = memberItem.getEmail();
        String contact = memberItem.getPhone();
        body.put("first_name", fName);
        body.put("last_name", lName);
        body.put("email", email);
        body.put("phone", contact);
        // Password, image and resume are sent as empty strings from here. Only identity, company,
        // location, token, keywords and coordinates carry values.
        body.put("password", "");
        body.put("profile_img", "");
        body.put("resume", "");
        body.put("company_id", AppSettingsPresenter.COMPANY);
        body.put("location_id", locId);
        body.put("platform", "android");
        body.put("firebase_token", firebaseToken);
        body.put("keywords", keywords);
        body.put("user_id", user.userID);
        body.put("latitude", latitude);
        body.put("longitude", longitude);
        // users_meta is added only when the caller passes JSON; callProfileSettingPresenter always
        // passes a string.
        if (usersMetaJSON != null) {
            body.put("users_meta", usersMetaJSON);
        }

        ProfileInfoPresenter presenter = new ProfileInfoPresenter(this);
        presenter.callUpdateProfilePresenter(body, new ProfileInfoPresenter.UpdateProfileInfoListener() {
            @Override
            public void onSuccessUpdateProfile() {
                // Clearing has_new_fcm_token records that the server has received this token. A
                // failure leaves the flag as it was and only logs.
                if (!isFinishing()) {
                    pref.save("has_new_fcm_token", false);
                    Log.d(TAG, "success update profile from main activity onCreate");
                }
            }

            @Override
            public void onFailedUpdateProfile(String errorMsg) {
                Log.d(TAG, "Failed to update user token");
            }
        });
    }


    /**
     * Fetches the server profile and hands it to onGetUserProfileListener. It then refreshes the
     * local profile if one exists and, unless isRefresh is set, writes the profile back to the
     * server. callAppSettingPresenter calls it after a successful settings fetch.
     */
    public void callProfileSettingPresenter(boolean isRefresh) {
        ProfileInfoPresenter profileInfoPresenter = new ProfileInfoPresenter(this);
        profileInfoPresenter.getUserInfo(new ProfileInfoPresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(MemberItem memberItem) {
                if (!isFinishing()) {
                    if (onGetUserProfileListener != null) {
                        onGetUserProfileListener.onSuccessGetUserProfile(memberItem);
                    }
                    try {
                        // The stored profile is observed once. Only an existing local profile is
                        // overwritten, so a user with no local copy does not get one created here.
                        LiveData<UserProfile> mutableUserProfile = profileViewModel.getUserProfile();
                        HashMap<String, String> usersMeta = memberItem.getUsersMeta();
                        LiveDataUtil.observeOnce(mutableUserProfile, userProfile -> {
                            if (userProfile != null) {
                                Log.d(TAG, "Room UserProfile not null");
                                initUpdateProfileRoomDb(memberItem, usersMeta);
                            } else {
                                Log.d(TAG, "Room UserProfile is null");
                            }
                        });
                        if (!isRefresh) {
                            // A JSONException while building the metadata skips the server update
                            // and reaches the listener as a generic error. The local refresh above
                            // has already been scheduled by then.
                            String usersMetaJSON = memberItem.getUsersMetaJSON().toString();
                            initUpdatingProfile(memberItem, usersMetaJSON);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (onGetUserProfileListener != null) {
                            onGetUserProfileListener.onFailedGetUserProfile(getString(R.string.something_went_wrong));
                        }
                    }
                }
            }

            @Override
            public void onFailedGetProfile(String errorMsg) {
                if (onGetUserProfileListener != null) {
                    onGetUserProfileListener.onFailedGetUserProfile(errorMsg);
                }
            }
        });
    }

    /**
     * Rebuilds the local profile from the server copy while keeping the stored row's id. It then
     * replaces all custom profile fields with the users meta map.
     */
    private void initUpdateProfileRoomDb(MemberItem memberItem, HashMap<String, String> customFieldsBody) {
        Log.d(TAG, "initUpdateProfileRoomDb");
        StringBuilder stringBuilder = new StringBuilder();
        String schedule = "";
        // Days are joined with a trailing comma that is kept, so ["Mon", "Tue"] gives "Mon,Tue,".
        // The schedule becomes "start,end" only when a start time exists. A missing availability
        // leaves both empty.
        Availability memberItemAvailability = memberItem.getAvailability();
        if (memberItemAvailability != null) {
            if (memberItemAvailability.getDays() != null) {
                for (String days : memberItemAvailability.getDays()) {
                    stringBuilder.append(days).append(",");
                }
            }
            if (memberItemAvailability.getStartTime() != null) {
                schedule = memberItemAvailability.getStartTime() + "," + memberItemAvailability.getEndTime();
            }
        }

        // isPending is stored as 1 or 0 in the rebuilt profile.
        UserProfile userProfile = new UserProfile(
                memberItem.getUserId(),
                memberItem.getFirstName(),
                memberItem.getLastName(),
                memberItem.getEmail(),
                memberItem.getPhone(),
                stringBuilder.toString(),
                schedule,
                memberItem.getAvatar(),
                memberItem.isPending() ? 1 : 0
        );

        LiveDataUtil.observeOnce(profileViewModel.getUserProfile(), profile -> {
            // The stored profile's id is copied onto the rebuilt profile, so the update is keyed
            // to that row.
            userProfile.setId(profile.getId());
            profileViewModel.updateUserProfile(userProfile);
            // Custom fields are deleted before the new ones go in. Inserting waits for the
            // repository's delete signal, or happens at once when that LiveData does not exist.
            profileViewModel.deleteProfileCustomField();

            MutableLiveData<Integer> deletedCustomFieldLiveData = profileViewModel.profileRepository.deletedCustomFieldsMutableData;
            if (deletedCustomFieldLiveData != null) {
                // observeOnce, so each refresh inserts its own fields once and a later delete
                // signal does not insert this refresh's fields again.
                LiveDataUtil.observeOnce(deletedCustomFieldLiveData, integer -> {
                    Log.d(TAG, "Success deleting custom profile, inserting new objects: ");
                    updateLocalProfileCustomField(memberItem, customFieldsBody);
                });
            } else {
                Log.d(TAG, "null deletedCustomFieldLiveData");
                updateLocalProfileCustomField(memberItem, customFieldsBody);
            }
        });
    }

    /**
     * Each users meta entry becomes one ProfileSettingsField, with the key as slug and the value
     * as answer. An empty map inserts nothing, and HashMap iteration gives no fixed order of
     * inserts.
     */
    private void updateLocalProfileCustomField(MemberItem memberItem, HashMap<String, String> customFieldsBody) {
        Log.d(TAG, "updateLocalProfileCustomField fields length: " + customFieldsBody.size());
        Profile profile = new Profile();
        profile.set_userID(memberItem.getUserId());
        profile.setUserId(memberItem.getUserId());
        profile.setFirstname(memberItem.getFirstName());
        profile.setLastname(memberItem.getLastName());
        profile.setEmail(memberItem.getEmail());
        profile.setPhone(memberItem.getPhone());
        profile.setAvailability(memberItem.getAvailability());
        profile.setAvatar(memberItem.getAvatar());

        if (customFieldsBody.size() > 0) {
            for (String key : customFieldsBody.keySet()) {
                ProfileSettingsField customField = new ProfileSettingsField();
                customField.setSlug(key);
                customField.setAnswer(customFieldsBody.get(key));
                Log.d(TAG, "saving custom field: " + key + " = answer: " + customFieldsBody.get(key));
                profileViewModel.insertProfileCustomField(customField);
            }
        }
    }


    /**
     * Sets up the drawer. Opening it rebuilds the menu from scratch, closing it empties the menu
     * and brings the spinner back, and sliding it pushes the content aside.
     */
    private void initDrawerMenu() {
        FragmentContainerView fragmentContainerView = b.navHostContainer;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, b.drawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The list is emptied on every open, so the asynchronous chain started by the next
                // two calls appends into a clean list. getClientDashboard leads to initMenuList,
                // which starts the menu chain.
                menuTitlesList.clear();
                menuListAdapter.notifyParentDataSetChanged(true);
                initSocialMedia();
                getClientDashboard();
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                // Closing puts the drawer back into its loading state. The next open then shows
                // the spinner until updateDrawerCounter reveals the rebuilt list.
                menuTitlesList.clear();
                menuListAdapter.notifyParentDataSetChanged(true);
                b.rvMenus.setVisibility(View.GONE);
                b.llSocialMedia.setVisibility(View.GONE);
                b.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // The content moves with the drawer: a 300 px wide drawer at slideOffset 0.5
                // shifts the fragment container by 150 px. navigationView is assigned below, after
                // the toggle is created, and slide events only come later.
                float slideX = navigationView.getWidth() * slideOffset;
                fragmentContainerView.setTranslationX(slideX);
            }
        };
        b.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        this.navigationView = b.navigationView;
        // A null tint list keeps the menu icons in their own colours.
        navigationView.setItemIconTintList(null);

        navigationView.setNavigationItemSelectedListener(item -> {
            item.setChecked(true);
            b.drawerLayout.closeDrawers();
            // Any selected item except About also sets the action bar title.
            if (item.getItemId() != R.id.nav_about) {
                actionBar.setTitle(item.getTitle());
            }
            return true;
        });

        // Each icon reads its link from preferences when clicked, so it opens the latest link
        // saved by initSocialMedia.
        b.ivFb.setOnClickListener(v -> openSocialMedia(pref.getString("facebook_link")));
        b.ivTwitter.setOnClickListener(v -> openSocialMedia(pref.getString("twitter_link")));
        b.ivIg.setOnClickListener(v -> openSocialMedia(pref.getString("instagram_link")));
        b.ivLinkedIn.setOnClickListener(v -> openSocialMedia(pref.getString("linked_in_link")));
        b.ivYoutube.setOnClickListener(v -> openSocialMedia(pref.getString("youtube_link")));
    }

    /**
     * Loads the five social links. A non-empty link is saved to preferences and its icon is shown;
     * an empty or null link hides its icon. If no link is usable, the row is hidden and
     * isShowSocialMedia becomes false, which updateDrawerCounter applies later.
     */
    private void initSocialMedia() {
        isShowSocialMedia = true;
        socialMediaPresenter = new SocialMediaPresenter(new SocialMediaView() {
            @Override
            public void onShowSocialMediaLoading() {
            }

            @Override
            public void onHideSocialMediaLoading() {
            }

            @Override
            public void onGetSocialMedia(SocialMediaData socialMediaData) {
                if (!isFinishing()) {
                    if (socialMediaData != null) {
                        boolean isYoutubeLinkEmpty = true;
                        if (socialMediaData.getYoutube() != null && !socialMediaData.getYoutube().isEmpty()) {
                            pref.save("youtube_link", socialMediaData.getYoutube());
                            b.ivYoutube.setVisibility(View.VISIBLE);
                            isYoutubeLinkEmpty = false;
                        } else {
                            // A hidden icon keeps any link saved earlier in preferences, but while
                            // hidden it cannot be tapped.
                            b.ivYoutube.setVisibility(View.GONE);
                        }
                        boolean fbLinkEmpty = true;
                        if (socialMediaData.getFacebook() != null && !socialMediaData.getFacebook().equals("")) {
                            pref.save("facebook_link", socialMediaData.getFacebook());
                            b.ivFb.setVisibility(View.VISIBLE);
                            fbLinkEmpty = false;
                        } else {
                            b.ivFb.setVisibility(View.GONE);
                        }
                        boolean twitterLinkEmpty = true;
                        if (socialMediaData.getTwitter() != null && !socialMediaData.getTwitter().equals("")) {
                            pref.save("twitter_link", socialMediaData.getTwitter());
                            b.ivTwitter.setVisibility(View.VISIBLE);
                            twitterLinkEmpty = false;
                        } else {
                            b.ivTwitter.setVisibility(View.GONE);
                        }
                        boolean igLinkEmpty = true;
                        if (socialMediaData.getInstagram() != null && !socialMediaData.getInstagram().equals("")) {
                            pref.save("instagram_link", socialMediaData.getInstagram());
                            b.ivIg.setVisibility(View.VISIBLE);
                            igLinkEmpty = false;
                        } else {
                            b.ivIg.setVisibility(View.GONE);
                        }
                        boolean isLinkedInEmpty = true;
                        if (socialMediaData.getLinkedin() != null && !socialMediaData.getLinkedin().equals("")) {
                            pref.save("linked_in_link", socialMediaData.getLinkedin());
                            b.ivLinkedIn.setVisibility(View.VISIBLE);
                            isLinkedInEmpty = false;
                        } else {
                            b.ivLinkedIn.setVisibility(View.GONE);
                        }
                        Log.d(TAG, "fbLinkEmpty: " + fbLinkEmpty);
                        Log.d(TAG, "twitterLinkEmpty: " + twitterLinkEmpty);
                        Log.d(TAG, "igLinkEmpty: " + igLinkEmpty);
                        Log.d(TAG, "isLinkedInEmpty: " + isLinkedInEmpty);
                        Log.d(TAG, "isYoutubeLinkEmpty: " + isYoutubeLinkEmpty);
                        if (fbLinkEmpty &&
                                twitterLinkEmpty &&
                                igLinkEmpty
                                && isLinkedInEmpty && isYoutubeLinkEmpty) {
                            b.llSocialMedia.setVisibility(View.GONE);
                            isShowSocialMedia = false;
                        }
                    } else {
                        b.llSocialMedia.setVisibility(View.GONE);
                        isShowSocialMedia = false;
                    }
                }
            }

            @Override
            public void onSocialMediaError(String error) {
                // An error only clears the flag. The row's visibility is then set by
                // updateDrawerCounter, if the menu chain finishes while the drawer is open.
                isShowSocialMedia = false;
            }
        });
        socialMediaPresenter.getSocialMediaLinks();
    }

    private void openSocialMedia(String socialMediaLink) {
        if (!socialMediaLink.contains("http")) {
            socialMediaLink = "http://" + socialMediaLink;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(socialMediaLink));
        startActivity(i);
    }

    /**
     * Menu handlers use this to close the open drawer before they leave. The same call opens the
     * drawer when it is closed.
     */
    public void toggleDrawer() {
        if (b.drawerLayout.isDrawerVisible(b.navigationView)) {
            b.drawerLayout.closeDrawer(b.navigationView);
        } else {
            b.drawerLayout.openDrawer(b.navigationView);
        }
    }

    /**
     * Builds the fixed top-level entries and the Jobs children, then starts the about-menu request
     * that continues the chain. The Jobs children keep List, Alerts and Matches at indices 0 to 2,
     * which getMenuCounters and onSelectAboutMenu rely on. Shifts, On-demand Jobs and Application
     * Status follow them when enabled.
     */
    private void initMenuList() {
        isShowApplicationStatusMenu = pref.getBoolean("is_show_application_status_menu");
        List<AboutMenu> aboutMenus = new ArrayList<>();
        List<AboutMenu> jobsList = new ArrayList<>();
        String listTitle = getString(R.string.list);
        jobsList.add(new AboutMenu(listTitle, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_format_list_bulleted_black_24dp, null), 1));
        jobsList.add(new AboutMenu(getString(R.string.alerts), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_menu_notifications, null), 1));
        jobsList.add(new AboutMenu(getString(R.string.matches), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_menu_track_changes, null), 1));

        // A missing preference counts as a non-on-demand client, so the Shifts and On-demand Jobs
        // children are only added when the flag is explicitly false.
        boolean isNonOnDemandClient = !pref.contains("is_non_on_demand_client") || pref.getBoolean("is_non_on_demand_client");
        if (!isNonOnDemandClient) {
            jobsList.add(new AboutMenu(getString(R.string._shifts), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_menu_work, null), 1));
            jobsList.add(new AboutMenu(getString(R.string.ondemand_jobs), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_menu_work, null), 1));
        }
        if (isShowApplicationStatusMenu) {
            jobsList.add(new AboutMenu(getString(R.string.application_status), ResourcesCompat.getDrawable(getResources(), R.drawable.ic_apply_status, null), 1));
        }

        // Every top-level entry except Jobs shares the empty aboutMenus list, so those entries
        // have no children. updateCounterOnBackground uses this to treat them as plain entries.
        MenuTitles dashBoardMenuTitle = new MenuTitles(
                getString(R.string.dashboard),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_dashboard, null),
                null,
                aboutMenus
        );

        MenuTitles menuHome = new MenuTitles(
                getString(R.string.home),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_menu_home, null),
                null,
                aboutMenus
        );
        MenuTitles menuJobs = new MenuTitles(
                getString(R.string.jobs),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_menu_work, null),
                null,
                jobsList
        );
        MenuTitles menuResources = new MenuTitles(
                getString(R.string.career_resources),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_menu_document, null),
                null,
                aboutMenus
        );
        MenuTitles menuContactUs = new MenuTitles(
                getString(R.string.contact_us),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_menu_email, null),
                null,
                aboutMenus
        );
        language = new MenuTitles(
                getString(R.string.language),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_translate, null),
                null,
                aboutMenus
        );
        helpWalkThrough = new MenuTitles(
                getString(R.string.help),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_help_24, null),
                null,
                aboutMenus
        );

        // With a dashboard the order is Dashboard, Home, Jobs, Career Resources, Contact Us;
        // without one, Jobs is at index 1. Language and Help are not added here.
        if (clientDashboard != null) {
            menuTitlesList.add(dashBoardMenuTitle);
        }
        menuTitlesList.add(menuHome);
        menuTitlesList.add(menuJobs);
        menuTitlesList.add(menuResources);
        menuTitlesList.add(menuContactUs);
        getAboutMenuList();
    }


    /**
     * Counts are only applied while the drawer is open, on the Jobs children 1 (Alerts) and 2
     * (Matches). Jobs is the second top-level entry, or the third after a Dashboard entry.
     */
    private void getMenuCounters() {
        // Worked out before the request, so the callback writes to the index Jobs had when the
        // list was built.
        int jobsPosition = clientDashboard != null ? 2 : 1;
        // The counts are ignored if the activity is finishing or the drawer has closed, because a
        // closed drawer has an emptied list.
        MenuCountersPresenter menuCountersPresenter = new MenuCountersPresenter(this, user, (keywordCount, matchesCount) -> {
            if (!isFinishing()) {
                if (b.drawerLayout.isOpen()) {
                    menuListAdapter.notifyParentDataSetChanged(true);
                    updateCounterOnBackground(jobsPosition, 1, keywordCount);
                    updateCounterOnBackground(jobsPosition, 2, matchesCount);
                    Log.d(TAG, "keyword count: " + keywordCount);
                    Log.d(TAG, "matchJob count: " + matchesCount);
                }
            }
        });
    }

    /**
     * The adapter gets this same list object, so every add to or clear of menuTitlesList changes
     * what it shows. The list must stay an ArrayList for the cast to hold.
     */
    private void initMenuAdapter() {
        menuTitlesList = new ArrayList<>();
        menuListAdapter = new MenuListAdapter(this, (ArrayList<MenuTitles>) menuTitlesList, new MenuListAdapter.OnSelectViewListener() {
            @Override
            public void onSelectView(int position) {
                onSelectMenu(position);
            }

            @Override
            public void onSelectAboutTitle(int position, String webUrl, String menuName) {
                onSelectAboutMenu(webUrl, position, menuName);
            }

        });
        menuListAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int parentPosition) {
                b.rvMenus.smoothScrollToPosition(99);
            }

            @Override
            public void onParentCollapsed(int parentPosition) {
            }
        });
        b.rvMenus.setLayoutManager(new LinearLayoutManager(this));
        b.rvMenus.setAdapter(menuListAdapter);
    }

    /**
     * Top-level taps are matched by title string, in the order below. Jobs only sets PREVIOUS_TAG
     * and scrolls the menu to the top without closing the drawer. Titles that match nothing open
     * their web URL.
     */
    private void onSelectMenu(int position) {
        Log.d(TAG, "onSelectMenu: position = " + position);
        String menuTitle = menuTitlesList.get(position).getTitle();
        Log.d(TAG, "menuTitle: " + menuTitle);
        if (menuTitle.equals(getString(R.string.dashboard))) {
            toggleDrawer();
            navController.navigate(R.id.client_dashboard);
        } else if (menuTitle.equals(getString(R.string.home))) {
            toggleDrawer();
            navController.navigate(R.id.dashboard_fragment);
        } else if (menuTitle.equals(getString(R.string.help))) {
            toggleDrawer();
            Intent intent = new Intent(this, HelpActivity.class);
            helpActivityResultLauncher.launch(intent);
        } else if (menuTitle.equals(getString(R.string.language))) {
            toggleDrawer();
            startActivity(new Intent(this, LanguageSettingsActivity.class));
        } else if (position == (menuTitlesList.size() - 1) && menuTitlesList.size() == 9) {
            toggleDrawer();
            String webUrl = menuTitlesList.get(position).getWebUrl();
            if (webUrl != null && !webUrl.isEmpty()) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(webUrl));
                startActivity(i);
            }
        } else if (menuTitle.equals(getString(R.string.jobs))) {
            PREVIOUS_TAG = "job_list";
            b.rvMenus.post(() -> {
                b.rvMenus.smoothScrollToPosition(0);
            });
        } else if (menuTitle.equals(getString(R.string.career_resources))) {
            System.out.println("RESOURCES");
            startActivity(new Intent(this, CareerResourcesActivity.class));
            toggleDrawer();
        } else if (menuTitle.equals(getString(R.string.contact_us)) || menuTitle.equals(getString(R.string.location)) || menuTitle.equals(getString(R.string.screen_contact))) {
            System.out.println("CONTACT");
            startActivity(new Intent(this, ContactsActivity.class));
            toggleDrawer();
        } else if (menuTitle.equals(getString(R.string.chat))) {
            // Chat opens without toggling the drawer.
            startActivity(new Intent(this, ChatActivity.class));
        } else {
            String webUrl = menuTitlesList.get(position).getWebUrl();
            if (webUrl != null && !webUrl.contains("http://") && !webUrl.contains("https://")) {
                webUrl = "http://" + webUrl;
            }
            Log.d(TAG, "webUrl: " + webUrl);
            if (webUrl != null) {
                toggleDrawer();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(webUrl));
                startActivity(i);
            }
        }
    }

    /**
     * When the profile screen returns RESULT_OK, profileActivityResultLauncher triggers a refresh
     * of the job list.
     */
    public void openProfilePage() {
        Intent intent = new Intent(this, ProfileActivity.class);
        profileActivityResultLauncher.launch(intent);
    }


    /**
     * Registered as a field initializer, so registration happens when the activity is constructed,
     * before it starts, as the Activity Result API requires. The other launchers below are
     * registered the same way.
     */
    private final ActivityResultLauncher<Intent> profileActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (onRefreshJobListListener != null) {
                        onRefreshJobListListener.onRefreshJobList();
                    }
                }
            });

    /**
     * The help screen returns a help type. Apply and refer types open the job list, and
     * add-keyword opens alerts, each with is_help true and the type in the arguments. Any other
     * type does nothing.
     */
    private final ActivityResultLauncher<Intent> helpActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null && data.hasExtra(HelpActivity.HELP_TYPE)) {
                        String helpType = data.getStringExtra(HelpActivity.HELP_TYPE);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_help", true);
                        bundle.putString(HelpActivity.HELP_TYPE, helpType);
                        switch (helpType) {
                            case HelpActivity.APPLY_JOB:
                            case HelpActivity.REFER_A_JOB: {
                                Log.d(TAG, "Opening help for apply now");
                                navController.navigate(R.id.job_list_fragment, bundle);
                                break;
                            }
                            case HelpActivity.ADD_KEYWORD: {
                                navController.navigate(R.id.job_alert_fragment, bundle);
                                break;
                            }
                        }
                    }
                }
            });

    /**
     * Second step of the drawer chain. It resets hasDefaultAboutMenu first. While the drawer is
     * still open, a success adds the server's about entries and a failure falls back to the single
     * About link.
     */
    private void getAboutMenuList() {
        hasDefaultAboutMenu = true;
        AppSettingsPresenter presenter = new AppSettingsPresenter();
        presenter.getAboutMenu(new AppSettingsPresenter.AboutMenuListener() {
            @Override
            public void onSuccessGetAboutMenu(AboutMenu aboutMenu, List<AboutMenu> subMenus) {
                if (!isFinishing()) {
                    if (b.drawerLayout.isOpen()) {
                        initAboutMenuList(aboutMenu, subMenus);
                    }
                }
            }

            @Override
            public void onFailedGetAboutMenu(String errorMsg) {
                if (!isFinishing()) {
                    if (b.drawerLayout.isOpen()) {
                        Log.d(TAG, "getAboutMenu: " + errorMsg);
                        callRequestStaffPresenter(getString(R.string.about_us), null);
                    }
                }
            }
        });
    }

    /**
     * Server entries with isSubMenu 1 go under one About entry, and the other entries become
     * top-level web links of their own. For example, [A(0), B(1), C(1)] adds A as an entry, then
     * About with children B and C. It also clears hasDefaultAboutMenu, so no single-link About
     * follows.
     */
    private void initAboutMenuList(AboutMenu mainAboutMenu, List<AboutMenu> subMenus) {
        List<AboutMenu> subAboutMenuList = new ArrayList<>();
        ArrayList<AboutMenu> aboutMenus = new ArrayList<>();
        String aboutMenuNameTitle = getString(R.string.about_us);
        // A non-empty main menu name from the server replaces the default About title.
        if (mainAboutMenu.getMenuName() != null && !mainAboutMenu.getMenuName().isEmpty()) {
            aboutMenuNameTitle = mainAboutMenu.getMenuName();
        }
        if (subMenus != null) {
            if (subMenus.size() > 0) {
                for (AboutMenu aboutMenu : subMenus) {
                    if (aboutMenu.getIsSubMenu() == 1) {
                        subAboutMenuList.add(aboutMenu);
                    } else {
                        MenuTitles menuTitles = new MenuTitles(
                                aboutMenu.getMenuName(),
                                null,
                                aboutMenu.getIconUrl(),
                                aboutMenus
                        );
                        menuTitles.setWebUrl(aboutMenu.getWebsiteAddress());
                        menuTitlesList.add(menuTitles);
                        menuListAdapter.notifyParentInserted(menuTitlesList.size() - 1);
                    }
                }
                if (subAboutMenuList.size() > 0) {
                    hasDefaultAboutMenu = false;
                    MenuTitles menuAbout = new MenuTitles(
                            aboutMenuNameTitle,
                            ResourcesCompat.getDrawable(getResources(), R.drawable.ic_about_us, null),
                            null,
                            subAboutMenuList
                    );
                    menuTitlesList.add(menuAbout);
                }
            }
        }
        // Next, the main entry's website is passed to callRequestStaffPresenter. That method adds
        // the single-link About only when no sub-menu About was built.
        menuListAdapter.notifyParentInserted(menuTitlesList.size() - 1);
        callRequestStaffPresenter(aboutMenuNameTitle, mainAboutMenu.getWebsiteAddress());
    }

    /**
     * Final step of the drawer chain. The single-link About entry uses the given URL, or else the
     * saved office website; with neither, no About entry is added. The job submission settings
     * then decide whether a staff-request link follows. On both outcomes, Language and Help end
     * the list before updateDrawerCounter reveals it.
     */
    private void callRequestStaffPresenter(String titleName, String aboutMenuValue) {
        if (hasDefaultAboutMenu) {
            Log.d(TAG, "About menu value: " + aboutMenuValue);
            if (aboutMenuValue != null && !aboutMenuValue.isEmpty()) {
                MenuTitles menuAbout = new MenuTitles(
                        titleName,
                        ResourcesCompat.getDrawable(getResources(), R.drawable.ic_about_us, null),
                        null,
                        new ArrayList<>()
                );
                menuAbout.setWebUrl(aboutMenuValue);
                menuTitlesList.add(menuAbout);
            } else {
                if (pref.contains("SELECTED_OFFICE_WEBSITE_URL")) {
                    String companyAboutUrl = pref.getString("SELECTED_OFFICE_WEBSITE_URL");
                    Log.d(TAG, "companyAboutUrl: " + companyAboutUrl);
                    if (companyAboutUrl != null && !companyAboutUrl.isEmpty()) {
                        MenuTitles menuAbout = new MenuTitles(
                                titleName,
                                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_about_us, null),
                                null,
                                new ArrayList<>()
                        );
                        menuAbout.setWebUrl(companyAboutUrl);
                        menuTitlesList.add(menuAbout);
                    }
                }
            }
        }
        menuListAdapter.notifyParentInserted(menuTitlesList.size() - 1);
        // The user is read again from storage here, hiding the field, and its email keys the job
        // submission request.
        User user = AppController.getInstance().getDBAccess().getUser();
        JobSubmissionPresenter presenter = new JobSubmissionPresenter();
        presenter.getJobSubmissionSettings(this, user.getEmail(), new JobSubmissionPresenter.OnJobSubmissionListener() {
            @Override
            public void onSuccessGetJobSubmission(JobSubmission jobSubmission, String lanleTiaUrl) {
                if (!isFinishing()) {
                    if (b.drawerLayout.isOpen()) {
                        // When isShowBtn is set, an entry titled by the server is added that opens
                        // the returned URL.
                        if (jobSubmission.isShowBtn()) {
                            MenuTitles menuRequestStaff = new MenuTitles(
                                    jobSubmission.getMenuName(),
                                    ContextCompat.getDrawable(MainActivityV4.this, R.drawable.ic_about_us),
                                    null,
                                    new ArrayList<>()
                            );
                            menuRequestStaff.setWebUrl(lanleTiaUrl);
                            menuTitlesList.add(menuRequestStaff);
                        }
                        menuTitlesList.add(language);
                        menuTitlesList.add(helpWalkThrough);
                        updateDrawerCounter();
                    }
                }
            }

            @Override
            public void onFailedGetJobSubmission(String errorMsg) {
                if (!isFinishing()) {
                    if (b.drawerLayout.isOpen()) {
                        menuTitlesList.add(language);
                        menuTitlesList.add(helpWalkThrough);
                        updateDrawerCounter();
                    }
                }
            }
        });
    }

    /**
     * Reveals the finished menu, showing the social row only if initSocialMedia left
     * isShowSocialMedia true. It then requests the counters, which need the list to be complete so
     * that the Jobs index is valid.
     */
    private void updateDrawerCounter() {
        b.llSocialMedia.setVisibility(isShowSocialMedia ? View.VISIBLE : View.GONE);
        b.progressBar.setVisibility(View.GONE);
        b.rvMenus.setVisibility(View.VISIBLE);
        menuListAdapter.notifyParentDataSetChanged(true);
        getMenuCounters();
    }

    /**
     * Shifts, On-demand Jobs and Application Status open their screens and then still reach the
     * URL or position logic below. With a null URL, the position switch can also navigate.
     */
    private void onSelectAboutMenu(String webUrl, int position, String menuName) {
        // The drawer closes first for every child tap.
        toggleDrawer();
        if (menuName.equals(getString(R.string._shifts))) {
            openShiftPage();
        } else if (menuName.equals(getString(R.string.ondemand_jobs))) {
            navController.navigate(R.id.ondemand_dashboard_fragment);
        } else if (menuName.equals(getString(R.string.application_status))) {
            startActivity(new Intent(this, ApplicationStatusActivity.class));
        }

        if (webUrl != null) {
            if (!webUrl.contains("http://") && !webUrl.contains("https://")) {
                webUrl = "http://" + webUrl;
            }
            Intent i = new Intent(Intent.ACTION_VIEW);
            Log.d(TAG, "Web Url: " + webUrl);
            i.setData(Uri.parse(webUrl));
            startActivity(i);
        } else {
            switch (position) {
                case 0: {
                    // Tapping List clears has_new_jobs, but the parent's update mark is cleared
                    // only when no matches are pending. For example, with both flags true, tapping
                    // List turns the jobs flag false and the mark stays until Matches is opened
                    // too.
                    if (pref.getBoolean("has_new_jobs")) {
                        pref.save("has_new_jobs", false);
                        if (!pref.getBoolean("has_new_matches")) {
                            menuTitlesList.get(0).setHasUpdates(false);
                            menuListAdapter.notifyItemChanged(0);
                        }
                    }
                    navController.navigate(R.id.job_list_fragment);
                    break;
                }
                case 1: {
                    navController.navigate(R.id.job_alert_fragment);
                    break;
                }
                case 2: {
                    // Matches mirrors List: the shared mark on entry 0 clears only when neither
                    // flag is left.
                    if (pref.getBoolean("has_new_matches")) {
                        pref.save("has_new_matches", false);
                        if (!pref.getBoolean("has_new_jobs")) {
                            menuTitlesList.get(0).setHasUpdates(false);
                            menuListAdapter.notifyItemChanged(0);
                        }
                    }
                    navController.navigate(R.id.job_matches_fragment);
                    break;
                }
            }
        }
    }

    /**
     * When a non-empty on-demand user id and a token are stored, the account is fetched first so
     * the shift screen receives a profile. Otherwise the shift screen opens without one.
     */
    private void openShiftPage() {
        String onDemandUserId = pref.getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_user_id");
        String onDemandToken = pref.getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_token");
        if (onDemandUserId != null && !onDemandUserId.isEmpty() && onDemandToken != null) {
            getAccount();
        } else {
            startActivity(new Intent(this, ShiftHostActivity.class));
        }
    }

    /**
     * A progress dialog stays up until the account loads. An expired session refreshes the token
     * and then calls this method again, which shows the dialog anew.
     */
    private void getAccount() {
        Log.d(TAG, "getAccount");
        Commons.showProgressDialog(this, getString(R.string.please_wait));
        ProfilePresenter presenter = new ProfilePresenter(this);
        presenter.getAccountInfo(new ProfilePresenter.OnGetAccountInfoListener() {
            @Override
            public void onSuccessGetAccountInfo(Profile profile) {
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("profile", profile);
                    Intent intent = new Intent(MainActivityV4.this, ShiftHostActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailedGetAccountInfo(String errorMsg) {
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(MainActivityV4.this, "", errorMsg, true, () -> {
                    });
                }
            }

            @Override
            public void onSessionExpired() {
                Log.d(TAG, "onSessionExpired: refreshing token!");
                refreshTokenOpenOnDemand();
            }
        });
    }

    /**
     * On a successful refresh, the dialog is hidden before getAccount shows it again. On a failure
     * the message is shown, and the exact text "User not found" makes the dialog's action open the
     * shift screen without a profile.
     */
    private void refreshTokenOpenOnDemand() {
        ShiftPresenter presenter = new ShiftPresenter(this);
        presenter.refreshToken(null, new ShiftPresenter.RefreshTokenListener() {
            @Override
            public void onSuccessRefreshToken() {
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    getAccount();
                }
            }

            @Override
            public void onFailedRefreshToken(String errorMsg) {
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(MainActivityV4.this, "", errorMsg, true, () -> {
                        if (errorMsg.equals("User not found")) {
                            startActivity(new Intent(MainActivityV4.this, ShiftHostActivity.class));
                        }
                    });
                }
            }
        });
    }


    /**
     * An entry with children (Jobs) gets the count on its child subPosition; any other entry gets
     * it as its own counter. subPosition must be within the child list.
     */
    private void updateCounterOnBackground(int position, int subPosition, int count) {
        // The drawer state is checked when this is called, and the change itself runs on the UI
        // thread. For example, position 2, subPosition 1 and count 5 set Alerts under Jobs to 5
        // and refresh child (2, 1).
        if (b.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            runOnUiThread(() -> {
                if (!menuTitlesList.get(position).getChildList().isEmpty()) {
                    List<AboutMenu> aboutMenuList = menuTitlesList.get(position).getChildList();
                    if (aboutMenuList.size() > 0) {
                        aboutMenuList.get(subPosition).setCount(count);
                        if (menuListAdapter != null) {
                            menuListAdapter.notifyChildChanged(position, subPosition);
                        }
                    }
                } else {
                    if (menuTitlesList.size() > 0) {
                        menuTitlesList.get(position).setCounter(count);
                        if (menuListAdapter != null) {
                            menuListAdapter.notifyItemChanged(position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Routes a notification intent. If the app is not visible, the extras go to a new splash
     * screen and this activity finishes without navigating. Otherwise notification_type chooses
     * the screen, and unknown types do nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!AppController.isActivityVisible()) {
            Log.d(TAG, "Activity Not Visible: ");
            Intent i = new Intent(this, SplashActivity.class);
            if (intent.getExtras() != null) {
                Log.d(TAG, "onNewIntent: Has Extras");
                i.putExtras(intent.getExtras());
            }
            startActivity(i);
            finish();
        } else {
            Log.d(TAG, "Activity VISIBLE");
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.containsKey("notification_type")) {
                    String notificationType = extras.getString("notification_type");
                    Log.d(TAG, "Notification Type: " + notificationType);
                    if (notificationType != null) {
                        Log.d(TAG, notificationType);
                        switch (notificationType) {
                            case "new_matches": {
                                Bundle bundle = new Bundle();
                                navController.navigate(R.id.job_matches_fragment, bundle);
                                break;
                            }
                            case "new_chat":
                            case "show_messages": {
                                startActivity(new Intent(this, ChatActivity.class));
                                break;
                            }
                            case "show_joblist": {
                                navController.navigate(R.id.job_list_fragment);
                                break;
                            }
                            // show_link opens notification_url in the in-app web view. Without
                            // that key only an alert is shown.
                            case "show_link": {
                                if (extras.containsKey("notification_url")) {
                                    String webUrl = extras.getString("notification_url");
                                    Intent intent2 = new Intent(this, WebViewActivity.class);
                                    intent2.putExtra("web_url", webUrl);
                                    startActivity(intent2);
                                } else {
                                    Commons.displayMaterialAlertDialog(this,
                                            getString(R.string.app_name),
                                            "No URL found.", true, () -> {
                                            });
                                }
                                break;
                            }
                            // The three shift types differ only in the flags passed to
                            // getOnDemandAccount: accepted opens My Shift, new marks a new shift,
                            // and assign marks an assignment.
                            case "accepted_shift": {
                                //show My Shift
                                String shiftId = extras.getString("shift_id");
                                getOnDemandAccount(shiftId, false, true);
                                break;
                            }
                            case "new_shift": {
                                //show new shift details, shift id
                                String shiftId = extras.getString("shift_id");
                                getOnDemandAccount(shiftId, true, false);
                                break;
                            }
                            case "assign_shift": {
                                String shiftId = extras.getString("shift_id");
                                getOnDemandAccount(shiftId, false, false);
                                break;
                            }
                            // show_ondemand passes no shift id and both flags false, so the shift
                            // screen gets assign_shift true and no shift_id.
                            case "show_ondemand": {
                                getOnDemandAccount(null, false, false);
                                break;
                            }
                            case "open_profile": {
                                // A missing flag reads as true here, as in initMenuList, which opens
                                // the regular profile page.
                                boolean isShowJobList = !pref.contains("is_non_on_demand_client") || pref.getBoolean("is_non_on_demand_client");
                                Log.d(TAG, "Opening profile page isShowJobList: " + isShowJobList);
                                if (isShowJobList) {
                                    openProfilePage();
                                } else {
                                    // On-demand clients get the shift host on its profile page,
                                    // with the stored profile read once.
                                    LiveData<UserProfile> mutableUserProfile = profileViewModel.getUserProfile();
                                    LiveDataUtil.observeOnce(mutableUserProfile, userProfile -> {
                                        Intent intent2 = new Intent(this, ShiftHostActivity.class);
                                        intent2.putExtra("user_profile", userProfile);
                                        intent2.putExtra("is_profile_page", true);
                                        startActivity(intent2);
                                    });
                                }
                                break;
                            }
                            case "show_resources": {
                                startActivity(new Intent(this, CareerResourcesActivity.class));
                                break;
                            }
                            case "onboarding": {
                                startActivity(new Intent(this, OnBoardingHostActivity.class));
                                break;
                            }
                            case "timekeeping": {
                                openTimeSheetActivity();
                                break;
                            }
                            case "timesheet": {
                                // timesheet fetches the company location first. The timesheet
                                // screen opens with the id even if that fetch fails.
                                String timesheetId = extras.getString("time_sheet_id");
                                getTimeSheetDataOnly(timesheetId);
                                break;
                            }
                            case "manager_signature": {
                                // The pending time record is passed straight on to the manager
                                // signature screen.
                                WorkerPendingTime timesheet = (WorkerPendingTime) extras.getSerializable("worker_pending_time");
                                Intent intent1 = new Intent(this, ManagerSignatureActivity.class);
                                intent1.putExtra("worker_pending_time", timesheet);
                                startActivity(intent1);
                                break;
                            }
                            case "application_status": {
                                Intent intent2 = new Intent(this, ApplicationStatusActivity.class);
                                startActivity(intent2);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The flags are checked in this order. isOpenMyShift sets my_shift. Otherwise, isNewShift
     * false sets assign_shift. Otherwise, is_new_shift is set only when a shift id is present. For
     * example, new_shift with id 7 gives shift_id 7 and is_new_shift true.
     */
    private void getOnDemandAccount(String shiftId, boolean isNewShift, boolean isOpenMyShift) {
        Log.d(TAG, "getAccount");
        Commons.showProgressDialog(this, getString(R.string.please_wait));
        ProfilePresenter presenter = new ProfilePresenter(this);
        presenter.getAccountInfo(new ProfilePresenter.OnGetAccountInfoListener() {
            @Override
            public void onSuccessGetAccountInfo(Profile profile) {
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("profile", profile);
                    Intent intent = new Intent(MainActivityV4.this, ShiftHostActivity.class);
                    if (shiftId != null) {
                        intent.putExtra("shift_id", shiftId);
                    }

                    if (isOpenMyShift) {
                        intent.putExtra("my_shift", true);
                    } else {
                        if (!isNewShift) {
                            intent.putExtra("assign_shift", true);
                        } else {
                            if (shiftId != null) {
                                intent.putExtra("is_new_shift", true);
                            }
                        }
                    }
                    // The profile bundle is added to the extras already set on the intent.
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailedGetAccountInfo(String errorMsg) {
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(MainActivityV4.this, "", errorMsg, true, () -> {
                    });
                }
            }

            @Override
            public void onSessionExpired() {
                Log.d(TAG, "onSessionExpired: refreshing token!");
                // Retries with the same arguments after the token is refreshed.
                refreshTokenOpenOnDemand(shiftId, isNewShift, isOpenMyShift);
            }
        });
    }

    private void refreshTokenOpenOnDemand(String shiftId, boolean isNewShift, boolean isOpenMyShift) {
        ShiftPresenter presenter = new ShiftPresenter(this);
        presenter.refreshToken(null, new ShiftPresenter.RefreshTokenListener() {
            @Override
            public void onSuccessRefreshToken() {
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    getOnDemandAccount(shiftId, isNewShift, isOpenMyShift);
                }
            }

            @Override
            public void onFailedRefreshToken(String errorMsg) {
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(MainActivityV4.this, "", errorMsg, true, () -> {
                        if (errorMsg.equals("User not found")) {
                            startActivity(new Intent(MainActivityV4.this, ShiftHostActivity.class));
                        }
                    });
                }
            }
        });
    }


    /**
     * For the timekeeping notification, opens the timesheet screen only when time data comes back.
     * A null result just closes the progress dialog.
     */
    private void openTimeSheetActivity() {
        Commons.showProgressDialog(this, getString(R.string.please_wait));
        TimeSheetPresenter timeSheetPresenter = new TimeSheetPresenter(this);
        timeSheetPresenter.getTimeSheetCompanyLocation(new TimeSheetPresenter.OnGetTimeRecordListener() {
            @Override
            public void onSuccessGetTimeRecord(TimeSheet timeSheetData) {
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    if (timeSheetData != null) {
                        Intent intent1 = new Intent(MainActivityV4.this, TimeSheetActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("time_sheet", timeSheetData);
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                    }
                }
            }

            @Override
            public void onFailedGetTimeRecord(String errorMsg) {
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(MainActivityV4.this,  "", errorMsg, true, () -> {
                    });
                }
            }
        });
    }

    private void getTimeSheetDataOnly(String timeSheetId) {
        //fetches the timesheet setup for the timesheet push notification
        Commons.showProgressDialog(this, getString(R.string.please_wait));
        TimeSheetPresenter timeSheetPresenter = new TimeSheetPresenter(this);
        timeSheetPresenter.getTimeSheetCompanyLocation(new TimeSheetPresenter.OnGetTimeRecordListener() {
            @Override
            public void onSuccessGetTimeRecord(TimeSheet timeSheetData) {
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    redirectToTimeSheetAct(timeSheetData, timeSheetId);
                }
            }

            @Override
            public void onFailedGetTimeRecord(String errorMsg) {
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    // A failure is shown as a toast, and the screen still opens with null data and
                    // the id.
                    Toast.makeText(MainActivityV4.this, errorMsg, Toast.LENGTH_LONG).show();
                    redirectToTimeSheetAct(null, timeSheetId);
                }
            }
        });
    }

    /**
     * The id goes in as a plain extra and the data through a bundle; both end up in the same
     * intent extras.
     */
    private void redirectToTimeSheetAct(TimeSheet timeSheetData, String timeSheetId) {
        Intent intent = new Intent(MainActivityV4.this, TimeSheetActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("time_sheet_id", timeSheetId);
        bundle.putSerializable("time_sheet", timeSheetData);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Runs on every return to the screen, each as its own request: the manager location check, app
     * settings followed by the profile sync, job position topic registration, and the industry
     * topic check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTimeSheetLocation();
        callAppSettingPresenter(false);
        registerUserTopicByJobPosition();
        getShiftProfile();
    }

    /**
     * Keeps the job industry topic subscription in step with the account. When the account's
     * industry differs from the stored one, the stored industry is replaced, and the device leaves
     * the old topic and joins the new one. With no stored industry nothing changes. Failures and
     * expired sessions are ignored.
     */
    private void getShiftProfile() {
        ProfilePresenter presenter = new ProfilePresenter(this);
        presenter.getAccountInfo(new ProfilePresenter.OnGetAccountInfoListener() {
            @Override
            public void onSuccessGetAccountInfo(Profile res) {
                profileViewModel = new ViewModelProvider(MainActivityV4.this).get(ProfileViewModel.class);
                LiveDataUtil.observeOnce(profileViewModel.getJobIndustry(), industry -> {
                    if (industry != null) {
                        Log.d("industry_id", "Profile industry id: " + res.getIndustry());
                        Log.d("industry_id", "Profile view model industry id: " + industry.getId());
                        // An account without an industry keeps the stored one.
                        if (res.getIndustry() != null && !res.getIndustry().equals(industry.getId())) {
                            Log.d("industry_id", "UPDATING TO NEW JOB INDUSTRY");
                            profileViewModel.deleteJobIndustry();
                            JobIndustry jobIndustry = new JobIndustry();
                            jobIndustry.setId(res.getIndustry());
                            profileViewModel.insertJobIndustry(jobIndustry);
                            FirebaseMessaging.getInstance()
                                    .unsubscribeFromTopic(industry.getId())
                                    .addOnCompleteListener(task -> {
                                        Log.d("industry_id", "Successfully unsubscribed to industry id: " + industry.getId());
                                    });

                            FirebaseMessaging.getInstance()
                                    .subscribeToTopic(res.getIndustry())
                                    .addOnCompleteListener(task -> {
                                        Log.d("industry_id", "Successfully subscribe to industry id: " + res.getIndustry());
                                    });
                        }
                    }
                });
            }

            @Override
            public void onFailedGetAccountInfo(String errorMsg) {
            }

            @Override
            public void onSessionExpired() {
            }
        });
    }

    /**
     * For on-demand users only, subscribes to one topic per job position, guarded by a saved flag.
     * The flag is saved before subscribing, and a failed account fetch leaves it false so the next
     * resume tries again. For example, job id 42 gives the topic "42-android".
     */
    private void registerUserTopicByJobPosition() {
        String onDemandUserId = PreferenceHelper.getInstance(this)
                .getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_user_id");
        boolean isUserRegisteredToPositionTopic = PreferenceHelper.getInstance(this)
                .getBoolean("com.lanletia.careforpeopleisUserRegisteredToPositionTopic");
        Log.d(TAG, "isUserRegisteredToPositionTopic: " + isUserRegisteredToPositionTopic);
        if (onDemandUserId != null && !onDemandUserId.isEmpty()) {
            if (!isUserRegisteredToPositionTopic) {
                Log.d(TAG, "Registering job position topic.");
                ProfilePresenter presenter = new ProfilePresenter(this);
                presenter.getAccountInfo(new ProfilePresenter.OnGetAccountInfoListener() {
                    @Override
                    public void onSuccessGetAccountInfo(Profile res) {
                        PreferenceHelper.getInstance(MainActivityV4.this)
                                .save("com.lanletia.careforpeopleisUserRegisteredToPositionTopic", true);
                        if (res.getJobPositions() != null && res.getJobPositions().size() > 0) {
                            for (JobTitle title : res.getJobPositions()) {
                                String topicName = title.getJobId() + "-android";
                                FirebaseMessaging.getInstance()
                                        .subscribeToTopic(topicName)
                                        .addOnCompleteListener(task -> {
                                            Log.d(TAG, "Successfully subscribe to job position " + title.getTitle() + ": " + topicName);
                                        });
                            }
                        }
                    }

                    @Override
                    public void onFailedGetAccountInfo(String errorMsg) {

                    }

                    @Override
                    public void onSessionExpired() {

                    }
                });
            }
        }
    }

    /**
     * Only a manager's timesheet setup leads into the location permission flow. Failures are
     * ignored.
     */
    private void getTimeSheetLocation() {
        Log.d(TAG, "getTimeSheetLocation()");
        TimeSheetPresenter timeSheetPresenter = new TimeSheetPresenter(this);
        timeSheetPresenter.getTimeSheetCompanyLocation(new TimeSheetPresenter.OnGetTimeRecordListener() {
            @Override
            public void onSuccessGetTimeRecord(TimeSheet timeSheetData) {
                if (!isFinishing()) {
                    if (timeSheetData != null) {
                        Log.d(TAG, "is MANAGER: " + timeSheetData.isManager());
                        if (timeSheetData.isManager()) {
                            showLocationPermissionForManager();
                        }
                    }
                }
            }

            @Override
            public void onFailedGetTimeRecord(String errorMsg) {

            }
        });
    }

    /**
     * Below Marshmallow nothing happens here. With both location permissions granted, the
     * coordinates are sent if a provider is on; otherwise the dialog offers the location settings.
     * Without the permissions, the dialog offers the permission request.
     */
    private void showLocationPermissionForManager() {
        Log.d(TAG, "showLocationPermissionForManager()");
        if (BasicUtils.checkIfMarshmallowOrLater()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                if (MapUtils.isLocationProviderAvailable(this)) {
                    callUpdateManagerLocationPresenter();
                } else {
                    showPermissionDialog(true);
                }
            } else {
                showPermissionDialog(false);
            }
        }
    }

    /**
     * Sends the manager's user id and coordinates as strings, so a latitude of 14.5 becomes
     * "14.5". A failure to get the location is only shown as a toast.
     */
    private void callUpdateManagerLocationPresenter() {
        Log.d(TAG, "Getting Manager Device Coordinate: ");
        DeviceCoordinate deviceCoordinate = new DeviceCoordinate();
        deviceCoordinate.init(this, new DeviceCoordinate.DeviceCoordinateListener() {
            @Override
            public void onSuccessGetLongLat(LatLng coordinate) {
                Log.d(TAG, "Manager Coordinate: " + coordinate);
                HashMap<String, String> body = new HashMap<>();
                body.put("user_id", user.userID);
                body.put("lat", String.valueOf(coordinate.latitude));
                body.put("long", String.valueOf(coordinate.longitude));
                TimeSheetPresenter timeSheetPresenter = new TimeSheetPresenter(MainActivityV4.this);
                timeSheetPresenter.updateManagerLocation(body);
            }

            @Override
            public void onFailureGetLongLat(String msg) {
                Toast.makeText(MainActivityV4.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * isLocationEnabled decides what Allow does: true opens the location settings, and false
     * requests both location permissions.
     */
    private void showPermissionDialog(boolean isLocationEnabled) {
        String title = getString(R.string.timesheet);
        String msg = String.format(getString(R.string.manager_location_permission), getString(R.string.app_name));
        String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        new MaterialAlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(getString(R.string.dont_allow), (dialog, which) -> {
                    openShiftPage();
                    dialog.dismiss();
                })
                .setPositiveButton(getString(R.string.allow), (dialog, which) -> {
                    dialog.dismiss();
                    if (isLocationEnabled) {
                        openTimeSheetManagerGpsSetting();
                    } else {
                        managerLocationPermission.launch(permission);
                    }
                }).show();
    }

    /**
     * Both permissions must come back true, and a missing entry counts as not granted. If they are
     * granted but the providers are off, the settings screen opens.
     */
    private final ActivityResultLauncher<String[]> managerLocationPermission =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), grantResults -> {
                Boolean locationPermission = grantResults.get(Manifest.permission.ACCESS_FINE_LOCATION);
                Boolean locationPermission2 = grantResults.get(Manifest.permission.ACCESS_COARSE_LOCATION);
                if (locationPermission != null && locationPermission
                        && locationPermission2 != null && locationPermission2) {
                    Log.d(TAG, "location access granted.");
                    if (MapUtils.isLocationProviderAvailable(this)) {
                        callUpdateManagerLocationPresenter();
                    } else {
                        openTimeSheetManagerGpsSetting();
                    }
                } else {
                    Toast.makeText(this, "This allows the worker to get your location", Toast.LENGTH_LONG).show();
                }
            });


    private void openTimeSheetManagerGpsSetting() {
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        managerGpsActivityResult.launch(intent);
    }

    /**
     * The settings screen's result code is not used. The provider is checked again on return, and
     * the coordinates are sent only if one is now on.
     */
    private final ActivityResultLauncher<Intent> managerGpsActivityResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), res -> {
                if (MapUtils.isLocationProviderAvailable(this)) {
                    callUpdateManagerLocationPresenter();
                }
            });


    /**
     * Fetches app settings and passes them to onGetAppSettingListener. The profile sync in
     * callProfileSettingPresenter runs only after a success while that listener is set, so without
     * a listener neither the result nor the sync goes anywhere.
     */
    public void callAppSettingPresenter(boolean isRefresh) {
        AppSettingsPresenter presenter = new AppSettingsPresenter();
        presenter.getSettings(this, new AppSettingsPresenter.OnGetAppSettingsListener() {
            @Override
            public void onSuccessGetAppSettings(AppSettingsResponse res) {
                if (!isFinishing()) {
                    if (onGetAppSettingListener != null) {
                        onGetAppSettingListener.onSuccessGetAppSetting(res);
                        callProfileSettingPresenter(isRefresh);
                    }
                }
            }

            @Override
            public void onFailedGetAppSettings(String errorMsg) {
                if (!isFinishing()) {
                    if (onGetAppSettingListener != null) {
                        onGetAppSettingListener.onFailedGetAppSetting();
                    }
                }
            }
        });
    }

    /**
     * First step of the drawer chain. For a user with an email, the client dashboard is fetched,
     * and every outcome then builds the menu through initMenuList. A success replaces
     * clientDashboard with the returned value, so a Dashboard entry appears only when the server
     * returns one.
     */
    private void getClientDashboard() {
        if (user != null && user.getEmail() != null && !user.getEmail().isEmpty()) {
            ClientDashboardPresenter presenter = new ClientDashboardPresenter();
            presenter.getClientDashboard(this, user.getEmail(), new ClientDashboardPresenter.OnGetClientDashboardListener() {
                @Override
                public void onSuccessGetClientDashboard(ClientDashboard _clientDashboard) {
                    clientDashboard = _clientDashboard;
                    initMenuList();
                }

                @Override
                public void onFailedGetClientDashboard(String errorMsg) {
                    if (!isFinishing()) {
                        initMenuList();
                    }
                }

                @Override
                public void onNoInternetConnection() {
                    if (!isFinishing()) {
                        initMenuList();
                    }
                }
            });
        } else {
            if (!isFinishing()) {
                initMenuList();
            }
        }
    }

}
