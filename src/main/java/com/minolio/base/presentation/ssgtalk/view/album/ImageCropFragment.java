/*
 * Hosts a uCrop view that loads an image, lets the user adjust a crop frame and saves the cropped
 * result, reporting the outcome to a CropListener before closing. onCreateView calls initView to
 * wire the crop view, a touch-blocking overlay and the two buttons. onViewCreated either starts
 * the camera, whose result is handled in onActivityResult, or loads straight from the argument
 * URIs. loadImage applies the argument options and then sets the image, and transformListener
 * lifts the touch block once loading completes. The crop button runs cropImage, whose callback
 * reports success or failure and closes the fragment; initView must run before any of these,
 * because they use the views it stores.
 */
package com.minolio.base.presentation.ssgtalk.view.album;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.presentation.ssgtalk.view.TalkBaseFragment;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.util.ArrayList;

import kr.co.minolio.R;
import unnamed.MediaFileUtils;
import unnamed.FragmentUtils;
import unnamed.DisplayUtils;

public class ImageCropFragment extends TalkBaseFragment {

    /**
     * Fallbacks that applyArguments uses when the arguments carry no compression format or
     * quality.
     */
    public static final int DEFAULT_COMPRESS_QUALITY = 90;
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    /**
     * Codes passed to CropListener.onCropError; both cancel paths (back button and onBackPressed)
     * send CANCLE_CROP with a null Throwable.
     */
    public static int ERROR_CODE_IMAGE_LOAD_FAIL = -100;
    public static int ERROR_CODE_CROP_FAIL = -200;
    public static int CANCLE_CROP = -999;

    /**
     * Passed to cropAndSaveImage when saving, and replaced by applyArguments from the argument
     * bundle.
     */
    public Bitmap.CompressFormat mCompressFormat = DEFAULT_COMPRESS_FORMAT;
    public int mCompressQuality = DEFAULT_COMPRESS_QUALITY;
    /**
     * Index 0 enables scaling and index 1 enables rotation, matching the argument order of
     * setGesturesEnabled.
     */
    public boolean[] mAllowedGestures = {true, true};
    /**
     * Starts true and is cleared in onLoadComplete; cropImage sets it again when a save begins.
     */
    public boolean mCropInProgress = true;

    /**
     * Created in the constructor, so it posts to the looper of the thread that built the fragment;
     * onActivityResult uses it to delay loading a captured photo.
     */
    public Handler handler;

    public ImageView backButton;
    public ImageView cropButton;
    public UCropView cropView;
    /**
     * Full-size clickable view placed over the layout so it swallows touches while an image loads
     * or a crop is being saved.
     */
    public View blockingView;

    public OverlayView overlayView;
    public GestureCropImageView cropImageView;

    public CropListener listener;

    /**
     * Used only in camera mode: the camera writes its photo to inputFile, and outputFile receives
     * the cropped result. Both come from the paths of the argument URIs.
     */
    public File inputFile;
    public File outputFile;

    public boolean useCamera;

    /**
     * Kept from onViewCreated so that the delayed camera path in onActivityResult can apply the
     * same options when it calls loadImage.
     */
    public Bundle argumentBundle2;

    public ImageCropFragment() {
        handler = new Handler();
    }

    public interface CropListener {
        void onCropResult(Uri uri, int width, int height);
        void onCropError(int code, Throwable t);
    }

