/*
 * Reports the permission result: granted, or the list of denied permission names.
 */
package com.allavex.qiantumei.callback;

import java.util.List;

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
