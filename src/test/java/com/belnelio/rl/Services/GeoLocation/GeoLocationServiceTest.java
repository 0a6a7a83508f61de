/*
 * Checks the GeoLocation service: storing the feature callback, the permission-popup version,
 * asking for fine location permission, and GetGeoLocation requests that fail. A permission answer
 * comes at once when the permission is held. Otherwise it waits for the activity's
 * onRequestPermissionsResult. A GetGeoLocation result does not go to cb, which only reports that
 * the lookup started. It goes to the global callback set by General SetCallBack, with cbfn set to
 * the request's cbresfn and with the stored hybridcbfeaturefunc.
 */
package com.belnelio.rl.Services.GeoLocation;

import static com.belnelio.rl.Console.lastCall;
import static com.belnelio.rl.Console.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.belnelio.rl.Console;
import com.belnelio.rl.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Console.Page.class)
public class GeoLocationServiceTest
{
    private MainActivity activity;

    @Before
    public void start()
    {
        activity = Console.start();
    }

    @Test
    public void setCbAndPopupVersionAnswer() throws Exception
    {
        send(activity, "{\"srv\":\"GeoLocation\",\"fn\":\"SetCb\",\"hybridcbfeaturefunc\":\"geoFeature\",\"cb\":\"onSetCb\"}");
        assertEquals("geoFeature", lastCall("onSetCb").getString("hybridcbfeaturefunc"));
        send(activity, "{\"srv\":\"GeoLocation\",\"fn\":\"IsPermissionPopupSupported\",\"cb\":\"onPopup\"}");
        // The popup version comes back as the string 1.
        assertEquals("1", lastCall("onPopup").getString("version"));
    }

    @Test
    public void showGeoPermissionAnswersAtOnceWhenGranted() throws Exception
    {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        send(activity, "{\"srv\":\"GeoLocation\",\"fn\":\"ShowGeoPermission\",\"cb\":\"onPermission\"}");
        // With the permission already granted, action carries PERMISSION_GRANTED at once and no
        // system request is made.
        assertEquals(PackageManager.PERMISSION_GRANTED, lastCall("onPermission").getInt("action"));
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void showGeoPermissionAsksAndAnswersThroughTheActivity() throws Exception
    {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        send(activity, "{\"srv\":\"GeoLocation\",\"fn\":\"ShowGeoPermission\",\"cb\":\"onPermission\"}");
        // With the permission denied, nothing is answered yet; the service asks for
        // ACCESS_FINE_LOCATION through the activity.
        assertNull(lastCall("onPermission"));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);

        // the user allows it: the platform grants it and calls the activity back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Replays the platform's result as the activity would receive it; settle lets the answer
        // reach onPermission.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        Console.settle(10);
        assertEquals(PackageManager.PERMISSION_GRANTED, lastCall("onPermission").getInt("action"));
    }

    @Test
    public void getGeoLocationWithoutLicenceFailsThroughTheGlobalCallback() throws Exception
    {
        // An empty cb means no direct answer is wanted; only the global callback matters here.
        send(activity, "{\"srv\":\"General\",\"fn\":\"SetCallBack\",\"hybridcb\":\"onGlobal\",\"cb\":\"\"}");
        send(activity, "{\"srv\":\"GeoLocation\",\"fn\":\"SetCb\",\"hybridcbfeaturefunc\":\"geoFeature\",\"cb\":\"\"}");
        // No license is sent: the lookup still starts (geoStart YES) but fails with type 0 and
        // code 606.
        send(activity, "{\"srv\":\"GeoLocation\",\"fn\":\"GetGeoLocation\",\"userId\":\"7\",\"reason\":\"Login\",\"cbresfn\":\"onGeoRes\",\"cb\":\"onGeo\"}");
        assertEquals("YES", lastCall("onGeo").getString("geoStart"));
        // The second argument narrows the match to the onGlobal call carrying this request's cbfn.
        JSONObject result = lastCall("onGlobal", "\"cbfn\":\"onGeoRes\"");
        assertEquals("onGeoRes", result.getString("cbfn"));
        assertEquals("geoFeature", result.getString("hybridcbfeaturefunc"));
        assertEquals(0, result.getInt("geoResType"));
        assertEquals("606", result.getString("geoResCode"));
    }

    @Test
    public void getGeoLocationWithARefusedLicenceFailsThroughTheGlobalCallback() throws Exception
    {
        // Permission and GPS are both enabled, so the failure below comes from the license rather
        // than from the device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        send(activity, "{\"srv\":\"General\",\"fn\":\"SetCallBack\",\"hybridcb\":\"onGlobal\",\"cb\":\"\"}");
        send(activity, "{\"srv\":\"GeoLocation\",\"fn\":\"GetGeoLocation\",\"userId\":\"7\",\"reason\":\"Login\",\"license\":\"abc123\",\"cbresfn\":\"onGeoRes\",\"cb\":\"onGeo\"}");
        assertEquals("YES", lastCall("onGeo").getString("geoStart"));
        // The refusal arrives asynchronously, so this polls in 50 ms steps, at most 100 times,
        // until the matching global call appears.
        for (int i = 0; i < 100 && lastCall("onGlobal", "\"cbfn\":\"onGeoRes\"") == null; i++)
            Console.settle(50);
        JSONObject result = lastCall("onGlobal", "\"cbfn\":\"onGeoRes\"");
        assertEquals(0, result.getInt("geoResType"));
        // A refused license gives code 607 with Unauthorized in geoResData, where a missing
        // license gave 606.
        assertEquals("607", result.getString("geoResCode"));
        assertTrue(result.getString("geoResData").contains("Unauthorized"));
    }
}
