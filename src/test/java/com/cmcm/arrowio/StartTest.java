/*
 * Drives the splash RequestPermissionActivity under Robolectric. After a delay it requests three
 * permissions with code 102. Once they are held, whether granted in the result callback or before
 * start, it starts AppActivity and finishes itself. assertOpensAppActivity is the shared end
 * check. A third test checks that the first-run flag reads true only once.
 */
package com.cmcm.arrowio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * These are the permissions the splash is expected to request. Granting them on the
     * application shadow makes the app see them as held.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    private static void assertOpensAppActivity(Activity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Robolectric only records the started intent, so AppActivity is built from it here to
        // check that creating it sets getActivityRef.
        Robolectric.buildActivity(AppActivity.class, next).setup();
        assertTrue(AppActivity.getActivityRef() instanceof AppActivity);
    }

    @Test
    public void splashAsksForPermissionsAndGrantingOpensTheGame() {
        RequestPermissionActivity splash = Robolectric.buildActivity(RequestPermissionActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // Right after setup no request exists yet; the 2-second idle below lets the delayed
        // request run.
        assertNull(shadow.getLastRequestedPermission());
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);
        assertFalse(splash.isFinishing());
        // Pops any intent recorded before the grant, so assertOpensAppActivity reads only the one
        // started afterwards.
        shadow.getNextStartedActivity();

        // Both the application shadow and the result array report all three as granted, so the
        // test holds whichever one the activity consults.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        splash.onRequestPermissionsResult(102, PERMISSIONS, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertOpensAppActivity(splash);
    }

    @Test
    public void permissionGrantedBeforeStartOpensTheGame() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        RequestPermissionActivity splash = Robolectric.buildActivity(RequestPermissionActivity.class).setup().get();
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With every permission already held, no request is made at all.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertOpensAppActivity(splash);
    }

    @Test
    public void onlyTheFirstRunIsFirst() {
        Activity splash = Robolectric.buildActivity(RequestPermissionActivity.class).create().get();
        assertTrue(RequestPermissionActivity.isAppFirstRun(splash));
        // The first call consumes the flag, so a second call with the same context reads false.
        assertFalse(RequestPermissionActivity.isAppFirstRun(splash));
    }
}
