/*
 * Holds the app's server addresses as static strings that any class can read and change. The BASE_
 * and DYNAMIC_ values start filled in, but the eight endpoint strings stay null until setURLs
 * runs, so code that reads them must run after that call. setURLs takes its bases from the given
 * AppSettingAndURL, not from the BASE_ fields.
 */
package gov.in.seismo.riseq.app;

import gov.in.seismo.riseq.DataBase.entitiy.AppSettingAndURL;

public class AppConfig {

    public static String BASE_URL = "https://quake-service.example/";
    public static String BASE_WEB_VIEW_URL = "https://quake-service.example/";
    public static String BASE_FELT_RESPONSE_SUBMIT_URL = "https://quake-service.example/";
    public static String DYNAMIC_24_7_URL = "https://quake-service.example/Custum/get_active_url";

    public static String VERSION_CEHCK;
    public static String NOTIFICATION_TOKEN_REGISTER_URL;
    public static String URL;
    public static String MMI_DATA;
    public static String FELT_SAVE;
    public static String CONTENT;
    public static String WEB_VIEW;
    public static String WEB_VIEW_INTENSITY;

    //Builds the service endpoint URLs from the stored base URLs.
    public static void setURLs(AppSettingAndURL appSettingAndURL) {
        // Each path is appended with no leading slash, so the stored base must end in one. Without
        // it, the host and "api" would run together.
        VERSION_CEHCK = appSettingAndURL.getBaseURL() + "api/mobile_service/Riseq/app_version_notification";
        NOTIFICATION_TOKEN_REGISTER_URL = appSettingAndURL.getBaseURL() + "api/mobile_service/device_notification/register_device";
        URL = appSettingAndURL.getBaseURL() + "api/mobile_service/riseq";
        MMI_DATA = appSettingAndURL.getBaseURL() + "api/mobile_service/felt_it/mmi_data";
        FELT_SAVE = appSettingAndURL.getFeltResponseSubmitURL() + "api/mobile_service/felt_it/save_feltit";
        CONTENT = appSettingAndURL.getBaseURL() + "api/mobile_service/cms";
        WEB_VIEW = appSettingAndURL.getWebViewURL() + "riseq/earthquake/earthquake_webview?";
        WEB_VIEW_INTENSITY = appSettingAndURL.getWebViewURL() + "riseq/earthquake/intensity_webview/";
    }
}
