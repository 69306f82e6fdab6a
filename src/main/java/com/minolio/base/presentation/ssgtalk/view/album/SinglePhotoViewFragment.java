/*
 * Shows one image, or a video's still frame, full screen in one of four modes: image viewer, video
 * viewer, image downloader or video downloader. The mode and data come from fragment arguments
 * that the static bundle builders fill. onCreateView binds views, gestures, the close and
 * download-progress handlers and starts the rotation listener; onViewCreated then reads the
 * arguments into fields, sets up the mode's controls and calls loadImage. loadImage loads the
 * picture through Glide-based request builders and places a dummy copy for an optional enter
 * transition. Only then does showPhotoAndHideDummy reveal the photo and any video controls.
 * Downloads pass a permission check, TalkNetUtil and a media scan; rotation events switch the
 * share control, and the closing flag stops all of this once close starts.
 */
package com.minolio.base.presentation.ssgtalk.view.album;

import android.Manifest;
import android.animation.AnimatorSet;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.github.chrisbanes.photoview.PhotoView;
import com.environs.SsgApplication;
import com.minolio.base.presentation.ssgtalk.util.TalkNetUtil;
import com.minolio.base.presentation.ssgtalk.view.TalkBaseFragment;
import view.widget.TalkDownloadProgressView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import unnamed.MediaFileUtils;
import unnamed.AnimationIds;
import unnamed.AnimationMutex;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.DisplayUtils;
import com.bumptech.glide.RequestBuilder;
import unnamed.FragmentStack;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.GlideException;
import unnamed.ImageLoader;
import unnamed.LayoutIds;
import unnamed.LoadTag;
import unnamed.OrientationManager;
import unnamed.PermissionRegistry;
import unnamed.PermissionHelper;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import kr.co.minolio.R;
import com.bumptech.glide.request.target.Target;
import unnamed.ToastManager;
import unnamed.TransitionBuilder;
import unnamed.TransitionHelper;
import unnamed.ViewIds;

/**
 * Acts as click listener for the share and download buttons wired in bindViews, and as rotation
 * listener for the OrientationManager created in startOrientationListener.
 */
public class SinglePhotoViewFragment extends TalkBaseFragment implements View.OnClickListener, OrientationManager.OnScreenRotationListener {

    /**
     * None of the static bundle builders set this key, so callers add it themselves; otherwise
     * onViewCreated falls back to MODE_IMAGE_VIEWER.
     */
    public static final String KEY_VIEW_MODE = "view_mode";
    /**
     * Mode values; toViewMode turns any other int into MODE_VIDEO_VIEWER.
     */
    public static final int MODE_IMAGE_VIEWER = 1;
    public static final int MODE_VIDEO_VIEWER = 2;
    public static final int MODE_IMAGE_DOWNLOADER = 3;
    public static final int MODE_VIDEO_DOWNLOADER = 4;

    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_SHARE_DATE_MILLS = "share_date";
    public static final String KEY_SHARE_DURATION = "duration_for_share";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_DEFAULT_IMAGE_ID = "default_image_id";
    public static final String KEY_IMAGE_PATH = "image_path";
    public static final String KEY_VIDEO_PATH = "video_path";
    public static final String KEY_DOWNLOAD_PATH = "download_path";
    public static final String KEY_USE_TRANS_ANIMATION = "use_trans_animation";
    public static final String KEY_VISIBLE_DATE = "visibleDate";
    /**
     * Copy of the loaded picture, placed at the photo's centred position, that the enter and exit
     * transitions animate and that close shows while photoView is hidden.
     */
    public ImageView dummyImage;
    public PhotoView photoView;
    public View rootView;
    public View downloadShareLayout;
    public View headerLayout;
    public View closeButton;
    public TextView topMessageView;
    public ImageView videoPlayButton;
    public TextView sendButton;
    public ImageView shareButton;
    public ImageView downloadButton;

    /**
     * Spinner for image downloads, created lazily by showProgressDialog and dismissed by
     * hideProgress.
     */
    public ProgressDialog progressDialog2;
    /**
     * Inline progress for video downloads; its cancel and retake callbacks are set in
     * bindDownloadProgress.
     */
    public TalkDownloadProgressView downloadProgressView;


