/*
 * Holds app-wide constants: a company id, a backend domain, email settings and relative API paths.
 * The relative paths are meant to be joined to DOMAIN, as API_TOTAL_NUMBER_OF_JOBS does.
 */
package com.lanletia.network;

public class Consts {

    /**
     * Not final, so any code can change this shared flag at runtime. It starts as false each time
     * the process starts.
     */
    public static boolean NEW_APP_LAUNCH = false;
    public static final String MAX_HIRE_EMAIL = "applicant-intake@mail-host.example";

    public static final String COMPANY_ID = "careforpeople";
    public static final String DOMAIN = "https://jobs-api.example/";

    public static final String EMAIL_SUBJECT = "Example Agency";
    public static final String EMAIL_CODE = "1983";

    public static final String _API_GET_USER_INFO = "app/user/info/";
    public static final String _API_GET_JOBS = "jobs/careforpeople/";
    public static final String _API_GET_JOB_UPDATE = "app/jobs/isnew/careforpeople/";
    public static final String _API_JOB_MATCHES = "app/user/matches/";
    public static final String _API_TOTAL_NUMBER_OF_JOBS = "admin/company/count/careforpeople";
    public static final String API_TOTAL_NUMBER_OF_JOBS = DOMAIN + _API_TOTAL_NUMBER_OF_JOBS;
    public static final String API_CONTACT_TEMP = "http://www.contact-site.example/";
}
