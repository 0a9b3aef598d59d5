/*
 * Robolectric tests for the picker library. One test drives PermissionPicker through a real
 * MainActivity and answers the permission request by hand; the other calls MediaPickerContract
 * directly. The permission test relies on the activity's result registry turning
 * onRequestPermissionsResult into the launcher's callback.
 */
package com.melrivel.pickmedialib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.melrivel.pickmedialib.media.PickerConfig;
import com.melrivel.pickmedialib.result.PickResult;
import com.melrivel.pickmedialib.result.contract.MediaPickerContract;
import com.melrivel.pickmedialib.util.permission.PermissionPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import tai.mengzhu.circle.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /** Asks for the permission and answers the request with the given result; returns the callback's word. */
    private String answer(int grantResult) {
        // A fresh activity per call gives each answer its own result registry.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        StringBuilder said = new StringBuilder();
        PermissionPicker.request(activity, "图片", new PermissionPicker.PermissionCallback() {
            @Override
            public void onDenied() {
                said.append("denied");
            }

            @Override
            public void onGranted() {
                said.append("granted");
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Reads the request the launcher made, so the reply carries its request code, which the
        // registry uses to find the callback.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One result per requested permission; the single-element array matches the one permission
        // asked for.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grantResult});
        return said.toString();
    }

    @Test
    public void permissionAnswerReachesTheRightCallback() {
        assertEquals("granted", answer(PackageManager.PERMISSION_GRANTED));
        // Each call returns only its own callback's word, so a swapped branch would fail one of
        // these two checks.
        assertEquals("denied", answer(PackageManager.PERMISSION_DENIED));
    }

    @Test
    public void contractTurnsThePickersAnswerIntoAResult() {
        MediaPickerContract contract = new MediaPickerContract();
        PickerConfig config = new PickerConfig();
        config.onlyImage();
        // setLimit runs before createIntent, which copies the limit that the later parseResult
        // calls report.
        config.setLimit(1);
        assertEquals("image/*", contract.createIntent(RuntimeEnvironment.getApplication(), config).getType());

        PickResult picked = contract.parseResult(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertTrue(picked.isLoaded());
        assertEquals(1, picked.getLimit());
        assertEquals("content://media/1", picked.getFirstItem().getPath());
        // A cancel with no intent still yields a result, just not a loaded one.
        assertFalse(contract.parseResult(Activity.RESULT_CANCELED, null).isLoaded());
    }
}
