package com.velvetec.internal;

/** What an integration check looks at: the app package and the permissions the SDK needs there. */
public final class IntegrationCheckRequest {
    private final String packageName;
    private final String[] permissions;

    public IntegrationCheckRequest(String packageName, String[] permissions) {
        this.packageName = packageName;
        this.permissions = permissions;
    }

    public String getPackageName() {
        return packageName;
    }

    public String[] getPermissions() {
        return permissions;
    }
}