    /**
     * Whether header and footer are shown; toggleMenu flips it when an animation starts, not when
     * it ends.
     */
    public boolean menuVisible = true;
    /**
     * Set once by close and never cleared; it blocks a second close and makes the rotation
     * callbacks return early.
     */
    public boolean closing = false;
    public OrientationManager orientationListener;
    public SendClickListener sendClickListener;
    public ShareClickListener shareClickListener;
    /**
     * Set only when the enter transition starts; close uses it to play the exit transition instead
     * of closing at once.
     */
    public TransitionHelper exitTransition;
    public String imagePath;
    public String videoPath;
    public String downloadPath;
    public int defaultImageId;
    public long duration;
    public String nickname;
    public long shareDate;
    public String durationForShare;
    public int displayWidth;
    /**
     * Always one of the four MODE_ constants, because onViewCreated passes the raw argument
     * through toViewMode.
     */
    public int mViewMode;
    public boolean useTransAnimation = false;
    public boolean videoPlayed;
    /**
     * Task returned by TalkNetUtil.downloadFile, kept so the progress view's cancel button can
     * cancel it.
     */
    public AsyncTask downloadTask;
    /**
     * Handler bound to the thread that creates the fragment; the load callbacks post
     * hideImageRunnable through it.
     */
    public Handler handler = new Handler();
    public boolean isVisibleDateView;
    /**
     * Intrinsic size of the loaded picture, filled in onResourceReady and handed to the share
     * listener; both stay 0 until a load succeeds.
     */
    public int photoWidth;
    public int photoHeight;
    /**
     * Read from the arguments in onCreateView before bindViews so the share button can start
     * hidden; setPortraitDisplay also keeps it hidden when this is set.
     */
    public boolean fromAppMain = false;


    /**
     * A default image id is stored only when positive, so 0 or a negative id leaves the key out
     * and onViewCreated reads 0.
     */
    public static Bundle getBundleOfModeImageViewer(String url, int defaultImageId) {
        Bundle args = new Bundle();
        args.putString(KEY_IMAGE_PATH, url);
        if (defaultImageId > 0) {
            args.putInt(KEY_DEFAULT_IMAGE_ID, defaultImageId);
        }
        return args;
    }

    /**
     * The video path goes into both the image and the video key, so loadImage loads the still from
     * the video source itself; duration is stored only when positive.
     */
    public static Bundle getBundleOfModeVideoViewer(String videoPath, long duration, int defaultImageId) {
        Bundle args = new Bundle();
        args.putString(KEY_IMAGE_PATH, videoPath);
        args.putString(KEY_VIDEO_PATH, videoPath);
        if (defaultImageId > 0) {
            args.putInt(KEY_DEFAULT_IMAGE_ID, defaultImageId);
        }
        if (duration > 0L) {
            args.putLong(KEY_DURATION, duration);
        }
        return args;
    }

