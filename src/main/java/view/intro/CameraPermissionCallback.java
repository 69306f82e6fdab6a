/*
 * Resumes a camera request after the runtime-permission prompt. The fragment builds it with the
 * permission set, the open photo-menu dialog and the capture file. On a grant it closes the dialog
 * and sends the file's URI to the fragment's crop step for the pending view.
 */
package view.intro;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

import unnamed.PermissionRegistry;
import unnamed.PermissionHelper;

class CameraPermissionCallback extends PermissionRegistry.DefaultPermissionCallbacks {

    private final TalkNewUserProfileFragment fragment;
    private final String[] permissions;
    private final DialogInterface dialog;
    private final File file;

    CameraPermissionCallback(TalkNewUserProfileFragment fragment, String[] permissions,
                             DialogInterface dialog, File file) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public void onSsgSelfPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Rechecks the whole requested set instead of reading perms, so a partial grant leaves the
        // dialog open and starts nothing.
        if (PermissionHelper.hasPermissions(permissions)) {
            dialog.dismiss();
            fragment.cropProfileImage(TalkNewUserProfileFragment.getPendingView(fragment), Uri.fromFile(file));
        }
    }
}
