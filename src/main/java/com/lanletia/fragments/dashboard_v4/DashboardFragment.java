/*
 * Runs the home dashboard: a row of cards for messages, onboarding, referral, timekeeping and
 * either on-demand shifts or the job list, above a two-row, page-snapping strip of notifications.
 * Once the view exists it registers callbacks on the host activity (app settings, user profile,
 * job-offer acceptance) and on the messaging service, and those callbacks start presenters whose
 * results set badge counts and which cards are shown. The notification strip is built from
 * inboxList, which two sources fill: a Firestore snapshot listener on conversations, and local
 * placeholder entries created from saved per-type counters or pushes. clearLocalNotification
 * removes a placeholder again once its counter reads zero. onResume asks for the profile, whose
 * callback attaches the Firestore listener, and onDestroyView detaches the listeners that outlive
 * the view.
 */
package com.lanletia.fragments.dashboard_v4;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;
import com.lanletia.AppController;
import com.lanletia.MainActivityV4;
import com.lanletia.R;
import com.lanletia.ReferAFriendActivity;
import com.lanletia.chat.ChatActivity;
import com.lanletia.databinding.FragmentHomeDashboardBinding;
import com.lanletia.firebase.DashboardNotificationController;
import com.lanletia.firebase.LanleTiaMessagingService;
import com.lanletia.fragments.CareerResourcesActivity;
import com.lanletia.fragments.alerts_matches.presenter.JobAlertResponse;
import com.lanletia.fragments.alerts_matches.presenter.JobListPaginationPresenter;
import com.lanletia.fragments.application_status.ApplicationStatusActivity;
import com.lanletia.fragments.onboarding.OnBoardingHostActivity;
import com.lanletia.fragments.onboarding.presenter.OnBoardingPresenter;
import com.lanletia.fragments.onboarding.presenter.OnBoardingResponse;
import com.lanletia.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.fragments.rapid_deployment.model.Profile;
import com.lanletia.fragments.rapid_deployment.model.Shift;
import com.lanletia.fragments.rapid_deployment.profile.presenter.ProfilePresenter;
import com.lanletia.fragments.rapid_deployment.shift_presenter.ShiftPresenter;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.MapUtils;
import com.lanletia.helpers.MyBounceInterpolator;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.AppSettingsResponse;
import com.lanletia.models.Company;
import com.lanletia.models.DashboardLabel;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.Inbox;
import com.lanletia.models.Job;
import com.lanletia.models.JobCountUnread;
import com.lanletia.models.JobSearchBody;
import com.lanletia.models.JobSearchIn;
import com.lanletia.models.MemberItem;
import com.lanletia.models.MessagesLabel;
import com.lanletia.models.MoreJobs;
import com.lanletia.models.OnBoardingLabel;
import com.lanletia.models.OnDemandLabel;
import com.lanletia.models.ReferUsLabel;
import com.lanletia.models.TimeKeepingLabel;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.User;
import com.lanletia.presenter.AddUserToOfficeNotifGroupPresenter;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.presenter.LocationPresenter;
import com.lanletia.timesheet.TimeSheetActivity;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Nearly every flow here reads or writes fields on MainActivityV4.instance, so the fragment
 * expects that activity to host it and to have set its static instance first.
 */
public class DashboardFragment extends Fragment {

    /**
     * Set in onCreateView and used by every callback below. This is why most asynchronous
     * callbacks check isAdded() before touching it.
     */
    private FragmentHomeDashboardBinding b;
    private static final String TAG = "DashboardFragment";
    private NavController navController;
    private Context context;
    /**
     * Notification type codes. They are passed to showNotificationMessage and arrive from
     * LanleTiaMessagingService through pushNotificationListener. Any code not listed in that switch
     * falls into its default case, which is the job-list entry.
     */
    public static final int ON_BOARDING_NOTIFICATION = 0;
    public static final int MESSAGE_NOTIFICATION = 1;
    public static final int ON_DEMAND_NOTIFICATION = 2;
    public static final int TIME_KEEPING_NOTIFICATION = 3;
    public static final int JOB_LIST_NOTIFICATION = 4;
    /**
     * SHIFT_FILLED and ASSIGNED_SHIFT share the on-demand case with ON_DEMAND_NOTIFICATION.
     * JOB_OFFER does not add a placeholder; it keeps one counted URGENT entry of type "job_offer"
     * up to date.
     */
    public static final int SHIFT_FILLED = 5;
    public static final int ASSIGNED_SHIFT = 6;
    public static final int JOB_OFFER = 7;
    private int shortAnimationDuration;
    /**
     * Starts true and is overwritten by the app-settings callback. It decides where the on-demand
     * card, the profile icon, "open_profile" entries and the profile reminder lead: the job list
     * and main profile page, or the shift host activity. The value is also saved as
     * "is_non_on_demand_client".
     */
    private boolean isShowJobList = true;
    private boolean hasNotification = false;

    /**
     * Two spans in horizontal orientation, so items fill a column top then bottom. Items 0 and 1
     * share the first column, items 2 and 3 the second, and so on. One snapped page therefore
     * shows two notifications.
     */
    GridLayoutManager gridLayoutManager;
    PagerSnapHelper pagerSnapHelper;
    /**
     * The view the snap helper last settled on. Its adapter position divided by two gives the
     * selected indicator dot.
     */
    View adapterCenterView;

    private User user;
    private PreferenceHelper preferenceHelper;
    private TimeSheet timeSheet;
    /**
     * The one list NotificationAdapter renders; the adapter is built on it and never handed a new
     * list. It is cleared in place, never replaced, after it is created in
     * initNotificationAdapter. Firestore entries, local placeholders and the single job-offer
     * entry all live in it.
     */
    private List<Inbox> inboxList;
    private NotificationAdapter notificationAdapter;
    NotificationIndicatorAdapter indicatorAdapter;
    /**
     * Participant values for the Firestore query. initNotificationListener trims this same list in
     * place when it is too long, so after a trim the field holds the trimmed list.
     */
    private List<String> listOfGroups;
    /**
     * At most one live registration: initNotificationListener removes the previous one before
     * attaching a new one, and onDestroyView removes it.
     */
    ListenerRegistration messageListener;
    private PushNotificationListener pushNotificationListener;
    /**
     * Keys are "firstParticipant_secondParticipant". The map is recreated on every listener
     * attach, so each two-way conversation raises the message count at most once per attach.
     */
    HashMap<String, Boolean> twoWayMessageList;
    /**
     * Remembered so the back handler can tell whether the "press again" prompt is still on screen.
     */
    private Snackbar exitToast;

    //Location Permission
    private final ActivityResultLauncher<String[]> locationPermissionRequest =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        Boolean fineLocationGranted = result.get(Manifest.permission.ACCESS_FINE_LOCATION);
                        Boolean coarseLocationGranted = result.get(Manifest.permission.ACCESS_COARSE_LOCATION);

