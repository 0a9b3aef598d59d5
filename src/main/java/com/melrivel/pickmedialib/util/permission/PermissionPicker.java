/*
 * Checks each permission with ContextCompat and calls onGranted at once when all are held.
 * Otherwise it registers a RequestMultiplePermissions launcher, launches it and reports the user's
 * answer to the callback. The launcher unregisters itself inside its own callback, so each request
 * uses it once.
 */
package com.melrivel.pickmedialib.util.permission;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks for permissions: onGranted once all of them are granted (at once if they already are),
 * else onDenied.
 */
public class PermissionPicker {

    public interface PermissionCallback {
        void onDenied();

        void onGranted();
    }

    public static void request(ComponentActivity activity, String title, PermissionCallback callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        // The reference lets the callback lambda reach the launcher, which register has not yet
        // returned when the lambda is created.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("PermissionPicker " + title,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get().unregister();
                    // An empty answer map counts as denied, as does any single false entry.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                }));
        launcher.get().launch(permissions);
    }
}
