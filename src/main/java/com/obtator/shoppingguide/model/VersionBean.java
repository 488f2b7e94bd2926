/*
 * Holds the app/version answer as Gson fills it by field name; there are only getters, so fields
 * missing from the JSON stay null or 0.
 */
package com.obtator.shoppingguide.model;

/** Version info of route app/version (line "old" or "pro"). */
public class VersionBean {
    private int version_code;
    private String version_name;
    private String notification;
    private String download_status;
    private String download_url;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getNotification() {
        return notification;
    }

    public String getDownload_status() {
        return download_status;
    }

    public String getDownload_url() {
        return download_url;
    }
}
