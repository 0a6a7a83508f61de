/*
 * Holds one installed package's scan data, with every value stored as text. The setters fill the
 * fields, and toJson and fromJson convert the object to and from JSON under the same keys. toJson
 * skips null fields, and fromJson turns absent keys back into null, so an unset field stays unset
 * across a round trip. filterPermissions is a standalone helper that cleans a permission array
 * before it is stored.
 */
package com.velvetec.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One installed package of the package scan, as InstalledApps fills it and stores it in JSON. */
public final class AppInfo {
    /**
     * Every field, including versionCode, is text; null means the field was never set.
     */
    private String packageName;
    private String type;
    private String matchedPermissions;
    private String packageDetail;
    private String signature;
    private String signatureDigest;
    private String versionName;
    private String versionCode;
    private String activities;
    private String services;
    private String nativeLibraries;
    private String requestedPermissions;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMatchedPermissions(String matchedPermissions) {
        this.matchedPermissions = matchedPermissions;
    }

    public void setPackageDetail(String packageDetail) {
        this.packageDetail = packageDetail;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSignatureDigest(String signatureDigest) {
        this.signatureDigest = signatureDigest;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setActivities(String activities) {
        this.activities = activities;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public void setNativeLibraries(String nativeLibraries) {
        this.nativeLibraries = nativeLibraries;
    }

    public void setRequestedPermissions(String requestedPermissions) {
        this.requestedPermissions = requestedPermissions;
    }

    /** The requested permissions without empty entries. */
    public static List<String> filterPermissions(String[] permissions) {
        // Keeps the input order and drops null and empty entries; for example, {"a", "", null,
        // "b"} gives [a, b]. A null array throws NullPointerException.
        List<String> kept = new ArrayList<>();
        for (String permission : permissions) {
            if (permission != null && !permission.isEmpty()) {
                kept.add(permission);
            }
        }
        return kept;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // putOpt does nothing when the value is null, so unset fields produce no key at all.
        json.putOpt("packageName", packageName);
        json.putOpt("type", type);
        json.putOpt("matchedPermissions", matchedPermissions);
        json.putOpt("packageDetail", packageDetail);
        json.putOpt("signature", signature);
        json.putOpt("signatureDigest", signatureDigest);
        json.putOpt("versionName", versionName);
        json.putOpt("versionCode", versionCode);
        json.putOpt("activities", activities);
        json.putOpt("services", services);
        json.putOpt("nativeLibraries", nativeLibraries);
        json.putOpt("requestedPermissions", requestedPermissions);
        return json;
    }

    public static AppInfo fromJson(JSONObject json) {
        // A null json throws NullPointerException.
        AppInfo app = new AppInfo();
        // optString falls back to null for an absent key and turns a non-string value into text;
        // for example, a numeric 42 becomes "42".
        app.packageName = json.optString("packageName", null);
        app.type = json.optString("type", null);
        app.matchedPermissions = json.optString("matchedPermissions", null);
        app.packageDetail = json.optString("packageDetail", null);
        app.signature = json.optString("signature", null);
        app.signatureDigest = json.optString("signatureDigest", null);
        app.versionName = json.optString("versionName", null);
        app.versionCode = json.optString("versionCode", null);
        app.activities = json.optString("activities", null);
        app.services = json.optString("services", null);
        app.nativeLibraries = json.optString("nativeLibraries", null);
        app.requestedPermissions = json.optString("requestedPermissions", null);
        return app;
    }
}