    /**
     * Modes 1, 3 and 4 map to themselves; every other value, 2 as well as unknown ones such as 0
     * or 7, becomes MODE_VIDEO_VIEWER.
     */
    public int toViewMode(int mode) {
        int ret = MODE_VIDEO_VIEWER;
        switch (mode) {
            case MODE_IMAGE_VIEWER:
                ret = MODE_IMAGE_VIEWER;
                break;
            case MODE_IMAGE_DOWNLOADER:
                ret = MODE_IMAGE_DOWNLOADER;
                break;
            case MODE_VIDEO_DOWNLOADER:
                ret = MODE_VIDEO_DOWNLOADER;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Nickname is kept only when non-empty and shareDate only when positive; setDownloadMode uses
     * the same tests to decide what the header shows.
     */
    public static Bundle getBundleOfModeImageDownloader(String url, String downloadPath, String nickname,
                                                        long shareDate, int defaultImageId) {
        Bundle args = new Bundle();
        args.putString(KEY_IMAGE_PATH, url);
        if (defaultImageId > 0) {
            args.putInt(KEY_DEFAULT_IMAGE_ID, defaultImageId);
        }
        if (!TextUtils.isEmpty(nickname)) {
            args.putString(KEY_NICKNAME, nickname);
        }
        if (shareDate > 0) {
            args.putLong(KEY_SHARE_DATE_MILLS, shareDate);
        }
        args.putString(KEY_DOWNLOAD_PATH, downloadPath);
        return args;
    }

    /**
     * Without sender info, setDownloadMode builds an empty header text and leaves the message view
     * hidden.
     */
    public static Bundle getBundleOfModeImageDownloader(String url, String downloadPath, int defaultImageId) {
        Bundle args = new Bundle();
        args.putString(KEY_IMAGE_PATH, url);
        if (defaultImageId > 0) {
            args.putInt(KEY_DEFAULT_IMAGE_ID, defaultImageId);
        }
        args.putString(KEY_DOWNLOAD_PATH, downloadPath);
        return args;
    }

    /**
     * imagePath is the still shown on screen; videoUrl is what the download, retake and play
     * actions use. durationForShare is stored as given.
     */
    public static Bundle getBundleOfModeVideoDownloader(String imagePath, String videoUrl, String downloadPath,
                                                        String nickname, long shareDate, int defaultImageId,
                                                        String durationForShare) {
        Bundle args = new Bundle();
        args.putString(KEY_IMAGE_PATH, imagePath);
        args.putString(KEY_VIDEO_PATH, videoUrl);
        if (defaultImageId > 0) {
            args.putInt(KEY_DEFAULT_IMAGE_ID, defaultImageId);
        }
        if (!TextUtils.isEmpty(nickname)) {
            args.putString(KEY_NICKNAME, nickname);
        }
        if (shareDate > 0) {
            args.putLong(KEY_SHARE_DATE_MILLS, shareDate);
        }
        args.putString(KEY_SHARE_DURATION, durationForShare);
        args.putString(KEY_DOWNLOAD_PATH, downloadPath);
        return args;
    }

    /**
     * True for a remote or content URI, or for an existing local file; loadImage shows the
     * fallback image for anything else.
     */
    public final boolean isLoadableSource(@Nullable String loadable) {
        return isRemoteSource(loadable) || isLocalFile(loadable);
    }

    /**
     * Prefix check only: "http" also matches https URLs, and "content" matches content URIs. Null
     * or empty gives false.
     */
    public final boolean isRemoteSource(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return url.startsWith("http") || url.startsWith("content");
    }

    /**
     * Landscape means the listener reports 90 or 270 degrees; without a listener this reports
     * portrait.
     */
    public boolean isLandscapeOrientation() {
        if (orientationListener != null) {
            int orientation = orientationListener.getOrientation();

            return orientation == 270 || orientation == 90;
        }
        return false;
    }

    /**
     * Checks the file system on every call; null, empty or missing paths give false.
     */
    public boolean isLocalFile(@Nullable String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);

        return file.exists();
    }

    /**
     * Each view is set GONE only in its animation's end callback, so it stays visible while it
     * slides out.
     */
    public final void hideHeaderAndFooter() {
        final Animation slidOutDown = AnimationUtils.loadAnimation(getContext(), AnimationIds.talk_slide_out_down);
        final Animation slideOutUp = AnimationUtils.loadAnimation(getContext(), AnimationIds.slide_out_up);

        slideOutUp.setAnimationListener(new Animation.AnimationListener() {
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

        slidOutDown.setAnimationListener(new Animation.AnimationListener() {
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
        headerLayout.startAnimation(slideOutUp);
        downloadShareLayout.startAnimation(slidOutDown);
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex result) {

    }

    @Override
    @org.jetbrains.annotations.Nullable
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }

    /**
     * The fragment is its own rotation listener, so onChangeRotation receives the reported angles;
     * onResumeFragment and onPause later enable and disable this same listener.
     */
    public void startOrientationListener() {
        orientationListener = new OrientationManager(getActivity());
        orientationListener.setAutoDetectSystemRotationSetting(true);
        orientationListener.setOnScreenRotationListener(this);
        orientationListener.enable();
    }

    /**
     * Must run before initView and loadImage, which dereference these views. The rootView field is
     * the inner ViewIds.root view, not the inflated layout passed in.
     */
    public void bindViews(final View rootView) {
        photoView = (PhotoView) rootView.findViewById(ViewIds.photo);
        closeButton = rootView.findViewById(ViewIds.close);
        topMessageView = (TextView) rootView.findViewById(ViewIds.left_top_message);
        videoPlayButton = (ImageView) rootView.findViewById(ViewIds.video_play_btn);
        sendButton = (TextView) rootView.findViewById(ViewIds.send_btn);
        shareButton = (ImageView) rootView.findViewById(ViewIds.share);
        downloadButton = (ImageView) rootView.findViewById(ViewIds.download);
        downloadShareLayout = rootView.findViewById(ViewIds.download_share_layout);
        downloadProgressView = (TalkDownloadProgressView) rootView.findViewById(ViewIds.download_progress);
        headerLayout = rootView.findViewById(ViewIds.header_layout);
        // Relies on fromAppMain having been read from the arguments in onCreateView.
        shareButton.setVisibility(fromAppMain ? View.GONE : View.VISIBLE);
        shareButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        dummyImage = (ImageView) rootView.findViewById(ViewIds.photo_dummy);

        this.rootView = rootView.findViewById(ViewIds.root);
    }

    /**
     * Empty or unloadable sources go straight to the fallback image. Loadable ones are made
     * transparent and are shown only once a load callback reaches showPhotoAndHideDummy, either
     * directly or after hideImageRunnable's delay.
     */
    public void loadImage() {
        if (TextUtils.isEmpty(imagePath)) {
            showFallbackImage(photoView);
            return;
        }
        boolean loadable = isLoadableSource(imagePath);

        if (loadable) {
            photoView.setAlpha(0f);
            rootView.setBackgroundColor(Color.parseColor("#000000"));

            // GIFs use their own request type and always take the delayed reveal, never the enter
            // transition; success and failure both post hideImageRunnable.
            if (imagePath.endsWith(".gif")) {
                // An error id of 0 is passed when no default image was given.
                RequestOptions options = new RequestOptions().error(defaultImageId > 0 ? defaultImageId : 0).diskCacheStrategy(DiskCacheStrategy.DATA);
                ImageLoader.getGifRequestBuilder(new LoadTag(getClass(), "loadImage"), 1000, 600,
                        photoView, imagePath, new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                handler.post(hideImageRunnable);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Stored so the share listener can report the picture's size.
                                photoWidth = resource.getIntrinsicWidth();
                                photoHeight = resource.getIntrinsicHeight();
                                handler.post(hideImageRunnable);
                                return false;
                            }
                        }).apply(options).into(photoView);

            } else {
                String imagePathForLoad = imagePath;
                Uri url;
                // CDN images without an explicit width are requested at a reduced width
                if (imagePath.startsWith("http") && imagePath.contains(IMAGE_SYNTAX)) {
                    url = Uri.parse(imagePath);
                    // Example: a transform URL with no w parameter gets "&w=500" appended, while
                    // one that already has w is loaded unchanged.
                    if (url != null && TextUtils.isEmpty(url.getQueryParameter(QUERY_IMAGE_DIMENSION_NAME))) {
                        imagePathForLoad += QUERY_IMAGE_DIMENSION;
                    }
                }

                RequestBuilder<Drawable> builder = ImageLoader.getDrawableRequestBuilder(new LoadTag(getClass(), "loadImage"), 1000, 600,
                        photoView, imagePathForLoad, new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Callbacks can arrive after the fragment has been detached; views
                                // and string resources are left alone then.
                                if (getContext() == null || !isAdded() || isRemoving()) {
                                    return false;
                                }

                                handler.post(hideImageRunnable);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (getContext() == null || !isAdded() || isRemoving()) {
                                    return false;
                                }
                                photoWidth = resource.getIntrinsicWidth();
                                photoHeight = resource.getIntrinsicHeight();

                                // Centres the dummy in the content area. For a display 1080 wide
                                // and a photo 800 wide, leftMargin is (1080 - 800) / 2 = 140; a
                                // picture wider than the display gives a negative margin.
                                int displayWidth = DisplayUtils.getDisplayWidth(SsgApplication.sActivityContext);
                                int displayHeight = DisplayUtils.getContentHeight(SsgApplication.sActivityContext);

                                int leftMargin = (displayWidth - photoWidth) / 2;
                                int topMargin = (displayHeight - photoHeight) / 2;
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dummyImage.getLayoutParams();
                                params.topMargin = topMargin;
                                params.leftMargin = leftMargin;

                                dummyImage.setLayoutParams(params);
                                // The dummy holds the same drawable, so the transition animates a
                                // copy while photoView is still transparent.
                                dummyImage.setImageDrawable(resource);

                                // The enter transition runs only for a non-GIF picture when it was
                                // requested and the screen is portrait; otherwise the photo is
                                // revealed at once, without the 200 ms delay.
                                if (!(resource instanceof GifDrawable) && useTransAnimation && !isLandscapeOrientation()) {
                                    startEnterTransition(savedState);
                                    handler.post(hideImageRunnable);
                                } else {
                                    showPhotoAndHideDummy();
                                }
                                return false;
                            }
                        });
                // Sources with a video path cache only the original data, while image-only sources
                // also cache transformed results. The memory cache is skipped and the request runs
                // at the highest Glide priority.
                builder.apply(new RequestOptions().error(defaultImageId > 0 ? defaultImageId : 0)
                        .diskCacheStrategy(videoPath != null ? DiskCacheStrategy.DATA : DiskCacheStrategy.ALL)
                        .priority(Priority.IMMEDIATE)
                        .skipMemoryCache(true)).into(photoView);

            }
        } else {
            showFallbackImage(photoView);
        }
    }

