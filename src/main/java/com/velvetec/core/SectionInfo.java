package com.velvetec.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** The sections of the installed app: its base APK and the split APKs beside it. */
public final class SectionInfo {
    private String baseSection;
    private String[] splitSections;

    public static SectionInfo read(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        SectionInfo info = new SectionInfo();
        info.baseSection = applicationInfo.sourceDir;
        info.splitSections = applicationInfo.splitSourceDirs != null ? applicationInfo.splitSourceDirs : new String[0];
        return info;
    }

    public String getBaseSection() {
        return baseSection;
    }

    public String[] getSplitSections() {
        return splitSections;
    }
}
