/*
 * Permission callback created by StyleSearchFragment.onImageEdit. It keeps the fragment and the
 * search data, and once storage write permission is granted it retries the image edit.
 */
package com.minolio.feature.search_old.presentation.style.fragment;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.minolio.base.data.entity.style.StyleSearch;

import java.util.List;

import unnamed.PermissionRegistry;
import unnamed.PermissionHelper;

public class ImageEditPermission extends PermissionRegistry.DefaultPermissionCallbacks {
    public final StyleSearchFragment fragment;
    public final StyleSearch styleSearch;
    public ImageEditPermission(StyleSearchFragment fragment, StyleSearch styleSearch) {
        this.fragment = fragment;
        this.styleSearch = styleSearch;
    }

    @Override
    public void onSsgSelfPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Rechecks the permission, then posts ImageEditTask on the main thread 200 ms later so
            // that onImageEdit runs again.
            new Handler(Looper.getMainLooper()).postDelayed(new ImageEditTask(this), 200);
        }
    }
}
