// Stand-in for the Doris media picker's PermissionUtils (com.doris.media.picker.utils), which no
// registry serves: asks for permissions and calls back once all are granted.
package com.doris.media.picker.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.UUID;

public class PermissionUtils {

    public interface PermissionListener {
        void onGranted();
    }

    /**
     * Calls onGranted at once when every permission is granted; otherwise asks for them, then
     * calls onGranted if all were granted, else shows the reason.
     */
    @SuppressWarnings("unchecked")
    public static void requestPermission(Activity activity, String reason, PermissionListener listener, String... permissions) {
        if (granted(activity, permissions)) {
            listener.onGranted();
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "PermissionUtils" + UUID.randomUUID(), new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    if (granted(activity, permissions)) {
                        listener.onGranted();
                    } else {
                        Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
                    }
                });
        launcher[0].launch(permissions);
    }

    private static boolean granted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
