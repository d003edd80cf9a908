/*
 * Serializable Gson model for one company location's timesheet settings: signature rules,
 * geofencing and geolocation options, work week, time zone, break options and the timesheet
 * format. Most fields come straight from JSON keys. The display flags isPunchClockIn,
 * isWorkingHourDisplay and isAllowBulkEntries are set true by initTimeSheetFormat from
 * timeSheetFormat, so it must be called after the object is filled for them to reflect the format.
 * isSelected carries no @Expose and is set only through its setter. Wrapper Boolean fields can
 * come back null, while the primitive ones read false when their key is missing.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeSheetCompanyLocation implements Serializable {
    /**
     * These are the format values matched against timeSheetFormat by the switch in
     * initTimeSheetFormat.
     */
    public static final String PUNCH = "punch";
    public static final String QUICK = "quick";
    public static final String HOURS_ONLY = "hours_only";
    @SerializedName("location_id")
    @Expose
    private String locationId;


    @SerializedName("location_name")
    @Expose
    private String locationName;


    /**
     * A primitive, so it reads false when the key is absent, unlike the wrapper Boolean fields
     * below.
     */
    @SerializedName("manager_signature_clock_in")
    @Expose
    private boolean managerSignatureClockIn;


    @SerializedName("manager_signature_clock_out")
    @Expose
    private boolean managerSignatureClockOut;

    @SerializedName("notify_manager_to_sign")
    @Expose
    private boolean notifyManagerToSign;


    /**
     * A wrapper Boolean, so it is null when the key is absent, and isRequiredGeoFencing passes
     * that null on.
     */
    @SerializedName("require_geofencing")
    @Expose
    private Boolean requireGeofencing;


    @SerializedName("require_geofencing_v2")
    @Expose
    private TimeSheetRequiredGeoFencingV2 requiredGeoFencingV2;

    @SerializedName("geofencing")
    @Expose
    private TimeSheetGeoFencing geofencing;

    @SerializedName("enforce_geolocation")
    @Expose
    private Boolean enforceGeoLocation;

    @SerializedName("enforce_geolocation_v2")
    @Expose
    private TimeSheetEnforceGeoLocationV2 enforceGeoLocationV2;


    @SerializedName("manager_signature")
    @Expose
    private Boolean managerSignature;

    @SerializedName("workweek")
    @Expose
    private WorkWeek workWeek;

    @SerializedName("timezone")
    @Expose
    private String timeZone;

    @SerializedName("geolocation_msg")
    @Expose
    private String geolocationMsg;

    private boolean isSelected;

    @SerializedName("allow_available_manager")
    @Expose
    private Boolean isAllowAvailableManager;

    @SerializedName("timesheet_format_option")
    @Expose
    private TimeSheetFormatOption timeSheetFormatOption;

    @SerializedName("timesheet_format")
    @Expose
    private String timeSheetFormat;

    /**
     * Not annotated, so these two flags are normally set only by initTimeSheetFormat or their
     * setters.
     */
    private boolean isWorkingHourDisplay;
    private boolean isPunchClockIn;

    @SerializedName("strict")
    @Expose
    private TimeSheetStrict strict;

    @SerializedName("breakOptions")
    @Expose
    private BreakOptions breakOptions;

    @SerializedName("allow_bulk_entries")
    @Expose
    private boolean isAllowBulkEntries;

    public TimeSheetFormatOption getTimeSheetFormatOption() {
        return timeSheetFormatOption;
    }

    public void setTimeSheetFormatOption(TimeSheetFormatOption timeSheetFormatOption) {
        this.timeSheetFormatOption = timeSheetFormatOption;
    }

    public boolean isAllowAvailableManager() {
        // Unwraps the Boolean and returns false when the key was missing, so callers never meet a
        // null here.
        return isAllowAvailableManager != null ? isAllowAvailableManager : false;
    }

    public void setAllowAvailableManager(Boolean allowAvailableManager) {
        isAllowAvailableManager = allowAvailableManager;
    }

    public boolean isNotifyManagerToSign() {
        return notifyManagerToSign;
    }

    public void setNotifyManagerToSign(boolean notifyManagerToSign) {
        this.notifyManagerToSign = notifyManagerToSign;
    }

    public String getTimeSheetFormat() {
        return timeSheetFormat;
    }

    public void setTimeSheetFormat(String timeSheetFormat) {
        this.timeSheetFormat = timeSheetFormat;
    }

    /**
     * Turns the format string into one flag and only ever sets flags true, never clearing them.
     * For example, "quick" sets isAllowBulkEntries and leaves the other two as they were, so
     * calling this again after changing the format can leave the earlier flag set.
     */
    public void initTimeSheetFormat() {
        // The guard is needed because switching on a null String throws NullPointerException; with
        // a null or empty format, all three flags keep their values.
        if (timeSheetFormat != null && !timeSheetFormat.isEmpty()) {
            // Any format other than quick or hours only falls back to punch clock
            switch (timeSheetFormat) {
                case PUNCH:
                default:
                    isPunchClockIn = true;
                    break;
                case QUICK:
                    isAllowBulkEntries = true;
                    break;
                case HOURS_ONLY:
                    isWorkingHourDisplay = true;
                    break;
            }
        }
    }

    public boolean isWorkingHourDisplay() {
        return isWorkingHourDisplay;
    }

    public void setWorkingHourDisplay(boolean workingHourDisplay) {
        isWorkingHourDisplay = workingHourDisplay;
    }

    public boolean isPunchClockIn() {
        return isPunchClockIn;
    }

    public void setPunchClockIn(boolean punchClockIn) {
        isPunchClockIn = punchClockIn;
    }


    public boolean isAllowBulkEntries() {
        return isAllowBulkEntries;
    }

    public void setAllowBulkEntries(boolean allowBulkEntries) {
        isAllowBulkEntries = allowBulkEntries;
    }

    public BreakOptions getBreakOptions() {
        return breakOptions;
    }

    public void setBreakOptions(BreakOptions breakOptions) {
        this.breakOptions = breakOptions;
    }

    public TimeSheetStrict getStrict() {
        return strict;
    }

    public void setStrict(TimeSheetStrict strict) {
        this.strict = strict;
    }

    public WorkWeek getWorkWeek() {
        return workWeek;
    }

    public void setWorkWeek(WorkWeek workWeek) {
        this.workWeek = workWeek;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Returns the wrapper, which may be null, so unboxing it straight into a boolean would throw
     * NullPointerException.
     */
    public Boolean isEnforceGeoLocation() {
        return enforceGeoLocation;
    }

    public void setEnforceGeoLocation(Boolean enforceGeoLocation) {
        this.enforceGeoLocation = enforceGeoLocation;
    }

    public String getGeolocationMsg() {
        return geolocationMsg;
    }

    public void setGeolocationMsg(String geolocationMsg) {
        this.geolocationMsg = geolocationMsg;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    /**
     * May be null when "manager_signature" is missing, so the caller must handle null.
     */
    public Boolean getManagerSignature() {
        return managerSignature;
    }

    public void setManagerSignature(Boolean managerSignature) {
        this.managerSignature = managerSignature;
    }

    /**
     * Reads the "require_geofencing" field and may return null; the V2 object is a separate field
     * with its own getter.
     */
    public Boolean isRequiredGeoFencing() {
        return requireGeofencing;
    }

    public void setRequireGeofencing(Boolean requireGeofencing) {
        this.requireGeofencing = requireGeofencing;
    }

    public TimeSheetGeoFencing getGeofencing() {
        return geofencing;
    }

    public void setGeofencing(TimeSheetGeoFencing geofencing) {
        this.geofencing = geofencing;
    }

    public boolean isManagerSignatureClockIn() {
        return managerSignatureClockIn;
    }

    public void setManagerSignatureClockIn(boolean managerSignatureClockIn) {
        this.managerSignatureClockIn = managerSignatureClockIn;
    }

    public boolean isManagerSignatureClockOut() {
        return managerSignatureClockOut;
    }

    public void setManagerSignatureClockOut(boolean managerSignatureClockOut) {
        this.managerSignatureClockOut = managerSignatureClockOut;
    }

    public TimeSheetEnforceGeoLocationV2 getEnforceGeoLocationV2() {
        return enforceGeoLocationV2;
    }

    public void setEnforceGeoLocationV2(TimeSheetEnforceGeoLocationV2 enforceGeoLocationV2) {
        this.enforceGeoLocationV2 = enforceGeoLocationV2;
    }

    public TimeSheetRequiredGeoFencingV2 getRequiredGeoFencingV2() {
        return requiredGeoFencingV2;
    }

    public void setRequiredGeoFencingV2(TimeSheetRequiredGeoFencingV2 requiredGeoFencingV2) {
        this.requiredGeoFencingV2 = requiredGeoFencingV2;
    }

    public boolean isManualUpload() {
        // Returns false when "timesheet_format_option" is missing, and otherwise gives the
        // option's own manual upload flag.
        return timeSheetFormatOption != null && timeSheetFormatOption.isManualUpload();
    }
}
