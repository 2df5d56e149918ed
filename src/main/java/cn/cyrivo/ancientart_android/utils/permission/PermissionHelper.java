/*
 * Checks each permission and asks the system, under the given request code, only for those not yet
 * granted.
 */
package cn.cyrivo.ancientart_android.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：只申请尚未授予的权限，结果回到 Activity 的 onRequestPermissionsResult
 */
public class PermissionHelper {

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When all are already granted, nothing is requested and onRequestPermissionsResult is not
        // called, so the caller must handle that case itself.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
