/*
 * Resolves data-binding objects for the app's layouts. A layout resource id is translated by
 * INTERNAL_LAYOUT_ID_LOOKUP into a dense internal number from 1 to 84, getDataBinder uses that
 * number to choose one of two switch methods, and the matching case checks the root view's tag
 * before constructing the binding class. The reverse direction, from tag string to resource id,
 * goes through InnerLayoutIdLookup, while InnerBrLookup turns numeric binding variable ids into
 * names. All tables are static, filled once by static initializers and only read afterwards, so
 * every instance of the mapper shares them.
 */
package com.lanletia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletia.databinding.ActivityApplicationStatusBindingImpl;
import com.lanletia.databinding.ActivityCareerResourcesBindingImpl;
import com.lanletia.databinding.ActivityCareerResourcesViewerBindingImpl;
import com.lanletia.databinding.ActivityChatBindingImpl;
import com.lanletia.databinding.ActivityChatMessageDetailBindingImpl;
import com.lanletia.databinding.ActivityComingSoonBindingImpl;
import com.lanletia.databinding.ActivityContactMenuBindingImpl;
import com.lanletia.databinding.ActivityDashboardNotificationsBindingImpl;
import com.lanletia.databinding.ActivityFilterJobBindingImpl;
import com.lanletia.databinding.ActivityFilterKeywordBindingImpl;
import com.lanletia.databinding.ActivityHelperBindingImpl;
import com.lanletia.databinding.ActivityIndustrySelectionBindingImpl;
import com.lanletia.databinding.ActivityLanguageSettingsBindingImpl;
import com.lanletia.databinding.ActivityMainV4BindingImpl;
import com.lanletia.databinding.ActivityMessageBindingImpl;
import com.lanletia.databinding.ActivityOndemandIndustrySelectionHostBindingImpl;
import com.lanletia.databinding.ActivityOndemandJobDetailBindingImpl;
import com.lanletia.databinding.ActivityOndemandProfileBindingImpl;
import com.lanletia.databinding.ActivityPinBindingImpl;
import com.lanletia.databinding.ActivityProfileV4BindingImpl;
import com.lanletia.databinding.ActivityRapidDeploymentDashboardBindingImpl;
import com.lanletia.databinding.ActivityRapidDeploymentJobDetailBindingImpl;
import com.lanletia.databinding.ActivityRapidDeploymentJobPositionSelectionBindingImpl;
import com.lanletia.databinding.ActivityShiftDetailBindingImpl;
import com.lanletia.databinding.ActivityWebViewBindingImpl;
import com.lanletia.databinding.ChatInboxFragmentBindingImpl;
import com.lanletia.databinding.ChatMessagingFragmentBindingImpl;
import com.lanletia.databinding.DialogEditProfileBindingImpl;
import com.lanletia.databinding.DialogOndemandOptionsBindingImpl;
import com.lanletia.databinding.DialogProfileReminderBindingImpl;
import com.lanletia.databinding.FragmentAssignedShiftHistoryBindingImpl;
import com.lanletia.databinding.FragmentCameraStorageSelectionBottomSheetBindingImpl;
import com.lanletia.databinding.FragmentHomeDashboardBindingImpl;
import com.lanletia.databinding.FragmentJobAlertBindingImpl;
import com.lanletia.databinding.FragmentJobMatchesV4BindingImpl;
import com.lanletia.databinding.FragmentJoblistBindingImpl;
import com.lanletia.databinding.FragmentOndemandActiveBindingImpl;
import com.lanletia.databinding.FragmentOndemandCategorySelectionBindingImpl;
import com.lanletia.databinding.FragmentOndemandCurrentJobBindingImpl;
import com.lanletia.databinding.FragmentOndemandDashboardBindingImpl;
import com.lanletia.databinding.FragmentOndemandFindBindingImpl;
import com.lanletia.databinding.FragmentOndemandIndustryExperienceLevelBindingImpl;
import com.lanletia.databinding.FragmentOndemandInterestedJobBindingImpl;
import com.lanletia.databinding.FragmentOndemandJobOffersBindingImpl;
import com.lanletia.databinding.FragmentOndemandLoadingScreenBindingImpl;
import com.lanletia.databinding.FragmentOndemandWelcomeBindingImpl;
import com.lanletia.databinding.FragmentProfileViewBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentAvailableShiftsBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentEnterEmailBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentGenderBottomSheetBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentHostBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentJobOffersBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentMyShiftDashboardBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentMyShiftsBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentOtpBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentPinBindingImpl;
import com.lanletia.databinding.FragmentRapidDeploymentProfileBindingImpl;
import com.lanletia.databinding.FragmentShiftsBindingImpl;
import com.lanletia.databinding.FragmentTsWorkingHourBindingImpl;
import com.lanletia.databinding.ItemBulkTimekeepingBindingImpl;
import com.lanletia.databinding.ItemChatReceiverBindingImpl;
import com.lanletia.databinding.ItemChatSenderBindingImpl;
import com.lanletia.databinding.ItemDashboardNotificationBindingImpl;
import com.lanletia.databinding.ItemDashboardNotificationIndicatorBindingImpl;
import com.lanletia.databinding.ItemDisabledInputFieldBindingImpl;
import com.lanletia.databinding.ItemFileNameBindingImpl;
import com.lanletia.databinding.ItemInboxBindingImpl;
import com.lanletia.databinding.ItemJobBindingImpl;
import com.lanletia.databinding.ItemJobIndustryBindingImpl;
import com.lanletia.databinding.ItemMessagesBindingImpl;
import com.lanletia.databinding.ItemOndemandCategoryBindingImpl;
import com.lanletia.databinding.ItemOndemandCertificationQualificationBindingImpl;
import com.lanletia.databinding.ItemOndemandJobBindingImpl;
import com.lanletia.databinding.ItemOndemandJobRequirementBindingImpl;
import com.lanletia.databinding.ItemOndemandSelectedJobCategoryBindingImpl;
import com.lanletia.databinding.ItemProfileCustomQuestionFreeTextBindingImpl;
import com.lanletia.databinding.ItemProfileCustomQuestionListBindingImpl;
import com.lanletia.databinding.ItemProfileCustomQuestionRadioBindingImpl;
import com.lanletia.databinding.ItemProfileCustomQuestionTextFieldBindingImpl;
import com.lanletia.databinding.ItemRapidDeploymentAvailableShiftBindingImpl;
import com.lanletia.databinding.ItemRapidDeploymentJobPositionBindingImpl;
import com.lanletia.databinding.ItemRapidDeploymentMyShiftBindingImpl;
import com.lanletia.databinding.ItemRapidDeploymentProfileJobPositionBindingImpl;
import com.lanletia.databinding.ItemTimesheetManagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for the layouts registered in its own tables.
 * For any other layout id, getDataBinder returns null rather than throwing, and
 * collectDependencies names two further mappers from libraries the app uses.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because getDataBinder treats 0 as "not one of ours": 0 is what
   * SparseIntArray.get returns for a missing key. A new layout needs four things: an unused number
   * here, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method for its group and a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAPPLICATIONSTATUS = 1;

  private static final int LAYOUT_ACTIVITYCAREERRESOURCES = 2;

  private static final int LAYOUT_ACTIVITYCAREERRESOURCESVIEWER = 3;

  private static final int LAYOUT_ACTIVITYCHAT = 4;

  private static final int LAYOUT_ACTIVITYCHATMESSAGEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCOMINGSOON = 6;

  private static final int LAYOUT_ACTIVITYCONTACTMENU = 7;

  private static final int LAYOUT_ACTIVITYDASHBOARDNOTIFICATIONS = 8;

  private static final int LAYOUT_ACTIVITYFILTERJOB = 9;

  private static final int LAYOUT_ACTIVITYFILTERKEYWORD = 10;

  private static final int LAYOUT_ACTIVITYHELPER = 11;

  private static final int LAYOUT_ACTIVITYINDUSTRYSELECTION = 12;

  private static final int LAYOUT_ACTIVITYLANGUAGESETTINGS = 13;

  private static final int LAYOUT_ACTIVITYMAINV4 = 14;

  private static final int LAYOUT_ACTIVITYMESSAGE = 15;

  private static final int LAYOUT_ACTIVITYONDEMANDINDUSTRYSELECTIONHOST = 16;

  private static final int LAYOUT_ACTIVITYONDEMANDJOBDETAIL = 17;

  private static final int LAYOUT_ACTIVITYONDEMANDPROFILE = 18;

  private static final int LAYOUT_ACTIVITYPIN = 19;

  private static final int LAYOUT_ACTIVITYPROFILEV4 = 20;

  private static final int LAYOUT_ACTIVITYRAPIDDEPLOYMENTDASHBOARD = 21;

  private static final int LAYOUT_ACTIVITYRAPIDDEPLOYMENTJOBDETAIL = 22;

  private static final int LAYOUT_ACTIVITYRAPIDDEPLOYMENTJOBPOSITIONSELECTION = 23;

  private static final int LAYOUT_ACTIVITYSHIFTDETAIL = 24;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 25;

  private static final int LAYOUT_CHATINBOXFRAGMENT = 26;

  private static final int LAYOUT_CHATMESSAGINGFRAGMENT = 27;

  private static final int LAYOUT_DIALOGEDITPROFILE = 28;

  private static final int LAYOUT_DIALOGONDEMANDOPTIONS = 29;

  private static final int LAYOUT_DIALOGPROFILEREMINDER = 30;

  private static final int LAYOUT_FRAGMENTASSIGNEDSHIFTHISTORY = 31;

  private static final int LAYOUT_FRAGMENTCAMERASTORAGESELECTIONBOTTOMSHEET = 32;

  private static final int LAYOUT_FRAGMENTHOMEDASHBOARD = 33;

  private static final int LAYOUT_FRAGMENTJOBALERT = 34;

  /**
   * This constant holds 36 while the next one holds 35, so values do not follow declaration order.
   * Only uniqueness and range matter, because the switch cases and the grouping formula in
   * getDataBinder use the values themselves. Both 35 and 36 fall in group 0, where
   * internalGetViewDataBinding0 has a case for each.
   */
  private static final int LAYOUT_FRAGMENTJOBLIST = 36;

  private static final int LAYOUT_FRAGMENTJOBMATCHESV4 = 35;

  private static final int LAYOUT_FRAGMENTONDEMANDACTIVE = 37;

  private static final int LAYOUT_FRAGMENTONDEMANDCATEGORYSELECTION = 38;

  private static final int LAYOUT_FRAGMENTONDEMANDCURRENTJOB = 39;

  private static final int LAYOUT_FRAGMENTONDEMANDDASHBOARD = 40;

  private static final int LAYOUT_FRAGMENTONDEMANDFIND = 41;

  private static final int LAYOUT_FRAGMENTONDEMANDINDUSTRYEXPERIENCELEVEL = 42;

  private static final int LAYOUT_FRAGMENTONDEMANDINTERESTEDJOB = 43;

  private static final int LAYOUT_FRAGMENTONDEMANDJOBOFFERS = 44;

  private static final int LAYOUT_FRAGMENTONDEMANDLOADINGSCREEN = 45;

  private static final int LAYOUT_FRAGMENTONDEMANDWELCOME = 46;

  private static final int LAYOUT_FRAGMENTPROFILEVIEW = 47;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTAVAILABLESHIFTS = 48;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTENTEREMAIL = 49;

  /**
   * Value 50 is the last id in group 0. In getDataBinder, (50 - 1) / 50 = 0, so this layout is
   * served by internalGetViewDataBinding0, which holds its case.
   */
  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTGENDERBOTTOMSHEET = 50;

  /**
   * Value 51 starts group 1: (51 - 1) / 50 = 1. This id and every later one up to 84 are handled
   * by internalGetViewDataBinding1, so their cases must live there and not in the first switch
   * method.
   */
  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTHOST = 51;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTJOBOFFERS = 52;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTMYSHIFTDASHBOARD = 53;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTMYSHIFTS = 54;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTOTP = 55;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTPIN = 56;

  private static final int LAYOUT_FRAGMENTRAPIDDEPLOYMENTPROFILE = 57;

  private static final int LAYOUT_FRAGMENTSHIFTS = 58;

  private static final int LAYOUT_FRAGMENTTSWORKINGHOUR = 59;

  private static final int LAYOUT_ITEMBULKTIMEKEEPING = 60;

  private static final int LAYOUT_ITEMCHATRECEIVER = 61;

  private static final int LAYOUT_ITEMCHATSENDER = 62;

  private static final int LAYOUT_ITEMDASHBOARDNOTIFICATION = 63;

  private static final int LAYOUT_ITEMDASHBOARDNOTIFICATIONINDICATOR = 64;

  private static final int LAYOUT_ITEMDISABLEDINPUTFIELD = 65;

  private static final int LAYOUT_ITEMFILENAME = 66;

  private static final int LAYOUT_ITEMINBOX = 67;

  private static final int LAYOUT_ITEMJOB = 68;

  private static final int LAYOUT_ITEMJOBINDUSTRY = 69;

  private static final int LAYOUT_ITEMMESSAGES = 70;

  private static final int LAYOUT_ITEMONDEMANDCATEGORY = 71;

  private static final int LAYOUT_ITEMONDEMANDCERTIFICATIONQUALIFICATION = 72;

  private static final int LAYOUT_ITEMONDEMANDJOB = 73;

  private static final int LAYOUT_ITEMONDEMANDJOBREQUIREMENT = 74;

  private static final int LAYOUT_ITEMONDEMANDSELECTEDJOBCATEGORY = 75;

  private static final int LAYOUT_ITEMPROFILECUSTOMQUESTIONFREETEXT = 76;

  private static final int LAYOUT_ITEMPROFILECUSTOMQUESTIONLIST = 77;

  private static final int LAYOUT_ITEMPROFILECUSTOMQUESTIONRADIO = 78;

  private static final int LAYOUT_ITEMPROFILECUSTOMQUESTIONTEXTFIELD = 79;

  private static final int LAYOUT_ITEMRAPIDDEPLOYMENTAVAILABLESHIFT = 80;

  private static final int LAYOUT_ITEMRAPIDDEPLOYMENTJOBPOSITION = 81;

  private static final int LAYOUT_ITEMRAPIDDEPLOYMENTMYSHIFT = 82;

  private static final int LAYOUT_ITEMRAPIDDEPLOYMENTPROFILEJOBPOSITION = 83;

  /**
   * 84 is the highest internal id and equals the number of registered layouts, which is also the
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. An id above 100
   * would give group 2 in getDataBinder, which has no case, so that layout would get null back.
   */
  private static final int LAYOUT_ITEMTIMESHEETMANAGER = 84;

  /**
   * Maps R.layout resource ids, which are large and sparse integers, to the dense 1 to 84
   * numbering above. SparseIntArray keeps its keys in a sorted int array and finds them by binary
   * search without boxing. Its get returns 0 for a missing key, and getDataBinder relies on that
   * to reject foreign layouts. The initial capacity of 84 matches the number of puts, so the
   * backing arrays need no growth while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // The static block runs once, when the class is initialized, so the table is full before any
    // getDataBinder call can read it. Each put pairs one layout resource with its constant.
    // Putting the same resource id twice would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_application_status, LAYOUT_ACTIVITYAPPLICATIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_career_resources, LAYOUT_ACTIVITYCAREERRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_career_resources_viewer, LAYOUT_ACTIVITYCAREERRESOURCESVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_message_detail, LAYOUT_ACTIVITYCHATMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coming_soon, LAYOUT_ACTIVITYCOMINGSOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_menu, LAYOUT_ACTIVITYCONTACTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard_notifications, LAYOUT_ACTIVITYDASHBOARDNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_job, LAYOUT_ACTIVITYFILTERJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_keyword, LAYOUT_ACTIVITYFILTERKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_helper, LAYOUT_ACTIVITYHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_industry_selection, LAYOUT_ACTIVITYINDUSTRYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_settings, LAYOUT_ACTIVITYLANGUAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_v4, LAYOUT_ACTIVITYMAINV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ondemand_industry_selection_host, LAYOUT_ACTIVITYONDEMANDINDUSTRYSELECTIONHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ondemand_job_detail, LAYOUT_ACTIVITYONDEMANDJOBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ondemand_profile, LAYOUT_ACTIVITYONDEMANDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin, LAYOUT_ACTIVITYPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_v4, LAYOUT_ACTIVITYPROFILEV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rapid_deployment_dashboard, LAYOUT_ACTIVITYRAPIDDEPLOYMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rapid_deployment_job_detail, LAYOUT_ACTIVITYRAPIDDEPLOYMENTJOBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rapid_deployment_job_position_selection, LAYOUT_ACTIVITYRAPIDDEPLOYMENTJOBPOSITIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shift_detail, LAYOUT_ACTIVITYSHIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_inbox_fragment, LAYOUT_CHATINBOXFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_messaging_fragment, LAYOUT_CHATMESSAGINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_profile, LAYOUT_DIALOGEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ondemand_options, LAYOUT_DIALOGONDEMANDOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile_reminder, LAYOUT_DIALOGPROFILEREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assigned_shift_history, LAYOUT_FRAGMENTASSIGNEDSHIFTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_storage_selection_bottom_sheet, LAYOUT_FRAGMENTCAMERASTORAGESELECTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_dashboard, LAYOUT_FRAGMENTHOMEDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_alert, LAYOUT_FRAGMENTJOBALERT);
    // Entry order in this block does not matter for lookup. SparseIntArray places each key in
    // sorted position on insertion, so the 35 here and the 36 on the next line could be put in
    // either order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_matches_v4, LAYOUT_FRAGMENTJOBMATCHESV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_joblist, LAYOUT_FRAGMENTJOBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_active, LAYOUT_FRAGMENTONDEMANDACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_category_selection, LAYOUT_FRAGMENTONDEMANDCATEGORYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_current_job, LAYOUT_FRAGMENTONDEMANDCURRENTJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_dashboard, LAYOUT_FRAGMENTONDEMANDDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_find, LAYOUT_FRAGMENTONDEMANDFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_industry_experience_level, LAYOUT_FRAGMENTONDEMANDINDUSTRYEXPERIENCELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_interested_job, LAYOUT_FRAGMENTONDEMANDINTERESTEDJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_job_offers, LAYOUT_FRAGMENTONDEMANDJOBOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_loading_screen, LAYOUT_FRAGMENTONDEMANDLOADINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ondemand_welcome, LAYOUT_FRAGMENTONDEMANDWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_view, LAYOUT_FRAGMENTPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_available_shifts, LAYOUT_FRAGMENTRAPIDDEPLOYMENTAVAILABLESHIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_enter_email, LAYOUT_FRAGMENTRAPIDDEPLOYMENTENTEREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_gender_bottom_sheet, LAYOUT_FRAGMENTRAPIDDEPLOYMENTGENDERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_host, LAYOUT_FRAGMENTRAPIDDEPLOYMENTHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_job_offers, LAYOUT_FRAGMENTRAPIDDEPLOYMENTJOBOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_my_shift_dashboard, LAYOUT_FRAGMENTRAPIDDEPLOYMENTMYSHIFTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_my_shifts, LAYOUT_FRAGMENTRAPIDDEPLOYMENTMYSHIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_otp, LAYOUT_FRAGMENTRAPIDDEPLOYMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_pin, LAYOUT_FRAGMENTRAPIDDEPLOYMENTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rapid_deployment_profile, LAYOUT_FRAGMENTRAPIDDEPLOYMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shifts, LAYOUT_FRAGMENTSHIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ts_working_hour, LAYOUT_FRAGMENTTSWORKINGHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bulk_timekeeping, LAYOUT_ITEMBULKTIMEKEEPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_receiver, LAYOUT_ITEMCHATRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_sender, LAYOUT_ITEMCHATSENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_notification, LAYOUT_ITEMDASHBOARDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_notification_indicator, LAYOUT_ITEMDASHBOARDNOTIFICATIONINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_disabled_input_field, LAYOUT_ITEMDISABLEDINPUTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_name, LAYOUT_ITEMFILENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inbox, LAYOUT_ITEMINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_job, LAYOUT_ITEMJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_job_industry, LAYOUT_ITEMJOBINDUSTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_messages, LAYOUT_ITEMMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ondemand_category, LAYOUT_ITEMONDEMANDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ondemand_certification_qualification, LAYOUT_ITEMONDEMANDCERTIFICATIONQUALIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ondemand_job, LAYOUT_ITEMONDEMANDJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ondemand_job_requirement, LAYOUT_ITEMONDEMANDJOBREQUIREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ondemand_selected_job_category, LAYOUT_ITEMONDEMANDSELECTEDJOBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_custom_question_free_text, LAYOUT_ITEMPROFILECUSTOMQUESTIONFREETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_custom_question_list, LAYOUT_ITEMPROFILECUSTOMQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_custom_question_radio, LAYOUT_ITEMPROFILECUSTOMQUESTIONRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_custom_question_text_field, LAYOUT_ITEMPROFILECUSTOMQUESTIONTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rapid_deployment_available_shift, LAYOUT_ITEMRAPIDDEPLOYMENTAVAILABLESHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rapid_deployment_job_position, LAYOUT_ITEMRAPIDDEPLOYMENTJOBPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rapid_deployment_my_shift, LAYOUT_ITEMRAPIDDEPLOYMENTMYSHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rapid_deployment_profile_job_position, LAYOUT_ITEMRAPIDDEPLOYMENTPROFILEJOBPOSITION);
    // A layout missing from this block cannot be reached through getDataBinder even if it has a
    // case below. The lookup yields 0 for it, and the method returns null before any switch runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timesheet_manager, LAYOUT_ITEMTIMESHEETMANAGER);
  }

  /**
   * Builds the binding for internal ids 1 through 50. Each case compares the view's tag with the
   * exact tag string of its layout and, on a match, constructs the matching BindingImpl from the
   * given component and root view. A different tag throws IllegalArgumentException naming the
   * layout and showing the tag received. Calling equals on the literal rather than on tag means a
   * non-String tag just fails the comparison, with no cast needed, and the message then prints
   * that tag's toString.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels are the int constants declared above. They are compile-time final ints, so
    // the switch accepts them directly, and each case stays tied to the value that
    // INTERNAL_LAYOUT_ID_LOOKUP stores for its layout.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAPPLICATIONSTATUS: {
        // A view whose tag is the string layout/activity_application_status_0 passes this check
        // and yields an ActivityApplicationStatusBindingImpl. A tag such as layout/activity_chat_0
        // reaching this case throws, because each case accepts only its own layout's tag.
        if ("layout/activity_application_status_0".equals(tag)) {
          return new ActivityApplicationStatusBindingImpl(component, view);
        }
        // Throwing rather than returning null keeps a wrongly tagged view from looking like an
        // unregistered layout. The layout id was recognised, so reaching this line means the view
        // does not carry the tag that this layout's binding requires.
        throw new IllegalArgumentException("The tag for activity_application_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAREERRESOURCES: {
        if ("layout/activity_career_resources_0".equals(tag)) {
          return new ActivityCareerResourcesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_career_resources is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAREERRESOURCESVIEWER: {
        if ("layout/activity_career_resources_viewer_0".equals(tag)) {
          return new ActivityCareerResourcesViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_career_resources_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATMESSAGEDETAIL: {
        if ("layout/activity_chat_message_detail_0".equals(tag)) {
          return new ActivityChatMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMINGSOON: {
        if ("layout/activity_coming_soon_0".equals(tag)) {
          return new ActivityComingSoonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coming_soon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTMENU: {
        if ("layout/activity_contact_menu_0".equals(tag)) {
          return new ActivityContactMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDASHBOARDNOTIFICATIONS: {
        if ("layout/activity_dashboard_notifications_0".equals(tag)) {
          return new ActivityDashboardNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERJOB: {
        if ("layout/activity_filter_job_0".equals(tag)) {
          return new ActivityFilterJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_job is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERKEYWORD: {
        if ("layout/activity_filter_keyword_0".equals(tag)) {
          return new ActivityFilterKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPER: {
        if ("layout/activity_helper_0".equals(tag)) {
          return new ActivityHelperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_helper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINDUSTRYSELECTION: {
        if ("layout/activity_industry_selection_0".equals(tag)) {
          return new ActivityIndustrySelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_industry_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGESETTINGS: {
        if ("layout/activity_language_settings_0".equals(tag)) {
          return new ActivityLanguageSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_settings is invalid. Received: " + tag);
      }
      // Every tag string follows the same pattern: layout/, then the resource name, then _0. Here
      // that is layout/activity_main_v4_0. A tag ending in any other suffix fails the comparison
      // and throws.
      case  LAYOUT_ACTIVITYMAINV4: {
        if ("layout/activity_main_v4_0".equals(tag)) {
          return new ActivityMainV4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_v4 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONDEMANDINDUSTRYSELECTIONHOST: {
        if ("layout/activity_ondemand_industry_selection_host_0".equals(tag)) {
          return new ActivityOndemandIndustrySelectionHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ondemand_industry_selection_host is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONDEMANDJOBDETAIL: {
        if ("layout/activity_ondemand_job_detail_0".equals(tag)) {
          return new ActivityOndemandJobDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ondemand_job_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONDEMANDPROFILE: {
        if ("layout/activity_ondemand_profile_0".equals(tag)) {
          return new ActivityOndemandProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ondemand_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPIN: {
        if ("layout/activity_pin_0".equals(tag)) {
          return new ActivityPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEV4: {
        if ("layout/activity_profile_v4_0".equals(tag)) {
          return new ActivityProfileV4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_v4 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRAPIDDEPLOYMENTDASHBOARD: {
        if ("layout/activity_rapid_deployment_dashboard_0".equals(tag)) {
          return new ActivityRapidDeploymentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rapid_deployment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRAPIDDEPLOYMENTJOBDETAIL: {
        if ("layout/activity_rapid_deployment_job_detail_0".equals(tag)) {
          return new ActivityRapidDeploymentJobDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rapid_deployment_job_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRAPIDDEPLOYMENTJOBPOSITIONSELECTION: {
        if ("layout/activity_rapid_deployment_job_position_selection_0".equals(tag)) {
          return new ActivityRapidDeploymentJobPositionSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rapid_deployment_job_position_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHIFTDETAIL: {
        if ("layout/activity_shift_detail_0".equals(tag)) {
          return new ActivityShiftDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shift_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // Layout names without an activity or fragment prefix, such as chat_inbox_fragment, follow
      // the same tag pattern. The tag must match the resource name exactly, not the order of the
      // words in the binding class name.
      case  LAYOUT_CHATINBOXFRAGMENT: {
        if ("layout/chat_inbox_fragment_0".equals(tag)) {
          return new ChatInboxFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_inbox_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATMESSAGINGFRAGMENT: {
        if ("layout/chat_messaging_fragment_0".equals(tag)) {
          return new ChatMessagingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_messaging_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITPROFILE: {
        if ("layout/dialog_edit_profile_0".equals(tag)) {
          return new DialogEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGONDEMANDOPTIONS: {
        if ("layout/dialog_ondemand_options_0".equals(tag)) {
          return new DialogOndemandOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ondemand_options is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROFILEREMINDER: {
        if ("layout/dialog_profile_reminder_0".equals(tag)) {
          return new DialogProfileReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_profile_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSIGNEDSHIFTHISTORY: {
        if ("layout/fragment_assigned_shift_history_0".equals(tag)) {
          return new FragmentAssignedShiftHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assigned_shift_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERASTORAGESELECTIONBOTTOMSHEET: {
        if ("layout/fragment_camera_storage_selection_bottom_sheet_0".equals(tag)) {
          return new FragmentCameraStorageSelectionBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_storage_selection_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEDASHBOARD: {
        if ("layout/fragment_home_dashboard_0".equals(tag)) {
          return new FragmentHomeDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOBALERT: {
        if ("layout/fragment_job_alert_0".equals(tag)) {
          return new FragmentJobAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_job_alert is invalid. Received: " + tag);
      }
      // Case order inside the switch does not affect dispatch. Here 35 is listed before 36,
      // matching the order of the put calls, while the constants are declared the other way round.
      // Java selects the case by value alone.
      case  LAYOUT_FRAGMENTJOBMATCHESV4: {
        if ("layout/fragment_job_matches_v4_0".equals(tag)) {
          return new FragmentJobMatchesV4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_job_matches_v4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOBLIST: {
        if ("layout/fragment_joblist_0".equals(tag)) {
          return new FragmentJoblistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_joblist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONDEMANDACTIVE: {
        if ("layout/fragment_ondemand_active_0".equals(tag)) {
          return new FragmentOndemandActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ondemand_active is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONDEMANDCATEGORYSELECTION: {
        if ("layout/fragment_ondemand_category_selection_0".equals(tag)) {
          return new FragmentOndemandCategorySelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ondemand_category_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONDEMANDCURRENTJOB: {
        if ("layout/fragment_ondemand_current_job_0".equals(tag)) {
          return new FragmentOndemandCurrentJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ondemand_current_job is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONDEMANDDASHBOARD: {
        if ("layout/fragment_ondemand_dashboard_0".equals(tag)) {
          return new FragmentOndemandDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ondemand_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONDEMANDFIND: {
        if ("layout/fragment_ondemand_find_0".equals(tag)) {
          return new FragmentOndemandFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ondemand_find is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONDEMANDINDUSTRYEXPERIENCELEVEL: {
        if ("layout/fragment_ondemand_industry_experience_level_0".equals(tag)) {
          return new FragmentOndemandIndustryExperienceLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ondemand_industry_experience_level is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONDEMANDINTERESTEDJOB: {
        if ("layout/fragment_ondemand_interested_job_0".equals(tag)) {
          return new FragmentOndemandInterestedJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ondemand_interested_job is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONDEMANDJOBOFFERS: {
        if ("layout/fragment_ondemand_job_offers_0".equals(tag)) {
          return new FragmentOndemandJobOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ondemand_job_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONDEMANDLOADINGSCREEN: {
        if ("layout/fragment_ondemand_loading_screen_0".equals(tag)) {
          return new FragmentOndemandLoadingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ondemand_loading_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONDEMANDWELCOME: {
        if ("layout/fragment_ondemand_welcome_0".equals(tag)) {
          return new FragmentOndemandWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ondemand_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEVIEW: {
        if ("layout/fragment_profile_view_0".equals(tag)) {
          return new FragmentProfileViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTAVAILABLESHIFTS: {
        if ("layout/fragment_rapid_deployment_available_shifts_0".equals(tag)) {
          return new FragmentRapidDeploymentAvailableShiftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rapid_deployment_available_shifts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTENTEREMAIL: {
        if ("layout/fragment_rapid_deployment_enter_email_0".equals(tag)) {
          return new FragmentRapidDeploymentEnterEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rapid_deployment_enter_email is invalid. Received: " + tag);
      }
      // Final case of this group, internal id 50. An id above 50 reaching this method would match
      // no case and fall through to return null.
      case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTGENDERBOTTOMSHEET: {
        if ("layout/fragment_rapid_deployment_gender_bottom_sheet_0".equals(tag)) {
          return new FragmentRapidDeploymentGenderBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rapid_deployment_gender_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this method. getDataBinder sends here only ids
    // whose group is 0, which are 1 to 50, and all of those have cases above, so registered
    // layouts do not hit this line.
    return null;
  }

  /**
   * Follows the same check-then-construct pattern as internalGetViewDataBinding0, for internal ids
   * 51 through 84: the later fragment layouts and all list item layouts. getDataBinder chooses
   * between the two methods by integer division, so each constant's case must sit in the method
   * matching (id - 1) / 50.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51, the first of this group: (51 - 1) / 50 = 1. A mismatched tag throws here
      // exactly as in the first group.
      case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTHOST: {
        if ("layout/fragment_rapid_deployment_host_0".equals(tag)) {
          return new FragmentRapidDeploymentHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rapid_deployment_host is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTJOBOFFERS: {
        if ("layout/fragment_rapid_deployment_job_offers_0".equals(tag)) {
          return new FragmentRapidDeploymentJobOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rapid_deployment_job_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTMYSHIFTDASHBOARD: {
        if ("layout/fragment_rapid_deployment_my_shift_dashboard_0".equals(tag)) {
          return new FragmentRapidDeploymentMyShiftDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rapid_deployment_my_shift_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTMYSHIFTS: {
        if ("layout/fragment_rapid_deployment_my_shifts_0".equals(tag)) {
          return new FragmentRapidDeploymentMyShiftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rapid_deployment_my_shifts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTOTP: {
        if ("layout/fragment_rapid_deployment_otp_0".equals(tag)) {
          return new FragmentRapidDeploymentOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rapid_deployment_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTPIN: {
        if ("layout/fragment_rapid_deployment_pin_0".equals(tag)) {
          return new FragmentRapidDeploymentPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rapid_deployment_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRAPIDDEPLOYMENTPROFILE: {
        if ("layout/fragment_rapid_deployment_profile_0".equals(tag)) {
          return new FragmentRapidDeploymentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rapid_deployment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHIFTS: {
        if ("layout/fragment_shifts_0".equals(tag)) {
          return new FragmentShiftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shifts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTSWORKINGHOUR: {
        if ("layout/fragment_ts_working_hour_0".equals(tag)) {
          return new FragmentTsWorkingHourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ts_working_hour is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBULKTIMEKEEPING: {
        if ("layout/item_bulk_timekeeping_0".equals(tag)) {
          return new ItemBulkTimekeepingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bulk_timekeeping is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATRECEIVER: {
        if ("layout/item_chat_receiver_0".equals(tag)) {
          return new ItemChatReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATSENDER: {
        if ("layout/item_chat_sender_0".equals(tag)) {
          return new ItemChatSenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_sender is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDASHBOARDNOTIFICATION: {
        if ("layout/item_dashboard_notification_0".equals(tag)) {
          return new ItemDashboardNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dashboard_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDASHBOARDNOTIFICATIONINDICATOR: {
        if ("layout/item_dashboard_notification_indicator_0".equals(tag)) {
          return new ItemDashboardNotificationIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dashboard_notification_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISABLEDINPUTFIELD: {
        if ("layout/item_disabled_input_field_0".equals(tag)) {
          return new ItemDisabledInputFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_disabled_input_field is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILENAME: {
        if ("layout/item_file_name_0".equals(tag)) {
          return new ItemFileNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINBOX: {
        if ("layout/item_inbox_0".equals(tag)) {
          return new ItemInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inbox is invalid. Received: " + tag);
      }
      // A full trace: getDataBinder receives R.layout.item_job, and the table gives 68. Then (68 -
      // 1) / 50 = 1 selects this method, and a root tag of layout/item_job_0 yields an
      // ItemJobBindingImpl.
      case  LAYOUT_ITEMJOB: {
        if ("layout/item_job_0".equals(tag)) {
          return new ItemJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_job is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJOBINDUSTRY: {
        if ("layout/item_job_industry_0".equals(tag)) {
          return new ItemJobIndustryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_job_industry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGES: {
        if ("layout/item_messages_0".equals(tag)) {
          return new ItemMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONDEMANDCATEGORY: {
        if ("layout/item_ondemand_category_0".equals(tag)) {
          return new ItemOndemandCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ondemand_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONDEMANDCERTIFICATIONQUALIFICATION: {
        if ("layout/item_ondemand_certification_qualification_0".equals(tag)) {
          return new ItemOndemandCertificationQualificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ondemand_certification_qualification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONDEMANDJOB: {
        if ("layout/item_ondemand_job_0".equals(tag)) {
          return new ItemOndemandJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ondemand_job is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONDEMANDJOBREQUIREMENT: {
        if ("layout/item_ondemand_job_requirement_0".equals(tag)) {
          return new ItemOndemandJobRequirementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ondemand_job_requirement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONDEMANDSELECTEDJOBCATEGORY: {
        if ("layout/item_ondemand_selected_job_category_0".equals(tag)) {
          return new ItemOndemandSelectedJobCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ondemand_selected_job_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILECUSTOMQUESTIONFREETEXT: {
        if ("layout/item_profile_custom_question_free_text_0".equals(tag)) {
          return new ItemProfileCustomQuestionFreeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_custom_question_free_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILECUSTOMQUESTIONLIST: {
        if ("layout/item_profile_custom_question_list_0".equals(tag)) {
          return new ItemProfileCustomQuestionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_custom_question_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILECUSTOMQUESTIONRADIO: {
        if ("layout/item_profile_custom_question_radio_0".equals(tag)) {
          return new ItemProfileCustomQuestionRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_custom_question_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILECUSTOMQUESTIONTEXTFIELD: {
        if ("layout/item_profile_custom_question_text_field_0".equals(tag)) {
          return new ItemProfileCustomQuestionTextFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_custom_question_text_field is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRAPIDDEPLOYMENTAVAILABLESHIFT: {
        if ("layout/item_rapid_deployment_available_shift_0".equals(tag)) {
          return new ItemRapidDeploymentAvailableShiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rapid_deployment_available_shift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRAPIDDEPLOYMENTJOBPOSITION: {
        if ("layout/item_rapid_deployment_job_position_0".equals(tag)) {
          return new ItemRapidDeploymentJobPositionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rapid_deployment_job_position is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRAPIDDEPLOYMENTMYSHIFT: {
        if ("layout/item_rapid_deployment_my_shift_0".equals(tag)) {
          return new ItemRapidDeploymentMyShiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rapid_deployment_my_shift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRAPIDDEPLOYMENTPROFILEJOBPOSITION: {
        if ("layout/item_rapid_deployment_profile_job_position_0".equals(tag)) {
          return new ItemRapidDeploymentProfileJobPositionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rapid_deployment_profile_job_position is invalid. Received: " + tag);
      }
      // Internal id 84, the highest registered. The grouping formula would also send ids 85 to 100
      // here, but they would find no case and return null.
      case  LAYOUT_ITEMTIMESHEETMANAGER: {
        if ("layout/item_timesheet_manager_0".equals(tag)) {
          return new ItemTimesheetManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timesheet_manager is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId without a case here. getDataBinder does not produce such an
    // id for any of the 84 registered layouts.
    return null;
  }

  /**
   * Entry point for a single root view. It translates layoutId through INTERNAL_LAYOUT_ID_LOOKUP,
   * requires a non-null tag, then hands off to the group method. It returns null for a layout this
   * mapper does not register. For a registered layout it throws RuntimeException when the view has
   * no tag, and the group method throws IllegalArgumentException when the tag does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives 0, so localizedLayoutId is either 0 for a foreign layout or a value from
    // 1 to 84.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This > 0 test separates registered layouts from all others. No internal id is 0 or negative,
    // so every registered layout passes.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group methods compare the same object that
      // was null-checked here.
      final Object tag = view.getTag();
      // Null is checked before the group split. Otherwise a null tag would fail equals in
      // whichever case it reached and produce the less specific invalid-tag message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per lookup method
      switch((localizedLayoutId-1)/50) {
        // Subtracting 1 first maps 1 to 50 onto group 0 and 51 to 100 onto group 1. Without the
        // subtraction, id 50 would land in group 1, where it has no case. For example, id 33 gives
        // 32 / 50 = 0 and id 60 gives 59 / 50 = 1.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // With 84 layouts, group 1 covers ids 51 to 84. There is no case 2, so an id above 100
        // would skip both calls and reach the final return null.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for unregistered layouts, that is when the lookup gives 0, and for any group number
    // that has no case.
    return null;
  }

  /**
   * Variant for a binding whose layout has several root views. It returns null when views is null
   * or empty. For a registered layout it requires the first view to have a tag and throws
   * RuntimeException otherwise, then returns null anyway, because this path has no switch for any
   * of the 84 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing views[0], which would otherwise throw on a null reference or an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here with null, whether or not the layout is registered.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, through InnerLayoutIdLookup. It
   * returns 0 for a null tag or one not in the table, so callers can treat 0 as unknown. For
   * example, layout/item_inbox_0 returns R.layout.item_inbox, while layout/item_inbox_1 returns 0
   * because only the _0 forms are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map access skips the lookup for null. It also means a null tag never
    // causes InnerLayoutIdLookup to be initialized.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class. Its 84 puts
    // therefore run on the first non-null call, not when this mapper class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check; unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding variable id to its name through InnerBrLookup. Unlike getLayoutId there
   * is no default value: SparseArray.get returns null for an id outside 0 to 18, and that null
   * goes straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added. Each call builds a new list with new mapper
    // instances, so a caller that changes the list does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base adapters mapper is added first. ArrayList keeps insertion order, so it
    // stays ahead of the signaturepad mapper in the result.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the signaturepad library package, the second of the two dependencies. This line
    // names that class directly, so the library must stay on the compile classpath for this file
    // to build.
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds 19 binding variable names keyed by ids 0 to 18. They are filled by this nested class's
   * static block the first time convertBrIdToString touches sKeys. Id 0 is _all, and ids 1 to 18
   * hold the remaining names in alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 19 equals the number of puts below. SparseArray grows if more entries are added, so
     * the number is a size hint, not a limit.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Each key must equal the numeric id that the bindings use for that variable. A mismatch
      // would make convertBrIdToString return the wrong name without any error.
      sKeys.put(0, "_all");
      sKeys.put(1, "category");
      sKeys.put(2, "date_time");
      sKeys.put(3, "file_name");
      sKeys.put(4, "file_type");
      sKeys.put(5, "inbox");
      sKeys.put(6, "industry");
      sKeys.put(7, "job");
      sKeys.put(8, "manager");
      sKeys.put(9, "message");
      sKeys.put(10, "profile");
      sKeys.put(11, "question");
      sKeys.put(12, "receiver_name");
      sKeys.put(13, "requirement");
      sKeys.put(14, "shift");
      sKeys.put(15, "text_hint");
      sKeys.put(16, "title");
      sKeys.put(17, "toolbar_title");
      sKeys.put(18, "user");
    }
  }

  /**
   * Tag-string to R.layout table used by getLayoutId, with one entry per registered layout, 84 in
   * all. Each key is the same layout/name_0 string that the group methods accept. The two must
   * stay in step: a tag accepted by a case but missing here makes getLayoutId return 0 for it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 84 up to 128 buckets. At the default load factor of 0.75 that
     * gives a resize threshold of 96, so all 84 puts fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      // Keys are the full tag strings, including the layout/ prefix and the _0 suffix. A lookup
      // must pass the tag exactly as stored on the view; any difference in case, prefix or suffix
      // gives 0.
      sKeys.put("layout/activity_application_status_0", R.layout.activity_application_status);
      sKeys.put("layout/activity_career_resources_0", R.layout.activity_career_resources);
      sKeys.put("layout/activity_career_resources_viewer_0", R.layout.activity_career_resources_viewer);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_chat_message_detail_0", R.layout.activity_chat_message_detail);
      sKeys.put("layout/activity_coming_soon_0", R.layout.activity_coming_soon);
      sKeys.put("layout/activity_contact_menu_0", R.layout.activity_contact_menu);
      sKeys.put("layout/activity_dashboard_notifications_0", R.layout.activity_dashboard_notifications);
      sKeys.put("layout/activity_filter_job_0", R.layout.activity_filter_job);
      sKeys.put("layout/activity_filter_keyword_0", R.layout.activity_filter_keyword);
      sKeys.put("layout/activity_helper_0", R.layout.activity_helper);
      sKeys.put("layout/activity_industry_selection_0", R.layout.activity_industry_selection);
      sKeys.put("layout/activity_language_settings_0", R.layout.activity_language_settings);
      sKeys.put("layout/activity_main_v4_0", R.layout.activity_main_v4);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_ondemand_industry_selection_host_0", R.layout.activity_ondemand_industry_selection_host);
      sKeys.put("layout/activity_ondemand_job_detail_0", R.layout.activity_ondemand_job_detail);
      sKeys.put("layout/activity_ondemand_profile_0", R.layout.activity_ondemand_profile);
      sKeys.put("layout/activity_pin_0", R.layout.activity_pin);
      sKeys.put("layout/activity_profile_v4_0", R.layout.activity_profile_v4);
      sKeys.put("layout/activity_rapid_deployment_dashboard_0", R.layout.activity_rapid_deployment_dashboard);
      sKeys.put("layout/activity_rapid_deployment_job_detail_0", R.layout.activity_rapid_deployment_job_detail);
      sKeys.put("layout/activity_rapid_deployment_job_position_selection_0", R.layout.activity_rapid_deployment_job_position_selection);
      sKeys.put("layout/activity_shift_detail_0", R.layout.activity_shift_detail);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/chat_inbox_fragment_0", R.layout.chat_inbox_fragment);
      sKeys.put("layout/chat_messaging_fragment_0", R.layout.chat_messaging_fragment);
      sKeys.put("layout/dialog_edit_profile_0", R.layout.dialog_edit_profile);
      sKeys.put("layout/dialog_ondemand_options_0", R.layout.dialog_ondemand_options);
      sKeys.put("layout/dialog_profile_reminder_0", R.layout.dialog_profile_reminder);
      sKeys.put("layout/fragment_assigned_shift_history_0", R.layout.fragment_assigned_shift_history);
      sKeys.put("layout/fragment_camera_storage_selection_bottom_sheet_0", R.layout.fragment_camera_storage_selection_bottom_sheet);
      sKeys.put("layout/fragment_home_dashboard_0", R.layout.fragment_home_dashboard);
      sKeys.put("layout/fragment_job_alert_0", R.layout.fragment_job_alert);
      sKeys.put("layout/fragment_job_matches_v4_0", R.layout.fragment_job_matches_v4);
      sKeys.put("layout/fragment_joblist_0", R.layout.fragment_joblist);
      sKeys.put("layout/fragment_ondemand_active_0", R.layout.fragment_ondemand_active);
      sKeys.put("layout/fragment_ondemand_category_selection_0", R.layout.fragment_ondemand_category_selection);
      sKeys.put("layout/fragment_ondemand_current_job_0", R.layout.fragment_ondemand_current_job);
      sKeys.put("layout/fragment_ondemand_dashboard_0", R.layout.fragment_ondemand_dashboard);
      sKeys.put("layout/fragment_ondemand_find_0", R.layout.fragment_ondemand_find);
      sKeys.put("layout/fragment_ondemand_industry_experience_level_0", R.layout.fragment_ondemand_industry_experience_level);
      sKeys.put("layout/fragment_ondemand_interested_job_0", R.layout.fragment_ondemand_interested_job);
      sKeys.put("layout/fragment_ondemand_job_offers_0", R.layout.fragment_ondemand_job_offers);
      sKeys.put("layout/fragment_ondemand_loading_screen_0", R.layout.fragment_ondemand_loading_screen);
      sKeys.put("layout/fragment_ondemand_welcome_0", R.layout.fragment_ondemand_welcome);
      sKeys.put("layout/fragment_profile_view_0", R.layout.fragment_profile_view);
      sKeys.put("layout/fragment_rapid_deployment_available_shifts_0", R.layout.fragment_rapid_deployment_available_shifts);
      sKeys.put("layout/fragment_rapid_deployment_enter_email_0", R.layout.fragment_rapid_deployment_enter_email);
      sKeys.put("layout/fragment_rapid_deployment_gender_bottom_sheet_0", R.layout.fragment_rapid_deployment_gender_bottom_sheet);
      sKeys.put("layout/fragment_rapid_deployment_host_0", R.layout.fragment_rapid_deployment_host);
      sKeys.put("layout/fragment_rapid_deployment_job_offers_0", R.layout.fragment_rapid_deployment_job_offers);
      sKeys.put("layout/fragment_rapid_deployment_my_shift_dashboard_0", R.layout.fragment_rapid_deployment_my_shift_dashboard);
      sKeys.put("layout/fragment_rapid_deployment_my_shifts_0", R.layout.fragment_rapid_deployment_my_shifts);
      sKeys.put("layout/fragment_rapid_deployment_otp_0", R.layout.fragment_rapid_deployment_otp);
      sKeys.put("layout/fragment_rapid_deployment_pin_0", R.layout.fragment_rapid_deployment_pin);
      sKeys.put("layout/fragment_rapid_deployment_profile_0", R.layout.fragment_rapid_deployment_profile);
      sKeys.put("layout/fragment_shifts_0", R.layout.fragment_shifts);
      sKeys.put("layout/fragment_ts_working_hour_0", R.layout.fragment_ts_working_hour);
      sKeys.put("layout/item_bulk_timekeeping_0", R.layout.item_bulk_timekeeping);
      sKeys.put("layout/item_chat_receiver_0", R.layout.item_chat_receiver);
      sKeys.put("layout/item_chat_sender_0", R.layout.item_chat_sender);
      sKeys.put("layout/item_dashboard_notification_0", R.layout.item_dashboard_notification);
      sKeys.put("layout/item_dashboard_notification_indicator_0", R.layout.item_dashboard_notification_indicator);
      sKeys.put("layout/item_disabled_input_field_0", R.layout.item_disabled_input_field);
      sKeys.put("layout/item_file_name_0", R.layout.item_file_name);
      sKeys.put("layout/item_inbox_0", R.layout.item_inbox);
      sKeys.put("layout/item_job_0", R.layout.item_job);
      sKeys.put("layout/item_job_industry_0", R.layout.item_job_industry);
      sKeys.put("layout/item_messages_0", R.layout.item_messages);
      sKeys.put("layout/item_ondemand_category_0", R.layout.item_ondemand_category);
      sKeys.put("layout/item_ondemand_certification_qualification_0", R.layout.item_ondemand_certification_qualification);
      sKeys.put("layout/item_ondemand_job_0", R.layout.item_ondemand_job);
      sKeys.put("layout/item_ondemand_job_requirement_0", R.layout.item_ondemand_job_requirement);
      sKeys.put("layout/item_ondemand_selected_job_category_0", R.layout.item_ondemand_selected_job_category);
      sKeys.put("layout/item_profile_custom_question_free_text_0", R.layout.item_profile_custom_question_free_text);
      sKeys.put("layout/item_profile_custom_question_list_0", R.layout.item_profile_custom_question_list);
      sKeys.put("layout/item_profile_custom_question_radio_0", R.layout.item_profile_custom_question_radio);
      sKeys.put("layout/item_profile_custom_question_text_field_0", R.layout.item_profile_custom_question_text_field);
      sKeys.put("layout/item_rapid_deployment_available_shift_0", R.layout.item_rapid_deployment_available_shift);
      sKeys.put("layout/item_rapid_deployment_job_position_0", R.layout.item_rapid_deployment_job_position);
      sKeys.put("layout/item_rapid_deployment_my_shift_0", R.layout.item_rapid_deployment_my_shift);
      sKeys.put("layout/item_rapid_deployment_profile_job_position_0", R.layout.item_rapid_deployment_profile_job_position);
      // Last of the 84 entries. This tag must be identical to the literal in the
      // LAYOUT_ITEMTIMESHEETMANAGER case, or getLayoutId and getDataBinder would disagree about
      // this layout.
      sKeys.put("layout/item_timesheet_manager_0", R.layout.item_timesheet_manager);
    }
  }
}