    /**
     * Two hops: the handler post, then a 200 ms delay on photoView. After that the photo is shown
     * only if the fragment is still attached and not being removed.
     */
    public Runnable hideImageRunnable = new Runnable() {
        @Override
        public void run() {
            photoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded() || isRemoving()) {
                        return;
                    }
                    showPhotoAndHideDummy();
                }
            }, 200);
        }
    };

    /**
     * Dereferences orientationListener, so startOrientationListener must have run first.
     */
    public void resetToPortrait() {
        orientationListener.requestPortraitDisplay(false);
    }

    /**
     * Asks the media scanner to index the new file so it shows up in the device's media library;
     * skipped when the fragment has no activity.
     */
    public final void scanMediaFile(File pictureFile) {
        if (getActivity() == null) {
            return;
        }
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(pictureFile);
        scanIntent.setData(contentUri);
        getActivity().sendBroadcast(scanIntent);
    }

    public void setCloseListener(@NonNull final View closeButton) {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    /**
     * Turns zoom off and blackens the background. With a default image id the resource is shown
     * and photoView keeps its current alpha; without one, showPhotoAndHideDummy reveals the empty
     * view and still sets up the video controls.
     */
    public void showFallbackImage(@NonNull PhotoView photoView) {
        photoView.setZoomable(false);
        rootView.setBackgroundColor(Color.parseColor("#000000"));

        if (defaultImageId != 0) {
            photoView.setImageResource(defaultImageId);
        } else {
            showPhotoAndHideDummy();
        }
    }

    /**
     * Runs only once because of closing. It hides every control and the photo, leaving only the
     * dummy. Landscape closes directly; portrait plays the exit transition if the enter transition
     * created one, and otherwise closes directly.
     */
    public void close() {
        if (closing) {
            return;
        }
        closing = true;
        dummyImage.setVisibility(View.VISIBLE);
        // Clearing the background lets the screen behind show through while the dummy animates
        // out.
        rootView.setBackground(null);

        if (mViewMode == MODE_VIDEO_VIEWER || mViewMode == MODE_VIDEO_DOWNLOADER) {
            sendButton.setVisibility(View.GONE);
            videoPlayButton.setVisibility(View.GONE);
        }
        headerLayout.setVisibility(View.GONE);
        downloadShareLayout.setVisibility(View.GONE);

        photoView.setVisibility(View.GONE);
        // Landscape always closes without animation, even when an exit transition exists.
        if (isLandscapeOrientation()) {
            closeFragment();
            return;
        }

        if (exitTransition != null) {
            exitTransition.startExitListening2();
            return;
        }
        closeFragment();
    }

    /**
     * Cancel stops the running task and restores the controls. Retake resets the view and restarts
     * the download from videoPath, since downloadFile shows this view only in video downloader
     * mode.
     */
    public void bindDownloadProgress(@NonNull TalkDownloadProgressView downloadProgressView) {
        downloadProgressView.setOnStateListener(new TalkDownloadProgressView.StateListener() {
            @Override
            public void onCancel() {
                if (downloadTask != null) {
                    downloadTask.cancel(true);
                    setDownloadProgressVisible(false);
                }
            }

            @Override
            public void onRetake() {
                TalkDownloadProgressView progressView = SinglePhotoViewFragment.this.downloadProgressView;
                if (progressView != null) {
                    progressView.reset();
                    downloadFile(videoPath);
                }
            }
        });
    }

    /**
     * The label is the play-time string, a space, and the duration as formatted by MediaFileUtils.
     */
    public void showPlayTime(long duration) {
        topMessageView.setVisibility(View.VISIBLE);
        topMessageView.setText(String.format("%s%s%s", getString(R.string.talk_play_time), " ", MediaFileUtils.getDuration(duration)));
    }

    /**
     * The flag goes straight to the listener's landscape request; onChangeRotation passes true for
     * 90 degrees and false for 270. In both downloader modes the share button is hidden while in
     * landscape.
     */
    public void setLandscapeDisplay(boolean orientation) {
        if (closing) {
            return;
        }
        this.orientationListener.requestLandscapeDisplay(orientation);

        // The orientation request is sent before this check; only the view change below needs an
        // attached fragment.
        if (!isAdded() || isRemoving()) {
            return;
        }
        if (mViewMode == MODE_IMAGE_DOWNLOADER || mViewMode == MODE_VIDEO_DOWNLOADER) {
            shareButton.setVisibility(View.GONE);
        }
    }

    /**
     * A single tap zooms back out when zoomed in, and otherwise toggles the menu. A double tap
     * switches between 1x and 2x. The single-tap reset is animated; the double-tap one is not.
     */
    public void setupGestures(@NonNull PhotoView photoView) {
        photoView.setOnDoubleTapListener(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (SinglePhotoViewFragment.this.photoView.getScale() > 1f) {
                    SinglePhotoViewFragment.this.photoView.setScale(1f, true);
                } else {
                    toggleMenu();
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (SinglePhotoViewFragment.this.photoView.getScale() > 1f) {
                    SinglePhotoViewFragment.this.photoView.setScale(1f);
                } else {
                    SinglePhotoViewFragment.this.photoView.setScale(2f);
                }
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    /**
     * Undoes setLandscapeDisplay in downloader modes but keeps share hidden when fromAppMain is
     * set, matching bindViews.
     */
    public void setPortraitDisplay(boolean orientation) {
        if (closing) {
            return;
        }
        this.orientationListener.requestPortraitDisplay(orientation);

        if (!isAdded() || isRemoving()) {
            return;
        }
        if (mViewMode == MODE_IMAGE_DOWNLOADER || mViewMode == MODE_VIDEO_DOWNLOADER) {
            if (!fromAppMain) {
                shareButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Dismisses only when an activity is attached and the dialog is showing, so extra calls do
     * nothing.
     */
    @Override
    public void hideProgress() {
        if (getActivity() != null && progressDialog2 != null) {
            if (progressDialog2.isShowing()) {
                progressDialog2.dismiss();
            }
        }
    }

    /**
     * The toast stays for three seconds.
     */
    public void showDownloadCompleteToast() {
        ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.album_download_complete), 3000L);
    }

    public void initView() {
        setupGestures(photoView);
        setCloseListener(closeButton);
        bindDownloadProgress(downloadProgressView);
    }

    /**
     * true resets and shows the progress view, hides play and disables download so a second
     * download cannot start. false re-enables download and brings the play button back, but only
     * in video downloader mode.
     */
    public void setDownloadProgressVisible(boolean setVisible) {
        if (setVisible) {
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
     * Returns early without an activity or when the dialog is already showing; the dialog is
     * created on first use.
     */
    public void showProgressDialog() {
        if (getActivity() == null) {
            return;
        }
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            return;
        }
        if (progressDialog2 == null) {
            createProgressDialog();
        }
        this.progressDialog2.show();
    }

    /**
     * Mirrors hideHeaderAndFooter: each view is made visible when its animation starts. The bottom
     * bar becomes visible only in downloader modes, though its animation runs in every mode.
     */
    public final void showHeaderAndFooter() {
        final Animation slideInDown = AnimationUtils.loadAnimation(getContext(), AnimationIds.slide_in_down);
        final Animation slidInUp = AnimationUtils.loadAnimation(getContext(), AnimationIds.talk_slide_in_up);

        slidInUp.setAnimationListener(new Animation.AnimationListener() {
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

        slideInDown.setAnimationListener(new Animation.AnimationListener() {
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
        headerLayout.startAnimation(slideInDown);
        downloadShareLayout.startAnimation(slidInUp);
    }

    /**
     * Final reveal step for every load path: opaque photo, hidden dummy, and for video modes the
     * play and send controls. Those controls therefore appear only after the picture has loaded or
     * failed.
     */
    public final void showPhotoAndHideDummy() {
        photoView.setAlpha(1f);

        dummyImage.setVisibility(View.INVISIBLE);

        if (mViewMode == MODE_VIDEO_VIEWER) {
            setVideoViewMode();
        } else if (mViewMode == MODE_VIDEO_DOWNLOADER) {
            setVideoViewMode();
            setDownloadMode();
        }
    }

    /**
     * Animates the dummy over 200 ms using the saved state and keeps the returned helper for
     * close.
     */
    public final void startEnterTransition(Bundle savedState) {
        if (useTransAnimation) {
            exitTransition = TransitionBuilder.with(this).duration(200).to(dummyImage).start2(savedState);
        }
    }

    /**
     * Needs a non-empty source. When no download path was passed, one comes from MediaFileUtils;
     * if that is empty too, nothing happens. Example: path "/d", file name "f" and extension "mp4"
     * give "/d/f.mp4".
     */
    public void downloadFile(@Nullable final String srcUrl) {
        if (TextUtils.isEmpty(srcUrl)) {
            return;
        }
        if (TextUtils.isEmpty(downloadPath)) {
            String destPath = MediaFileUtils.getDownloadPath(SsgApplication.sActivityContext);
            if (TextUtils.isEmpty(destPath)) {
                return;
            }
            this.downloadPath = destPath;
        }

        // Video downloads report progress in the inline view; image downloads show a modal
        // spinner.
        if (mViewMode == MODE_VIDEO_DOWNLOADER) {
            setDownloadProgressVisible(true);
        } else {
            showProgressDialog();
        }
        String fileName = MediaFileUtils.getFileName();

        final File targetFile = new File(downloadPath + "/" + fileName + "." + MediaFileUtils.getExt(srcUrl));

        downloadTask = TalkNetUtil.downloadFile(srcUrl, targetFile, new TalkNetUtil.OnDownloadListener() {
            @Override
            public void onDownloadFinish(boolean result) {
                // The callback may arrive after the fragment has left its activity, in which case
                // nothing is updated.
                if (getActivity() == null) {
                    return;
                }
                // On success the file is scanned and the matching progress UI closed before the
                // toast. On failure only the dialog is dismissed, and no toast appears.
                if (result) {
                    if (mViewMode == MODE_VIDEO_DOWNLOADER) {
                        scanMediaFile(targetFile);
                        setDownloadProgressVisible(false);
                    } else if (mViewMode == MODE_IMAGE_DOWNLOADER) {
                        scanMediaFile(targetFile);
                        hideProgress();
                    }
                    showDownloadCompleteToast();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onProgressUpdate(long downloaded, long total) {
                // Progress is drawn only for video downloads and only while attached.
                if (mViewMode == MODE_VIDEO_DOWNLOADER) {
                    if (downloadProgressView != null && getActivity() != null) {
                        downloadProgressView.setProgress(downloaded, total);
                    }
                }
            }
        });
    }


    /**
     * Builds the header text in order: nickname, a space and the share time, then for video a
     * space, the play-time label, a space and durationForShare. It then shows the download bar and
     * hides send.
     */
    public void setDownloadMode() {
        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(nickname)) {
            stringBuilder.append(nickname);
        }

        if (shareDate > 0) {
            // tomorrow is the next midnight, with its milliseconds left as they are. A gap of
            // under 24 hours means the share time is today or later; e.g. now 15:00 and shared
            // today at 09:05 gives a gap of about 14.9 hours, so only the clock time is shown.
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, 1);
            tomorrow.set(Calendar.HOUR_OF_DAY, 0);
            tomorrow.set(Calendar.MINUTE, 0);
            tomorrow.set(Calendar.SECOND, 0);
            Calendar shareCal = Calendar.getInstance();
            shareCal.setTimeInMillis(shareDate);

            String timeStr = null;
            if (tomorrow.getTimeInMillis() - shareDate < 1000 * 60 * 60 * 24) {
                try {
                    shareCal.setTimeInMillis(shareDate);
                    // Calendar.HOUR runs from 0 to 11, so 12:30 PM prints as hour 00 after the pm
                    // label.
                    if (shareCal.get(Calendar.AM_PM) == Calendar.AM) {
                        timeStr = String.format(Locale.KOREA, "%s %02d:%02d", getString(R.string.am), shareCal.get(Calendar.HOUR), shareCal.get(Calendar.MINUTE));
                    } else {
                        timeStr = String.format(Locale.KOREA, "%s %02d:%02d", getString(R.string.pm), shareCal.get(Calendar.HOUR), shareCal.get(Calendar.MINUTE));
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            // Older share times, or a time that failed to format above, use the localized
            // full-date pattern instead.
            if (TextUtils.isEmpty(timeStr)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(SsgApplication.getContext().getString(R.string.yyyy_mm_dd_dw));
                timeStr = simpleDateFormat.format(new Date(shareDate));
            }

            stringBuilder.append(" ");
            stringBuilder.append(timeStr);
        }
        if (mViewMode == MODE_VIDEO_DOWNLOADER) {
            String wholeDurationStr = "";
            if (durationForShare != null) {
                wholeDurationStr = String.format("%s%s%s%s", " ", getString(R.string.talk_play_time), " ", durationForShare);
            }
            stringBuilder.append(wholeDurationStr);
        }

        // When there is nothing to show, the message view keeps whatever visibility it already
        // had.
        if (stringBuilder.length() > 0) {
            topMessageView.setVisibility(View.VISIBLE);
            topMessageView.setText(stringBuilder.toString());
        }
        sendButton.setVisibility(View.GONE);
        downloadShareLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Image modes hide the video controls and the header message, and allow pinch zoom.
     */
    public void setImageViewMode() {
        sendButton.setVisibility(View.GONE);
        videoPlayButton.setVisibility(View.GONE);
        topMessageView.setVisibility(View.GONE);
        photoView.setZoomable(true);
    }

    public void toggleMenu() {
        if (menuVisible) {
            hideHeaderAndFooter();
            menuVisible = false;
        } else {
            showHeaderAndFooter();
            menuVisible = true;
        }
    }

    public void setOnSendButtonClickListener(SendClickListener sendClickListener) {
        this.sendClickListener = sendClickListener;
    }

    public void setShareButtonClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    /**
     * Play time is shown only for an existing local file with a positive duration; remote videos
     * show none here.
     */
    public void setVideoDuration() {
        if (isLocalFile(imagePath) && duration > 0) {
            showPlayTime(duration);
        }
    }

    /**
     * Shows send and play, turns zoom off, and installs both click handlers; this runs each time
     * the photo is revealed in a video mode.
     */
    public void setVideoViewMode() {
        sendButton.setVisibility(View.VISIBLE);
        videoPlayButton.setVisibility(View.VISIBLE);
        photoView.setZoomable(false);

        videoPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo(videoPath);
                videoPlayed = true;
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewMode == MODE_VIDEO_VIEWER) {
                    // Only in video viewer mode, sending is blocked above 400 MB (by
                    // MediaFileUtils' size conversion) or at 10 minutes or more. A path that does
                    // not exist has length 0 and passes the size check.
                    if (MediaFileUtils.getFileSizeMB(new File(videoPath).length()) > 400) {
                        ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_media_alert_over_file_size), 3000L);
                        return;
                    }
                    if (duration > 0 && MediaFileUtils.getMinutes(duration) >= 10) {
                        ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_media_alert_over_duration), 3000L);
                        return;
                    }
                }
                // After notifying the listener, the fragment removes itself by its tag, whether or
                // not a listener was set.
                if (sendClickListener != null) {
                    sendClickListener.onSendClick();
                }
                FragmentStack.remove(getActivity(), getTag());
            }
        });
    }

    /**
     * The spinner cannot be cancelled, so the user waits until onDownloadFinish dismisses it.
     */
    @Override
    public void createProgressDialog() {
        progressDialog2 = new ProgressDialog(getContext(), R.style.SSGTalkTheme);
        progressDialog2.setCancelable(false);
        progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * Starts whatever intent MediaFileUtils builds for the path; nothing happens when it returns
     * null or there is no activity.
     */
    public void playVideo(String videoPath) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = MediaFileUtils.getVideoIntent(getContext(), getActivity().getPackageManager(), videoPath);
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Maps 0 to portrait, 270 to landscape(false), 90 to landscape(true), and any other angle,
     * such as 180, to portrait. Ignored once closing.
     */
    @Override
    public void onChangeRotation(int rotation) {
        if (closing) {
            return;
        }
        if (rotation == 0) {
            setPortraitDisplay(false);
        } else if (rotation == 270) {
            setLandscapeDisplay(false);
        } else if (rotation == 90) {
            setLandscapeDisplay(true);
        } else {
            setPortraitDisplay(false);
        }
    }

    /**
     * Up to Android 10 (API 29), saving needs WRITE_EXTERNAL_STORAGE. If it is missing it is
     * requested with code 1019, and the grant callback checks again before downloading. Newer
     * versions download directly.
     */
    public final void downloadWithPermission(final String url) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && !PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionHelper.requestPermissions(
                    new PermissionRegistry.DefaultPermissionCallbacks() {
                        @Override
                        public void onSsgSelfPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                            if (PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                downloadFile(url);
                            }
                        }
                    },
                    SsgApplication.sActivityContext,
                    1019,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            return;
        }
        downloadFile(url);
    }

    /**
     * Re-enables the rotation listener that onPause turned off.
     */
    @Override
    public void onResumeFragment() {
        super.onResumeFragment();

        if (orientationListener != null) {
            this.orientationListener.enable();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (orientationListener != null) {
            this.orientationListener.disable();
        }
    }

    /**
     * Code 100 reloads the picture once the first permission in the result is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadImage();
                }
                break;
            case 200:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    }
                }
                break;
        }
    }

    /**
     * Consumes back so close can run its exit transition instead of the default behaviour.
     */
    @Override
    public boolean onBackPressed() {
        close();
        return true;
    }

    /**
     * Share first forces portrait and stops rotation updates, then reports height before width to
     * match ShareClickListener. Download uses the video URL in video downloader mode and the image
     * path otherwise.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.share) {
            resetToPortrait();
            if (orientationListener != null)
                orientationListener.disable();
            if (shareClickListener != null) {
                shareClickListener.onShareClick(photoHeight, photoWidth);
            }
        } else if (viewId == ViewIds.download) {
            downloadWithPermission(mViewMode == MODE_VIDEO_DOWNLOADER ? videoPath : imagePath);
        }
    }

    /**
     * Returns to portrait if still in landscape; errors are caught so super.onDestroy always runs.
     */
    @Override
    public void onDestroy() {
        try {
            if (isLandscapeOrientation()) {
                resetToPortrait();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * getArguments() must be non-null here and in onViewCreated. This stores the saved state for
     * the later enter transition and sets up the views before onViewCreated fills the data fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        savedState = savedInstanceState;
        fromAppMain = getArguments().getBoolean("fromAppMain", false);
        View view = inflater.inflate(LayoutIds.fragment_single_photo_view, container, false);
        bindViews(view);
        initView();
        startOrientationListener();
        return view;
    }

    /**
     * Saved instance state from onCreateView, handed to the transition builder in loadImage's
     * success callback.
     */
    public Bundle savedState;

    /**
     * Reads every argument into fields before the mode switch and loadImage, which use them. Video
     * modes only set the duration here; their controls come later from showPhotoAndHideDummy.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        imagePath = args.getString(KEY_IMAGE_PATH);
        videoPath = args.getString(KEY_VIDEO_PATH);
        downloadPath = args.getString(KEY_DOWNLOAD_PATH);
        defaultImageId = args.getInt(KEY_DEFAULT_IMAGE_ID);
        duration = args.getLong(KEY_DURATION, 0L);
        nickname = args.getString(KEY_NICKNAME, "");
        shareDate = args.getLong(KEY_SHARE_DATE_MILLS, 0L);
        durationForShare = args.getString(KEY_SHARE_DURATION, "");
        useTransAnimation = args.getBoolean(KEY_USE_TRANS_ANIMATION, false);
        // The mode defaults to image viewer when the key is absent; any unknown value becomes
        // video viewer.
        mViewMode = toViewMode(args.getInt(KEY_VIEW_MODE, MODE_IMAGE_VIEWER));
        isVisibleDateView = args.getBoolean(KEY_VISIBLE_DATE, false);

        displayWidth = DisplayUtils.getDisplayWidth(getContext());

        switch (mViewMode) {
            case MODE_IMAGE_VIEWER:
                setImageViewMode();
                break;
            case MODE_VIDEO_VIEWER:
                setVideoDuration();
                break;
            case MODE_IMAGE_DOWNLOADER:
                setImageViewMode();
                setDownloadMode();
                break;
            case MODE_VIDEO_DOWNLOADER:
                setVideoDuration();
                break;
            default:
                break;
        }

        loadImage();
    }

    /**
     * Called just before the fragment removes itself after a send tap.
     */
    public interface SendClickListener {

        void onSendClick();
    }

    /**
     * Receives the picture's intrinsic height, then its width; both are 0 if it has not loaded.
     */
    public interface ShareClickListener {
        void onShareClick(int height, int width);
    }

    /**
     * loadImage treats http URLs containing this text as ones that accept a width parameter.
     */
    private static final String IMAGE_SYNTAX = ".imagecdn.example/transform";
    private static final String QUERY_IMAGE_DIMENSION_NAME = "w";
    /**
     * Appended as is, giving "&w=500", when the w parameter is missing.
     */
    private static final String QUERY_IMAGE_DIMENSION = "&" + QUERY_IMAGE_DIMENSION_NAME + "=500";
}
