package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;
import com.google.gson.Gson;

/**
 * APK self-update description (from the server, kept as JSON in prefs and passed to DownloadService as the
 * "extra_update_info" string). update "YES" means an update exists; updateMode normal / force / silent.
 */
@Keep
public class UpdateVersion {
    private String update;
    private String newVersionCode;
    private String newVersionName;
    private String updateMode;
    private String size;
    private String updateDate;
    private String updateLog;
    private String md5;
    private boolean updateFromGooglePlay;
    private String packageName;
    private String downloadUrl;

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getNewVersionCode() {
        return newVersionCode;
    }

    public void setNewVersionCode(String newVersionCode) {
        this.newVersionCode = newVersionCode;
    }

    public String getNewVersionName() {
        return newVersionName;
    }

    public void setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
    }

    public String getUpdateMode() {
        return updateMode;
    }

    public void setUpdateMode(String updateMode) {
        this.updateMode = updateMode;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean isUpdateFromGooglePlay() {
        return updateFromGooglePlay;
    }

    public void setUpdateFromGooglePlay(boolean updateFromGooglePlay) {
        this.updateFromGooglePlay = updateFromGooglePlay;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String toJsonStr() {
        return new Gson().toJson(this);
    }

    /** Null for a null or empty string; malformed JSON makes Gson throw. */
    public static UpdateVersion fromJsonStr(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, UpdateVersion.class);
    }
}
