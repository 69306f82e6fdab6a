/*
 * Runnable posted by ImageEditPermission after the grant. It calls onImageEdit again with the
 * saved data, and does nothing if the fragment has no activity, is being removed or is not added.
 */
package com.minolio.feature.search_old.presentation.style.fragment;

public class ImageEditTask implements Runnable {
    public final ImageEditPermission permission;
    public ImageEditTask(ImageEditPermission permission) {
        this.permission = permission;
    }

    @Override
    public void run() {
        if (permission.fragment.getActivity() == null || permission.fragment.isRemoving() || !permission.fragment.isAdded()) return;
        permission.fragment.onImageEdit(permission.styleSearch);
    }
}
