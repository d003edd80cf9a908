/*
 * Collects a user profile and saves it: name, email, phone with country code, gender, avatar, job
 * industry and positions, weekly availability and admin-defined custom questions. onViewCreated
 * fills the form from a passed Profile, or from the saved one when the arguments hold is_edit,
 * then loads the industry list and the custom questions in parallel. The host activity's save
 * button calls saveProfileListener, which may upload a new avatar before save() runs. save()
 * validates the form, initiateUpdatingProfile fills the Profile, and registerUser sends it. On
 * success, push topics move from the previous ids to the new ones, and then initNextPage either
 * stores the profile locally or navigates to the OTP screen.
 */
package com.lanletia.fragments.rapid_deployment.profile;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.hbb20.CountryCodePicker;
import com.squareup.picasso.Picasso;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentProfileBinding;
import com.lanletia.firebase.DashboardNotificationController;
import com.lanletia.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.fragments.rapid_deployment.model.Availability;
import com.lanletia.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.fragments.rapid_deployment.model.Profile;
import com.lanletia.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.fragments.rapid_deployment.profile.job_industry.JobIndustryActivity;
import com.lanletia.fragments.rapid_deployment.profile.job_title.JobTitle;
import com.lanletia.fragments.rapid_deployment.profile.job_title.JobTitleSelectionActivity;
import com.lanletia.fragments.rapid_deployment.profile.job_title.ProfileJobPositionAdapter;
import com.lanletia.fragments.rapid_deployment.profile.presenter.ProfilePresenter;
import com.lanletia.fragments.rapid_deployment.shift_presenter.ShiftPresenter;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.FirebaseImageUploadUtil;
import com.lanletia.helpers.ImageUtils;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Contact;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.User;
import com.lanletia.presenter.AddUserToOfficeNotifGroupPresenter;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.presenter.ProfileSettingsPresenter;
import com.lanletia.profile.CustomQuestionAdapter;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RapidDeploymentProfileFragment extends Fragment {

    private static final String TAG = "RapidDeploymentProfile";
    private NavController navController;
    private PhoneNumberUtil phoneNumberUtil;
    private PreferenceHelper preferenceHelper;
    private FirebaseMessaging firebaseMessaging;
    private FragmentRapidDeploymentProfileBinding binding;
    /**
     * Path of the file the camera writes to, as a "file:" URI string; set in
     * dispatchTakePictureIntent and read by capturedImageResultLauncher.
     */
    private String mCameraPhotoPath;
    /**
     * imageFilePath is the local, resized avatar picked or shot in this session, and it is
     * uploaded on save in edit or incomplete-registration mode. avatarImageDownloadPath is the
     * remote avatar URL, taken from the existing profile or from that upload, and it replaces the
     * profile's avatar when it is non-null.
     */
    private String imageFilePath, avatarImageDownloadPath;
    /**
     * Display name of the picked document, set by getImageFileName and used by getImageFilePath as
     * the cache file name.
     */
    private String imageFileName;
    /**
     * Millisecond values of the parsed HH:mm choice from the time picker; they are only used to
     * format the button text.
     */
    private long startTime;
    private long endTime;
    private Context context;
    private Bundle args;
    /**
     * Set from the is_edit argument key. It selects initEditProfile, loads custom answers from the
     * view model and enables the email uniqueness check.
     */
    private boolean isEditMode = false;
    /**
     * Set from the incomplete_registration key. As in edit mode, a new avatar is uploaded before
     * saving and the request is sent as an update, but the flow still ends on the OTP screen.
     */
    private boolean isIncompleteRegistration = false;
    /**
     * True when the selected industry has at least one job title; it gates the position checks in
     * save and decides which positions are sent.
     */
    private boolean hasJobPositions = false;
    /**
     * Holds "true" when getAccount finds a pending account and null otherwise; initNextPage then
     * marks the profile pending and resets this to null.
     */
    private String isPendingAccount = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view's context is kept in a field because the dialogs, pickers and presenters
        // below all use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rapid_deployment_profile, container, false);
        context = binding.getRoot().getContext();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments are read without a null check, so the fragment must be opened with a
        // bundle. When "profile" is absent, an empty Profile is used instead.
        args = getArguments();
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

        preferenceHelper = PreferenceHelper.getInstance(context);
        profile = (Profile)(args.getSerializable("profile"));
        if (profile != null) {
            // The incoming user id is kept so that a later save under an existing id can
            // unsubscribe from this user's old per-user topic.
            prevUserId = profile.getUserId();
        } else {
            profile = new Profile();
        }
        jobIndustryList = new ArrayList<>();
        firebaseMessaging = FirebaseMessaging.getInstance();
        // This has to run before initEditProfile and the registration prefill below, because both
        // call setFullNumber on ccp.
        initCountryCodePicker();
        // Weekdays are pre-checked by default. In edit mode, initEditProfile replaces them with
        // the saved days.
        binding.chipMonday.setChecked(true);
        binding.chipTuesday.setChecked(true);
        binding.chipWednesday.setChecked(true);
        binding.chipThursday.setChecked(true);
        binding.chipFriday.setChecked(true);

        // Only the presence of each key matters, not its value.
        isIncompleteRegistration = args.containsKey("incomplete_registration");
        isEditMode = args.containsKey("is_edit");
        Log.d(TAG, "IS EDIT MODE: "+isEditMode);

        // The previous industry and job titles are kept so that registerUser can unsubscribe from
        // their topics after a successful save. previousJobTitles is only set when an industry was
        // saved as well.
        if(profile != null) {
            if(profile.getIndustry() != null) {
                previousIndustryId = profile.getIndustry();
                previousJobTitles = profile.getJobPositions();
            }
        }

        if(isEditMode) {
            initEditProfile();
        } else {
            if(profile != null) {
                String firstName = profile.getFirstname();
                String lastName = profile.getLastname();
                if(firstName != null)
                    binding.etFirstName.setText(BasicUtils.capitalFirstWord(firstName));
                if(lastName != null)
                    binding.etLastName.setText(BasicUtils.capitalFirstWord(lastName));
                if(profile.getPhone() != null)
                    ccp.setFullNumber(profile.getPhone());
                // The email input is disabled in registration, so the address comes from the
                // profile or, failing that, from the input_email argument.
                binding.inputEmail.setEnabled(false);
                if(profile.getEmail() != null) {
                    binding.etEmail.setText(profile.getEmail());
                } else {
                    if (args.containsKey("input_email")) {
                        String inputEmail = args.getString("input_email");
                        binding.etEmail.setText(inputEmail);
                    }
                }

                // An existing remote avatar is shown and kept as the download path, so saving
                // without picking a new image keeps it.
                if(profile.getAvatar() != null) {
                    if(!profile.getAvatar().isEmpty()) {
                        Picasso.get().load(profile.getAvatar())
                                .placeholder(R.drawable.ic_ondemand_avatar_placeholder)
                                .into(binding.ivAvatar);
                        avatarImageDownloadPath = profile.getAvatar();
                    }
                }
            } else {
                binding.inputEmail.setEnabled(false);
                String inputEmail = args.getString("input_email");
                binding.etEmail.setText(inputEmail);
            }
        }

        // Creates selectedJobTitles and its adapter. This must run before callIndustryPresenter,
        // because its callback clears and fills that list.
        initProfileJobPositionAdapter();
        // ShiftHostActivity.instance is a static reference to the host; its save button triggers
        // the saveProfileListener set below.
        ShiftHostActivity.instance.showSaveBtn();

        navController = Navigation.findNavController(view);
        phoneNumberUtil = PhoneNumberUtil.getInstance();
        binding.etFirstName.requestFocus();

        binding.btnStartTime.setOnClickListener(view1 -> showTimePicker(true));
        binding.btnEndTime.setOnClickListener(view12 -> showTimePicker(false));
        // Focus on the gender field opens the bottom sheet, which sets the value instead of
        // typing.
        binding.etGender.setOnFocusChangeListener((view13, hasFocus) -> {
            if(hasFocus)
                showGenderBottomSheet();
        });

        binding.btnJobIndustry.setOnClickListener(view14 -> {
            Intent jobIndustryIntent = new Intent(context, JobIndustryActivity.class);
            // The loaded industries are handed to the picker. The list stays empty until
            // callIndustryPresenter succeeds.
            jobIndustryIntent.putExtra("job_industries", (Serializable) jobIndustryList);
            jobIndustryLauncher.launch(jobIndustryIntent);
        });

        binding.ivCamera.setOnClickListener(view15 -> showBottomSheetCameraSelection());
        // The upload runs only in edit or incomplete-registration mode, and only when a new image
        // was picked in this session. save() is called from the success callback, so the new
        // download path is set before the profile is built. In plain registration the local path
        // is only kept on the host activity.
        ShiftHostActivity.instance.saveProfileListener = () -> {
            if ((isEditMode || isIncompleteRegistration) && imageFilePath != null) {
                Commons.showProgressDialog(context, getString(R.string.please_wait));
                FirebaseImageUploadUtil.uploadImageToFirebase(context, imageFilePath, new FirebaseImageUploadUtil.UploadListener() {
                    @Override
                    public void onSuccessUpload(String downloadPath) {
                        // isAdded guards the async callbacks in this class, so no dialog or
                        // binding update runs after the fragment is detached.
                        if (isAdded()) {
                            Commons.hideProgressDialog();
                            avatarImageDownloadPath = downloadPath;
                            save();
                        }
                    }

                    @Override
                    public void onFailedUpload(String msg) {
                        if (isAdded()) {
                            Commons.hideProgressDialog();
                            showMsgDialog(msg);
                        }
                    }
                });
            } else {
                save();
            }
        };

        // Both requests run in parallel, and each callback fills its own section of the form.
        getCustomProfileQuestions();
        callIndustryPresenter();

        // A profile without a phone number starts the picker on the US country code.
        if(profile == null) {
            ccp.setCountryForNameCode("US");
        } else {
            if(profile.getPhone() == null || profile.getPhone().isEmpty()) {
                ccp.setCountryForNameCode("US");
            }
        }

        // Clears the dashboard notification tied to the open_profile key.
        new DashboardNotificationController().initClearNotification("open_profile", null);
    }

    /**
     * Registering the phone EditText lets ccp combine the typed number with the chosen country.
     * save relies on this through isValidFullNumber and getFormattedFullNumber.
     */
    private void initCountryCodePicker() {
        ccp = binding.getRoot().findViewById(R.id.ccp);
        EditText editText = binding.getRoot().findViewById(R.id.et_phone);
        ccp.registerCarrierNumberEditText(editText);
        ccp.setOnCountryChangeListener(() -> Log.d(TAG, "Updated to: " + ccp.getSelectedCountryNameCode()));
    }

    /**
     * Loads the industries and decides how the industry row appears. With exactly one industry, it
     * is selected silently and the positions list is reset to the add-button row. With several,
     * the picker is shown. With none, the row is hidden.
     */
    private void callIndustryPresenter() {
        new ProfilePresenter(context).getJobIndustry(new ProfilePresenter.OnGetJobIndustryListener() {
            @Override
            public void onSuccessGetJobIndustry(List<JobIndustry> jobIndustries) {
                if (isAdded()) {
                    binding.pbIndustry.setVisibility(View.GONE);
                    Log.d(TAG, "initializing job positions");

                    if (jobIndustries.size() > 0) {
                        if (jobIndustries.size() == 1) {
                            selectedJobIndustry = jobIndustries.get(0);

                            // An empty JobTitle is the add-button row of the positions list; save
                            // and initiateUpdatingProfile count on it being there.
                            selectedJobTitles.clear();
                            selectedJobTitles.add(new JobTitle());
                            profileJobPositionAdapter.notifyDataSetChanged();

                            initJobPositionPicker();
                        } else {
                            binding.tvJobIndustry.setVisibility(View.VISIBLE);
                            binding.btnJobIndustry.setVisibility(View.VISIBLE);
                        }
                        // Kept for the picker that btnJobIndustry opens.
                        jobIndustryList.addAll(jobIndustries);
                    } else {
                        binding.tvJobIndustry.setVisibility(View.GONE);
                        binding.btnJobIndustry.setVisibility(View.GONE);
                    }

                    // In edit mode the saved industry id is matched against the list. For example,
                    // with a single industry the list is first [placeholder].
                    // initSelectedJobPositions then adds saved titles A and B and moves the
                    // placeholder last, giving [A, B, placeholder].
                    if (isEditMode) {
                        Log.d(TAG, "Displaying Job position in editMode");
                        for (JobIndustry jobIndustry : jobIndustries) {
                            if (jobIndustry.getId().equals(profile.getIndustry())) {
                                selectedJobIndustry = jobIndustry;
                                binding.btnJobIndustry.setText(selectedJobIndustry.getName());
                                initJobPositionPicker();
                                if (profile.getJobPositions() != null) {
                                    if (profile.getJobPositions().size() > 0) {
                                        initSelectedJobPositions(profile.getJobPositions(), true);
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailedGetJobIndustry(String msg) {
                if (isAdded()) {
                    binding.pbIndustry.setVisibility(View.GONE);
                    // Failures are shown in a dialog, with "Job Industry: " before the message.
                    Commons.displayMaterialAlertDialog(binding.getRoot().getContext(),
                            "", "Job Industry: "+msg, true, () -> {});
                }
            }
        });
    }

    /**
     * Creates the answer map and the question list fresh, then loads the admin-defined questions.
     * The section is only made visible when at least one question comes back.
     */
    private void getCustomProfileQuestions() {
        customFieldsBody = new HashMap<>();
        listOfSettingsField = new ArrayList<>();

        ProfileSettingsPresenter profileSettingsPresenter = new ProfileSettingsPresenter();
        profileSettingsPresenter.getProfileSettings(new ProfileSettingsPresenter.OnGetProfileSettingsListener() {
            @Override
            public void onSuccessGetProfileSettings(List<ProfileSettingsField> listOfFields) {
                if (isAdded()) {
                    if (listOfFields != null) {
                        if (listOfFields.size() > 0) {
                            binding.rvOtherData.setVisibility(View.VISIBLE);
                            listOfSettingsField.addAll(listOfFields);
                            // In registration, answers are prefilled from the profile's users meta
                            // JSON. Each question whose slug is a key takes that value as its
                            // answer and as its entry in customFieldsBody. Values pass through
                            // toString, so a number or boolean becomes its text.
                            if (!isEditMode) {
                                try {
                                    if (profile != null) {
                                        if (profile.getUsersMetaJSON() != null) {
                                            for (ProfileSettingsField customField : listOfSettingsField) {
                                                JSONObject usersMetaJSON = profile.getUsersMetaJSON();
                                                if (usersMetaJSON.has(customField.getSlug())) {
                                                    customField.setAnswer(usersMetaJSON.get(customField.getSlug()).toString());
                                                    customFieldsBody.put(customField.getSlug(), customField.getAnswer());
                                                }
                                            }
                                        }
                                    }
                                    initCustomProfileQuestionAdapter();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    initCustomProfileQuestionAdapter();
                                }
                            } else {
                                // In edit mode the answers come from the view model, and
                                // setProfileCustomFieldAnswer builds the adapter itself.
                                setProfileCustomFieldAnswer();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailedGetProfileSettings(String msg) {
                if (isAdded()) {
                    showMsgDialog(msg);
                }
            }
        });
    }

    /**
     * The adapter's callbacks write each answer into customFieldsBody under the question's slug,
     * replacing any earlier value. save validates that map, and initiateUpdatingProfile sends it
     * as users meta.
     */
    private void initCustomProfileQuestionAdapter() {
        customQuestionAdapter = new CustomQuestionAdapter(listOfSettingsField, new CustomQuestionAdapter.OnCustomQuestionAdapterListener() {
            @Override
            public void onRadioAction(ProfileSettingsField settingsListItem, int position, boolean isYes) {
                // Yes/no questions are stored as the strings "Yes" and "No".
                String status = isYes ? "Yes" : "No";
                customFieldsBody.put(settingsListItem.getSlug(), status);
            }

            @Override
            public void inputFieldAction(ProfileSettingsField settingsListItem, int position, String characters) {
                Log.d(TAG, "inputFieldAction: " + characters);
                customFieldsBody.put(settingsListItem.getSlug(), characters);
            }

            @Override
            public void listAction(ProfileSettingsField settingsListItem, int position, String characters) {
                Log.d(TAG, "listAction value: " + characters);
                customFieldsBody.put(settingsListItem.getSlug(), characters);
            }

            @Override
            public void onShowCalendar(ProfileSettingsField settingsListItem, int position, String characters) {
                // Date questions open a picker instead of taking typed text.
                showDatePickerDialog(settingsListItem, position);
            }
        });

        binding.rvOtherData.setLayoutManager(new LinearLayoutManager(context));
        binding.rvOtherData.setAdapter(customQuestionAdapter);
    }

    // SHOWS DATE PICKER FOR DATE CUSTOM FIELDS
    private void showDatePickerDialog(ProfileSettingsField settingsListItem, int position) {
        MaterialDatePicker<Long> datePicker =
                MaterialDatePicker.Builder.datePicker()
                        .setTitleText(settingsListItem.getName())
                        .build();

        // The picked day in milliseconds goes through Commons.millisToDate. The resulting string
        // is stored both in the answer map and on the question, so the refreshed row shows it.
        datePicker.addOnPositiveButtonClickListener(
                selection -> {
                    String date = Commons.millisToDate(selection);
                    customFieldsBody.put(settingsListItem.getSlug(), date);
                    listOfSettingsField.get(position).setAnswer(date);
                    listOfSettingsField.get(position).setRemoveFocus(true);
                    customQuestionAdapter.notifyItemChanged(position);
                });

        datePicker.addOnDismissListener(dialogInterface -> {

        });

        // The picker is shown on the child fragment manager, so it belongs to this fragment.
        datePicker.show(getChildFragmentManager(), "date_picker");
    }

    /**
     * The sheet offers camera or storage. Either choice dismisses the sheet before any permission
     * is checked.
     */
    private void showBottomSheetCameraSelection() {
        uploadImageSelectionBottomSheet = new UploadImageSelectionBottomSheet(new UploadImageSelectionBottomSheet.UploadImageSelectionListener() {
            @Override
            public void onSelectCamera() {
                uploadImageSelectionBottomSheet.dismiss();
                checkCameraPermission();
            }

            @Override
            public void onSelectStorage() {
                uploadImageSelectionBottomSheet.dismiss();
                // From API 23 the read permission is checked at runtime. The picker opens at once
                // when it is granted; otherwise it opens from imagePickerPermissionLauncher after
                // the user allows it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
                        initImagePicker();
                    } else {
                        imagePickerPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }
            }
        });
        uploadImageSelectionBottomSheet.show(getChildFragmentManager(), "upload_image_selection_bottom_sheet");
    }

    /**
     * Write permission only counts below API 29 (Q) and is never requested from Q on. Camera
     * permission is asked first. Once it is granted, cameraPermissionLauncher asks for write
     * permission if that is still needed.
     */
    private void checkCameraPermission() {

        boolean needsStoragePermission = ((ActivityCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q));
        boolean needsCameraPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;

        Log.d(TAG, "storagePermission: "+needsStoragePermission);
        Log.d(TAG, "checkCameraPermission: "+needsCameraPermission);
        if(needsCameraPermission || needsStoragePermission) {
            if(needsCameraPermission)
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
            else
                writeStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            dispatchTakePictureIntent();
        }
    }

    /**
     * The camera is launched only if some activity handles ACTION_IMAGE_CAPTURE; otherwise a
     * dialog with that text is shown.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            Log.d(TAG, "dispatchTakePictureIntent: ");
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException ex) {
                Log.d(TAG, "dispatchTakePictureIntent: createImage() = "+ ex.getMessage());
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {

                // FileProvider gives the camera app a content URI it can write to, under the
                // authority from R.string.content_provider, instead of a raw file path.
                Uri photoURI = FileProvider.getUriForFile(context, getString(R.string.content_provider),
                        photoFile);
                // The path is set only after the file has been created, so the result handler
                // can tell a usable capture from none by checking mCameraPhotoPath. imageFilePath
                // takes it only when a capture comes back, so a cancelled one uploads nothing.
                mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }
            capturedImageResultLauncher.launch(takePictureIntent);
        } else {
            Commons.displayMaterialAlertDialog(context, "", "dispatchTakePictureIntent: null resolve activity", true, () -> {});
        }
    }

    /**
     * createTempFile puts a generated number between the prefix and ".jpg", so two shots in the
     * same second still get distinct files in the app's external Pictures folder. The local
     * imageFileName shadows the field, which is left unchanged.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())  + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the chooser to images that can be opened
     * as a stream; the result comes back in imagePickerLauncher.
     */
    private void initImagePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        imagePickerLauncher.launch(intent);
    }


    /**
     * Used by cameraPermissionLauncher when camera access was granted but write access below API
     * 29 was not; the flow continues in writeStoragePermissionLauncher.
     */
    private void askWritePermission() {
        writeStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Copies the picked document into the app cache under imageFileName and returns the copy's
     * absolute path, or null when the copy fails. getImageFileName must have run first for the
     * same URI so that the name is set.
     */
    private String getImageFilePath(Uri data) {
        String realPath = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(data, "r", null);
            FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
            File file = getCacheFile(imageFileName);
            FileOutputStream outputStream = new FileOutputStream(file);
            if (copyStream(inputStream, outputStream)) {
                realPath = file.getAbsolutePath();
            }
            outputStream.close();
            parcelFileDescriptor.close();
            Log.d(TAG, "Real Path: "+realPath);

            // Outside edit mode the path is also put on the host activity; imagePickerLauncher
            // then overwrites it with the resized path.
            if(!isEditMode) {
                // Store filePath to reuse incase the user
                // is opening the Profile from Registration
                ShiftHostActivity.instance.imageFilePathFromRegistration = realPath;
            }

        } catch (IOException e) {
            // Any I/O error is shown in a dialog, and null is returned.
            e.printStackTrace();
            showMsgDialog(e.getMessage());
        }
        return  realPath;
    }

    /**
     * Only the last name segment is kept, so the copy lands directly in the cache directory:
     * "a/b/photo.jpg" becomes "photo.jpg". Empty, "." and ".." names throw FileNotFoundException,
     * which getImageFilePath reports like any other I/O error.
     */
    private File getCacheFile(String name) throws FileNotFoundException {
        String baseName = new File(name).getName();
        if (baseName.isEmpty() || baseName.equals(".") || baseName.equals("..")) {
            throw new FileNotFoundException(name);
        }
        return new File(context.getCacheDir(), baseName);
    }

    /**
     * Reads the document's display name into imageFileName and only logs the size, as "Unknown"
     * when that column is null. When the cursor is null or empty nothing changes, so an earlier
     * name stays.
     */
    public void getImageFileName(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Get the display name (which includes file extension)
                imageFileName = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
                Log.d(TAG, "Display Name: " + imageFileName);

                // Optionally, get the file size
                int sizeIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE);
                String fileSize = cursor.isNull(sizeIndex) ? "Unknown" : cursor.getString(sizeIndex);
                Log.d(TAG, "Size: " + fileSize);
            }
        }
    }

    private boolean copyStream(InputStream in, FileOutputStream out) {
        try {
            // Copies in 4 KiB chunks until read returns -1 at end of stream. Only the input stream
            // is closed here. Returns false when the copy failed, so no partial file is used.
            byte[] buffer = new byte[4 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            in.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // The error is also shown in a dialog, and getImageFilePath then returns null instead
            // of the partial copy.
            showMsgDialog(e.getMessage());
            return false;
        }
    }

    // THIS METHOD IS CALLED WHEN USER IS TRYING TO EDIT THEIR PROFILE
    private void initEditProfile() {
        // The verification card is shown while the saved profile is pending.
        if(profile.isPending()) {
            binding.cardVerificationMessage.setVisibility(View.VISIBLE);
        }

        if(profile.getAvatar() != null) {
            if(!profile.getAvatar().isEmpty()) {
                Picasso.get().load(profile.getAvatar())
                        .placeholder(R.drawable.ic_ondemand_avatar_placeholder)
                        .into(binding.ivAvatar);
                avatarImageDownloadPath = profile.getAvatar();
            }
        }
        binding.etFirstName.setText(profile.getFirstname());
        binding.etLastName.setText(profile.getLastname());
        binding.etEmail.setText(profile.getEmail());
        // Sets the country and the number together from the saved full number; ccp must already be
        // registered with the phone field.
        ccp.setFullNumber(profile.getPhone());
        // Availability is read without a null check, so edit mode expects the saved profile to
        // carry one.
        Availability availability = profile.getAvailability();
        binding.btnStartTime.setText(availability.getStartTime());
        binding.btnEndTime.setText(availability.getEndTime());

        // The weekday defaults from onViewCreated are cleared before the saved days are applied.
        // The codes are the lowercase three-letter ones that save writes, and any other string is
        // ignored.
        selectedDays = new ArrayList<>();
        selectedDays.addAll(availability.getDays());
        binding.chipDayGroup.clearCheck();
        for (String day : selectedDays) {
            switch (day) {
                case "mon":
                    binding.chipMonday.setChecked(true);
                    break;
                case "tue":
                    binding.chipTuesday.setChecked(true);
                    break;
                case "wed":
                    binding.chipWednesday.setChecked(true);
                    break;
                case "thu":
                    binding.chipThursday.setChecked(true);
                    break;
                case "fri":
                    binding.chipFriday.setChecked(true);
                    break;
                case "sat":
                    binding.chipSaturday.setChecked(true);
                    break;
                case "sun":
                    binding.chipSunday.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Runs once on the view model's stored answers. Each question takes the answer of the first
     * answer field with the same slug, and that value also goes into customFieldsBody so
     * validation sees it. The adapter is built even when there are no answers.
     */
    private void setProfileCustomFieldAnswer() {
        LiveDataUtil.observeOnce(profileViewModel.getCustomFieldAnswers(), answerFields -> {
            Log.d(TAG, "setProfileCustomFieldAnswer: ");
            if(answerFields != null) {
                if(answerFields.size() > 0) {
                    for(ProfileSettingsField questionField: listOfSettingsField) {

                        for(ProfileSettingsField answerField: answerFields) {
                            if(questionField.getSlug().equals(answerField.getSlug())) {
                                questionField.setAnswer(answerField.getAnswer());
                                customFieldsBody.put(questionField.getSlug(), questionField.getAnswer());
                                break;
                            }
                        }
                    }
                }
            }
            initCustomProfileQuestionAdapter();
        });
    }

    /**
     * Appends the given titles, then moves the first row with a null job id (the add-button row)
     * to the end, or appends a new one when none exists. For example, [placeholder] plus [A, B]
     * gives [placeholder, A, B]; index 0 is removed and a new placeholder appended, giving [A, B,
     * placeholder].
     */
    private void initSelectedJobPositions(List<JobTitle> jobTitles, boolean fromProfile) {
        this.selectedJobTitles.addAll(jobTitles);

        boolean hasAddButton = false;
        for (int i = 0; i < this.selectedJobTitles.size(); i++) {
            if (this.selectedJobTitles.get(i).getJobId() == null) {
                hasAddButton = true;
                this.selectedJobTitles.remove(i);
                this.selectedJobTitles.add(this.selectedJobTitles.size(), new JobTitle());
                break;
            }
        }
        Log.d(TAG, "hasAddButton: "+hasAddButton);
        if (!hasAddButton) {
            Log.d(TAG, "Adding add button");
            this.selectedJobTitles.add(this.selectedJobTitles.size(), new JobTitle());
        }
        Log.d(TAG, "Displaying selected job titles: ");
        for (JobTitle jobTitle: this.selectedJobTitles) {
            // A null title marks the add-button row in the log.
            if(jobTitle.getTitle() == null) {
                Log.d(TAG, "Add Button");
            } else {
                Log.d(TAG, jobTitle.getTitle());
            }
        }
        profileJobPositionAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the list shared by the adapter, both pickers and save. The adapter holds this same
     * list, so later changes only need a notify call.
     */
    private void initProfileJobPositionAdapter() {
        selectedJobTitles = new ArrayList<>();
        profileJobPositionAdapter = new ProfileJobPositionAdapter(selectedJobTitles,
                (jobTitle, position, action) -> {

                    // 1 = the add button was pressed, otherwise the item is removed
                    if(action == 1) {
                        Intent jobTitleIntent = new Intent(context, JobTitleSelectionActivity.class);
                        // Sends the selected industry's title list and the current selection to
                        // the picker, so selectedJobIndustry must be set before the add row is
                        // tapped. The result comes back in jobPositionLauncher.
                        jobTitleIntent.putExtra("job_titles", (Serializable) selectedJobIndustry.getJobTitleList());
                        jobTitleIntent.putExtra("selected_jobs", (Serializable) selectedJobTitles);
                        jobPositionLauncher.launch(jobTitleIntent);
                    } else {
                        // notifyItemRangeChanged after the removal rebinds the rows that moved up,
                        // so the positions their click callbacks report stay correct.
                        selectedJobTitles.remove(position);
                        profileJobPositionAdapter.notifyItemRemoved(position);
                        profileJobPositionAdapter.notifyItemRangeChanged(position, selectedJobTitles.size());
                    }
                });
        binding.rvJobPosition.setLayoutManager(new LinearLayoutManager(context));
        binding.rvJobPosition.setAdapter(profileJobPositionAdapter);
    }

    /**
     * Sets hasJobPositions from the selected industry's title count and shows or hides the
     * positions section to match. Call it whenever selectedJobIndustry changes.
     */
    private void initJobPositionPicker() {
        hasJobPositions = selectedJobIndustry.getJobTitleList().size() > 0;

        if (hasJobPositions) {
            binding.tvJobPosition.setVisibility(View.VISIBLE);
            binding.cardJobPosition.setVisibility(View.VISIBLE);
        } else {
            binding.tvJobPosition.setVisibility(View.GONE);
            binding.cardJobPosition.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a 12-hour picker in keyboard mode, starting at 12:10, with a start or end title.
     */
    private void showTimePicker(boolean isStart) {

        String title = isStart ? "Select Start Time":"Select End Time";

        MaterialTimePicker myTimePicker = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(12)    // default hour for material timepicker
                .setMinute(10)  // default minute for material timepicker
                .setTitleText(title)
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .build();

        myTimePicker.show(getChildFragmentManager(),"time_picker");

        // For example, picking 2:05 PM gives hour 14 and minute 5. "14:5" parses as 14:05, and the
        // hh:mm a format turns it into "02:05 PM" in an English locale. If parsing fails, the
        // earlier value is formatted instead. save sends the button text, not the millis.
        myTimePicker.addOnPositiveButtonClickListener(view -> {
            int minute = myTimePicker.getMinute();
            int hour = myTimePicker.getHour();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            try {
                Date date = sdf.parse(hour+":"+minute);
                if(isStart) startTime = date.getTime();
                else endTime = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            long time = isStart ? startTime : endTime;
            String formattedTime = formatter.format(time);
            if(isStart) {
                binding.btnStartTime.setText(formattedTime);
            } else {
                binding.btnEndTime.setText(formattedTime);
            }
        });
    }

    /**
     * Passes the current text as the initial choice, or null when it is empty. The chosen value
     * goes to both the field and the profile.
     */
    private void showGenderBottomSheet() {
        String current = binding.etGender.getText().toString();
        new GenderBottomSheet(current.isEmpty() ? null : current, gender -> {
            binding.etGender.setText(gender);
            profile.setGender(gender);
        }).show(getChildFragmentManager(), "gender_bottom_sheet");
    }

    /**
     * Reads the form and stops at the first failed check, marking that field or showing a message.
     * The checks run in this order: names, email, phone, custom questions, industry, positions.
     * Only after all pass are the checked day chips turned into codes and the profile sent.
     */
    private void save() {
        String firstName = binding.etFirstName.getText().toString();
        String lastName = binding.etLastName.getText().toString();
        String email = binding.etEmail.getText().toString();
        String phone = binding.etPhone.getText().toString();

        if(firstName.isEmpty()) {
            binding.etFirstName.setError(getString(R.string.cannot_be_blank));
            binding.etFirstName.requestFocus();
            return;
        }

        if(lastName.isEmpty()) {
            binding.etLastName.setError(getString(R.string.cannot_be_blank));
            binding.etLastName.requestFocus();
            return;
        }

        if(email.isEmpty()) {
            binding.etEmail.setError(getString(R.string.cannot_be_blank));
            binding.etEmail.requestFocus();
            return;
        }

        if(!BasicUtils.isValidEmail(email)) {
            binding.etEmail.setError(getString(R.string.invalid_email));
            binding.etEmail.requestFocus();
            return;
        }

        if(phone.isEmpty()) {
            binding.etPhone.setError(getString(R.string.cannot_be_blank));
            binding.etPhone.requestFocus();
            return;
        }

        // isValidFullNumber checks the typed number against the country selected in ccp; the
        // formatted full number includes the country code.
        if(!ccp.isValidFullNumber()) {
            binding.etPhone.setError(getString(R.string.invalid_phone_number));
            binding.etPhone.requestFocus();
            return;
        }

        String fullPhoneNumber = ccp.getFormattedFullNumber();

        // A question is required only when getRequired equals the string "true", and both a
        // missing and an empty answer fail it. URL questions are checked with Patterns.WEB_URL
        // only when answered, so a blank optional URL passes.
        for(int i = 0; i < listOfSettingsField.size(); i++) {

            ProfileSettingsField customField = listOfSettingsField.get(i);
            if(customField.getRequired().equals("true")) {
                String requiredMsg = String.format(getString(R.string.is_required), customField.getName());

                String answer = customFieldsBody.get(customField.getSlug());
                if(answer == null) {
                    showMsgDialog(requiredMsg);
                    return;
                }

                if(answer.isEmpty()) {
                    showMsgDialog(requiredMsg);
                    return;
                }
            }

            if(customField.getType().equals("URL")) {
                String answer = customFieldsBody.get(customField.getSlug());
                Log.d(TAG, "urlAnswer: "+answer);
                if(answer != null) {
                    if (!answer.isEmpty() && !Patterns.WEB_URL.matcher(answer).matches()) {
                        showMsgDialog(String.format(getString(R.string.invalid_url), answer));
                        return;
                    }
                }
            }
        }

        if(selectedJobIndustry == null) {
            Toast.makeText(context, getString(R.string.select_job_industry), Toast.LENGTH_LONG).show();
            return;
        }

        // After an industry is picked the list carries the add-button row, so a count of one means
        // no real position is chosen. Only industries with titles require a position.
        if(hasJobPositions) {
            if(selectedJobTitles.size() == 0) {
                Toast.makeText(context, getString(R.string.please_select_job_position), Toast.LENGTH_LONG).show();
                return;
            }

            if(selectedJobTitles.size() == 1) {
                Toast.makeText(context, getString(R.string.please_select_job_position), Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Chip texts map to day codes: M to mon, T to tue, W to wed, TH to thu, F to fri, SA to
        // sat, SU to sun. Unknown texts are skipped, and the order follows getCheckedChipIds.
        List<Integer> chipIds = binding.chipDayGroup.getCheckedChipIds();
        selectedDays = new ArrayList<>();
        for(int id : chipIds) {

            Chip chip = binding.chipDayGroup.findViewById(id);
            if(chip.isChecked()) {
                Log.d(TAG, "Selected Day: "+chip.getText().toString());

                switch (chip.getText().toString()) {
                    case "M":
                        selectedDays.add("mon");
                        break;
                    case "T":
                        selectedDays.add("tue");
                        break;
                    case "W":
                        selectedDays.add("wed");
                        break;
                    case "TH":
                        selectedDays.add("thu");
                        break;
                    case "F":
                        selectedDays.add("fri");
                        break;
                    case "SA":
                        selectedDays.add("sat");
                        break;
                    case "SU":
                        selectedDays.add("sun");
                        break;
                }
            }
        }

        // Only a changed email in a full edit is checked for an existing account first. New
        // registrations and unchanged emails go straight to initiateUpdatingProfile.
        if(isEditMode && !isIncompleteRegistration && profile.getEmail() != null && !profile.getEmail().equals(email)) {
            // CHECK if email exists
            Log.d(TAG, "User input new email check if email exists...");
            checkEmail(firstName, lastName, email, fullPhoneNumber);
        } else {

            initiateUpdatingProfile(null, firstName, lastName, email, fullPhoneNumber);
        }
    }

    /**
     * Fills profile from the validated values and sends it. The user id comes from existingUserId
     * when given, otherwise from the stored preference in edit mode; in any other case the profile
     * keeps its own id.
     */
    private void initiateUpdatingProfile(String existingUserId, String firstName, String lastName, String email, String phone) {
        if (existingUserId != null) {
            Log.d(TAG, "updating profile using existingUserId..." + existingUserId);
            profile.setUserId(existingUserId);
        } else {
            if(isEditMode) {
                Log.d(TAG, "Just update the profile... ");
                String userId = PreferenceHelper.getInstance(context).getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_user_id");
                profile.setUserId(userId);
            }
        }

        if(avatarImageDownloadPath != null)
            profile.setAvatar(avatarImageDownloadPath);
        profile.setFirstname(firstName);
        profile.setLastname(lastName);
        profile.setEmail(email);
        profile.setPhone(phone);
        profile.setIndustry(selectedJobIndustry.getId());
        // The add-button row has a null title and is dropped, so only real positions are sent. An
        // industry without titles sends an empty list.
        if (hasJobPositions) {
            List<JobTitle> jobTitleList = new ArrayList<>();
            for (JobTitle title : selectedJobTitles) {
                if (title.getTitle() != null) {
                    jobTitleList.add(title);
                }
            }

            profile.setJobPositions(jobTitleList);
        } else {
            profile.setJobPositions(new ArrayList<>());
        }
        profile.setPlatform("android");
        profile.setCompanyId(AppSettingsPresenter.COMPANY);

        // The answer map passes through JSON and Gson to become the users meta map. Every value is
        // a string, so Gson keeps each one as a string; for example, a slug mapped to "Yes" stays
        // "Yes".
        JSONObject jsonObject = new JSONObject(customFieldsBody);
        String jsonStr = jsonObject.toString();
        HashMap<String, Object> userMeta = new Gson().fromJson(jsonStr, HashMap.class);

        profile.setUsersMeta(userMeta);

        // Availability is the button text as shown, such as "09:00 AM", together with the day
        // codes built in save.
        Availability availability = new Availability();
        availability.setStartTime(binding.btnStartTime.getText().toString());
        availability.setEndTime(binding.btnEndTime.getText().toString());
        availability.setDays(selectedDays);

        String firebaseToken = preferenceHelper.getString("com.lanletia.helpers.FIREBASE_TOKEN.careforpeople");
        profile.setFirebaseToken(firebaseToken);
        profile.setAvailability(availability);

        // ADDING LATITUDE AND LONGITUDE INFO
        String contactId = PreferenceHelper.getInstance(context).getString("selected_nearest_office");
        // Location comes from the contact stored for the selected nearest office id, so a contact
        // must be stored for that id before saving.
        Contact contact = AppController.getInstance().getDBAccess().getSelectedContact(contactId);
        profile.setLatitude(contact.getGeoLat());
        profile.setLongitude(contact.getGeoLong());
        profile.setLocationId(contact.getId());

        registerUser(existingUserId, profile);
    }

    /**
     * Shows progress, then sends the profile as an update in edit or incomplete-registration mode
     * and as a new registration otherwise. The progress dialog stays up through the topic changes
     * and is hidden in initNextPage or on failure.
     */
    private void registerUser(String existingUserId, Profile profile) {

        Commons.showProgressDialog(context, getString(R.string.please_wait));

        boolean isEdit = isEditMode || isIncompleteRegistration;
        ProfilePresenter profilePresenter = new ProfilePresenter(context);
        profilePresenter.registerUpdateUser(isEdit, profile, new ProfilePresenter.OnRegisterUserListener() {
            @Override
            public void onSuccessRegistration(String registeredUserId, String successMsg) {
                if (isAdded()) {
                    // INDUSTRY ID TOPIC
                    String industryTopic = profile.getIndustry()+"-android";
                    // With an existing id, the user leaves the previous user topic, when one is
                    // known, before joining the new one. The join waits until the unsubscribe task
                    // completes.
                    if (existingUserId != null) {
                        String userTopic = existingUserId + "-android";
                        // SUBSCRIBE TO MOBILE USER PLATFORM TOPIC
                        if(prevUserId != null) {
                            // UNSUBSCRIBE TO PREVIOUS MOBILE USER TOPIC AND SUBSCRIBE TO NEW USER ID.
                            String previousUserTopic = prevUserId+"-android";

                            firebaseMessaging.unsubscribeFromTopic(previousUserTopic).addOnCompleteListener(task -> {
                                Log.d(TAG, "Successfully un-subscribed previous mobile topic "+previousUserTopic);
                                subscribeToMobileUserPlatformTopic(userTopic);
                            });
                        } else {
                            subscribeToMobileUserPlatformTopic(userTopic);
                        }


                    } else {
                        // For a new registration the returned user id is set in both id fields. A
                        // null or empty one leaves the ids unchanged.
                        if (registeredUserId != null) {
                            if(!registeredUserId.isEmpty()) {
                                profile.setUserId(registeredUserId);
                                profile.set_userID(registeredUserId);
                            }
                        }
                    }

                    // With a previous industry, topics are swapped: the app leaves the old
                    // industry topic and then joins the new one, and in parallel leaves every old
                    // position topic. Each completed unsubscribe raises prevJobTitleCount, and
                    // when it equals the old count the new positions are joined. For example, with
                    // two old positions, whichever completion comes second sees 2 == 2 and moves
                    // on.
                    if(previousIndustryId != null) {
                        // IF PREVIOUS INDUSTRY ID IS NOT NULL THEN UNSUBSCRIBE FIRST
                        String previousIndustryTopic = previousIndustryId+"-android";
                        firebaseMessaging.unsubscribeFromTopic(previousIndustryTopic).addOnCompleteListener(task -> {
                            Log.d(TAG, "Successfully un-subscribed to "+previousIndustryTopic);
                            subscribeToIndustryTopic(industryTopic);
                        });

                        // Both counters are reset here because they are fields shared with
                        // subscribeToJobPositionTopic.
                        prevJobTitleCount = 0;
                        subscribePositionCount = 0;

                        if(previousJobTitles != null) {
                            if (previousJobTitles.size() > 0) {
                                for (JobTitle position : previousJobTitles) {
                                    String positionTopic = position.getJobId() + "-android";

                                    // UNSUBSCRIBING TO PREVIOUS POSITION
                                    firebaseMessaging.unsubscribeFromTopic(positionTopic).addOnCompleteListener(task -> {
                                        Log.d(TAG, "Successfully un-subscribed to job position " + position.getTitle() + ": " + positionTopic);

                                        prevJobTitleCount++;
                                        int size = previousJobTitles.size();
                                        Log.d(TAG, "counter: " + prevJobTitleCount + " // previous position count: " + size);

                                        if (prevJobTitleCount == previousJobTitles.size()) {
                                            Log.d(TAG, "done un-subscribing to job position topic, init subscribing to new position topic.");
                                            subscribeToJobPositionTopic(successMsg, profile);
                                        }
                                    });

                                }
                            } else {
                                Log.d(TAG, "No job positions, subscribing to the latest job positions");
                                subscribeToJobPositionTopic(successMsg, profile);
                            }
                        } else {
                            Log.d(TAG, "No job positions, subscribing to the latest job positions");
                            subscribeToJobPositionTopic(successMsg, profile);
                        }
                    } else {
                        // Without a previous industry, no industry or position topics change and
                        // the flow goes straight to the next page.
                        initNextPage(successMsg, profile);
                    }
                }
            }

            @Override
            public void onFailedRegistration(String msg) {
                if (isAdded()) {
                    Commons.hideProgressDialog();

                    Commons.displayMaterialAlertDialog(context, "", msg, true, () -> {
                    });
                }
            }
        });
    }


    /**
     * Day codes such as "mon", from initEditProfile or save.
     */
    private List<String> selectedDays;
    /**
     * Industry id saved in the incoming profile, or null when none; it decides whether
     * registerUser swaps topics.
     */
    private String previousIndustryId;
    /**
     * Completion counters for the unsubscribe and subscribe loops. Both count completed tasks,
     * whether or not they succeeded.
     */
    int prevJobTitleCount = 0;
    int subscribePositionCount = 0;

    /**
     * Joins one topic per sent position and calls initNextPage once every subscribe task has
     * completed; an empty list goes straight on. For example, three positions give three
     * completions, and only the third, seeing 3 == 3, calls initNextPage.
     */
    private void subscribeToJobPositionTopic(String successMsg, Profile profile) {
        if (profile.getJobPositions().size() > 0) {
            for (JobTitle position : profile.getJobPositions()) {

                String positionTopic = position.getJobId() + "-android";
                // SUBSCRIBED THE USER TO THE NEWLY ADDED POSITIONS OF THE INDUSTRY

                FirebaseMessaging.getInstance()
                        .subscribeToTopic(positionTopic)
                        .addOnCompleteListener(task -> {

                            subscribePositionCount++;

                            Log.d(TAG, "subscribePositionCount: " + subscribePositionCount + " // job position count: " + profile.getJobPositions().size());
                            Log.d(TAG, "Successfully subscribe to job position " + position.getTitle() + ": " + positionTopic);
                            if (subscribePositionCount == profile.getJobPositions().size()) {
                                initNextPage(successMsg, profile);
                            }
                        });

            }
        } else {
            initNextPage(successMsg, profile);
        }
    }

    /**
     * In a full edit, the profile is stored locally, marked pending if getAccount found a pending
     * account, and handed to the host activity. The host calls back to hide progress and show the
     * message, and the host's profile field is set in that dialog's callback. In every other mode
     * the profile is passed to the OTP screen.
     */
    private void initNextPage(String successMsg, Profile profile) {

        if(isEditMode && !isIncompleteRegistration) {
            saveProfileToDbAccess(profile);

            if (isPendingAccount != null) {
                // SET PENDING TO TRUE, CASE INCOMING USER IS STILL PENDING
                profile.setPending(true);
                isPendingAccount = null;
            }

            ShiftHostActivity.instance.storeLocalProfile(profile, customFieldsBody, selectedJobIndustry.getName(), selectedJobIndustry.getId(), () -> {
                Commons.hideProgressDialog();

                Commons.displayMaterialAlertDialog(context, "", successMsg, true, () -> {
                    ShiftHostActivity.instance.profile = profile;
                });
            });
        } else {
            Commons.hideProgressDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("profile", profile);
            navController.navigate(R.id.action_profile_to_OTPFragment, bundle);
        }
    }

    /**
     * Asks the server whether the email already belongs to a profile. If one exists, the save
     * stops with an alert; if not, it continues with initiateUpdatingProfile and no existing id.
     */
    private void checkEmail(String firstName, String lastName, String email, String cfpPhoneNumber) {
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        new ProfilePresenter(context).checkProfile(email, new ProfilePresenter.OnCheckProfileListener() {
            @Override
            public void onProfileExist(boolean isExist, boolean isVerified, boolean isCompletedProfile, Profile profile, String msg) {
                if (isAdded()) {
                    if (isExist) {
                        Commons.hideProgressDialog();
                        Commons.displayMaterialAlertDialog(binding.getRoot().getContext(), "Alert", "Email already exists!", true, () -> {});
                    } else {
                        Commons.hideProgressDialog();
                        initiateUpdatingProfile(null, firstName, lastName, email, cfpPhoneNumber);
                    }
                }
            }

            @Override
            public void onFailedCheckingProfile(String msg) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    showMsgDialog(msg);
                }
            }
        });
    }

    /**
     * Refreshes the token for userId, then adds the user to the office notification group, stores
     * the id in preferences and continues with getAccount. A failure hides progress and shows the
     * message.
     */
    private void refreshToken(String userId, String firstName, String lastName, String email, String cfpPhoneNumber) {
        new ShiftPresenter(context).refreshToken(userId, new ShiftPresenter.RefreshTokenListener() {
            @Override
            public void onSuccessRefreshToken() {
                // REGISTER USER TO OFFICE NOTIFICATION GROUP
                AddUserToOfficeNotifGroupPresenter addUserToGroupPresenter = new AddUserToOfficeNotifGroupPresenter();
                addUserToGroupPresenter.setUserId(userId);
                addUserToGroupPresenter.addUserToNotificationOfficeGroup(context);
                PreferenceHelper.getInstance(context).save("com.lanletia.careforpeople_staff_up_app_rapid_deployment_user_id", userId);
                getAccount(userId, firstName, lastName, email, cfpPhoneNumber);
            }

            @Override
            public void onFailedRefreshToken(String msg) {
                Commons.hideProgressDialog();
                showMsgDialog(msg);
            }
        });
    }

    // GET USER ACCOUNT INFORMATION, THEN UPDATE THE PROFILE WITH THE GIVEN USER ID
    private void getAccount(String userId, String firstName, String lastName, String email, String cfpPhoneNumber) {
        new ProfilePresenter(context).getAccountInfo(new ProfilePresenter.OnGetAccountInfoListener() {
            @Override
            public void onSuccessGetAccountInfo(Profile profile) {
                Log.d(TAG, "onProfileExist: email: " + profile.getEmail() + " // isPending: " + profile.isPending());

                // Records that an existing account was retrieved, keeps its pending state for
                // initNextPage and shows or hides the verification card to match.
                preferenceHelper.save("retrieved_existing_account", true);

                isPendingAccount = profile.isPending() ? "true":null;
                binding.cardVerificationMessage.setVisibility(profile.isPending() ? View.VISIBLE : View.GONE);

                initiateUpdatingProfile(userId, firstName, lastName, email, cfpPhoneNumber);
            }

            @Override
            public void onFailedGetAccountInfo(String msg) {
            }

            @Override
            public void onSessionExpired() {

            }
        });
    }

    private void subscribeToMobileUserPlatformTopic(String userTopic) {
        // SUBSCRIBE TO MOBILE USER PLATFORM TOPIC USERID + -android
        firebaseMessaging.subscribeToTopic(userTopic)
                .addOnCompleteListener(task -> Log.d(TAG, "Successfully subscribed to mobile topic: "+userTopic));
    }

    private void subscribeToIndustryTopic(String industryTopic) {
        firebaseMessaging.subscribeToTopic(industryTopic)
                .addOnCompleteListener(task -> {
                    Log.d(TAG, "Successfully subscribed to "+industryTopic);
                });
    }

    /**
     * A one-button alert with no title and an empty callback, used for most error messages here.
     */
    private void showMsgDialog(String msg) {
        Commons.displayMaterialAlertDialog(context, "", msg, true, () -> {
        });
    }

    /**
     * Replaces any stored user with one built from the saved profile, and stores its user id under
     * the USER_ID preference key.
     */
    private void saveProfileToDbAccess(Profile p) {
        // CLEAR PREVIOUS DATA AND STORE ONDEMAND PROFILE TO DB ACCESS
        Log.d(TAG, "clearing v1 - v3 data: ");
        AppController.getInstance().getDBAccess().clearUser();

        Log.d(TAG, "updating v1 - v3 data to onDemand profile...");
        PreferenceHelper.getInstance(context).save("com.lanletia.helpers.USER_ID.careforpeople", p.getUserId());
        User user = new User();
        user.setUserID(p.getUserId());
        user.setFirstName(p.getFirstname());
        user.setLastName(p.getLastname());
        user.setEmail(p.getEmail());
        user.setPhone(p.getPhone());
        AppController.getInstance().getDBAccess().storeUser(user);
    }

    /**
     * Set in onViewCreated to the passed profile or a new empty one, so it is never null
     * afterwards. initiateUpdatingProfile overwrites its fields before each send.
     */
    private Profile profile;
    private CountryCodePicker ccp;
    private List<JobIndustry> jobIndustryList;
    /**
     * Once an industry is set, selectedJobTitles ends with the add-button row, an empty JobTitle.
     * previousJobTitles holds the positions of the incoming profile.
     */
    private List<JobTitle> selectedJobTitles, previousJobTitles;
    private JobIndustry selectedJobIndustry;
    private ProfileViewModel profileViewModel;
    private List<ProfileSettingsField> listOfSettingsField;
    CustomQuestionAdapter customQuestionAdapter;
    /**
     * Maps each answered custom question's slug to its answer text.
     */
    private HashMap<String, String> customFieldsBody;
    UploadImageSelectionBottomSheet uploadImageSelectionBottomSheet;
    private ProfileJobPositionAdapter profileJobPositionAdapter;
    /**
     * User id of the incoming profile, used to leave its per-user topic.
     */
    private String prevUserId;

    /**
     * The picked image is opened and decoded once, then its name is read and it is copied to the
     * cache, resized, stored on the host activity and previewed. Order matters: getImageFileName
     * sets the name that the copy uses.
     */
    private final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if(result.getResultCode() == RESULT_OK) {
                    if (result.getData() != null) {
                        Uri uri = result.getData().getData();
                        Log.d(TAG, "URI DATA: "+uri.getPath());
                        try {
                            ParcelFileDescriptor parcelFileDescriptor =
                                    context.getContentResolver().openFileDescriptor(uri, "r");
                            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                            BitmapFactory.decodeFileDescriptor(fileDescriptor);
                            parcelFileDescriptor.close();
                            getImageFileName(uri);
                            imageFilePath = getImageFilePath(uri);
                            // DECREASE IMAGE SIZE
                            imageFilePath = ImageUtils.decreaseImageSizeWithoutLosingQuality(imageFilePath);
                            // STORING FILE PATH INTO HOST ACTIVITY TO KEEP THIS RECENT FILE PATH
                            ShiftHostActivity.instance.imageFilePathFromRegistration = imageFilePath;
                            // Picasso needs the "file:" scheme to load a local path.
                            Picasso.get().load("file:"+imageFilePath).into(binding.ivAvatar);
                        } catch (IOException e) {
                            e.printStackTrace();
                            showMsgDialog(e.getMessage());
                        }
                    }
                }
            });

    private final ActivityResultLauncher<String> imagePickerPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted-> {
                if(isGranted) {
                    initImagePicker();
                } else {
                    showMsgDialog("Please allow app access to continue.");
                }
            });

    private final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted-> {
                if(isGranted) {
                    // This flag is true when write permission is missing (below API 29 only); in
                    // that case it is requested before the camera opens.
                    boolean needsStoragePermission = (ActivityCompat.checkSelfPermission(context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q);
                    if(needsStoragePermission) {
                        askWritePermission();
                    } else {
                        dispatchTakePictureIntent();
                    }
                } else {
                    showMsgDialog("Please allow app access to continue.");
                }
            });

    private final ActivityResultLauncher<Intent> capturedImageResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Log.d(TAG, "result code: "+result.getResultCode()+" // RESULT_OK"+RESULT_OK);
                if(result.getResultCode() == RESULT_OK) {
                    Log.d(TAG, "mCameraPhotoPath = "+mCameraPhotoPath);
                    if(mCameraPhotoPath != null) {
                        // Resizes the file the camera wrote to, named by mCameraPhotoPath, which was
                        // set before launch.
                        imageFilePath = ImageUtils.decreaseImageSizeWithoutLosingQuality(Uri.parse(mCameraPhotoPath).getPath());
                        ShiftHostActivity.instance.imageFilePathFromRegistration = imageFilePath;
                        Picasso.get().load("file:"+imageFilePath).into(binding.ivAvatar);
                    }
                }
            });

    /**
     * Reached from checkCameraPermission or after camera permission is granted; a grant opens the
     * camera.
     */
    private final ActivityResultLauncher<String> writeStoragePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted-> {
                if(isGranted) {
                    dispatchTakePictureIntent();
                } else {
                    showMsgDialog("Please allow app access to continue.");
                }
            });

    /**
     * A new industry resets the positions to just the add-button row before initJobPositionPicker
     * shows or hides them, so positions chosen under another industry are dropped.
     */
    private final ActivityResultLauncher<Intent> jobIndustryLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result-> {
                if(result.getResultCode() == RESULT_OK) {
                    selectedJobIndustry = (JobIndustry) result.getData().getSerializableExtra("job_industry");
                    binding.btnJobIndustry.setText(selectedJobIndustry.getName());

                    selectedJobTitles.clear();
                    selectedJobTitles.add(new JobTitle());
                    profileJobPositionAdapter.notifyDataSetChanged();

                    initJobPositionPicker();
                }
            });

    /**
     * The picker's list is appended to the current selection by initSelectedJobPositions, which
     * moves the add-button row back to the end.
     */
    private final ActivityResultLauncher<Intent> jobPositionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result-> {
                if(result.getResultCode() == RESULT_OK) {
                    List<JobTitle> jobTitles = (List<JobTitle>) result.getData().getSerializableExtra("job_titles");
                    initSelectedJobPositions(jobTitles, false);
                }
            });

}
