package com.minolio.feature.search.style.presentation.screen;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;

import unnamed.LogUtil;

/**
 * Camera tab of the style lens: takes a photo with the device camera and hands it to the upload
 * screen, which uploads it and searches by it, as for a photo picked from the album. The tab shows
 * a shutter button; the camera also opens at once when the tab is the entry screen or the camera
 * tab is tapped again.
 */
public class StyleCameraFragment extends StyleLenseBaseFragment {

    private static final String CAPTURE_FILE_NAME = "style_capture.jpg";
    private static final String STATE_CAPTURE_URI = "style_capture_uri";

    private Uri captureUri;

    private final ActivityResultLauncher<Uri> takePicture =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), this::onPictureTaken);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAPTURE_URI, captureUri);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);

        ImageView shutter = new ImageView(inflater.getContext());
        shutter.setImageResource(android.R.drawable.ic_menu_camera);
        shutter.setContentDescription(getString(kr.co.minolio.R.string.accessibility_ssglens_camera_shooting));
        int size = (int) (72 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.addView(shutter, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        shutter.setOnClickListener(v -> openCamera());
        return root;
    }

    /** The entry screen opens the camera as soon as the lens screen has finished appearing. */
    @Override
    public void onStartAniEnd() {
        super.onStartAniEnd();
        if (entryScreen) {
            entryScreen = false;
            openCamera();
        }
    }

    @Override
    public void onCameraClick(boolean isDownload) {
        super.onCameraClick(isDownload);
        openCamera();
    }

    /** Starts the device camera writing into the capture file, which replaces any earlier one. */
    public final void openCamera() {
        if (getActivity() == null || isRemoving() || !isAdded()) {
            return;
        }
        try {
            File folder = new File(requireContext().getExternalFilesDir(null), "/SSG/SSGCache");
            folder.mkdirs();
            File captureFile = new File(folder, CAPTURE_FILE_NAME);
            // The authority must match the FileProvider declared as package name + ".provider".
            captureUri = FileProvider.getUriForFile(requireContext(),
                    requireContext().getPackageName() + ".provider", captureFile);
            takePicture.launch(captureUri);
        } catch (Exception e) {
            // No camera app, or no provider path for the file: the tab stays as it is.
            LogUtil.e("StyleCameraFragment", "openCamera() failed: " + e.getMessage());
        }
    }

    private void onPictureTaken(Boolean success) {
        if (!Boolean.TRUE.equals(success) || captureUri == null || parentFragment == null) {
            return;
        }
        if (getActivity() == null || isRemoving() || !isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean(StylePictureUploadFragment.ALBUM_IMG_UPLOAD, true);
        bundle.putParcelable(StylePictureUploadFragment.ALBUN_IMG_URI, captureUri);
        parentFragment.setStyleFragment(StyleLenseMainFragment.MODE_UPLOAD, false, bundle);
    }
}