                        if (fineLocationGranted != null && fineLocationGranted
                                && coarseLocationGranted != null && coarseLocationGranted) {
                            Log.d(TAG, "location access granted.");
                            // Even with permission, the shift page opens only if a location
                            // provider is on. Otherwise the system location settings screen opens,
                            // and its return is handled by gpsActivityResult.
                            if (MapUtils.isLocationProviderAvailable(context)) {
                                openShiftPage();
                            } else {
                                openGpsSetting();
                            }
                        } else {
                            String noLocationAccessMessage = String.format(getString(R.string.shift_permission_message_2), getString(R.string.app_name));
                            Toast.makeText(context, noLocationAccessMessage, Toast.LENGTH_LONG).show();
                        }
                    }
            );

    //Activity Result
    private final ActivityResultLauncher<Intent> gpsActivityResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Log.d(TAG, "RESULT = " + result.getResultCode());
                if (MapUtils.isLocationProviderAvailable(context)) {
                    openShiftPage();
                }
            }
    );


    /**
     * Running unread count for the message badge. Snapshot events add to it, and pull-to-refresh,
     * a profile reload and the account-reset path in onResume set it back to zero.
     */
    int messageCount = 0;

    /**
     * The chat screen hands back its own unread total under "total_unread_counts", which replaces
     * the snapshot-derived count. A total of zero or less hides the badge; a positive total
     * updates the text but leaves visibility as it was.
     */
    private final ActivityResultLauncher<Intent> chatActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    int totalMessageUnread = data.getIntExtra("total_unread_counts", 0);
                    Log.d(TAG, "total unread: " + totalMessageUnread);
                    if (totalMessageUnread > 0) {
                        messageCount = totalMessageUnread;
                        b.tvMessageCount.setText(String.valueOf(messageCount));
                    } else {
                        b.tvMessageCount.setVisibility(View.INVISIBLE);
                    }
                }
            }
    );

    /**
     * Kept up to date by the scroll listener: totalPageCount is item count / 2 (rounded down, so 5
     * items give 2), and indicatorSelectedPosition is the snapped item's position / 2.
     */
    int totalPageCount = 0;
    int indicatorSelectedPosition = 0;
    boolean hasNoStrictWorkWeek = false;
    boolean hasTimeSheet = false;
    boolean hasOnBoarding = false;

    public DashboardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Data-binding inflation. Attachment to the container is left to the fragment manager, as
        // with a normal fragment view.
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_home_dashboard, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Found from the view, so this fragment must sit inside a NavHost. showJobList relies on
        // it.
        navController = Navigation.findNavController(view);
        context = b.getRoot().getContext();
        shortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Local snapshot of the signed-in user. onResume and callOnBoardingPresenter read it
        // again, so code that runs later sees fresh names and email.
        user = AppController.getInstance().getDBAccess().getUser();
        preferenceHelper = AppController.getInstance().preferenceHelper;
        b.toolbar.setBackgroundColor(BasicUtils.getToolbarColor());
        b.ivHamburger.setColorFilter(BasicUtils.getToolbarIconColor());
        // The drawer belongs to the host activity, reached through its static instance.
        b.ivHamburger.setOnClickListener(v -> MainActivityV4.instance.toggleDrawer());

        // Launched for a result, so chatActivityLauncher can overwrite the message badge with the
        // chat screen's unread total.
        b.cardMessage.setOnClickListener(v -> chatActivityLauncher.launch(new Intent(context, ChatActivity.class)));
        b.tvWelcome.setText(getString(R.string._welcome) + "!");
        b.cardTimekeeping.setOnClickListener(v -> openTimeSheet());
        b.tvMoreJobs.setOnClickListener(v -> showJobList());
        // The notifications heading opens the full list.
        b.tvNotification.setOnClickListener(v -> startActivity(new Intent(context, NotificationsActivity.class)
                .putExtra("inbox_list", new ArrayList<>(inboxList))));

        // The external referral page is used only when the "allow_staffing_referral_url" flag is
        // true and a URL is stored. Otherwise the in-app ReferAFriendActivity opens.
        b.cardReferAFriend.setOnClickListener(v -> {
            boolean staffingReferralEnabled = preferenceHelper.getBoolean("allow_staffing_referral_url");
            boolean hasStaffingReferralUrl = preferenceHelper.contains("staffing_referral_url");
            if (staffingReferralEnabled && hasStaffingReferralUrl) {
                String referralUrl = preferenceHelper.getString("staffing_referral_url");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (!(referralUrl.contains("http://") || referralUrl.contains("https://"))) {
                    referralUrl = "http://" + referralUrl;
                }
                // Each ambassador field is added, URL-encoded, only when it is non-empty. Email
                // has no leading "&" because it is always first. If email is empty, the query
                // starts with "&first_name…" directly after the separator.
                String email = user.getEmail() == null || user.getEmail().isEmpty() ? "" : "ambassador[email]=" + Uri.encode(user.getEmail());
                String firstName = user.getFirstName() == null || user.getFirstName().isEmpty() ? "" : "&ambassador[first_name]=" + Uri.encode(user.getFirstName());
                String lastName = user.getLastName() == null || user.getLastName().isEmpty() ? "" : "&ambassador[last_name]=" + Uri.encode(user.getLastName());
                String phone = user.getPhone() == null || user.getPhone().isEmpty() ? "" : "&ambassador[phone]=" + Uri.encode(user.getPhone());

                // A URL that already carries "secure_token" has a query, so the ambassador fields
                // join it with "&". Any other URL starts a query with "?". With only email and
                // first name set, the result ends
                // "?ambassador[email]=<encoded>&ambassador[first_name]=<encoded>".
                if (referralUrl.contains("secure_token")) {
                    //secured url contains custom parameter
                    referralUrl = referralUrl + "&" + email + firstName + lastName + phone;
                } else {
                    //secured url doesn't has custom parameter
                    referralUrl = referralUrl + "?" + email + firstName + lastName + phone;
                }
                Log.d(TAG, "staffing url: " + referralUrl);
                intent.setData(Uri.parse(referralUrl));
                startActivity(intent);
            } else {
                startActivity(new Intent(context, ReferAFriendActivity.class));
            }
        });
        // Follows the mode chosen by the app-settings callback: the job-list destination, or the
        // shift flow through openShiftPage.
        b.cardOndemand.setOnClickListener(v -> {
            if (isShowJobList) {
                showJobList();
            } else {
                initShiftsPage();
            }
        });

        // The messaging service calls this with one of the type codes above. The isAdded check
        // drops pushes that arrive while the fragment is detached. isPush=true makes
        // showNotificationMessage reload the related data as well as add a placeholder.
        pushNotificationListener = type -> {
            Log.d(TAG, "notification listener type: " + type);
            if (isAdded()) {
                showNotificationMessage(type, true);
            }
        };
        // A single static slot, so only the latest dashboard view receives pushes. onDestroyView
        // clears it only while it still holds this view's listener.
        LanleTiaMessagingService.pushNotificationListener = pushNotificationListener;

        // After an accepted shift the timesheet counter reloads with hasNewTimeSheet=true, which
        // saves a timekeeping counter of 1 and adds a timekeeping placeholder. Job offers are
        // refetched for every status so the job-offer entry shows the new count.
        MainActivityV4.instance.acceptOnDemandJobOfferListener = status -> {
            if (status == ShiftPresenter.ACCEPT_SHIFT) {
                initTimeSheetCounter(true);
            }
            getJobOffers();
        };

        // Uniform auto-size text exists on TextView only from API 26, so older devices keep the
        // layout's fixed size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            b.tvWelcome.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        }

        // The first back press shows a centred "press again to exit" snackbar. A second press
        // while it is still visible, within Snackbar.LENGTH_SHORT, finishes the host activity
        // instead of popping navigation.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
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

        // Tied to the view lifecycle owner, so the callback is removed when this view is destroyed
        // and does not intercept back on other screens.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // Only installs the profile callback. The list and adapter it uses are created by the next
        // call, before any profile result can arrive on a later main-thread turn.
        initNotifications();
        initNotificationAdapter();

        // The result is delivered through onGetAppSettingListener, assigned further down in this
        // method.
        MainActivityV4.instance.callAppSettingPresenter(true);

        // Pull-to-refresh reloads settings and onboarding, then empties the inbox and the message
        // count, and re-attaches a running conversation listener, whose first snapshot fills the
        // inbox again. The spinner is stopped later by whichever on-demand or job-list callback
        // finishes.
        b.swipeLayout.setOnRefreshListener(() -> {
            MainActivityV4.instance.callAppSettingPresenter(true);
            callOnBoardingPresenter();
            messageCount = 0;
            inboxList.clear();
            notificationAdapter.notifyDataSetChanged();
            if (messageListener != null) {
                initNotificationListener(listOfGroups);
            }
        });


        // Decides the dashboard mode from server settings, then loads the timesheet, the mode's
        // count, the profile reminder and the labels. Each callback is guarded with isAdded
        // because the activity may deliver it after the view is gone.
        MainActivityV4.instance.onGetAppSettingListener = new MainActivityV4.OnGetAppSettingListener() {
            @Override
            public void onSuccessGetAppSetting(AppSettingsResponse response) {
                if (isAdded()) {
                    b.cardOndemand.setVisibility(View.VISIBLE);
                    getTimeSheet();
                    Log.d(TAG, "show onDemand: " + response.isShowOnDemand() + " // show job list: "
                            + response.isShowJobList());
                    // "More jobs" is offered only when both features are on, since then the main
                    // card shows shifts and the job list needs its own link.
                    b.tvMoreJobs.setVisibility(response.isShowJobList() && response.isShowOnDemand()
                            ? View.VISIBLE : View.GONE);
                    // Job-list mode only when on-demand is off and the job list is on. Every other
                    // combination, including both off, uses shift mode and queries the on-demand
                    // account.
                    if (!response.isShowOnDemand() && response.isShowJobList()) {
                        b.tvOndemandLabel.setText(getString(R.string.job_list));
                        isShowJobList = true;
                        callJobListPresenter();
                    } else {
                        b.tvOndemandLabel.setText(getString(R.string._shifts));
                        isShowJobList = false;
                        getOnDemandAccount();
                    }

                    preferenceHelper.save("is_non_on_demand_client", isShowJobList);
                    b.ivProfile.setColorFilter(BasicUtils.getToolbarIconColor());
                    // Same split as the on-demand card: the main profile page in job-list mode,
                    // the shift profile page otherwise.
                    b.ivProfile.setOnClickListener(v -> {
                        if (isShowJobList) {
                            MainActivityV4.instance.openProfilePage();
                        } else {
                            openShiftProfilePage();
                        }
                    });

                    initProfileReminderDialog();
                    // Without server labels, only the referral text is set, from the saved
                    // "refer_us_menu" value or the default string. The other cards keep their
                    // layout text.
                    if (response.getDashboardLabel() != null) {
                        initDashboardLabel(response.getDashboardLabel());
                    } else {
                        b.tvReferAFriend.setText(getReferAFriendText());
                    }
                }
            }

            @Override
            public void onFailedGetAppSetting() {
                if (isAdded()) {
                    getTimeSheet();
                    b.cardOndemand.setVisibility(View.GONE);
                }
            }
        };

    }

    private void openCareerResourcesPage(View v) {
        startActivity(new Intent(context, CareerResourcesActivity.class));
    }

    /**
     * Kept as a separate entry point for the on-demand card. It opens the shift page directly,
     * without the permission dialog.
     */
    private void initShiftsPage() {
        openShiftPage();
    }

    /**
     * Explains location use before asking. "Don't allow" still opens the shift page. "Allow"
     * either opens the location settings, when openGpsSetting is true, or starts the
     * two-permission request, whose result is handled by locationPermissionRequest.
     */
    private void showPermissionDialog(boolean openGpsSetting) {
        String permissionTitle = String.format(getString(R.string.shift_permission_message), getString(R.string.app_name));
        String permissionMessage = String.format(getString(R.string.shift_permission_message_2), getString(R.string.app_name));
        String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Center)
                .setTitle(permissionTitle)
                .setMessage(permissionMessage)
                .setNegativeButton(getString(R.string.dont_allow), (dialogInterface, i) -> {
                    openShiftPage();
                    dialogInterface.dismiss();
                })
                .setPositiveButton(getString(R.string.allow), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (openGpsSetting) {
                        openGpsSetting();
                    } else {
                        locationPermissionRequest.launch(locationPermissions);
                    }
                });

        dialogBuilder.show();
    }


    private void openGpsSetting() {
        Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        gpsActivityResult.launch(gpsIntent);
    }

    /**
     * Reads the cached profile exactly once. With a profile, getAccount(false) fetches account
     * info and opens ShiftHostActivity with it. Without one, ShiftHostActivity opens with no
     * extras.
     */
    private void openShiftPage() {

        LiveDataUtil.observeOnce(MainActivityV4.instance.profileViewModel.getUserProfile(), userProfile -> {
            if (userProfile != null) {
                getAccount(false);
            } else {
                Intent shiftIntent = new Intent(context, ShiftHostActivity.class);
                startActivity(shiftIntent);
            }
        });


    }

    /**
     * Each section replaces text or icon only when the server value is non-empty, so the layout
     * defaults stay otherwise. The referral text is the one exception: an empty label falls back
     * to getReferAFriendText. Icons load through Picasso with the bundled icon as placeholder
     * until the download finishes.
     */
    private void initDashboardLabel(DashboardLabel label) {
        if (label.getMoreJobs() != null) {
            MoreJobs moreJobs = label.getMoreJobs();
            if (moreJobs != null && !moreJobs.getLabel().isEmpty()) {
                b.tvMoreJobs.setText(moreJobs.getLabel());
            }
        }
        if (label.getOnBoardingLabel() != null) {
            OnBoardingLabel onBoardingLabel = label.getOnBoardingLabel();
            if (onBoardingLabel.getLabel() != null && !onBoardingLabel.getLabel().isEmpty()) {
                b.tvOnboarding.setText(onBoardingLabel.getLabel());
            }
            if (onBoardingLabel.getIcon() != null && !onBoardingLabel.getIcon().isEmpty()) {
                Picasso.get().load(onBoardingLabel.getIcon()).placeholder(R.drawable.onboarding_icon)
                        .into(b.ivOnboarding);
            }
        }
        if (label.getMessagesLabel() != null) {
            MessagesLabel messagesLabel = label.getMessagesLabel();
            if (messagesLabel.getLabel() != null && !messagesLabel.getLabel().isEmpty()) {
                b.tvMessage.setText(messagesLabel.getLabel());
            }
            if (messagesLabel.getIcon() != null && !messagesLabel.getIcon().isEmpty()) {
                Picasso.get().load(messagesLabel.getIcon()).placeholder(R.drawable.messages_icon).into(b.ivMessages);
            }
        }
        if (label.getReferUsLabel() != null) {
            ReferUsLabel referUsLabel = label.getReferUsLabel();
            if (referUsLabel.getLabel() != null && !referUsLabel.getLabel().isEmpty()) {
                b.tvReferAFriend.setText(referUsLabel.getLabel());
            } else {
                b.tvReferAFriend.setText(getReferAFriendText());
            }
            if (referUsLabel.getIcon() != null && !referUsLabel.getIcon().isEmpty()) {
                Picasso.get().load(referUsLabel.getIcon()).placeholder(R.drawable.refer_us_icon).into(b.ivReferAFriend);
            }
        }
        if (label.getOnDemandLabel() != null) {
            OnDemandLabel onDemandLabel = label.getOnDemandLabel();
            if (onDemandLabel.getLabel() != null && !onDemandLabel.getLabel().isEmpty()) {
                b.tvOndemandLabel.setText(onDemandLabel.getLabel());
            }
            if (onDemandLabel.getIcon() != null && !onDemandLabel.getIcon().isEmpty()) {
                Picasso.get().load(onDemandLabel.getIcon()).placeholder(R.drawable.ondemand_icon).into(b.imageView6);
            }
        }
        if (label.getTimeKeepingLabel() != null) {
            TimeKeepingLabel timeKeepingLabel = label.getTimeKeepingLabel();
            if (timeKeepingLabel.getLabel() != null && !timeKeepingLabel.getLabel().isEmpty()) {
                b.tvTimekeeping.setText(timeKeepingLabel.getLabel());
            }
            if (timeKeepingLabel.getIcon() != null && !timeKeepingLabel.getIcon().isEmpty()) {
                Picasso.get().load(timeKeepingLabel.getIcon()).placeholder(R.drawable.time_keeping_icon).into(b.ivTimekeeping);
            }


        }
    }


    /**
     * Plays the bounce animation with a custom interpolator (amplitude 0.1, frequency 20) that
     * drives the scale. The attached listener has empty callbacks, so nothing runs when the
     * animation ends.
     */
    private void playBounceAnimation(View v) {
        Animation bounceAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
        double amplitude = 0.1;
        double frequency = 20;
        MyBounceInterpolator interpolator = new MyBounceInterpolator(amplitude, frequency);

        bounceAnim.setInterpolator(interpolator);
        v.startAnimation(bounceAnim);

        bounceAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Creates the shared list and the adapter, wires the snap helper and scroll tracking, and
     * handles taps on notifications. Must run before any code that reads inboxList or
     * notificationAdapter.
     */
    private void initNotificationAdapter() {
        inboxList = new ArrayList<>();
        gridLayoutManager = new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false);
        b.rvNotification.setLayoutManager(gridLayoutManager);
        notificationAdapter = new NotificationAdapter(inboxList, true, (inbox, action, position) -> {
            // REMOVE drops the row, then notifies the range after it so later rows rebind with
            // correct positions.
            if (action == NotificationAdapter.REMOVE) {
                inboxList.remove(position);
                notificationAdapter.notifyItemRemoved(position);
                notificationAdapter.notifyItemRangeChanged(position, inboxList.size());
                int inboxCount;
                // The new count comes from the badge text, not the list size. A badge of "3"
                // becomes 2; reaching 0 swaps the strip for the empty-state text. An empty badge
                // is treated as 0.
                String inboxCountString = b.tvNotificationCount.getText().toString();
                Log.d(TAG, "inbox count string: " + inboxCountString);
                if (!inboxCountString.isEmpty()) {
                    inboxCount = Integer.parseInt(inboxCountString) - 1;
                } else {
                    inboxCount = 0;
                }
                Log.d(TAG, "inbox count: " + inboxCount);
                if (inboxCount == 0) {
                    b.rvNotification.setVisibility(View.GONE);
                    b.rvNotificationIndicator.setVisibility(View.GONE);
                    b.rlNotificationCount.setVisibility(View.GONE);
                    b.tvNoNotification.setVisibility(View.VISIBLE);
                } else {
                    b.tvNotificationCount.setText(String.valueOf(inboxCount));
                }

                // The dismissal is also sent to the server by type and document id. For local
                // placeholders that id is "local_notification".
                new DashboardNotificationController().initClearNotification(inbox.getType(), inbox.getDocumentId());

            } else {
                // Any other action opens the screen for the entry's type. Unlisted types do
                // nothing.
                switch (inbox.getType()) {
                    case "show_resources":
                        startActivity(new Intent(context, CareerResourcesActivity.class));
                        break;
                    case "timesheet":
                        openTimeSheet();
                        break;
                    case "onboarding":
                        startActivity(new Intent(context, OnBoardingHostActivity.class));
                        break;
                    case "show_joblist":
                        showJobList();
                        break;
                    case "message_activity":
                    case "show_messages":
                    case "show_link":
                        chatActivityLauncher.launch(new Intent(context, ChatActivity.class));
                        break;
                    // Both types need the on-demand account. A missing or empty user id, or a null
                    // token, sends the user to ShiftHostActivity without a profile. Otherwise
                    // getAccount(true) opens it with "assign_shift" set.
                    case "show_ondemand":
                    case "job_offer":
                        String userId = preferenceHelper.getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_user_id");
                        String token = preferenceHelper.getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_token");
                        if (userId == null || userId.isEmpty() || token == null) {
                            startActivity(new Intent(context, ShiftHostActivity.class));
                        } else {
                            getAccount(true);
                        }

                        break;
                    case "open_profile":
                        if (isShowJobList) {
                            MainActivityV4.instance.openProfilePage();
                        } else {
                            openShiftProfilePage();
                        }

                        break;
                    case "resume_review":
                        startActivity(new Intent(context, ApplicationStatusActivity.class));
                        break;
                }
            }
        });

        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(b.rvNotification);

        b.rvNotification.setAdapter(notificationAdapter);
        // Once scrolling settles, works out which page is centred and moves the indicator dot to
        // it. Snapping to item 5 selects page 2, the third dot.
        b.rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapterCenterView = pagerSnapHelper.findSnapView(gridLayoutManager);
                    totalPageCount = gridLayoutManager.getItemCount() / 2;
                    indicatorSelectedPosition = gridLayoutManager.getPosition(adapterCenterView) / 2;
                    indicatorAdapter.setSelected(indicatorSelectedPosition);
                    indicatorAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Rounds an odd count up so a lone last item still gets a page: 5 items become 6 and give 3
     * dots. With one or two items there is only one page, so the indicator row is hidden. A new
     * adapter is built on every call, but the dot selected before the rebuild stays selected.
     */
    private void initNotificationIndicator(int size) {
        boolean isOddInbox = size % 2 == 1;
        if (isOddInbox) {
            size++;
        }
        int indicatorCount = size / 2;
        indicatorAdapter = new NotificationIndicatorAdapter(indicatorCount);
        b.rvNotificationIndicator.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,
                false));
        b.rvNotificationIndicator.setAdapter(indicatorAdapter);
        b.rvNotificationIndicator.setVisibility(indicatorCount <= 1 ? View.GONE : View.VISIBLE);
        indicatorAdapter.setSelected(indicatorSelectedPosition);
        indicatorAdapter.notifyDataSetChanged();
    }


    /**
     * Sets the profile callback that decides which conversation participants to listen for, then
     * resets the inbox and reattaches the Firestore listener.
     */
    private void initNotifications() {
        Log.d(TAG, "initNotifications: ");
        listOfGroups = new ArrayList<>();

        MainActivityV4.instance.onGetUserProfileListener = new MainActivityV4.OnGetUserProfileListener() {
            @Override
            public void onSuccessGetUserProfile(MemberItem responseData) {
                // Server groups replace the current list only when non-empty. Otherwise the list
                // from earlier calls is kept.
                if (responseData.getGroups() != null && responseData.getGroups().size() > 0) {
                    listOfGroups = responseData.getGroups();
                }
                // Users with an email also match conversations addressed to "all" and to their
                // email. Without an email every group is dropped and only "anonymous" remains,
                // which the listener later uses to filter by age.
                if (user.getEmail() != null && !user.getEmail().isEmpty()) {
                    listOfGroups.add("all");
                    listOfGroups.add(user.getEmail());
                } else {
                    listOfGroups.clear();
                    listOfGroups.add("anonymous");
                }

                // The new listener's first snapshot delivers every matching conversation again, so
                // count and list are cleared first to avoid counting them twice.
                messageCount = 0;
                inboxList.clear();
                notificationAdapter.notifyDataSetChanged();
                initNotificationListener(listOfGroups);
            }

            @Override
            public void onFailedGetUserProfile(String errorMessage) {
                Commons.displayMaterialAlertDialog(b.getRoot().getContext(),
                        getString(R.string.error),
                        errorMessage,
                        true,
                        () -> {
                            listOfGroups.add("anonymous");
                            initNotificationListener(listOfGroups);
                        });
            }
        };

    }

    /**
     * Attaches the single Firestore snapshot listener that fills inboxList and the message count.
     * Any previous registration is removed first, so repeated calls never leave two listeners
     * feeding the same list.
     */
    private void initNotificationListener(List<String> departments) {
        Log.d(TAG, "initNotificationListener: ");
        twoWayMessageList = new HashMap<>();
        if (messageListener != null)
            messageListener.remove();

        //FIREBASE LIMITATION
        if (departments.size() > 10) {
            List<String> tempDepartments = new ArrayList<>();
            for (int i = 0; i < departments.size(); i++) {
                if (i == 8) break;
                tempDepartments.add(departments.get(i));
            }
            departments.clear();
            departments.add("all");
            departments.add(user.getEmail());
            departments.addAll(tempDepartments);
        }


        Log.d(TAG, "group size: " + departments.size());
        for (String s : departments) {
            Log.d(TAG, "Groups: " + s);
        }

        // Matches conversations whose participants array contains any of the given values. The
        // first snapshot reports every match as ADDED; later snapshots report only changes.
        messageListener = FirebaseFirestore.getInstance().collection("careforpeople/careforpeople/conversations")
                .whereArrayContainsAny("participants", departments).addSnapshotListener(
                        (value, error) -> {

                            if (isAdded()) {
                                boolean isChanged = false;
                                // On a query error the spinner is hidden and nothing else changes,
                                // so the strip keeps whatever it showed before.
                                if (error != null) {
                                    Log.d(TAG, "Error getting message: " + error.getMessage());
                                    b.pbNotifications.setVisibility(View.GONE);
                                    return;
                                }

                                if (value != null) {
                                    for (DocumentChange documentChange : value.getDocumentChanges()) {
                                        // Only conversations with a lastMessage are considered,
                                        // and REMOVED changes are ignored, so a deleted
                                        // conversation's entry stays until a reset.
                                        if (documentChange.getDocument().contains("lastMessage")) {

                                            if ((documentChange.getType() == DocumentChange.Type.ADDED
                                                    || documentChange.getType() == DocumentChange.Type.MODIFIED)) {
                                                Inbox inbox = new Inbox();
                                                boolean isClear = false;
                                                boolean isUserExists = false;
                                                boolean oldMethod = false;

                                                // An "isOneWay" field that is false marks a two-way
                                                // conversation, handled in the else branch below.
                                                // Without the field, oldMethod stays false.
                                                if (documentChange.getDocument().contains("isOneWay")) {
                                                    if (!documentChange.getDocument().getBoolean("isOneWay")) {
                                                        oldMethod = true;
                                                    }
                                                }

                                                HashMap<String, Object> lastMessage = (HashMap<String, Object>) documentChange.getDocument().get("lastMessage");

                                                ArrayList<String> participants = (ArrayList<String>) documentChange.getDocument().get("participants");
                                                Log.d("doc_id", "DOC ID: " + documentChange.getDocument().getId());
                                                inbox.setDocumentId(documentChange.getDocument().getId());
                                                inbox.setInboxData(lastMessage, participants);

                                                //Anonymous users only take into account messages from the last day
                                                Calendar currentCalendar = Calendar.getInstance();
                                                currentCalendar.setTime(new Date());
                                                currentCalendar.add(Calendar.DATE, -1);
                                                Date dayAgo = currentCalendar.getTime();
                                                Date messageDate = new Date(inbox.getDate());

                                                // dayAgo is now minus one calendar day. For an
                                                // anonymous user, a message 30 hours old fails
                                                // isWithinLastDay and is skipped. Any user with an
                                                // email takes every message.
                                                boolean isWithinLastDay = dayAgo.before(messageDate);
                                                boolean isAnonymous = departments.contains("anonymous");
                                                boolean isRegistered = user.getEmail() != null && !user.getEmail().isEmpty();
                                                if ((isWithinLastDay && isAnonymous) || isRegistered) {

                                                    // One-way broadcast: lastMessage must carry an
                                                    // "isOneWay" key and the status must be "sent".
                                                    // Everything else goes to the two-way branch.
                                                    if (lastMessage.containsKey("isOneWay") && inbox.getStatus().equals("sent")) {
                                                        // A conversation the user has cleared, by email or
                                                        // user id in "clearBy", is marked isClear. Every
                                                        // inbox entry with the same message id is then
                                                        // removed, which is what drops it when a MODIFIED
                                                        // change arrives after clearing.
                                                        if (documentChange.getDocument().contains("clearBy")) {
                                                            ArrayList<String> clearByList = (ArrayList<String>) documentChange.getDocument().get("clearBy");
                                                            if (clearByList != null) {
                                                                if ((user.getEmail() != null && !user.getEmail().isEmpty() && clearByList.contains(user.getEmail())) || clearByList.contains(user.getUserID())) {
                                                                    //REMOVE MESSAGE FROM INBOX IF EXISTED
                                                                    List<Inbox> tobeDeletedList = new ArrayList<>();
                                                                    isClear = true;
                                                                    if (inboxList.size() > 0) {
                                                                        for (int i = 0; i < inboxList.size(); i++) {
                                                                            Inbox mInbox = inboxList.get(i);

                                                                            if (inbox.getMessageId().equals(mInbox.getMessageId())) {
                                                                                tobeDeletedList.add(mInbox);
                                                                            }
                                                                        }

                                                                        if (tobeDeletedList.size() > 0) {
                                                                            inboxList.removeAll(tobeDeletedList);
                                                                            isChanged = true;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }


                                                        Log.d(TAG, "Message: " + inbox.getMessage() + " // isClear: " + isClear);
                                                        // Unread means cleared by no one and, when "seenBy"
                                                        // exists, listing neither the user's email nor id. A
                                                        // conversation without "seenBy" counts as unread
                                                        // unless cleared.
                                                        if (documentChange.getDocument().contains("seenBy")) {
                                                            ArrayList<String> seenByList = (ArrayList<String>) documentChange.getDocument().get("seenBy");
                                                            if ((user.getEmail() != null && !user.getEmail().isEmpty() && seenByList.contains(user.getEmail())) ||
                                                                    seenByList.contains(user.getUserID())) {
                                                                isUserExists = true;
                                                            }
                                                            Log.d(TAG, "isUserExists: " + isUserExists);

                                                            if (!isUserExists && !isClear) {
                                                                messageCount++;
                                                            }
                                                        } else {
                                                            if (!isClear) {
                                                                messageCount++;
                                                            }
                                                        }
                                                        // Added only if not cleared and not already present;
                                                        // contains() uses Inbox's own equals. The document
                                                        // id and type are also recorded in the activity's
                                                        // fireStoreNotifications map.
                                                        if (!isClear && !inboxList.contains(inbox)) {
                                                            inbox.setOneWay(true);
                                                            inboxList.add(inbox);
                                                            MainActivityV4.instance.fireStoreNotifications.put(documentChange.getDocument().getId(),
                                                                    inbox.getType());
                                                        }

                                                    } else {
                                                        // Two-way conversations do not appear one by one.
                                                        // They share one "show_messages" placeholder with an
                                                        // epoch date, so it sorts after dated entries of the
                                                        // same priority. The key is built from the first two
                                                        // participants.
                                                        if (oldMethod) {
                                                            String twoWayKey = participants.get(0) + "_" + participants.get(1);
                                                            String title = getString(R.string.messages);
                                                            String message = getString(R.string.you_have_at_least_one_new_message);
                                                            Inbox localInbox = new Inbox();
                                                            localInbox.setTitle(title);
                                                            localInbox.setMessage(message);
                                                            localInbox.setMessage_id("local_notification");
                                                            localInbox.setDate(new Date(0).getTime());
                                                            localInbox.setType("show_messages");
                                                            if (documentChange.getDocument().contains("isNew") && inbox.getStatus().equals("sent")) {
                                                                if (documentChange.getDocument().getBoolean("isNew")) {
                                                                    Log.d(TAG, "checking if conversation is exist");
                                                                    // A conversation raises the count only the first
                                                                    // time its key is seen since this listener was
                                                                    // attached. Saving a messages counter of 1 keeps
                                                                    // clearLocalNotification from removing the
                                                                    // placeholder.
                                                                    if (twoWayMessageList.size() == 0 || !twoWayMessageList.containsKey(twoWayKey)) {
                                                                        Log.d(TAG, "conversation not yet exists incrementing message count");
                                                                        messageCount++;
                                                                        preferenceHelper.save("com.lanletia.careforpeople_messages_count", 1);
                                                                        if (!isLocalNotificationExists(localInbox)) {
                                                                            inboxList.add(localInbox);
                                                                        }
                                                                        twoWayMessageList.put(twoWayKey, true);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Runs after each added or modified conversation, so
                                                // placeholders whose saved counter has dropped to
                                                // zero go away while the batch is processed.
                                                clearLocalNotification();
                                            }
                                        }
                                    }

                                    Log.d(TAG, "message count: " + messageCount);
                                    // The badge bounces and shows the count whenever it is above
                                    // zero after a snapshot, including snapshots that added
                                    // nothing new.
                                    if (messageCount > 0) {
                                        playBounceAnimation(b.tvMessageCount);
                                        b.tvMessageCount.setVisibility(View.VISIBLE);
                                        b.tvMessageCount.setText(String.valueOf(messageCount));
                                    } else {
                                        b.tvMessageCount.setVisibility(View.INVISIBLE);
                                    }
                                    // Adds placeholders for every type whose saved counter is
                                    // non-zero, without reloading data. The list may grow here, so
                                    // this happens before sorting.
                                    initLocalNotificationCounter();
                                    // Higher priority first, then newer first within a priority.
                                    // An URGENT job offer therefore leads, and epoch-dated
                                    // placeholders end their priority group.
                                    Collections.sort(inboxList, (first, second) -> {
                                        int sortByPriority = Long.compare(second.getPriority(), first.getPriority());
                                        if (sortByPriority == 0) {
                                            return Long.compare(second.getDate(), first.getDate());
                                        }
                                        return sortByPriority;
                                    });

                                    notificationAdapter.notifyDataSetChanged();
                                }
                                // The strip, count badge and indicator are rebuilt from the final
                                // list size after each snapshot.
                                int inboxSize = inboxList.size();
                                Log.d(TAG, "inbox list: " + inboxSize);
                                if (inboxSize > 0) {
                                    b.tvNotificationCount.setText(String.valueOf(inboxSize));
                                    initNotificationIndicator(inboxSize);
                                    if (isChanged) {
                                        notificationAdapter.notifyDataSetChanged();
                                        indicatorAdapter.notifyDataSetChanged();
                                    }
                                    b.tvNoNotification.setVisibility(View.GONE);
                                    b.rlNotificationCount.setVisibility(View.VISIBLE);
                                    b.rvNotification.setVisibility(View.VISIBLE);
                                } else {
                                    b.rvNotification.setVisibility(View.GONE);
                                    b.rvNotificationIndicator.setVisibility(View.GONE);
                                    b.rlNotificationCount.setVisibility(View.GONE);
                                    b.tvNoNotification.setVisibility(View.VISIBLE);
                                }

                                // The loading spinner is hidden after every snapshot, empty or
                                // not.
                                b.pbNotifications.setVisibility(View.GONE);
                            }

                        }
                );
    }

    /**
     * Fetches several app-level settings on each resume. Only one result is used: the number
     * returned by the number lookup is saved to preferences. The others are logged or ignored.
     */
    private void initAppSettings() {

        Log.d(TAG, "initAppSettings: ");
        //Get App Setting
        AppSettingsPresenter presenter = new AppSettingsPresenter();
        //Get message config
        presenter.getMessageConfig(new AppSettingsPresenter.MessageConfigListener() {
            @Override
            public void onSuccessGetMessageConfig() {
                if (isAdded()) {
                    Log.d(TAG, "onSuccessGetMessageConfig: ");
                }
            }

            @Override
            public void onFailedGetMessageConfig(String errorMessage) {
                if (isAdded()) {
                    Log.d(TAG, "onFailedGetMessageConfig: " + errorMessage);
                }
            }
        });

        //Get Twilio Number
        presenter.getTwilioNumber(new AppSettingsPresenter.TwilioNumberListener() {
            @Override
            public void onSuccessGetTwilioNumber(String twilioNumber) {
                if (isAdded()) {
                    PreferenceHelper.getInstance(context).save("twilio_number", twilioNumber);
                    Log.d(TAG, "onSuccessGetTwilioNumber: " + twilioNumber);
                }
            }

            @Override
            public void onFailedGetTwilioNumber(String errorMessage) {
                if (isAdded()) {
                    Log.d(TAG, "onFailedGetTwilioNumber: " + errorMessage);
                }
            }
        });

        //Get ReferAFriend Config
        presenter.getApplyNowReferAFriendConfig(new AppSettingsPresenter.ApplyNowReferAFriendConfigListener() {
            @Override
            public void onSuccessGetApplyNowReferAFriendConfig() {
                if (isAdded()) {
                    Log.d(TAG, "onSuccessGetApplyNowReferAFriendConfig");
                }
            }

            @Override
            public void onFailedGetApplyNowReferAFriendConfig(String errorMessage) {
                if (isAdded()) {
                    Log.d(TAG, "onFailedGetApplyNowReferAFriendConfig: " + errorMessage);
                }
            }
        });


        LocationPresenter locationPresenter = new LocationPresenter();
        locationPresenter.getLocation(new LocationPresenter.LocationPresenterListener() {
            @Override
            public void onFailedGetLocation(String errorMessage) {

            }

            @Override
            public void onSuccessGetLocation(Company company) {

            }
        });
    }

    /**
     * Adds one placeholder per non-zero saved counter without reloading data (isPush=false). A
     * missing key counts as 0. Each call goes through showNotificationMessage, which skips types
     * already present and calls clearLocalNotification.
     */
    private void initLocalNotificationCounter() {

        int messageCount = preferenceHelper.contains("com.lanletia.careforpeople_messages_count")
                ? preferenceHelper.getInt("com.lanletia.careforpeople_messages_count") : 0;
        if (messageCount != 0) {
            showNotificationMessage(MESSAGE_NOTIFICATION, false);
        }
        int jobAlertCount = preferenceHelper.contains("com.lanletia.careforpeople_jobs_count")
                ? preferenceHelper.getInt("com.lanletia.careforpeople_jobs_count") : 0;
        if (jobAlertCount != 0) {
            showNotificationMessage(JOB_LIST_NOTIFICATION, false);
        }
        int onBoardingCount = preferenceHelper.contains("com.lanletia.careforpeople_on_boarding_notification_count")
                ? preferenceHelper.getInt("com.lanletia.careforpeople_on_boarding_notification_count") : 0;
        if (onBoardingCount != 0) {
            showNotificationMessage(ON_BOARDING_NOTIFICATION, false);
        }
        int timeKeepingCount = preferenceHelper.contains("com.lanletia.careforpeople_time_keeping_count")
                ? preferenceHelper.getInt("com.lanletia.careforpeople_time_keeping_count") : 0;
        if (timeKeepingCount != 0) {
            showNotificationMessage(TIME_KEEPING_NOTIFICATION, false);
        }
        int onDemandCount = preferenceHelper.contains("com.lanletia.careforpeople_on_demand_count")
                ? preferenceHelper.getInt("com.lanletia.careforpeople_on_demand_count") : 0;
        //Show ondemand notification
        if (onDemandCount != 0) {
            showNotificationMessage(ON_DEMAND_NOTIFICATION, false);
        }
    }

    /**
     * Removes placeholders whose type counter is zero, then syncs the strip. Entries not marked
     * "local_notification", such as Firestore entries and the job-offer entry, are never removed
     * here even though their count stays 0. A type outside the switch also leaves count at 0.
     */
    private void clearLocalNotification() {
        Log.d(TAG, "init clearLocalNotification");
        List<Inbox> tobeRemoved = new ArrayList<>();
        if (inboxList.size() > 0) {
            for (int i = 0; i < inboxList.size(); i++) {
                int count = 0;
                Inbox inbox = inboxList.get(i);
                boolean isLocalNotification = inbox.getMessageId().equals("local_notification");
                switch (inbox.getType()) {
                    case "onboarding":
                        count = preferenceHelper.getInt("com.lanletia.careforpeople_on_boarding_notification_count");
                        break;
                    case "show_messages":
                        count = preferenceHelper.getInt("com.lanletia.careforpeople_messages_count");
                        break;
                    case "show_ondemand":
                        count = preferenceHelper.getInt("com.lanletia.careforpeople_on_demand_count");
                        break;
                    case "show_joblist":
                        count = preferenceHelper.getInt("com.lanletia.careforpeople_jobs_count");
                        break;
                    case "timesheet":
                        count = preferenceHelper.getInt("com.lanletia.careforpeople_time_keeping_count");
                        break;
                }

                if (count == 0) {
                    if (isLocalNotification) {
                        Log.d(TAG, "removing: " + inbox.getType());
                        tobeRemoved.add(inbox);
                    }
                }
            }

            inboxList.removeAll(tobeRemoved);
            int inboxListSize = inboxList.size();
            if (inboxListSize == 0) {
                b.rvNotification.setVisibility(View.GONE);
                b.rvNotificationIndicator.setVisibility(View.GONE);
                b.rlNotificationCount.setVisibility(View.GONE);
                b.tvNoNotification.setVisibility(View.VISIBLE);
            } else {
                b.rvNotification.setVisibility(View.VISIBLE);
                b.tvNoNotification.setVisibility(View.GONE);
                // This early indicator visibility is provisional. initNotificationIndicator below
                // sets the final value from the page count.
                if (inboxListSize > 2) {
                    b.rvNotificationIndicator.setVisibility(View.VISIBLE);
                }
                b.rlNotificationCount.setVisibility(View.VISIBLE);
                b.tvNotificationCount.setText(String.valueOf(inboxListSize));
            }

            notificationAdapter.notifyDataSetChanged();
            initNotificationIndicator(inboxList.size());
        } else {
            b.rvNotification.setVisibility(View.GONE);
            b.rvNotificationIndicator.setVisibility(View.GONE);
            b.rlNotificationCount.setVisibility(View.GONE);
            b.tvNoNotification.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows a blocking progress dialog, loads the on-demand account and opens ShiftHostActivity
     * with the profile. getJobOffer adds "assign_shift". An expired session refreshes the token
     * and retries.
     */
    private void getAccount(boolean getJobOffer) {
        //GET ACCOUNT INFO
        Log.d(TAG, "getAccount");
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        new ProfilePresenter(context).getAccountInfo(new ProfilePresenter.OnGetAccountInfoListener() {
            @Override
            public void onSuccessGetAccountInfo(Profile profile) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("profile", profile);
                    Intent onDemandIntent = new Intent(getContext(), ShiftHostActivity.class);
                    if (getJobOffer) {
                        onDemandIntent.putExtra("assign_shift", true);
                    }
                    onDemandIntent.putExtras(bundle);
                    startActivity(onDemandIntent);
                }
            }

            @Override
            public void onFailedGetAccountInfo(String errorMessage) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(context, "", errorMessage, true, () -> {
                    });
                }
            }

            @Override
            public void onSessionExpired() {
                //REFRESH TOKEN
                Log.d(TAG, "onSessionExpired: refreshing token!");
                // The progress dialog stays up during the refresh; whichever refresh callback runs
                // hides it.
                refreshTokenOpenOnDemand(getJobOffer);
            }
        });
    }

    /**
     * On a successful refresh the account request runs again, and getAccount shows its dialog
     * anew. On failure an error dialog appears, and only the exact message "User not found" opens
     * ShiftHostActivity, without a profile, once it is dismissed.
     */
    private void refreshTokenOpenOnDemand(boolean getJobOffer) {
        //Refresh Token
        new ShiftPresenter(context).refreshToken(null, new ShiftPresenter.RefreshTokenListener() {
            @Override
            public void onSuccessRefreshToken() {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    getAccount(getJobOffer);

                }
            }

            @Override
            public void onFailedRefreshToken(String errorMessage) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(context, "", errorMessage, true, () -> {
                        if (errorMessage.equals("User not found")) {
                            startActivity(new Intent(context, ShiftHostActivity.class));
                        }
                    });
                }
            }
        });
    }

    /**
     * "is_from_dashboard" tells the job-list destination it was opened from here.
     */
    private void showJobList() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_dashboard", true);
        navController.navigate(R.id.action_dashboard_fragment_to_job_list_fragment, bundle);
    }

    /**
     * Does nothing until getTimeSheet has stored a non-null timesheet, so taps before that load
     * are ignored.
     */
    private void openTimeSheet() {
        if (timeSheet != null) {
            Intent intent = new Intent(context, TimeSheetActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("time_sheet", timeSheet);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Loads the timesheet entries and shows their count on the timekeeping badge. hasNewTimeSheet
     * also saves a timekeeping counter of 1 and adds its placeholder, so the entry survives
     * clearLocalNotification.
     */
    private void initTimeSheetCounter(boolean hasNewTimeSheet) {
        if (timeSheet != null) {
            Log.d(TAG, "initTimeSheetCounter: ");
            //GET TIMESHEET COUNT
            new TimeSheetPresenter(context).getTimeSheets(timeSheet, new TimeSheetPresenter.OnGetTimeSheetsListener() {
                @Override
                public void onSuccessGetTimeSheets(List<GetTimeSheetData> timeSheetDataList) {
                    int timeSheetSize = timeSheetDataList.size();
                    Log.d(TAG, "timesheet count: " + timeSheetSize);
                    if (timeSheetSize > 0) {
                        if (hasNewTimeSheet) {
                            preferenceHelper.save("com.lanletia.careforpeople_time_keeping_count", 1);
                            showNotificationMessage(TIME_KEEPING_NOTIFICATION, false);
                        }
                        playBounceAnimation(b.tvTimekeepingCount);
                        b.tvTimekeepingCount.setVisibility(View.VISIBLE);
                        b.tvTimekeepingCount.setText(String.valueOf(timeSheetSize));
                    } else {
                        b.tvTimekeepingCount.setVisibility(View.INVISIBLE);
                    }


                }

                @Override
                public void onFailedGetTimeSheets(String errorMessage) {
                    Log.d(TAG, "onFailedGetTimeSheets: " + errorMessage);
                }
            });
        }
    }

    /**
     * Loads the user's timekeeping setup. The card appears only when the user is marked as user or
     * manager, and bounces only on its first appearance. The counter refresh runs after every
     * successful load, even a null one, and is then a no-op.
     */
    private void getTimeSheet() {
        new TimeSheetPresenter(context).getTimeSheetCompanyLocation(new TimeSheetPresenter.OnGetTimeRecordListener() {
            @Override
            public void onSuccessGetTimeRecord(TimeSheet timeSheet) {
                if (isAdded()) {
                    if (timeSheet != null) {
                        DashboardFragment.this.timeSheet = timeSheet;
                        if (DashboardFragment.this.timeSheet.isUser() || DashboardFragment.this.timeSheet.isManager()) {
                            hasTimeSheet = true;
                            boolean isShown = b.cardTimekeeping.getVisibility() == View.VISIBLE;
                            if (!isShown) {
                                //ANIMATION
                                playBounceAnimation(b.cardTimekeeping);
                            }
                            b.cardTimekeeping.setVisibility(View.VISIBLE);

                        }
                    }

                    initTimeSheetCounter(false);
                }
            }

            private void openTimeSheetFromRecord(TimeSheet timeSheet, View v) {
                Intent intent = new Intent(context, TimeSheetActivity.class);
                Bundle bundle = new Bundle();
                if (timeSheet != null) {
                    DashboardFragment.this.timeSheet = timeSheet;
                    bundle.putSerializable("time_sheet", DashboardFragment.this.timeSheet);
                }

                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onFailedGetTimeRecord(String errorMessage) {

            }
        });
    }


    /**
     * A saved "refer_us_menu" text wins over the built-in string.
     */
    private String getReferAFriendText() {
        String defaultLabel = getString(R.string.refer_a_friend);
        return preferenceHelper.contains("refer_us_menu")
                ? preferenceHelper.getString("refer_us_menu") : defaultLabel;
    }


    /**
     * Reloads the user, then shows the onboarding card only when a packet exists with at least one
     * active form. When the card first appears the top row shrinks to fit it; when it is hidden
     * again the row returns to default size. Hidden card and zero count take the same route.
     */
    private void callOnBoardingPresenter() {
        user = AppController.getInstance().getDBAccess().getUser();
        new OnBoardingPresenter(context).getOnBoarding(new OnBoardingPresenter.GetOnBoardingListener() {
            @Override
            public void onSuccessGetOnBoarding(OnBoardingResponse response) {
                if (isAdded()) {
                    boolean hasPacket = response.getHasPacket();
                    if (hasPacket) {
                        int count = response.getActiveForms();

                        if (count > 0) {
                            b.tvOnboardingCount.setText(String.valueOf(count));
                            playBounceAnimation(b.tvOnboardingCount);
                            // isHidden is true when the card is still hidden. The top row
                            // shrinks only on that first appearance, so repeated refreshes do not
                            // shrink it again.
                            boolean isHidden = b.cardOnboarding.getVisibility() != View.VISIBLE;
                            if (isHidden) {
                                shrinkTopCardView();
                            }

                            b.cardOnboarding.setVisibility(View.VISIBLE);
                            hasOnBoarding = true;

                            Intent intent = new Intent(context, OnBoardingHostActivity.class);
                            b.llOnboarding.setOnClickListener(v -> {
                                startActivity(intent);
                            });
                        } else {
                            // The row is resized back only when the card was visible, matching the
                            // single shrink done when it appeared.
                            boolean doAnimation = b.cardOnboarding.getVisibility() == View.VISIBLE;
                            if (doAnimation) {
                                defaultSizeTopCardView();
                            }
                            b.cardOnboarding.setVisibility(View.GONE);
                            hasOnBoarding = false;
                        }
                        b.tvOnboardingCount.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);


                    } else {
                        boolean doAnimation = b.cardOnboarding.getVisibility() == View.VISIBLE;
                        if (doAnimation) {
                            defaultSizeTopCardView();
                        }
                        b.cardOnboarding.setVisibility(View.GONE);
                        hasOnBoarding = false;
                    }


                }

            }

            @Override
            public void onFailedGetOnBoarding(String errorMessage) {

            }
        });
    }


    /**
     * Turns the onboarding card into a referral shortcut: referral icon and text, no badge, and a
     * tap opens ReferAFriendActivity.
     */
    private void displayReferUsInOnBoarding() {
        b.ivOnboarding.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.refer_us_icon));
        b.tvOnboarding.setText(getReferAFriendText());
        b.tvOnboardingCount.setVisibility(View.INVISIBLE);
        b.llOnboarding.setOnClickListener(v -> {
            startActivity(new Intent(context, ReferAFriendActivity.class));
        });
    }

    /**
     * Adds one local placeholder entry for the given type. isPush is true for live pushes,
     * which also reload the related data. Timekeeping and job offers return early after their own
     * handling.
     */
    private void showNotificationMessage(int notificationType, boolean isPush) {
        // Adding any notification leaves the empty state, so its text, the notification card and
        // the spinner are hidden first.
        b.tvNoNotification.setVisibility(View.GONE);
        b.cardNotification.setVisibility(View.GONE);
        b.pbNotifications.setVisibility(View.GONE);

        hasNotification = true;
        String title = "";
        String message = "";
        String type = "";

        // The "local_notification" ids are how isLocalNotificationExists and
        // clearLocalNotification recognise placeholders. The epoch date sorts them after dated
        // entries of equal priority.
        Inbox inbox = new Inbox();
        inbox.setDocumentId("local_notification");
        inbox.setMessage_id("local_notification");
        inbox.setDate(new Date(0).getTime());

        switch (notificationType) {
            case ON_BOARDING_NOTIFICATION:
                title = getString(R.string.onboarding);
                message = getString(R.string.you_have_a_new_onboarding_packet_to_complete);
                type = "onboarding";
                if (isPush) {
                    callOnBoardingPresenter();
                }
                break;
            case MESSAGE_NOTIFICATION:
                title = getString(R.string.messages);
                message = getString(R.string.you_have_at_least_one_new_message);
                type = "show_messages";
                break;
            case ON_DEMAND_NOTIFICATION:
            case SHIFT_FILLED:
            case ASSIGNED_SHIFT:
                title = getString(R.string.ondemand_jobs);
                message = getString(R.string.new_ondemand_opportunities_are_waiting);
                type = "show_ondemand";

                if (isPush) {
                    getOnDemandAccount();
                }
                break;
            case TIME_KEEPING_NOTIFICATION:

                title = getString(R.string.time_keeping);
                message = getString(R.string.you_have_new_timesheet);
                type = "timesheet";

                // A timekeeping push raises the badge by one: "2" becomes 3, and an empty badge
                // becomes 1.
                if (isPush) {
                    int timeCount = 1;
                    String notificationCount = b.tvTimekeepingCount.getText().toString();
                    if (!notificationCount.isEmpty()) {
                        timeCount = Integer.parseInt(notificationCount) + 1;
                    }
                    b.tvTimekeepingCount.setText(String.valueOf(timeCount));
                    playBounceAnimation(b.tvTimekeepingCount);
                    b.tvTimekeepingCount.setVisibility(View.VISIBLE);
                }
                inbox.setTitle(title);
                inbox.setMessage(message);
                inbox.setType(type);
                if (!isLocalNotificationExists(inbox)) {
                    inboxList.add(inbox);
                }
                clearLocalNotification();
                return;

            // At most one job-offer entry exists. A later push raises its count, and a count of 2
            // switches to the plural format with 2. The first push adds an URGENT entry with count
            // 1. Its message id is not "local_notification", so clearLocalNotification keeps it.
            case JOB_OFFER:
                boolean isJobOfferExisted = false;
                for (int i = 0; i < inboxList.size(); i++) {
                    Inbox mInbox = inboxList.get(i);
                    if (mInbox.getType().equals("job_offer")) {
                        isJobOfferExisted = true;
                        int jobOfferCount = mInbox.getJobOfferCount() + 1;
                        Log.d(TAG, "Job Offer count: " + jobOfferCount);
                        String msg;
                        if (jobOfferCount > 1) {
                            msg = String.format(getString(R.string.there_are_job_offers), jobOfferCount);
                        } else {
                            msg = getString(R.string.there_is_job_offer);
                        }

                        Log.d(TAG, "job offer message: " + msg);
                        mInbox.setMessage(msg);
                        mInbox.setJobOfferCount(jobOfferCount);
                        break;
                    }
                }

                if (!isJobOfferExisted) {
                    Inbox mInbox = new Inbox();
                    mInbox.setMessage_id("job_offer_notification");
                    mInbox.setDate(new Date(0).getTime());
                    mInbox.setTitle(getString(R.string.on_demand_job_offer));
                    mInbox.setMessage(getString(R.string.there_is_job_offer));
                    mInbox.setPriority(Inbox.URGENT);
                    mInbox.setType("job_offer");
                    mInbox.setJobOfferCount(1);
                    inboxList.add(mInbox);
                }
                clearLocalNotification();
                return;
            // JOB_LIST_NOTIFICATION and every unlisted code end here.
            default:
                title = getString(R.string.job_list);
                message = getString(R.string.new_job_opportunities_are_waiting);
                type = "show_joblist";
                break;
        }

        inbox.setTitle(title);
        inbox.setMessage(message);
        inbox.setType(type);

        // At most one placeholder per type; repeated calls for the same type only reach
        // clearLocalNotification.
        if (!isLocalNotificationExists(inbox)) {
            inboxList.add(inbox);
        }

        clearLocalNotification();


    }

    /**
     * Compares only against entries marked "local_notification", so a Firestore entry of the same
     * type does not stop a placeholder from being added.
     */
    private boolean isLocalNotificationExists(Inbox mLocalInbox) {
        if (inboxList.size() > 0) {
            for (Inbox inbox : inboxList) {
                if (inbox.getType().equals(mLocalInbox.getType()) && inbox.getMessageId().equals("local_notification")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Loads the on-demand account only when a non-empty stored user id and a non-null token exist,
     * then fills the shift badge and job offers. Otherwise it only stops the pull-to-refresh
     * spinner. An expired session refreshes the token, and a successful refresh calls this method
     * again.
     */
    private void getOnDemandAccount() {
        String id = preferenceHelper.getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_user_id");
        String token = preferenceHelper.getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_token");
        if (id != null && !id.isEmpty() && token != null) {
            new ProfilePresenter(context).getAccountInfo(new ProfilePresenter.OnGetAccountInfoListener() {
                @Override
                public void onSuccessGetAccountInfo(Profile profile) {
                    if (isAdded()) {
                        getAvailableShiftCount(profile);
                        getJobOffers();
                    }
                }

                @Override
                public void onFailedGetAccountInfo(String errorMessage) {
                    if (isAdded()) {
                        Log.d(TAG, "onFailedGetAccountInfo: " + errorMessage);
                        b.tvOndemandCount.setVisibility(View.INVISIBLE);

                        if (b.swipeLayout.isRefreshing()) {
                            b.swipeLayout.setRefreshing(false);
                        }
                    }
                }

                @Override
                public void onSessionExpired() {
                    //REFRESH TOKEN
                    refreshToken();
                }
            });
        } else {
            if (b.swipeLayout.isRefreshing()) {
                b.swipeLayout.setRefreshing(false);
            }
        }
    }

    /**
     * The on-demand badge shows and bounces with the shift count when there is at least one shift.
     * Otherwise it is hidden. Both outcomes stop the refresh spinner, which ends a pull-to-refresh
     * in shift mode.
     */
    private void getAvailableShiftCount(Profile profile) {
        new ShiftPresenter(context).getAvailableShift(profile, null, new ShiftPresenter.AvailableShiftListener() {
            @Override
            public void onSuccessGetAvailableShift(List<Shift> list) {
                if (list.size() > 0) {
                    playBounceAnimation(b.tvOndemandCount);
                }
                b.tvOndemandCount.setVisibility(list.size() > 0 ? View.VISIBLE : View.INVISIBLE);
                int shiftCount = list.size();
                Log.d(TAG, "shiftCount: " + shiftCount);
                if (shiftCount > 0) {
                    b.tvOndemandCount.setText(String.valueOf(shiftCount));
                }

                if (b.swipeLayout.isRefreshing()) {
                    b.swipeLayout.setRefreshing(false);
                }

            }

            @Override
            public void onFailedGetAvailableShift(String errorMessage) {
                b.tvOndemandCount.setVisibility(View.INVISIBLE);

                if (b.swipeLayout.isRefreshing()) {
                    b.swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * A successful refresh repeats getOnDemandAccount. A failure is only logged, and the badge and
     * spinner are left as they were.
     */
    private void refreshToken() {
        //Refresh Token
        new ShiftPresenter(context).refreshToken(null, new ShiftPresenter.RefreshTokenListener() {
            @Override
            public void onSuccessRefreshToken() {
                if (isAdded()) {
                    getOnDemandAccount();
                }
            }

            @Override
            public void onFailedRefreshToken(String errorMessage) {
                if (isAdded()) {
                    Log.d(TAG, "onFailedRefreshToken: " + errorMessage);

                }
            }
        });
    }

    /**
     * Requests page 1 of 20 jobs with empty keywords and location, searching the fields chosen by
     * BasicUtils' flags. Only the reported total is used. A total above zero is shown on the
     * on-demand badge; zero leaves the badge as it was.
     */
    private void callJobListPresenter() {
        JobSearchBody jobSearchBody = new JobSearchBody();
        jobSearchBody.setCompanyId(AppSettingsPresenter.COMPANY);
        jobSearchBody.setKeywords("");

        jobSearchBody.setPage(1);
        jobSearchBody.setPerPage(20);
        jobSearchBody.setUserId(user.userID);
        jobSearchBody.setLocationState("");


        JobSearchIn jobSearchIn = new JobSearchIn();
        jobSearchIn.setReference(BasicUtils.isID);
        jobSearchIn.setTitle(BasicUtils.isTitle);
        jobSearchIn.setCity(BasicUtils.isCity);
        jobSearchIn.setState(BasicUtils.isState);
        jobSearchIn.setDescription(BasicUtils.isDesc);


        JobListPaginationPresenter paginationPresenter = new JobListPaginationPresenter(context);
        paginationPresenter.setOnGetJobAlertListener(new JobListPaginationPresenter.OnGetJobAlertsListener() {
            @Override
            public void onSuccessGetJobAlerts(JobAlertResponse jobAlertResponse) {

            }

            @Override
            public void onFailedGetJobAlerts(String errorMessage) {
                if (b.swipeLayout.isRefreshing()) {
                    b.swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccessGetJobs(List<Job> jobList, JobAlertResponse jobResponse, JobCountUnread unreadJob) {
                if (isAdded()) {
                    int jobCount = jobResponse.getTotalJobs();
                    Log.d(TAG, "totalJobs: " + jobCount);
                    if (jobCount > 0) {
                        b.tvOndemandCount.setText(String.valueOf(jobCount));
                        b.tvOndemandCount.setVisibility(View.VISIBLE);
                    }

                    if (b.swipeLayout.isRefreshing()) {
                        b.swipeLayout.setRefreshing(false);
                    }
                }
            }
        });

        paginationPresenter.callJobList(null, jobSearchBody, false);

    }

    private void addUserToNotificationOfficeGroup() {
        new AddUserToOfficeNotifGroupPresenter().addUserToNotificationOfficeGroup(context);
    }

    /**
     * Counts offers whose end date is not yet past. The "yyyy-MM-dd" parse gives midnight at the
     * start of that day, so an offer ending today is already excluded and one ending tomorrow
     * counts. Unparseable dates are skipped. Zero removes the first job-offer entry. Otherwise the
     * single entry is updated or added as URGENT and the list re-sorted.
     */
    private void getJobOffers() {

        new ShiftPresenter(context).getJobOffers(null, new ShiftPresenter.JobOfferListener() {
            @Override
            public void onSuccessGetJobOffer(List<Shift> offerList) {
                if (isAdded()) {
                    String message;
                    boolean isMessageExisted = false;
                    int count = 0;
                    for (Shift shift : offerList) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        try {
                            Date date = sdf.parse(shift.getEndDate());
                            long millis = new Date().getTime();
                            if (date.getTime() >= millis) {
                                count++;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }

                    if (count == 0) {
                        for (int i = 0; i < inboxList.size(); i++) {
                            Inbox mInbox = inboxList.get(i);
                            if (mInbox.getType().equals("job_offer")) {
                                inboxList.remove(i);
                                break;
                            }
                        }
                    } else {

                        if (count > 1) {
                            message = String.format(getString(R.string.there_are_job_offers), count);
                        } else {
                            message = getString(R.string.there_is_job_offer);
                        }
                        Inbox localInbox = new Inbox();
                        localInbox.setMessage_id("job_offer_notification");
                        localInbox.setDate(new Date(0).getTime());
                        localInbox.setTitle(getString(R.string.on_demand_job_offer));
                        localInbox.setMessage(message);
                        localInbox.setPriority(Inbox.URGENT);
                        localInbox.setType("job_offer");
                        localInbox.setJobOfferCount(count);

                        for (int i = 0; i < inboxList.size(); i++) {
                            Inbox mLocalInbox = inboxList.get(i);
                            if (mLocalInbox.getType().equals("job_offer")) {
                                isMessageExisted = true;
                                mLocalInbox.setMessage(message);
                                mLocalInbox.setJobOfferCount(count);
                                break;
                            }
                        }

                        if (!isMessageExisted) {
                            inboxList.add(localInbox);
                        }

                        Collections.sort(inboxList, (first, second) -> {
                            int sortByPriority = Long.compare(second.getPriority(), first.getPriority());
                            if (sortByPriority == 0) {
                                return Long.compare(second.getDate(), first.getDate());
                            }
                            return sortByPriority;
                        });

                        notificationAdapter.notifyDataSetChanged();
                    }

                    // Runs for zero and non-zero counts alike, so the strip and indicator are
                    // resynced after an entry is removed.
                    clearLocalNotification();
                }
            }

            @Override
            public void onFailedGetJobOffer(String errorMessage) {
                if (isAdded()) {
                    Log.d(TAG, "onFailedGetJobOffer: " + errorMessage);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The activity outlives this view. Clearing the listeners stops job-offer callbacks, pushes
        // and conversation snapshots from reaching a destroyed binding; onViewCreated and the
        // profile callback after onResume register them again. The push listener is cleared only
        // while it is still this view's, since a newer dashboard view may already have set its own.
        MainActivityV4.instance.acceptOnDemandJobOfferListener = null;
        if (LanleTiaMessagingService.pushNotificationListener == pushNotificationListener) {
            LanleTiaMessagingService.pushNotificationListener = null;
        }
        if (messageListener != null) {
            messageListener.remove();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the activity for the profile. Its callback, set in initNotifications, resets the
        // inbox and reattaches the Firestore listener on each resume.
        MainActivityV4.instance.callProfileSettingPresenter(true);
        initAppSettings();
        callOnBoardingPresenter();
        addUserToNotificationOfficeGroup();
        user = AppController.getInstance().getDBAccess().getUser();

        // Subscribes this device to the per-user push topic "<userID>-android". The completion
        // callback logs the same text whatever the task's outcome.
        String userTopic = user.userID + "-android";
        FirebaseMessaging.getInstance().subscribeToTopic(userTopic)
                .addOnCompleteListener(task -> {
                    Log.d(TAG, "Successfully subscribed to topic  userId: " + userTopic);
                });

        MainActivityV4.instance.user = user;

        // After an existing account is retrieved, all five saved counters drop to zero, badges and
        // optional cards are hidden, and the inbox is emptied. Settings are requested again and
        // the flag is cleared, so this reset runs once. On every other resume only stale
        // placeholders are pruned.
        boolean isRetrievingAccount = AppController.getInstance().preferenceHelper.getBoolean("retrieved_existing_account");
        if (isRetrievingAccount) {
            Log.d(TAG, "RESET VIEW: ");
            PreferenceHelper.getInstance(context).save("com.lanletia.careforpeople_on_boarding_notification_count", 0);
            PreferenceHelper.getInstance(context).save("com.lanletia.careforpeople_messages_count", 0);
            PreferenceHelper.getInstance(context).save("com.lanletia.careforpeople_on_demand_count", 0);
            PreferenceHelper.getInstance(context).save("com.lanletia.careforpeople_jobs_count", 0);
            PreferenceHelper.getInstance(context).save("com.lanletia.careforpeople_time_keeping_count", 0);
            b.rvNotification.setVisibility(View.GONE);
            b.rvNotificationIndicator.setVisibility(View.GONE);
            b.rlNotificationCount.setVisibility(View.GONE);
            b.tvNoNotification.setVisibility(View.VISIBLE);
            b.tvMessageCount.setVisibility(View.INVISIBLE);
            b.tvOndemandCount.setVisibility(View.INVISIBLE);
            b.cardOndemand.setVisibility(View.GONE);
            b.tvOnboardingCount.setVisibility(View.INVISIBLE);
            b.cardOnboarding.setVisibility(View.GONE);
            b.tvTimekeepingCount.setVisibility(View.INVISIBLE);
            b.cardTimekeeping.setVisibility(View.GONE);
            messageCount = 0;
            inboxList.clear();
            notificationAdapter.notifyDataSetChanged();
            MainActivityV4.instance.callAppSettingPresenter(false);
            AppController.getInstance().preferenceHelper.save("retrieved_existing_account", false);
        } else {
            clearLocalNotification();
        }
        //Show welcome message
        if (user.getFirstName() != null && !user.getFirstName().isEmpty()) {
            String welcomeMessage = getString(R.string.welcome_back) + " " + user.getFirstName() + "!";
            boolean isWelcomeUpdated = AppController.getInstance().preferenceHelper.getBoolean("update_welcome_dashboard_once");
            if (isWelcomeUpdated) {
                welcomeMessage = getString(R.string._welcome) + ", " + user.getFirstName() + "!";
            }

            b.tvWelcome.setText(welcomeMessage);
        }

    }


    /**
     * Makes room when the onboarding card joins the top row: text 10/11 sp and icons 25 dp,
     * against 14/20 sp and 40 dp in defaultSizeTopCardView. setTextSize(float) uses sp, and the dp
     * sizes are converted to pixels before requestLayout applies them.
     */
    private void shrinkTopCardView() {
        b.tvOnboarding.setTextSize(10);
        b.tvOnboardingCount.setTextSize(11);
        b.tvMessage.setTextSize(10);
        b.tvMessageCount.setTextSize(11);
        b.tvReferAFriend.setTextSize(10);
        b.ivOnboarding.getLayoutParams().height = (int) Commons.convertDpToPixel(25, context);
        b.ivOnboarding.getLayoutParams().width = (int) Commons.convertDpToPixel(25, context);
        b.ivOnboarding.requestLayout();
        b.ivMessages.getLayoutParams().height = (int) Commons.convertDpToPixel(25, context);
        b.ivMessages.getLayoutParams().width = (int) Commons.convertDpToPixel(25, context);
        b.ivMessages.requestLayout();
        b.ivReferAFriend.getLayoutParams().height = (int) Commons.convertDpToPixel(25, context);
        b.ivReferAFriend.getLayoutParams().width = (int) Commons.convertDpToPixel(25, context);
        b.ivReferAFriend.requestLayout();
        playBounceAnimation(b.llTopCardView);
    }

    private void defaultSizeTopCardView() {
        b.tvOnboarding.setTextSize(14);
        b.tvOnboardingCount.setTextSize(20);
        b.tvMessage.setTextSize(14);
        b.tvMessageCount.setTextSize(20);
        b.tvReferAFriend.setTextSize(14);
        b.ivOnboarding.getLayoutParams().height = (int) Commons.convertDpToPixel(40, context);
        b.ivOnboarding.getLayoutParams().width = (int) Commons.convertDpToPixel(40, context);
        b.ivOnboarding.requestLayout();
        b.ivMessages.getLayoutParams().height = (int) Commons.convertDpToPixel(40, context);
        b.ivMessages.getLayoutParams().width = (int) Commons.convertDpToPixel(40, context);
        b.ivMessages.requestLayout();
        b.ivReferAFriend.getLayoutParams().height = (int) Commons.convertDpToPixel(40, context);
        b.ivReferAFriend.getLayoutParams().width = (int) Commons.convertDpToPixel(40, context);
        b.ivReferAFriend.requestLayout();
        playBounceAnimation(b.llTopCardView);
    }

    /**
     * Reads the cached profile once and opens ShiftHostActivity on its profile page. The profile
     * is passed as it is, which may be null.
     */
    private void openShiftProfilePage() {
        LiveDataUtil.observeOnce(MainActivityV4.instance.profileViewModel.getUserProfile(), userProfile -> {
            Intent shiftIntent = new Intent(context, ShiftHostActivity.class);
            shiftIntent.putExtra("user_profile", userProfile);
            shiftIntent.putExtra("is_profile_page", true);
            startActivity(shiftIntent);
        });

    }

    /**
     * Sets the empty-state text and may show a one-time reminder to complete the profile. The
     * reminder needs a user without a first name, a not-yet-shown flag on the activity, and an
     * "app_opened_counter" of exactly 1 or 3. Declining changes the empty-state text into the
     * profile prompt.
     */
    private void initProfileReminderDialog() {
        ProfileReminderDialogFragment profileReminderDialogFragment = new ProfileReminderDialogFragment();
        profileReminderDialogFragment.initListener(isShowJobList, isOpenProfile -> {
            if (isOpenProfile) {
                if (isShowJobList) {
                    MainActivityV4.instance.openProfilePage();
                } else {
                    openShiftProfilePage();
                }
            } else {
                b.tvNoNotification.setText(getString(R.string.please_complete_your_profile_by_tapping_the_profile_icon_at_the_top_right_side_of_the_page));
            }

        });


        if (user != null && user.getFirstName() != null && !user.getFirstName().isEmpty()) {
            b.tvNoNotification.setText(getString(R.string.no_notifications));
        } else {
            b.tvNoNotification.setText(getString(R.string.please_complete_your_profile_by_tapping_the_profile_icon_at_the_top_right_side_of_the_page));
        }
        int count = AppController.getInstance().preferenceHelper.getInt("app_opened_counter");
        Log.d("app_counter", "Dashboard: " + count);
        if (user != null && (user.getFirstName() == null || user.getFirstName().isEmpty())) {

            if (!MainActivityV4.instance.isProfileReminderShown && (count == 1 || count == 3)) {
                MainActivityV4.instance.isProfileReminderShown = true;
                profileReminderDialogFragment.show(getChildFragmentManager(), "profile_reminder");
            }
        }
    }
}
