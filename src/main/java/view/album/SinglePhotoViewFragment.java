/*
 * Shows one photo, or the preview image of a video, full screen, in one of four modes read from
 * the fragment arguments: image viewer, video viewer, image downloader and video downloader.
 * onCreateView binds the views, wires the gestures and starts the orientation manager.
 * onViewCreated then reads the arguments, sets up the mode's controls and calls loadMedia.
 * loadMedia decodes the image through the Fresco pipeline, scales it into photoDummy as the
 * transition target and hands the full bitmap to the zoomable PhotoView. The download, share, send
 * and close actions change the UI and orientation state that these steps share.
 */
package view.album;

import android.Manifest;
import android.animation.AnimatorSet;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.chrisbanes.photoview.PhotoView;
import com.environs.SsgApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import unnamed.AnimationIds;
import unnamed.AnimatableUtil;
import unnamed.AnimationMutex;
import com.facebook.datasource.BaseDataSubscriber;
import unnamed.LoadTag;
import unnamed.MediaFileUtils;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.datasource.DataSource;
import unnamed.DisplayUtils;
import com.facebook.common.executors.CallerThreadExecutor;
import unnamed.FragmentStack;
import kr.co.minolio.R;
import com.facebook.imagepipeline.image.ImageInfo;
import unnamed.ImageLoader;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import unnamed.PermissionRegistry;
import unnamed.PermissionHelper;
import com.facebook.drawee.drawable.ScalingUtils;
import unnamed.OrientationManager;
import unnamed.ToastHelper;
import unnamed.TransitionHelper;
import unnamed.TransitionBuilder;

import com.minolio.base.presentation.ssgtalk.util.TalkNetUtil;

import com.minolio.base.presentation.ssgtalk.view.TalkBaseFragment;
import view.widget.TalkDownloadProgressView;

/**
 * Serves as both the click listener for the share and download buttons and the rotation listener
 * for its own OrientationManager. Most fields are public and are written from several callbacks,
 * so the order of the lifecycle methods matters.
 */
public class SinglePhotoViewFragment extends TalkBaseFragment implements View.OnClickListener, OrientationManager.OnScreenRotationListener {
    /**
     * Stored under KEY_VIEW_MODE. normalizeViewMode keeps the image viewer and both downloader
     * modes, and turns any other value into MODE_VIDEO_VIEWER.
     */
    public static final int MODE_IMAGE_VIEWER = 1;
    public static final int MODE_VIDEO_VIEWER = 2;
    public static final int MODE_IMAGE_DOWNLOADER = 3;
    public static final int MODE_VIDEO_DOWNLOADER = 4;

    /**
     * None of the static bundle builders write KEY_VIEW_MODE, KEY_USE_TRANS_ANIMATION or
     * KEY_VISIBLE_DATE, so callers must add those themselves. Without KEY_VIEW_MODE, onViewCreated
     * falls back to MODE_IMAGE_VIEWER.
     */
    public static final String KEY_IMAGE_PATH = "image_path";
    public static final String KEY_VIDEO_PATH = "video_path";
    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_SHARE_DATE_MILLS = "share_date";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_DOWNLOAD_PATH = "download_path";
    /**
     * Holds an already formatted play-time string that setDownloadMode appends to the caption in
     * MODE_VIDEO_DOWNLOADER.
     */
    public static final String KEY_SHARE_DURATION = "duration_for_share";
    public static final String KEY_VIEW_MODE = "view_mode";
    public static final String KEY_VISIBLE_DATE = "visibleDate";


    public static final String KEY_USE_TRANS_ANIMATION = "use_trans_animation";

    public static final String KEY_DEFAULT_IMAGE_ID = "default_image_id";

    /**
     * Either an http or content style URI or a local file path. loadMedia decides how to fetch it
     * from its prefix and suffix.
     */
    public String imagePath;
    public String videoPath;
    public String nickname;
    public long duration;
    public long shareDateMills;
    public String durationForShare;

    /**
     * Filled in after decoding. For a plain bitmap this is the scaled size from processResult, not
     * the source size, and onClick passes it to the share listener in height, width order.
     */
    public int imageWidth;
    public int imageHeight;

    /**
     * photoView is the visible zoomable image. photoDummy carries the scaled copy, serves as the
     * target of the enter and exit transitions, and hosts animated images.
     */
    public PhotoView photoView;
    public SimpleDraweeView photoDummy;
    /**
     * Set once by close(). The rotation handlers and close itself check it so that nothing reacts
     * after closing starts.
     */
    public boolean closed = false;
    public int displayWidth;
    public boolean isVisibleDateView;
    public View closeButton;
    public TextView leftTopMessage;
    public ImageView videoPlayButton;
    public TextView sendButton;
    public ImageView shareButton;
    public ImageView downloadButton;
    public View downloadShareLayout;
    public TalkDownloadProgressView downloadProgressView;
    public View headerLayout;
    public View rootView;

