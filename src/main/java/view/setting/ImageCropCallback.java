/*
 * Handles the outcome of cropping the profile background image for TalkProfileModifyFragment. A
 * crop result loads the cropped file as the new background. A crop cancelled while the fragment's
 * camera flow is active makes a fresh camera file and starts the crop again.
 */
package view.setting;

import android.net.Uri;
import android.view.View;

import java.io.File;

import view.album.ImageCropFragment;

public class ImageCropCallback implements ImageCropFragment.CropCallback {
    public final TalkProfileModifyFragment fragment;
    public final View view;

    public class RetryCropRunnable implements Runnable {
        public RetryCropRunnable() {
        }

        @Override
        public void run() {
            File createCameraFile = fragment.createCameraFile();
            fragment.cropProfileImage(view, Uri.fromFile(createCameraFile));
        }
    }

    public ImageCropCallback(TalkProfileModifyFragment talkProfileModifyFragment, View view) {
        this.fragment = talkProfileModifyFragment;
        this.view = view;
    }

    @Override
    public void onCropError(int errorCode, Throwable e) {
        // Image-load and crop failures get no handling here; only the cancel code can lead to a
        // retry.
        if (!(errorCode == ImageCropFragment.ERROR_CODE_IMAGE_LOAD_FAIL || errorCode == ImageCropFragment.ERROR_CODE_CROP_FAIL)) {
            // Reopen the camera when the crop was cancelled during a camera capture
            if (errorCode == ImageCropFragment.CANCLE_CROP && TalkProfileModifyFragment.isCameraLaunching(this.fragment)) {
                // Posting to the fragment's handler runs the retry on a later pass of its looper,
                // after this callback has returned.
                this.fragment.handler.post(new RetryCropRunnable());
            }
        }
    }

    @Override
    public void onCropResult(Uri uri, int width, int height) {
        this.fragment.loadBackgroundImage(uri.getPath());
    }
}
