/*
 * Shows a help menu whose entries either hand a choice back to the launching screen or open
 * another screen. Apply job, refer a job and add keywords set RESULT_OK with a HELP_TYPE extra and
 * finish; the timesheet, refer-us, profile and onboarding entries start activities. On create, a
 * chain of requests decides which optional entries to reveal: onboarding forms, then timesheet
 * locations, then e-mail verification, then the strict work week check. Each step continues only
 * while the activity is not finishing, and each ending branch hides the progress bar.
 */
package com.lanletia.fragments.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanletia.R;
import com.lanletia.ReferAFriendActivity;
import com.lanletia.databinding.ActivityHelperBinding;
import com.lanletia.fragments.onboarding.OnBoardingHostActivity;
import com.lanletia.fragments.onboarding.presenter.OnBoardingPresenter;
import com.lanletia.fragments.onboarding.presenter.OnBoardingResponse;
import com.lanletia.models.EmailVerified;
import com.lanletia.models.StrictWorkWeek;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.profile.ProfileActivity;
import com.lanletia.timesheet.TimeSheetActivity;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;

import java.util.List;

public class HelpActivity extends Activity {

    ActivityHelperBinding b;
    /**
     * Set only by getTimeSheetThenInitAboutMenuList on a non-null result; checkTimeSheetLocation
     * and createTimeSheetCard read it afterwards.
     */
    private TimeSheet timeSheet;
    /**
     * Becomes true once any timesheet location lacks a user-defined strict work week; nothing here
     * resets it.
     */
    boolean hasNoStrictWorkWeek = false;