    public SendClickListener sendClickListener;
    public ShareClickListener shareClickListener;
    public int mViewMode;
    public String downloadPath;
    /**
     * Tracks whether the header and bottom bar are shown. Only toggleMenu flips it.
     */
    public boolean menuVisible = true;
    /**
     * Non-null only after startTransitionAnimation ran with useTransAnimation set. close() uses it
     * to decide between an animated exit and an immediate close.
     */
    public TransitionHelper exitAnimator;
    public ProgressDialog progressDialog;
    public AsyncTask downloadTask;
    /**
     * Saved-instance bundle from onCreateView, handed to the transition builder once the image is
     * ready.
     */
    public Bundle savedState;
    public boolean useTransAnimation = false;
    public boolean transitionStarted;
    public int defaultImageId;
    /**
     * deferredShowRunnable is posted here so that showImage runs after the transition has started.
     */
    public final Handler handler = new Handler();
    public OrientationManager orientationListener;
    /**
     * Read from the "fromAppMain" argument in onCreateView before bindViews. When true, the share
     * button stays hidden in every orientation.
     */
    public boolean fromAppMain = false;

    /**
     * Leaves out the mode key, so the caller must add KEY_VIEW_MODE. A defaultImageId of zero or
     * less is not stored, reads back as 0 and means no placeholder drawable in showPlaceholder.
     */
    public static Bundle getBundleOfModeImageDownloader(final String imagePath, final String downloadPath, final int defaultImageId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_IMAGE_PATH, imagePath);
        if (defaultImageId > 0) {
            bundle.putInt(KEY_DEFAULT_IMAGE_ID, defaultImageId);
        }
        bundle.putString(KEY_DOWNLOAD_PATH, downloadPath);
        return bundle;
    }

    /**
     * Image Downloader
     */
    public static Bundle getBundleOfModeImageDownloader(final String imagePath, final String downloadPath, final String nickname, final long date, final int defaultImageId) {
        // An empty nickname and a date of zero or less are left out. onViewCreated then reads ""
        // and 0, and setDownloadMode skips both parts of the caption.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_IMAGE_PATH, imagePath);
        if (defaultImageId > 0) {
            bundle.putInt(KEY_DEFAULT_IMAGE_ID, defaultImageId);
        }
        if (!TextUtils.isEmpty(nickname)) {
            bundle.putString(KEY_NICKNAME, nickname);
        }
        if (date > 0) {
            bundle.putLong(KEY_SHARE_DATE_MILLS, date);
        }
        bundle.putString(KEY_DOWNLOAD_PATH, downloadPath);
        return bundle;
    }


    /**
     * Stores only the path and an optional positive placeholder id. Everything else takes the
     * defaults in onViewCreated.
     */
    public static Bundle getBundleOfModeImageViewer(final String imagePath, final int defaultImageId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_IMAGE_PATH, imagePath);
        if (defaultImageId > 0) {
            bundle.putInt(KEY_DEFAULT_IMAGE_ID, defaultImageId);
        }
        return bundle;
    }

    public static Bundle getBundleOfModeVideoDownloader(final String imagePath, final String videoPath, final String downloadPath, final String nickname, final long date, final int defaultImageId, final String durationForShare) {
        // durationForShare is stored even when null or empty. setDownloadMode only appends it when
        // it is non-null.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_IMAGE_PATH, imagePath);
        bundle.putString(KEY_VIDEO_PATH, videoPath);
        if (defaultImageId > 0) {
            bundle.putInt(KEY_DEFAULT_IMAGE_ID, defaultImageId);
        }
        if (!TextUtils.isEmpty(nickname)) {
            bundle.putString(KEY_NICKNAME, nickname);
        }
        if (date > 0) {
            bundle.putLong(KEY_SHARE_DATE_MILLS, date);
        }
        bundle.putString(KEY_SHARE_DURATION, durationForShare);
        bundle.putString(KEY_DOWNLOAD_PATH, downloadPath);
        return bundle;
    }


    public static Bundle getBundleOfModeVideoViewer(final String videoPath, final long duration, final int defaultImageId) {
        // The video path is stored as the image path as well. This lets loadMedia decode a preview
        // from it and lets setVideoDuration's file-exists check run against it. The duration is
        // kept only when positive.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_IMAGE_PATH, videoPath);
        bundle.putString(KEY_VIDEO_PATH, videoPath);
        if (defaultImageId > 0) {
            bundle.putInt(KEY_DEFAULT_IMAGE_ID, defaultImageId);
        }
        if (duration > 0) {
            bundle.putLong(KEY_DURATION, duration);
        }
        return bundle;
    }

    public final boolean isMediaPath(@Nullable String filePath) {
        return isRemoteUri(filePath) || fileExists(filePath);
    }

    public final boolean isRemoteUri(@Nullable String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return filePath.startsWith("http") ||
                filePath.startsWith("content");
    }

    /**
     * Reads the manager's orientation in degrees: 90 or 270 count as landscape, anything else as
     * portrait. With no manager yet, for example before onCreateView, it returns false.
     */
    public boolean isLandscape() {
        boolean landscape = false;
        if (orientationListener != null) {
            int orientation = orientationListener.getOrientation();
            if (orientation == 270 || orientation == 90) {
                landscape = true;
            } else {
                landscape = false;
            }
        }

        return landscape;
    }

    /**
     * Created lazily by showProgressDialog. It cannot be cancelled, so only hideProgress removes
     * it.
     */
    public void createProgressDialog() {
        progressDialog = new ProgressDialog(getContext(), R.style.SSGTalkTheme);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * An empty or null path counts as missing and never reaches the file system.
     */
    public boolean fileExists(@Nullable String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return new File(filePath).exists();
    }

    /**
     * Example: 1, 3 and 4 are returned as they are, while 2, 0 and 7 all become MODE_VIDEO_VIEWER.
     */
    public int normalizeViewMode(int viewMode) {
        switch (viewMode) {
            case MODE_IMAGE_VIEWER:
            case MODE_IMAGE_DOWNLOADER:
            case MODE_VIDEO_DOWNLOADER:
                return viewMode;
            case MODE_VIDEO_VIEWER:
            default:
                return MODE_VIDEO_VIEWER;
        }
    }

    /**
     * aniDown slides the header out and aniUp slides the bottom bar out. Each view is set to GONE
     * only in its animation's onAnimationEnd, so it stays visible while it animates.
     */
    public final void hideHeader() {
        Animation aniUp = AnimationUtils.loadAnimation(getContext(), AnimationIds.talk_slide_out_down);
        Animation aniDown = AnimationUtils.loadAnimation(getContext(), AnimationIds.slide_out_up);
        aniDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                headerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        aniUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                downloadShareLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        headerLayout.startAnimation(aniDown);
        downloadShareLayout.startAnimation(aniUp);

    }

    /**
     * Builds a new manager on every call and registers this fragment for onChangeRotation. onPause
     * and onResumeFragment then switch it off and on.
     */
    public void enableOrientationListener() {
        orientationListener = new OrientationManager(getActivity());
        orientationListener.setAutoDetectSystemRotationSetting(true);
        orientationListener.setOnScreenRotationListener(this);
        orientationListener.enable();
    }

    /**
     * Must run before initView and onViewCreated, because both use these fields without null
     * checks. The share button's visibility here relies on fromAppMain having been read first.
     */
    public void bindViews(View view) {
        photoView = view.findViewById(R.id.photo);
        closeButton = view.findViewById(R.id.close);
        leftTopMessage = view.findViewById(R.id.left_top_message);
        videoPlayButton = view.findViewById(R.id.video_play_btn);
        sendButton = view.findViewById(R.id.send_btn);
        shareButton = view.findViewById(R.id.share);
        downloadButton = view.findViewById(R.id.download);
        downloadShareLayout = view.findViewById(R.id.download_share_layout);
        downloadProgressView = view.findViewById(R.id.download_progress);
        headerLayout = view.findViewById(R.id.header_layout);
        shareButton.setVisibility(fromAppMain ? View.GONE : View.VISIBLE);
        shareButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        photoDummy = view.findViewById(R.id.photo_dummy);
        rootView = view.findViewById(R.id.root);
    }

    /**
     * 애니메이션 웹피 교체
     */
    public final void reloadAnimatedImage() {
        // Loads imagePath into photoDummy through ImageLoader. Only an animated result changes
        // state: it starts the animation, sizes the dummy to full width, hides the dummy and shows
        // photoView with the dummy's current drawable. The aspect ratio comes from the reported
        // size, so 400x200 gives 2.0.
        ImageLoader.loadImage(new LoadTag(getClass(), "loadImage"),
                0, photoDummy, imagePath, null, new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        if (imageInfo != null) {
                            imageWidth = imageInfo.getWidth();
                            imageHeight = imageInfo.getHeight();
                            if (animatable != null) {
                                //동적 이미지 처리
                                AnimatableUtil.startAnimatable(photoDummy, null);
                                photoDummy.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                                photoDummy.setAspectRatio((float) imageWidth/imageHeight);

                                photoDummy.setAlpha(0.0f);
                                photoView.setAlpha(1.0f);
                                photoView.setImageDrawable(photoDummy.getDrawable().getCurrent());
                                return;
                            }
                        }
                    }
                });
    }

    /**
     * There are three outcomes: no path gives the placeholder, a remote-looking or existing path
     * is fetched, and anything else gives the placeholder.
     */
    public void loadMedia() {
        if (TextUtils.isEmpty(imagePath)) {
            showPlaceholder(photoView);
        } else if (isMediaPath(imagePath)) {
            // photoView stays invisible until showImage sets its alpha back to 1 or the animated
            // path sets it.
            photoView.setAlpha(0.0f);
            rootView.setBackgroundColor(Color.parseColor("#000000"));



                // The ".gif" suffix check is case-sensitive. Such files skip the pipeline fetch
                // and go straight to the animated loader.
                if (imagePath.endsWith(".gif")) {
                    reloadAnimatedImage();
                }
                else {
                    ImageRequest imageRequest;
                    // For the image-resizing endpoint matched here, a width of 500 is added when
                    // the URL has no w query parameter. For example, "...trans.ssg?src=a" becomes
                    // "...trans.ssg?src=a&w=500".
                    if (imagePath.startsWith("http") && imagePath.contains(".ssgcdn.com/trans.ssg")) {
                        Uri uri = Uri.parse(imagePath);
                        String path = imagePath;
                        if (uri != null && TextUtils.isEmpty(uri.getQueryParameter("w"))) {
                            path += "&w=500";
                        }
                        imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(path))
                                .disableDiskCache()
                                .build();
                    } else {
                        // Every path not matched above, including content URIs and other http
                        // URLs, is built as a file request. Both branches turn off the disk cache.
                        imageRequest = ImageRequest.fromFile(new File(imagePath));
                        if (imageRequest != null) {
                            ImageRequestBuilder builder =
                                    ImageRequestBuilder.fromRequest(imageRequest);
                            builder.disableDiskCache();
                            imageRequest = builder.build();
                        }
                    }

                    final DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                            .fetchDecodedImage(imageRequest, SsgApplication.sActivityContext);

                    // The subscriber runs on CallerThreadExecutor, so it executes on whatever
                    // thread delivers the result.
                    dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                        @Override
                        public void onNewResultImpl(@NonNull DataSource<CloseableReference<CloseableImage>> imageReferenceDataSource) {


                            // This callback runs on the CallerThreadExecutor (a pipeline thread), so the fragment
                            // may already be detached by the time a result arrives. Touching views
                            // or resources then would fail.
                            if (getContext() == null || !isAdded() || isRemoving()) {
                                return;
                            }
                            // Only final results are handled. Intermediate results would be
                            // decoded and shown more than once.
                            if (!imageReferenceDataSource.isFinished()) {
                                return;
                            }

                            CloseableReference<CloseableImage> imageReference = imageReferenceDataSource.getResult();
                            if (imageReference != null) {
                                final CloseableImage image = imageReference.get();
                                // The view work is moved onto the UI thread through rootView.post.
                                // The reference stays open until processResult's finally block
                                // closes it.
                                rootView.post(() -> processResult(image, imageReference, imageReferenceDataSource));
                            }
                        }

                        // Animated images go back to reloadAnimatedImage, and static bitmaps are
                        // fitted to the root view. The bitmap must be read inside the try block,
                        // before the reference is closed.
                        private void processResult(CloseableImage image, CloseableReference<CloseableImage> imageReference, DataSource<CloseableReference<CloseableImage>> imageReferenceDataSource) {
                            try {
                                if (image instanceof CloseableAnimatedImage) {
                                //애니메이션 웹피 처리
                                reloadAnimatedImage();
                            } else if (image instanceof CloseableBitmap) {
                                Bitmap bitmap = ((CloseableBitmap) image).getUnderlyingBitmap();

                                int screenWidth = rootView.getWidth();
                                int screenHeight = rootView.getHeight();

                                int originalWidth = bitmap.getWidth();
                                int originalHeight = bitmap.getHeight();
                                float newScale;
                                boolean keepRatioFitX;
                                // newScale is the smaller of the two fit ratios. For example, a
                                // 1080x1920 root and a 2000x1000 bitmap give ratioFitX 0.54 and
                                // ratioFitY 1.92, so the scale is 0.54, keepRatioFitX is true and
                                // the result is 1080x540.
                                float ratioFitX = (float)screenWidth/originalWidth;
                                float ratioFitY = (float)screenHeight/originalHeight;
                                newScale = Math.min(ratioFitX, ratioFitY);
                                keepRatioFitX = ratioFitX < ratioFitY;

                                Matrix m = new Matrix();
                                m.postScale(newScale, newScale);

                                Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, m, true);

                                BitmapDrawable drawable = new BitmapDrawable(getResources(), scaledBitmap);
                                imageWidth = drawable.getIntrinsicWidth();
                                imageHeight = drawable.getIntrinsicHeight();

                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoDummy.getLayoutParams();
                                // Centres the dummy over the root. In the example, topMargin is
                                // |1920-540|/2 = 690 and leftMargin is (1080-1080)/2 = 0.
                                params.topMargin = Math.abs(screenHeight - imageHeight) / 2;
                                params.leftMargin = (screenWidth - imageWidth) / 2;
                                // When width limits the fit, the dummy matches the parent's width
                                // and takes its height from the aspect ratio. Otherwise it matches
                                // the parent's height.
                                if (keepRatioFitX) {
                                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                    photoDummy.setAspectRatio((float)imageWidth/imageHeight);
                                }
                                else {
                                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                    photoDummy.setAspectRatio((float)imageWidth/imageHeight);
                                }
                                photoDummy.setLayoutParams(params);

                                // The dummy shows the scaled drawable as its placeholder, while
                                // photoView receives a bitmap built from the full-resolution
                                // original so that zooming keeps its detail.
                                photoDummy.getHierarchy().setPlaceholderImage(drawable, ScalingUtils.ScaleType.CENTER_CROP);
                                photoView.setImageDrawable(new BitmapDrawable(getResources(), Bitmap.createBitmap(bitmap)));

                                // The transition runs only in portrait with the flag set.
                                // showImage then waits for the deferred runnable's extra delay.
                                // Otherwise the image is shown at once.
                                if (useTransAnimation && !isLandscape()) {
                                    startTransitionAnimation(savedState);
                                    handler.post(deferredShowRunnable);
                                } else {
                                    showImage();
                                }
                            }
                        } finally {
                                // Runs on both the animated and bitmap branches, so every fetched
                                // reference and data source is closed.
                                CloseableReference.closeSafely(imageReference);
                                imageReferenceDataSource.close();
                            }
                        }

                        @Override
                        public void onFailureImpl(@NonNull DataSource<CloseableReference<CloseableImage>> imageReferenceDataSource) {
                            // A failed fetch still goes through the deferred show, so photoView's
                            // alpha comes back and the mode's controls appear.
                            if (getContext() == null || !isAdded() || isRemoving()) {
                                return;
                            }
                            handler.post(deferredShowRunnable);
                        }
                    }, CallerThreadExecutor.getInstance());

            }


        }
        else {
            // Reached when the path is neither remote-looking nor an existing local file.
            showPlaceholder(photoView);
        }
    }

    /**
     * Needs orientationListener to be set already. onDestroy wraps this call in a try block.
     */
    public void setPortraitOrientation() {
        orientationListener.requestPortraitDisplay(false);
    }

    /**
     * Asks the media scanner to index the new file so that gallery apps list it. It does nothing
     * once the fragment is detached.
     */
    public final void broadcastMediaScan(final File file) {
        if (getActivity() == null)
            return;
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    public void setCloseClickListener(@NonNull View closeButton) {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
    }

    /**
     * Turns off zoom and paints the background black. With no placeholder id (0), it still calls
     * showImage so that the mode's controls appear.
     */
    public void showPlaceholder(@NonNull PhotoView photoView) {
        photoView.setZoomable(false);
        rootView.setBackgroundColor(Color.parseColor("#000000"));
        if (defaultImageId != 0) {
            photoView.setImageResource(defaultImageId);
        } else {
            showImage();
        }
    }

    public void setDownloadStateListener(@NonNull TalkDownloadProgressView downloadProgressView) {
        // Only MODE_VIDEO_DOWNLOADER shows this progress view, so retrying always downloads
        // videoPath again. Cancel interrupts the running task and restores the controls, and does
        // nothing if no download has started.
        downloadProgressView.setOnStateListener(new TalkDownloadProgressView.StateListener() {
            @Override
            public void onRetake() {
                TalkDownloadProgressView progressView = SinglePhotoViewFragment.this.downloadProgressView;
                if (progressView != null) {
                    progressView.reset();
                    downloadMedia(videoPath);
                }
            }

            @Override
            public void onCancel() {
                if (downloadTask != null) {
                    downloadTask.cancel(true);
                    setDownloadProgressVisible(false);
                }
            }
        });
    }

    public void showPlayTime(long duration) {
        // Produces the play-time label, a space, and the duration as formatted by
        // MediaFileUtils.getDuration.
        leftTopMessage.setVisibility(View.VISIBLE);
        leftTopMessage.setText(String.format("%s%s%s", getString(R.string.talk_play_time), " ", MediaFileUtils.getDuration(duration)));
    }

    /**
     * The landscape request is made even when the fragment is detached. The later view changes
     * only run while it is attached, and they hide the share button in the downloader modes.
     */
    public void applyLandscape(boolean sensorLandscape) {
        if (closed) {
            return;
        }
        orientationListener.requestLandscapeDisplay(sensorLandscape);
        if(!isAdded() || isRemoving()) return;
        if (mViewMode == MODE_IMAGE_DOWNLOADER || mViewMode == MODE_VIDEO_DOWNLOADER) {
            shareButton.setVisibility(View.GONE);
        }
    }

    public void setGestureListener(@NonNull PhotoView photoView) {
        // Single tap resets any zoom with animation, and only at 1x toggles the menus. Double tap
        // switches between 1x and 2x. All three handlers return false.
        photoView.setOnDoubleTapListener(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (SinglePhotoViewFragment.this.photoView.getScale() > 1.0f) {
                    SinglePhotoViewFragment.this.photoView.setScale(1.0f, true);
                } else {
                    toggleMenu();
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (SinglePhotoViewFragment.this.photoView.getScale() > 1) {
                    SinglePhotoViewFragment.this.photoView.setScale(1f);
                } else {
                    SinglePhotoViewFragment.this.photoView.setScale(2f);
                }
                return false; // by returning true you consume event, any subsequent single taps will not be called
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false; // by returning true you consume event, any subsequent single and double taps will not be called
            }

        });
    }

    /**
     * The reverse of applyLandscape. The share button returns in the downloader modes unless
     * fromAppMain, which matches the rule in bindViews.
     */
    public void applyPortrait(boolean sensorLandscape) {
        if (closed) {
            return;
        }
        orientationListener.requestPortraitDisplay(sensorLandscape);
        if(!isAdded() || isRemoving()) return;
        if ((mViewMode == MODE_IMAGE_DOWNLOADER || mViewMode == MODE_VIDEO_DOWNLOADER) && !fromAppMain) {
            shareButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shown for three seconds through the application's activity context.
     */
    public void showDownloadCompleteToast() {
        ToastHelper.getInstance().showToast(SsgApplication.sActivityContext,
                getString(R.string.album_download_complete), 3000L);
    }


    /**
     * 사진 닫기
     */
    public void close() {
        // Runs only once. It shows the dummy and clears the background so the exit transition
        // animates the dummy over the screen below, and hides the chrome and photoView. In
        // landscape, or when no transition was built, it closes at once.
        if (closed) return;
        closed = true;
        photoDummy.setVisibility(View.VISIBLE);
       rootView.setBackground(null);
        if (mViewMode == MODE_VIDEO_VIEWER || mViewMode == MODE_VIDEO_DOWNLOADER) {
            sendButton.setVisibility(View.GONE);
            videoPlayButton.setVisibility(View.GONE);
        }
        headerLayout.setVisibility(View.GONE);
        downloadShareLayout.setVisibility(View.GONE);
        photoView.setVisibility(View.GONE);

        if (isLandscape()) {
            super.closeFragment();
        }
        else if (exitAnimator != null) {
            exitAnimator.startExitListening2();
        }
        else {
            super.closeFragment();
        }
    }

    /**
     * While a download runs, the download button is disabled so a second tap cannot start another
     * task. Hiding the progress brings the play button back only in MODE_VIDEO_DOWNLOADER.
     */
    public void setDownloadProgressVisible(boolean visibility) {
        if (visibility) {
            downloadProgressView.reset();
            videoPlayButton.setVisibility(View.GONE);
            downloadButton.setEnabled(false);
            downloadProgressView.setVisibility(View.VISIBLE);
            downloadProgressView.setVisibleProgress();
        } else {
            if (mViewMode == MODE_VIDEO_DOWNLOADER) {
                videoPlayButton.setVisibility(View.VISIBLE);
            }
            downloadButton.setEnabled(true);
            downloadProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when detached or when the dialog is already showing. Otherwise it creates the
     * dialog on first use.
     */
    public void showProgressDialog() {
        if (getActivity() == null) return;
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        if (progressDialog == null) {
            createProgressDialog();
        }
        progressDialog.show();
    }

    /**
     * The mirror of hideHeader, but the views become visible when the animation starts. The bottom
     * bar is only made visible in the downloader modes, so in viewer modes it animates while still
     * hidden.
     */
    public final void showHeader() {
        Animation aniDown = AnimationUtils.loadAnimation(getContext(), AnimationIds.slide_in_down);
        Animation aniUp = AnimationUtils.loadAnimation(getContext(), AnimationIds.talk_slide_in_up);
        aniUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (mViewMode == MODE_IMAGE_DOWNLOADER || mViewMode == MODE_VIDEO_DOWNLOADER) {
                    downloadShareLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        aniDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                headerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        headerLayout.startAnimation(aniDown);
        downloadShareLayout.startAnimation(aniUp);
    }

    //사진 보이기
   public final void showImage() {
        // Reveals photoView and hides the dummy. The video modes add the play and send controls
        // here, and the video downloader also builds its caption here. The image downloader built
        // its caption earlier, in onViewCreated.
        photoView.setAlpha(1.0f);
        photoDummy.setVisibility(View.INVISIBLE);

        if (mViewMode == MODE_VIDEO_VIEWER) {
            setVideoViewMode();
        }
        else if (mViewMode == MODE_VIDEO_DOWNLOADER) {
            setVideoViewMode();
            setDownloadMode();
        }
    }

    public final void startTransitionAnimation(Bundle savedInstanceState) {
        // Builds a 200 ms enter transition onto photoDummy and keeps the returned helper, which
        // close() uses for the exit.
        if (useTransAnimation) {
            exitAnimator = TransitionBuilder.with(this)
                    .duration(200)
                    .to(photoDummy)
                    .start2(savedInstanceState);
        }
    }

    /**
     * The first post waits for the current message, and the 200 ms postDelayed matches the
     * transition length. showImage is skipped if the fragment has been detached or is being
     * removed by then.
     */
    public final Runnable deferredShowRunnable = new Runnable() {
        @Override
        public void run() {
            photoView.postDelayed(() -> showImageIfReady(), 200);
        }

        private void showImageIfReady() {
            if (isAdded() && !isRemoving()) {
                showImage();
            }
        }
    };

    @Override
    public void hideProgress() {
        // Dismisses the dialog only when it exists and is showing, so extra calls do nothing.
        if (getActivity() == null) return;

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Does nothing for an empty source. When no download directory was passed in, the directory
     * from MediaFileUtils is used, and without one nothing is downloaded.
     */
    public void downloadMedia(@Nullable String filePath) {
        // The fallback directory is written back to downloadPath, so later downloads reuse it. The
        // target file is downloadPath/name.ext, with the name from MediaFileUtils and the
        // extension taken from the source path.
        if (TextUtils.isEmpty(filePath)) return;
        if (TextUtils.isEmpty(downloadPath)) {
            String domain = MediaFileUtils.getDownloadPath(SsgApplication.sActivityContext);
            if (TextUtils.isEmpty(domain)) return;
            downloadPath = domain;
        }
        //DOWNLOAD
        if (mViewMode == MODE_VIDEO_DOWNLOADER) {
            setDownloadProgressVisible(true);
        } else {
            showProgressDialog();
        }

        String fileName = MediaFileUtils.getFileName();
        File file = new File(downloadPath + "/" + fileName + "." + MediaFileUtils.getExt(filePath));
        downloadTask = TalkNetUtil.downloadFile(filePath, file, new TalkNetUtil.OnDownloadListener() {
            @Override
            public void onDownloadFinish(boolean success) {
                // On success, the downloader modes scan the new file and clear their own progress
                // UI, and the toast appears for any success. On failure, only the dialog is
                // dismissed.
                if(getActivity() == null) return;
                if (success) {
                    if (mViewMode == MODE_VIDEO_DOWNLOADER) { // 비디오
                        broadcastMediaScan(file);
                        setDownloadProgressVisible(false);
                    } else if (mViewMode == MODE_IMAGE_DOWNLOADER) { // 이미지
                        broadcastMediaScan(file);
                        hideProgress();
                    }
                    showDownloadCompleteToast();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onProgressUpdate(long progress, long total) {
                // Progress is only drawn in MODE_VIDEO_DOWNLOADER. The other modes use the spinner
                // dialog.
                if (mViewMode == MODE_VIDEO_DOWNLOADER && downloadProgressView != null) {
                    if (getActivity() != null) {
                        downloadProgressView.setProgress(progress, total);
                    }
                }
            }


        });
    }

    /**
     * Depends on bindViews having filled the fields first.
     */
    public void initView() {
        setGestureListener(photoView);
        setCloseClickListener(closeButton);
        setDownloadStateListener(downloadProgressView);
    }

    public void openVideo(String videoPath) {
        // MediaFileUtils builds the playback intent. When it returns null, no activity is started.
        if (getActivity() == null) return;
        Intent intent = MediaFileUtils.getVideoIntent(getContext(), getActivity().getPackageManager(), videoPath);
        if (intent != null) {
            startActivity(intent);
        }
    }


    @Override
    public boolean onBackPressed() {
        // Sends Back through close() so that the exit transition and the closed flag apply. It
        // returns true to consume the event.
        close();
        return true;
    }

    public final void downloadWithPermission(String downloadUrl) {
        // Write permission is only checked up to Android 10 (Q). The grant callback checks the
        // permission again before downloading, and a denial starts nothing.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && !PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper.requestPermissions(
                    new PermissionRegistry.DefaultPermissionCallbacks() {
                        @Override
                        public void onSsgSelfPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                            if (PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                downloadMedia(downloadUrl);
                            }
                        }
                    },
                    SsgApplication.sActivityContext,
                    1019,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
            );
        } else {
            downloadMedia(downloadUrl);
        }
    }

    @Override
    public void onChangeRotation(int screenRotation) {
        // 0 gives portrait, 270 gives landscape(false) and 90 gives landscape(true). Anything
        // else, such as 180, falls back to portrait.
        if (closed) return;
        if (screenRotation == 0) {
            applyPortrait(false);
        } else if (screenRotation == 270) {
            applyLandscape(false);
        } else if (screenRotation == 90) {
            applyLandscape(true);
        } else {
            applyPortrait(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Sharing forces portrait and stops rotation tracking before notifying the listener, and
        // passes height before width. Download uses videoPath only in MODE_VIDEO_DOWNLOADER and
        // imagePath in every other mode.
        if (id == R.id.share) {
            setPortraitOrientation();
            if (orientationListener != null) {
                orientationListener.disable();
            }
            if (shareClickListener != null) {
                shareClickListener.onShareClick(imageHeight, imageWidth);
            }
        }
        else if (id == R.id.download) {
            String downloadUrl;
            if (mViewMode == MODE_VIDEO_DOWNLOADER) {
                downloadUrl = videoPath;
            } else {
                downloadUrl = imagePath;
            }
            downloadWithPermission(downloadUrl);
        }
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public AnimatorSet onCreateExitAnimation() {
        // No exit animator is supplied here. The exit animation is handled by exitAnimator inside
        // close().
        return null;
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex animationInfo) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null here. fromAppMain is read before bindViews uses it, and
        // the orientation manager starts only after the views are wired.
        savedState = savedInstanceState;
        fromAppMain = getArguments().getBoolean("fromAppMain", false);

        View view = inflater.inflate(R.layout.fragment_single_photo_view, container, false);
        bindViews(view);
        initView();

        enableOrientationListener();
        return view;
    }

    @Override
    public void onDestroy() {
        // Returns the screen to portrait when leaving in landscape. Any exception is printed so
        // that super.onDestroy still runs.
        try {
            if (isLandscape()) {
                setPortraitOrientation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops sensor callbacks while paused. onResumeFragment turns them back on.
        super.onPause();
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant under request code 100 runs loadMedia again.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadMedia();
            }
        } else if (requestCode == 200) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
            }
        }
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Turns the orientation manager back on after onPause switched it off.
        if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();

        // Missing keys fall back to these defaults: 0 for the placeholder id and numbers, "" for
        // nickname and share duration, and false for the flags.
        imagePath = args.getString(KEY_IMAGE_PATH);
        videoPath = args.getString(KEY_VIDEO_PATH);
        downloadPath = args.getString(KEY_DOWNLOAD_PATH);
        defaultImageId = args.getInt(KEY_DEFAULT_IMAGE_ID);
        duration = args.getLong(KEY_DURATION, 0);
        nickname = args.getString(KEY_NICKNAME, "");
        shareDateMills = args.getLong(KEY_SHARE_DATE_MILLS, 0);
        durationForShare = args.getString(KEY_SHARE_DURATION, "");
        useTransAnimation = args.getBoolean(KEY_USE_TRANS_ANIMATION, false);
        // If the key is absent this becomes MODE_IMAGE_VIEWER, but any stored unknown value
        // becomes MODE_VIDEO_VIEWER.
        mViewMode = normalizeViewMode(args.getInt(KEY_VIEW_MODE, MODE_IMAGE_VIEWER));
        isVisibleDateView = args.getBoolean(KEY_VISIBLE_DATE, false);

        displayWidth = DisplayUtils.getDisplayWidth(getContext());

        // The video modes only set the play-time label here. Their controls wait until showImage,
        // after the media has loaded or failed.
        switch (mViewMode) {
            case MODE_IMAGE_VIEWER: // 사진보기
                setImageViewMode();
                break;
            case MODE_VIDEO_VIEWER: // 비디오
                setVideoDuration();
                break;
            case MODE_IMAGE_DOWNLOADER: // 이미지
                setImageViewMode();
                setDownloadMode();
                break;
            case MODE_VIDEO_DOWNLOADER: // 비디오
                setVideoDuration();
                break;
        }
        loadMedia();
    }

    public void setDownloadMode() {
        // Builds the top-left caption in this order: the nickname, then the time or date, then the
        // play time in MODE_VIDEO_DOWNLOADER.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(nickname)) {
            builder.append(nickname);
        }
        if (shareDateMills > 0) {
            String formattedDateTime = null;
            // todayCal is set to the next midnight, so within24Hours is true for anything shared
            // from today's midnight onwards. For example, at 15:00 a share at 09:00 today is 15h
            // before midnight and shows as time, while one at 23:00 yesterday is 25h and shows as
            // a date.
            Calendar todayCal = Calendar.getInstance();
            todayCal.add(Calendar.DATE, 1);
            todayCal.set(Calendar.HOUR_OF_DAY, 0);
            todayCal.set(Calendar.MINUTE, 0);
            todayCal.set(Calendar.SECOND, 0);

            Calendar visibleDate = Calendar.getInstance();
            visibleDate.setTimeInMillis(shareDateMills);

            long durationMills = 24 * 60 * 60 * 1000;
            boolean within24Hours = ((todayCal.getTimeInMillis() - shareDateMills) < durationMills);

            try {
                if (within24Hours) {
                    visibleDate.setTimeInMillis(shareDateMills);
                    // Calendar.HOUR runs from 0 to 11, so 12:30 in the afternoon is shown as the
                    // PM label followed by "00:30".
                    if (visibleDate.get(Calendar.AM_PM) == Calendar.AM) {
                        formattedDateTime = String.format(Locale.KOREA, "%s %02d:%02d", getString(R.string.am), visibleDate.get(Calendar.HOUR), visibleDate.get(Calendar.MINUTE));
                    } else {
                        formattedDateTime = String.format(Locale.KOREA, "%s %02d:%02d", getString(R.string.pm), visibleDate.get(Calendar.HOUR), visibleDate.get(Calendar.MINUTE));
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // Used for older shares. The date pattern comes from a string resource and is applied
            // with the default locale.
            if (TextUtils.isEmpty(formattedDateTime)) {
                SimpleDateFormat format = new SimpleDateFormat(SsgApplication.getContext().getString(R.string.yyyy_mm_dd_dw));
                formattedDateTime = format.format(new Date(shareDateMills));
            }
            builder.append(" ");
            builder.append(formattedDateTime);
        }

        // A null durationForShare adds nothing. An empty one still adds the label with nothing
        // after it.
        if (mViewMode == MODE_VIDEO_DOWNLOADER) {
            builder.append(
                    durationForShare != null
                            ? String.format("%s%s%s%s", " ", getString(R.string.talk_play_time), " ", durationForShare)
                            : ""
            );
        }

        // The caption is only shown when something was added, otherwise the view keeps its layout
        // visibility. Send is hidden and the download and share bar is shown in both downloader
        // modes.
        if (builder.length() > 0) {
            leftTopMessage.setVisibility(View.VISIBLE);
            leftTopMessage.setText(builder.toString());
        }
        sendButton.setVisibility(View.GONE);
        downloadShareLayout.setVisibility(View.VISIBLE);
    }

    public void setImageViewMode() {
        // Hides all video controls and the caption, and turns on pinch zoom for still images.
        sendButton.setVisibility(View.GONE);
        videoPlayButton.setVisibility(View.GONE);
        leftTopMessage.setVisibility(View.GONE);

        photoView.setZoomable(true);
    }

    /**
     * The host must set this before the send button is tapped. A null listener is skipped.
     */
    public void setOnSendButtonClickListener(SendClickListener sendClickListener) {
        this.sendClickListener = sendClickListener;
    }

    /**
     * Called from onClick with the scaled image height and width. A null listener is skipped.
     */
    public void setShareButtonClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public void setVideoDuration() {
        // The label is only shown when imagePath is an existing local file and the duration is
        // positive.
        if(fileExists(imagePath)) {
            if (duration > 0) {
                showPlayTime(duration);
            }
        }
    }

    public void setVideoViewMode() {
        // Turns off zoom and wires play and send. Playing hands videoPath to an external player.
        // Send, only in MODE_VIDEO_VIEWER, is refused for files over 400 MB or clips of 10 minutes
        // or more. After the listener runs, the fragment removes itself from the stack by its tag.
        sendButton.setVisibility(View.VISIBLE);
        videoPlayButton.setVisibility(View.VISIBLE);
        photoView.setZoomable(false);
        videoPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVideo(videoPath);
                transitionStarted = true;
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewMode == MODE_VIDEO_VIEWER) {
                    File file = new File(videoPath);
                    long fileSizeMB = MediaFileUtils.getFileSizeMB(file.length()); // 현재 선택한 파일의 MB 사이즈
                    if (fileSizeMB > 400) {
                        ToastHelper.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_media_alert_over_file_size), 3000L);
                        return;
                    }

                    if (duration > 0) {
                        if (MediaFileUtils.getMinutes(duration) >= 10) {
                            ToastHelper.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_media_alert_over_duration), 3000L);
                            return;
                        }
                    }
                }
                if (sendClickListener != null) {
                    sendClickListener.onSendClick();
                }

                FragmentStack.remove(getActivity(), getTag());
            }
        });
    }

    public void toggleMenu() {
        // Each call reverses the previous state. The flag changes right away, while the views
        // change only as the animations start or end.
        if (menuVisible) {
            hideHeader();
            menuVisible = false;
        }
        else {
            showHeader();
            menuVisible = true;
        }
    }

    /**
     * Called before the fragment removes itself after a send.
     */
    public interface SendClickListener {
        void onSendClick();
    }

    /**
     * Receives the scaled image size in height, width order.
     */
    public interface ShareClickListener {
        void onShareClick(int height, int width);
    }
}