    /**
     * Creates the view once and reuses it afterwards. Detaching it from any current parent first
     * matters because addView throws when a child already has a parent, so a repeated call moves
     * the view instead of crashing. Because it is added last, RelativeLayout draws it above the
     * other children.
     */
    public void addBlockingView(RelativeLayout layout) {
        if (blockingView == null) {
            blockingView = new View(getContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            blockingView.setLayoutParams(lp);
            blockingView.setClickable(true);
        }
        if (blockingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) blockingView.getParent()).removeView(blockingView);
        }
        layout.addView(blockingView);
    }

    /**
     * Requires initView to have run, since it uses blockingView and cropImageView. On success it
     * reports the result, then calls onCropFinished, then closes. On failure it reports
     * ERROR_CODE_CROP_FAIL and closes without calling onCropFinished.
     */
    public void cropImage() {
        blockingView.setClickable(true);
        mCropInProgress = true;
        onCropStarted();

        cropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY) {
                // Forwards the output URI, the target aspect ratio and the two ints the crop
                // callback supplies.
                notifyCropResult(resultUri, cropImageView.getTargetAspectRatio(), offsetX, offsetY);
                onCropFinished();
                closeFragment();
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                notifyCropFailure(t);
                closeFragment();
            }
        });
    }

    /**
     * Stores the uCrop child views that applyArguments and cropImage use later. The overlay gets
     * 1dp of negative horizontal padding on each side. Its requestLayout is posted, so it runs
     * from the view's message queue after the current pass. Registering transformListener routes
     * image-load events back into this fragment.
     */
    public void initCropView(UCropView v) {
        cropView = v;
        cropView.setPadding(0, 0, 0, 0);

        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();
        overlayView.setPadding(-DisplayUtils.dpToPx(getContext(), 1), 0, -DisplayUtils.dpToPx(getContext(), 1), 0);
        overlayView.post(new Runnable() {
            @Override
            public void run() {
                overlayView.requestLayout();
            }
        });

        cropImageView.setTransformImageListener(transformListener);
    }

    public void bindCropButton(View doneButton) {
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImage();
            }
        });
    }

    public void notifyCropFailure(Throwable t) {
        if (listener != null) {
            listener.onCropError(ERROR_CODE_CROP_FAIL, t);
        }
    }

    public void notifyLoadFailure(Throwable t) {
        if (listener != null) {
            listener.onCropError(ERROR_CODE_IMAGE_LOAD_FAIL, t);
        }
    }

    /**
     * The ratio argument is not forwarded: the listener receives only the URI and the two ints.
     */
    public void notifyCropResult(Uri resultUri, float ratio, int imageWidth, int imageHeight) {
        if (listener != null) {
            listener.onCropResult(resultUri, imageWidth, imageHeight);
        }
    }

    /**
     * On a successful load the crop view fades to full opacity over 300 ms, the blocking view
     * stops swallowing touches, and the onImageLoaded hook runs. A load failure reports
     * ERROR_CODE_IMAGE_LOAD_FAIL and closes the fragment.
     */
    public TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            blockingView.setClickable(false);
            mCropInProgress = false;
            onImageLoaded();
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            notifyLoadFailure(e);
            closeFragment();
        }

        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }
    };

    /**
     * Requires cropImageView and overlayView to be set by initCropView. A missing or empty format
     * name falls back to JPEG, while a name that is not a CompressFormat constant makes valueOf
     * throw IllegalArgumentException. The gesture flags apply only when the array has exactly two
     * entries; otherwise the current flags stay.
     */
    public final void applyArguments(@NonNull final Bundle bundle) {
        final String compressFormatName = bundle.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        Bitmap.CompressFormat compressFormat = null;
        if (!TextUtils.isEmpty(compressFormatName)) {
            compressFormat = Bitmap.CompressFormat.valueOf(compressFormatName);
        }
        mCompressFormat = (compressFormat == null) ? DEFAULT_COMPRESS_FORMAT : compressFormat;

        mCompressQuality = bundle.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, DEFAULT_COMPRESS_QUALITY);

        boolean[] allowedGestures = bundle.getBooleanArray(UCrop.Options.EXTRA_ALLOWED_GESTURES);
        if (allowedGestures != null && allowedGestures.length == 2) {
            mAllowedGestures = allowedGestures;
            setGesturesEnabled(allowedGestures[0], allowedGestures[1]);
        }

        // Crop image view options
        cropImageView.setMaxBitmapSize(bundle.getInt(UCrop.Options.EXTRA_MAX_BITMAP_SIZE, CropImageView.DEFAULT_MAX_BITMAP_SIZE));
        cropImageView.setMaxScaleMultiplier(bundle.getFloat(UCrop.Options.EXTRA_MAX_SCALE_MULTIPLIER, CropImageView.DEFAULT_MAX_SCALE_MULTIPLIER));
        cropImageView.setImageToWrapCropBoundsAnimDuration(bundle.getInt(UCrop.Options.EXTRA_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION, CropImageView.DEFAULT_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION));

        // Overlay view options
        overlayView.setFreestyleCropEnabled(bundle.getBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, false));
        overlayView.setDimmedColor(bundle.getInt(UCrop.Options.EXTRA_DIMMED_LAYER_COLOR, Color.parseColor("#8c000000")));
        overlayView.setCircleDimmedLayer(bundle.getBoolean(UCrop.Options.EXTRA_CIRCLE_DIMMED_LAYER, false));
        overlayView.setShowCropFrame(bundle.getBoolean(UCrop.Options.EXTRA_SHOW_CROP_FRAME, true));
        overlayView.setCropFrameColor(bundle.getInt(UCrop.Options.EXTRA_CROP_FRAME_COLOR, Color.parseColor("#ffffff")));
        overlayView.setCropFrameStrokeWidth(DisplayUtils.dpToPx(getContext(), 1));
        overlayView.setShowCropGrid(bundle.getBoolean(UCrop.Options.EXTRA_SHOW_CROP_GRID, true));
        overlayView.setCropGridRowCount(bundle.getInt(UCrop.Options.EXTRA_CROP_GRID_ROW_COUNT, OverlayView.DEFAULT_CROP_GRID_ROW_COUNT));
        overlayView.setCropGridColumnCount(bundle.getInt(UCrop.Options.EXTRA_CROP_GRID_COLUMN_COUNT, OverlayView.DEFAULT_CROP_GRID_COLUMN_COUNT));
        overlayView.setCropGridColor(bundle.getInt(UCrop.Options.EXTRA_CROP_GRID_COLOR, Color.parseColor("#80ffffff")));
        overlayView.setCropGridStrokeWidth(DisplayUtils.dpToPx(getContext(), 1));

        // Aspect ratio precedence: explicit X and Y that are both positive win, for example 16 and
        // 9 give 16/9 ≈ 1.78. Otherwise the option-list entry at the default index (0 when absent)
        // is used if it is below the list size. If neither applies, the source image's own ratio
        // is kept.
        float aspectRatioX = bundle.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float aspectRatioY = bundle.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0);

        int aspectRationSelectedByDefault = bundle.getInt(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, 0);
        ArrayList<AspectRatio> aspectRatioList = bundle.getParcelableArrayList(UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS);

        if (aspectRatioX > 0 && aspectRatioY > 0) {
            cropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
        } else if (aspectRatioList != null && aspectRationSelectedByDefault < aspectRatioList.size()) {
            cropImageView.setTargetAspectRatio(aspectRatioList.get(aspectRationSelectedByDefault).getAspectRatioX() / aspectRatioList.get(aspectRationSelectedByDefault).getAspectRatioY());
        } else {
            cropImageView.setTargetAspectRatio(CropImageView.SOURCE_IMAGE_ASPECT_RATIO);
        }

        // Applied only when both limits are positive; otherwise the crop view keeps its existing
        // result-size limits.
        int maxSizeX = bundle.getInt(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxSizeY = bundle.getInt(UCrop.EXTRA_MAX_SIZE_Y, 0);

        if (maxSizeX > 0 && maxSizeY > 0) {
            cropImageView.setMaxResultImageSizeX(maxSizeX);
            cropImageView.setMaxResultImageSizeY(maxSizeY);
        }
    }

    public final void setGesturesEnabled(boolean scaleEnabled, boolean rotateEnabled) {
        cropImageView.setScaleEnabled(scaleEnabled);
        cropImageView.setRotateEnabled(rotateEnabled);
    }


    /**
     * The layout must provide ucrop as a UCropView and root as a RelativeLayout, or the casts
     * throw ClassCastException. It must also provide crop_btn and back_btn.
     */
    public final void initView(View v){
        initCropView((UCropView) v.findViewById(R.id.ucrop));
        addBlockingView((RelativeLayout) v.findViewById(R.id.root));
        cropButton = v.findViewById(R.id.crop_btn);
        bindCropButton(cropButton);

        backButton = v.findViewById(R.id.back_btn);
        // Cancelling reports CANCLE_CROP with a null Throwable, then closes the fragment.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onCropError(CANCLE_CROP, null);
                }
                closeFragment();
            }
        });
    }

    /**
     * Empty hooks for subclasses. They run at the start of a save, after a successful save, right
     * after setImageUri, and after the image finishes loading.
     */
    public void onCropStarted(){

    }

    public void onCropFinished(){

    }

    public void onImageSet(){

    }

    public void onImageLoaded(){

    }

    public void loadImageFromArguments(@NonNull Bundle arguments){
        Uri inputUri = arguments.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri outputUri = arguments.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        loadImage(arguments, inputUri, outputUri);
    }

    /**
     * Arguments are applied even when a URI is null. The buttons are shown before the image is
     * set. Loading is finished through transformListener, so only exceptions thrown directly by
     * setImageUri reach the catch block. A missing URI is reported as a NullPointerException load
     * failure, and the fragment closes.
     */
    public void loadImage(@NonNull final Bundle arguments, Uri inputUri, Uri outputUri) {
        applyArguments(arguments);
        if(inputUri != null && outputUri != null) {
            try {
                backButton.setVisibility(View.VISIBLE);
                cropButton.setVisibility(View.VISIBLE);
                cropImageView.setImageUri(inputUri, outputUri);
                onImageSet();
            } catch (Exception e) {
                notifyLoadFailure(e);
                closeFragment();
            }
        } else {
            notifyLoadFailure(new NullPointerException("Both input and output Uri must be specified"));
            closeFragment();
        }
    }

    public void setOnCropListener(CropListener listener){
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_crop, container, false);
        initView(v);
        return v;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Camera permission result for request 101: the camera is started only when at least two
        // results arrived and the first two are both granted. Any other
        // outcome does nothing, and the fragment stays open with no image.
        if(requestCode == 101 && grantResults.length>1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED){
            MediaFileUtils.startCamera(this, inputFile, 100);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        argumentBundle2 = getArgumentBundle();
        // A missing "useCamera" key reads as false, so the image loads directly from the argument
        // URIs.
        useCamera = argumentBundle2.getBoolean("useCamera");


        if(useCamera){
            // In camera mode both URIs must be present, because getPath on a null Uri throws.
            // Request code 100 here matches the case handled in onActivityResult.
            Uri targetUri = argumentBundle2.getParcelable(UCrop.EXTRA_OUTPUT_URI);
            Uri tempUri = argumentBundle2.getParcelable(UCrop.EXTRA_INPUT_URI);
            outputFile = new File(targetUri.getPath());
            inputFile = new File(tempUri.getPath());
            MediaFileUtils.startCamera(this, inputFile, 100);
        } else{

            loadImageFromArguments(argumentBundle2);
        }

    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    /**
     * The cancel code is reported before the base class handles the back press.
     */
    @Override
    public boolean onBackPressed() {
        if(listener != null){
            listener.onCropError(CANCLE_CROP, null);
        }
        return super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful capture waits 300 ms on the handler, then resolves the captured image. It
        // loads inputFile into the crop view only when a URI comes back; otherwise nothing
        // happens. A cancelled or failed capture removes this fragment by its tag without
        // notifying the listener.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Uri resultUri = MediaFileUtils.getCameraCaptureImageResultUri(getContext(), data, inputFile.getAbsolutePath());
                            if (resultUri != null) {
                                loadImage(argumentBundle2, Uri.fromFile(inputFile), Uri.fromFile(outputFile));
                            }
                        }
                    }, 300);


                    break;
            }
        } else {
            switch (requestCode) {
                case 100:
                    FragmentUtils.remove(getActivity(), getTag());
                    break;
            }
        }
    }

}