    /**
     * HELP_TYPE is the extra key in the returned intent; APPLY_JOB, REFER_A_JOB and ADD_KEYWORD
     * are the values the result entries put under it.
     */
    public static final String HELP_TYPE = "help_type";
    public static final String APPLY_JOB = "apply_job";
    public static final String REFER_A_JOB = "refer_job";
    public static final String ADD_KEYWORD = "add_keyword";
    public static final String EDIT_PROFILE = "edit_profile";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_helper);


        b.topAppBar.setNavigationOnClickListener(view -> finish());
        b.llCreateTimesheetCard.setOnClickListener(view -> createTimeSheetCard());
        b.llApplyJob.setOnClickListener(view -> applyJob());
        b.llReferJob.setOnClickListener(view -> referAJob());
        b.llAddKeywords.setOnClickListener(view -> addKeywords());
        b.llEditProfile.setOnClickListener(view -> editProfile());
        b.llReferUs.setOnClickListener(view -> referUs());
        b.llOnboarding.setOnClickListener(v ->  filledOutForm());


        // Starts the request chain. Its order matters because timeSheet must be stored before the
        // e-mail check leads on to checkTimeSheetLocation.
        callOnBoardingPresenter();
    }

    private void createTimeSheetCard(){
        Intent intent = new Intent(HelpActivity.this, TimeSheetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_help", true);
        // showTimeSheetHelper, the only code here that makes this card visible, runs only after
        // timeSheet has been assigned a non-null result.
        bundle.putSerializable("time_sheet", timeSheet);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void applyJob(){
        // Reuses the launching intent as the result, so its original extras go back to the caller
        // together with HELP_TYPE.
        Intent intent = getIntent();
        intent.putExtra(HELP_TYPE, APPLY_JOB);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void referAJob(){
        Intent intent = getIntent();
        intent.putExtra(HELP_TYPE, REFER_A_JOB);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void referUs(){
        Intent intent = new Intent(this, ReferAFriendActivity.class);
        intent.putExtra("is_help", true);
        startActivity(intent);
    }

    private void addKeywords(){
        Intent intent = getIntent();
        intent.putExtra(HELP_TYPE, ADD_KEYWORD);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void editProfile(){
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("is_helper", true);
        startActivity(intent);
    }

    private void emailCheckerPresenter() {
        ProfileInfoPresenter presenter = new ProfileInfoPresenter(this);
        presenter.emailVerificationChecker(false, new ProfileInfoPresenter.OnEmailVerificationCheckerListener() {
            @Override
            public void onSuccessCheckingEmail(EmailVerified result) {
                if (!isFinishing()) {
                    // Only a verified e-mail leads on to the strict work week check; otherwise the
                    // chain ends here without showing the timesheet entry.
                    if (result.getVerified()) {
                        // proceed to check time sheet if location is assigned
                        checkTimeSheetLocation();
                    } else {
                        b.progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailedCheckingEmail(String errorMsg) {
                if (!isFinishing()) {
                    b.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    public void checkTimeSheetLocation() {
        TimeSheetPresenter presenter = new TimeSheetPresenter(this);
        presenter.getTimeSheetCompanyLocation(new TimeSheetPresenter.OnGetTimeRecordListener() {
            @Override
            public void onSuccessGetTimeRecord(TimeSheet result) {
                if (!isFinishing()) {
                    if (result != null) {
                        StrictWorkWeek strictWorkWeek;

                        // Locations come from the timeSheet field stored by
                        // getTimeSheetThenInitAboutMenuList; result here is only checked for null.
                        // The loop stops at the first location whose strict work week is missing
                        // or not "user-defined". For example, locations with "user-defined" and
                        // then null set the flag at the second location.
                        List<TimeSheetCompanyLocation> location = timeSheet.getTimeSheetUserAt();
                        for (int i = 0; i < location.size(); i++) {
                            strictWorkWeek = location.get(i).getStrict().getStrictWorkWeek();

                            boolean isDisabled = true;

                            if (strictWorkWeek != null) {
                                isDisabled = !strictWorkWeek.getEnabled().equals("user-defined");
                            }

                            if (isDisabled) {
                                hasNoStrictWorkWeek = true;
                                break;
                            }
                        }

                        // The timesheet entry appears only when the time sheet belongs to a user
                        // and at least one location qualified in the loop above.
                        if (timeSheet.isUser() && hasNoStrictWorkWeek) {
                            showTimeSheetHelper();
                        }
                    }

                    b.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailedGetTimeRecord(String errorMsg) {
                if (!isFinishing()) {
                    b.progressBar.setVisibility(View.GONE);
                }

            }
        });
    }

    private void showTimeSheetHelper() {
        b.divider5.setVisibility(View.VISIBLE);
        b.tvTimesheet.setVisibility(View.VISIBLE);
        b.llCreateTimesheetCard.setVisibility(View.VISIBLE);
    }

    private void showOnBoarding(){
        b.divider7.setVisibility(View.VISIBLE);
        b.llOnboarding.setVisibility(View.VISIBLE);
        b.tvOnboarding.setVisibility(View.VISIBLE);
    }

    private void filledOutForm(){
        Intent intent = new Intent(HelpActivity.this, OnBoardingHostActivity.class);
        intent.putExtra("is_help", true);
        startActivity(intent);
    }

    private void callOnBoardingPresenter() {
        OnBoardingPresenter presenter = new OnBoardingPresenter(HelpActivity.this);
        presenter.getOnBoarding(new OnBoardingPresenter.GetOnBoardingListener() {
            @Override
            public void onSuccessGetOnBoarding(OnBoardingResponse result) {
                if (!isFinishing()) {
                    // Onboarding appears only when there is a packet and at least one active form.
                    // Whether or not it appears, and also on failure, the chain moves on to the
                    // timesheet fetch.
                    if (result.getHasPacket()) {
                        if (result.getActiveForms() > 0) {
                            showOnBoarding();
                        }
                    }

                    getTimeSheetThenInitAboutMenuList();
                }
            }

            @Override
            public void onFailedGetOnBoarding(String msg) {
                if (!isFinishing()) {
                    getTimeSheetThenInitAboutMenuList();
                }
            }
        });
    }

    private void getTimeSheetThenInitAboutMenuList() {
        TimeSheetPresenter presenter = new TimeSheetPresenter(HelpActivity.this);
        presenter.getTimeSheetCompanyLocation(new TimeSheetPresenter.OnGetTimeRecordListener() {
            @Override
            public void onSuccessGetTimeRecord(TimeSheet result) {
                if (!isFinishing()) {
                    // A null result ends the chain here. A non-null one is stored before the
                    // e-mail check because checkTimeSheetLocation later reads the field.
                    if (result != null) {
                        timeSheet = result;
                        emailCheckerPresenter();
                    } else {
                        b.progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailedGetTimeRecord(String errorMsg) {
                if (!isFinishing()) {
                    b.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

}
