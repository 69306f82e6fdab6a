/*
 * Shows a video inside a card, with a thumbnail and progress indicator stacked over the player and
 * a small overlay bar of play, pause, mute and zoom buttons. A VideoData object is stored as the
 * view's tag: binding it resets any earlier video, loads the thumbnail and overlay, and decides
 * how the view handles clicks. Playback is driven from outside through onPlayVideo, onPauseVideo,
 * onStopVideo and onSeek. The ExoPlayer listener reacts to state changes by switching the
 * thumbnail, progress bar and buttons. A one-second polling runnable reports the playback
 * position, and a posted hide runnable tucks the buttons away after a delay. The nested
 * ControllerView lays out the buttons and dividers and applies the size, colour, corner and
 * ordering settings.
 */
package com.video.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewKt;

import com.talmetec.reacting.dao.ReactingLogData;
import com.talmetec.reacting.dao.UnitTextInfo;
import com.facebook.drawee.drawable.ScaleTypeDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.AspectRatioMeasure;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.component.constants.button.SolidIconButtonType;
import com.tool.loading.CommonProgressImageView;
import com.tool.viewgroup.ConstraintCardLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import unnamed.DimensionUtils;
import unnamed.VideoHighLightPresenter;
import unnamed.BtnIconColor;
import unnamed.BtnSize;
import unnamed.ViewIds;
import kr.co.minolio.R;
import unnamed.EventBus;
import unnamed.VideoPlaybackListener;
import unnamed.LogUtil;
import unnamed.ViewExtKt;
import unnamed.AccessibilityHelper;
import unnamed.ClickGuard;
import unnamed.LayoutIds;
import unnamed.IVideo;
import unnamed.DimensionIds;
import unnamed.FrescoImageLoader;
import unnamed.VideoEventListener;
import unnamed.IconSizeUtils;
import unnamed.NetworkSettingsManager;
import unnamed.UrlOpener;
import unnamed.UiFormatUtils;
import unnamed.AccessibilityUtils;
import com.google.android.exoplayer2.PlaybackException;
import unnamed.DrawableRes2;
import unnamed.StringUtils;
import unnamed.VideoData;
import unnamed.VideoBuilderFactory;
import unnamed.ViewMeasureUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import unnamed.BtnBgColor;
import unnamed.StringResources;
import unnamed.BtnShapeType;
import unnamed.Alignment;
import unnamed.VideoUrlUtils;

/**
 * Serves both as the playback target and as the IVideo handle given to listener callbacks. When
 * parentIVideo is set, the callbacks receive that parent instead of this view.
 */
public class AutoVideoView extends ConstraintCardLayout implements VideoPlaybackListener, IVideo {
  private SimpleDraweeView thumbnailImageView;
  private SsgPlayerView player;
  private ControllerView controller;
  /**
   * Reused on every measure pass as an in/out holder. onMeasure writes the incoming specs into it,
   * AspectRatioMeasure rewrites them for the ratio, and the rewritten specs go to super.
   */
  private final AspectRatioMeasure.Spec aspectRatioSpec = new AspectRatioMeasure.Spec();
  private View playButton;
  private View pauseButton;

  private View muteButton;
  /**
   * findViewById on the controller can return null, so every use of the zoom view is null-checked.
   */
  @Nullable private View zoomView;
  private CommonProgressImageView progressBar;
  /**
   * The four offsets are written only through setOffset and become the controller's margins in
   * applyOffsetMargins. setVerticalAnchors fills bottomOffset from the tallest visible anchor
   * view.
   */
  private int bottomOffset;
  private int leftOffset;
  private int rightOffset;
  private int topOffset;
  /**
   * A ratio of 0 or less leaves the measure specs unchanged, so the view sizes like a plain
   * ConstraintLayout until a positive ratio is set.
   */
  private float aspectRatio = 0;
  /**
   * 컨트롤러 위치
   * 0 = TOP-LEFT
   * 1 = BOTTOM-LEFT
   * 2 = TOP-RIGHT
   * 3 = BOTTOM-RIGHT
   * 4 = CENTER
   */
  private int supportBtnGravity = 4;

  /**
   * These are the style defaults used when no XML attributes are given. updateBtnView can replace
   * them later and push them to the controller through ControllerView.applyConfig.
   */
  private ControllerView.Size2 buttonSize = ControllerView.Size2.MD;
  private ControllerView.BackgroundStyle backgroundStyle = ControllerView.BackgroundStyle.BLACK_ALPHA_45;
  private ControllerView.IconColor iconColor = ControllerView.IconColor.WHITE_01;
  private ControllerView.CornerType cornerType = ControllerView.CornerType.RADIUS;

  /**
   * Total left plus right padding (and top plus bottom below) of the grandparent view. onMeasure
   * adds these to this view's own padding before applying the aspect ratio.
   */
  private int horizontalPadding = 0;
  private int verticalPadding = 0;

  private ClickCallback clickCallback;

  private ControllerClickCallback controllerClickCallback;
  private final int hideDelay = 1000;

  private boolean showMuteButton = true;

  private boolean showZoomButton = true;

  /**
   * The default here is true, but applyStyledAttributes reads false when the hasDivider attribute
   * is absent, so views inflated from XML start without dividers.
   */
  private boolean showDivider = true;

  /**
   * The runnables are kept in fields so that removeCallbacks matches the exact instance that was
   * posted. A new lambda on each post could not be cancelled.
   */
  private final Runnable hideRunnable = this::hide;
  private final Runnable pollingRunnable = this::pollingCurPosition;
  private final View.OnLongClickListener onLongClickListener = this::onControllerLongClick;
  /**
   * Receives play, update, completion, error and destroy events alongside videoListener, and
   * reports highlight visibility back through onHighLightChanged.
   */
  private final VideoHighLightPresenter highLightManager = new VideoHighLightPresenter(this, this::onHighLightChanged);
  private ScalingUtils.ScaleType actualImageScaleType;

  private VideoEventListener videoListener;
  /**
   * Held weakly so that this view does not keep the long-click target alive after it is gone.
   */
  private WeakReference<View> targetView;

  /**
   * 부모 비디오
   * Listener 호출 시 전달 대상
   */
  private VideoPlaybackListener parentIVideo = null;

  /**
   * Registered by setPlayerListener just before playback starts, and removed by
   * clearPlayerListener or resetPlayback.
   */
  private final Player.Listener playerListener = new Player.Listener() {
    @Override public void onIsPlayingChanged(final boolean isPlaying) {
      // When playback stops, the controller is shown. The thumbnail comes back only if the player
      // was not paused on purpose, such as when buffering or at the end, and the progress
      // indicator is allowed. Polling stops.
      if(!isPlaying) {
        show();
        if(!player.isPause() && shouldShowProgress(getVideoData())) {
          thumbnailImageView.setVisibility(View.VISIBLE);
        }
        removeCallbacks(pollingRunnable);
      } else {
        // Any earlier polling post is removed first so that only one one-second polling chain runs
        // at a time.
        removeCallbacks(pollingRunnable);
        postDelayed(pollingRunnable, 1000);
        // While actually playing, the buttons and thumbnail are hidden. If the player reports a
        // pause even though isPlaying is true, the controller is shown instead.
        if(!player.isPause()) {
          hide();
          thumbnailImageView.setVisibility(View.INVISIBLE);
        } else {
          show();
        }
      }
    }

    @Override public void onPlaybackStateChanged(final int playbackState) {
      VideoData videoData1 = getVideoData();
      switch (playbackState) {
        case Player.STATE_BUFFERING:
          LogUtil.d("JDOE_VIDEO", "------- STATE_BUFFERING ------- " + videoData1.getId());
          // While buffering, the controller stays visible for data marked as paused. Otherwise it
          // is hidden so the spinner is not covered.
          if(videoData1.isPause()) {
            show();
          } else {
            hide();
          }
          // Multi-play and partial-play videos never show the progress bar while buffering. The
          // thumbnail may still return if shouldShowProgress allows it.
          if(VideoUrlUtils.checkIsMultiPlay(videoData1) || VideoUrlUtils.checkIsPartialPlay(videoData1)) {
            //멀티플레이 플레이중에는 프로그레스바 처리 안함.
          } else if(shouldShowProgress(videoData1)) {
            progressBar.setVisibility(View.VISIBLE);
          }
          if(shouldShowProgress(videoData1)) {
            thumbnailImageView.setVisibility(View.VISIBLE);
          }
          break;
        case Player.STATE_READY:
          LogUtil.d("JDOE_VIDEO", "------- STATE_READY ------- " + videoData1.getId());
          // Ready means frames are available, so the progress bar and thumbnail go away and the
          // completed flag is cleared for the next end-of-video check.
          progressBar.setVisibility(View.INVISIBLE);
          thumbnailImageView.setVisibility(View.INVISIBLE);
          videoData1.setPlayComplete(false);

          if(VideoUrlUtils.checkIsMultiPlay(videoData1) || VideoUrlUtils.checkIsPartialPlay(videoData1)) {
            player.setVolumeOff();
          }
          // The toast is only triggered when the player is ready but not yet playing, for example
          // after a seek with the pause flag set.
          if(!player.isPlaying()) VideoUrlUtils.showTVShoppingToast(videoData1);
          break;
        case Player.STATE_ENDED:
          LogUtil.d("JDOE_VIDEO", "------- STATE_ENDED ------- " + videoData1.getId());
          // Streams skip this block. Auto-restart videos seek to C.TIME_UNSET and keep the data's
          // pause flag. Other videos are marked complete and have both positions reset to
          // C.TIME_UNSET, so onPlayVideo refuses them until the flag changes.
          if(!videoData1.isStreaming()) {
            if(videoData1.isAutoRestart()) {
              player.seekTo(C.TIME_UNSET, videoData1.isPause());
            } else {
              videoData1.setPlayComplete(true);
              videoData1.setStartFramePosition(C.TIME_UNSET);
              videoData1.setFramePosition(C.TIME_UNSET);
            }
          }
          // Completion is reported for streams and files alike, first to the listener and then to
          // the highlight presenter.
          if(videoListener != null) {
            videoListener.onVideoCompleted(videoData1);
          }
          highLightManager.onVideoCompleted(videoData1);
          break;
        default: // STATE_IDLE
          LogUtil.d("JDOE_VIDEO", "------- STATE_IDLE ------- " + videoData1.getId());
      }
    }

    @Override public void onPlayerError(@NotNull final PlaybackException error) {
      // A stream that fell behind its live window is paused and then played again with the same
      // data. Any other error is reported, and the view falls back to a visible thumbnail with the
      // player hidden.
      if(getVideoData() != null && getVideoData().isStreaming() && VideoUrlUtils.isBehindLiveWindow(error)) {
        onPauseVideo();
        onPlayVideo(getVideoData());
      } else {
        if(videoListener != null) {
          videoListener.onError(getVideoData());
        }
        highLightManager.onError(getVideoData());
        show();
        progressBar.setVisibility(View.INVISIBLE);
        player.setVisibility(View.INVISIBLE);
        thumbnailImageView.setVisibility(View.VISIBLE);
      }
    }
  };

  /**
   * Installed on the whole view only when support buttons are shown at the centre position
   * (gravity 4).
   */
  private final View.OnClickListener mainClickListener = new View.OnClickListener() {
    @Override public void onClick(final View view) {
      // A click that ClickGuard flags as a double click is dropped.
      if(ClickGuard.checkDoubleClick()) return;
      VideoData videoData1 = getVideoData();
      // A video marked as playing-landing always forwards the click to clickCallback. Other videos
      // forward it only while not playing. A click during playback just shows the controller again
      // for two seconds.
      if(videoData1 != null && videoData1.isPlayingLanding()) {
        if(clickCallback != null) {
          clickCallback.onClick(AutoVideoView.this);
        }
        return;
      }
      if(!player.isPlaying()) {
        if(clickCallback != null) {
          clickCallback.onClick(AutoVideoView.this);
        }
      } else {
        show();
      }
    }
  };
  private final View.OnClickListener muteClickListener = new View.OnClickListener() {
    @Override public void onClick(final View view) {
      // Mute needs a videoListener even though the listener is not called here. With no listener,
      // the click does nothing.
      if(videoListener == null) return;
      if(ClickGuard.checkDoubleClick()) return;
      UnitTextInfo info = new UnitTextInfo("text", "음소거");
      VideoUrlUtils.sendVideoReacting(getVideoData(), info);
      // Toggles the shared audio state in NetworkSettingsManager, then reapplies the volume on
      // this player. The button's selected state is refreshed in updateMuteState.
      NetworkSettingsManager.getInstance().onChangeAudioState();
      player.setVolume();
    }
  };
  private final View.OnClickListener zoomClickListener = new View.OnClickListener() {
    @Override public void onClick(final View v) {
      if(videoListener == null) return;
      if(ClickGuard.checkDoubleClick()) return;
      VideoData videoData1 = getVideoData();
      // A non-empty landing URL is opened instead of zooming. Otherwise the zoom request is logged
      // and handed to videoListener with the parent video when one is set.
      if(videoData1.getLandingUrl() != null && !videoData1.getLandingUrl().isEmpty()) {
        // 랜딩 URL이 존재하면 해당 URL로 이동
        UrlOpener.INSTANCE.openUrl(videoData1.getLandingUrl());
      } else { //랜딩 URL이 없다면 zoom 콜백 호출
        UnitTextInfo info = new UnitTextInfo("text", "전체화면");
        VideoUrlUtils.sendVideoReacting(videoData1, info);
        videoListener.onZoomVideo(parentIVideo != null ? parentIVideo : AutoVideoView.this, videoData1);
      }
    }
  };
  private final View.OnClickListener pauseClickListener = new View.OnClickListener() {
    @Override public void onClick(final View v) {
      if(videoListener == null) return;
      if(ClickGuard.checkDoubleClick()) return;
      VideoData videoData1 = getVideoData();
      UnitTextInfo info = new UnitTextInfo("text", "일시정지");
      VideoUrlUtils.sendVideoReacting(videoData1, info);
      // The pause itself is left to the listener; this view does not pause the player here.
      // controllerClickCallback is told afterwards.
      videoListener.onClickToPauseVideo(parentIVideo != null ? parentIVideo : AutoVideoView.this, videoData1);
      if(controllerClickCallback != null) {
        controllerClickCallback.onClickToPauseVideo();
      }
    }
  };
  private final View.OnClickListener playClickListener = new View.OnClickListener() {
    @Override public void onClick(final View v) {
      if(videoListener == null) return;
      if(ClickGuard.checkDoubleClick()) return;
      VideoData videoData1 = getVideoData();
      UnitTextInfo info = new UnitTextInfo("text", "재생");
      VideoUrlUtils.sendVideoReacting(videoData1, info);
      // Like pause, starting playback is up to the listener. The highlight presenter is told too,
      // and controllerClickCallback is called last.
      videoListener.onClickToPlayVideo(parentIVideo != null ? parentIVideo : AutoVideoView.this, videoData1);
      highLightManager.onClickToPlayVideo(parentIVideo != null ? parentIVideo : AutoVideoView.this, videoData1);
      if(controllerClickCallback != null) {
        controllerClickCallback.onClickToPlayVideo();
      }
    }
  };

  public AutoVideoView(final Context context) {
    this(context, null);
  }

  public AutoVideoView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AutoVideoView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Attributes are read before any inflation because initPlayerViews needs actualImageScaleType
    // and initController needs the gravity, size and style values. Skipping this order would build
    // the controller with defaults.
    if(attrs != null) {
      TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.AutoVideoView);
      applyStyledAttributes(attrsArray);
    }
    initPlayerViews(context);
    initController(context);
    // In the layout preview the view gets a flat background. Views not placed at the centre show
    // the pause, mute and zoom set so that corner placement can be previewed.
    if(isInEditMode()) {
      setBackgroundColor(Color.parseColor("#f1f0ec"));
      if(supportBtnGravity != 4) {
        updateControllerVisibility(false);
      }
    }
  }

  private void applyStyledAttributes(TypedArray attrsArray) {
    if(attrsArray == null) return;
    // Gravity defaults to 4 (centre) when the attribute is absent.
    supportBtnGravity = attrsArray.getInteger(R.styleable.AutoVideoView_supportBtnGravity, 4);
    // The integer is used as an index into Size2.values(), so the XML value must be 0 (XS) to 3
    // (XXL); for example 2 gives XL. The default is MD's ordinal, 1.
    buttonSize = ControllerView.Size2.values()[attrsArray.getInteger(R.styleable.AutoVideoView_supportBtnSize, ControllerView.Size2.MD.ordinal())];

    // An explicit value of 1 means RECT and any other value means RADIUS. Without the attribute,
    // centred controllers get rounded corners and corner-placed ones get square corners.
    if(attrsArray.hasValue(R.styleable.AutoVideoView_supportBtnCornerType)) {
      cornerType = attrsArray.getInteger(R.styleable.AutoVideoView_supportBtnCornerType, 0) == 1 ? ControllerView.CornerType.RECT : ControllerView.CornerType.RADIUS;
    } else {
      cornerType = supportBtnGravity == 4 ? ControllerView.CornerType.RADIUS : ControllerView.CornerType.RECT;
    }
    // An explicit value of 1 picks the 20% black background and any other value the 45% one.
    // Without the attribute, centred controllers get 45% and corner-placed ones get 20%.
    if(attrsArray.hasValue(R.styleable.AutoVideoView_supportBtnBgColor)) {
      backgroundStyle = attrsArray.getInteger(R.styleable.AutoVideoView_supportBtnBgColor, 0) == 1 ? ControllerView.BackgroundStyle.BLACK_ALPHA_20 : ControllerView.BackgroundStyle.BLACK_ALPHA_45;
    } else {
      backgroundStyle = supportBtnGravity == 4 ? ControllerView.BackgroundStyle.BLACK_ALPHA_45 : ControllerView.BackgroundStyle.BLACK_ALPHA_20;
    }
    aspectRatio = attrsArray.getFloat(R.styleable.AutoVideoView_viewAspectRatio, 0);
    // Reading -1 when absent makes toScaleType return null, which leaves the thumbnail's own scale
    // type untouched in initPlayerViews.
    actualImageScaleType = toScaleType(attrsArray.getInteger(R.styleable.AutoVideoView_actualImageScaleType, -1));
    showMuteButton = attrsArray.getBoolean(R.styleable.AutoVideoView_supportBtnMuteUse, true);
    showZoomButton = attrsArray.getBoolean(R.styleable.AutoVideoView_supportBtnZoomUse, true);
    showDivider = attrsArray.getBoolean(R.styleable.AutoVideoView_hasDivider, false);
    // The TypedArray obtained in the constructor is recycled here, so it must not be read after
    // this call.
    attrsArray.recycle();
    updatePaddingOffsets();
    setAspectRatio(aspectRatio);
  }

  /**
   * Maps the XML enum integer to a Fresco scale type, for example 6 to CENTER_CROP. Any value
   * outside 0 to 8 returns null, which means no override.
   */
  private ScalingUtils.ScaleType toScaleType(int scaleType) {
    switch (scaleType) {
      case 0:
        return ScalingUtils.ScaleType.FIT_XY;
      case 1:
        return ScalingUtils.ScaleType.FIT_START;
      case 2:
        return ScalingUtils.ScaleType.FIT_CENTER;
      case 3:
        return ScalingUtils.ScaleType.FIT_END;
      case 4:
        return ScalingUtils.ScaleType.CENTER;
      case 5:
        return ScalingUtils.ScaleType.CENTER_INSIDE;
      case 6:
        return ScalingUtils.ScaleType.CENTER_CROP;
      case 7:
        return ScalingUtils.ScaleType.FOCUS_CROP;
      case 8:
        return ScalingUtils.ScaleType.FIT_BOTTOM_START;
      default:
        return null;
    }
  }

  private void initPlayerViews(Context context) {
    // Inflates the thumbnail, texture player, progress bar and highlight stub directly into this
    // layout. The ids looked up below must exist in that layout.
    inflate(context, LayoutIds.view_texturevideo, this);
    thumbnailImageView = findViewById(ViewIds.imageThumbnail);
    player = findViewById(ViewIds.textureVideo);
    progressBar = findViewById(ViewIds.progressBar);
    highLightManager.setHighLightViewStub(findViewById(ViewIds.vsHighLight));
    //지정된 스케일 타입이 있으면 썸네일에 적용
    if(actualImageScaleType != null) {
      thumbnailImageView.getHierarchy().setActualImageScaleType(actualImageScaleType);
    }
  }

  private void initController(Context context) {
    // The controller builds its own buttons, and this view keeps references to them so it can
    // switch their visibility and attach listeners.
    controller = new ControllerView(context);
    controller.initView(supportBtnGravity, buttonSize, backgroundStyle, iconColor, cornerType);
    playButton = controller.findViewById(ViewIds.btnPlayVideo);
    pauseButton = controller.findViewById(ViewIds.btnPauseVideo);
    zoomView = controller.findViewById(ViewIds.btnZoomVideo);
    muteButton = controller.findViewById(ViewIds.btnMuteVideo);

    // The height is the size's dp value converted to pixels; MD at 32dp on a density-3 screen
    // gives 96px. The width wraps the visible buttons.
    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, buttonSize.getHeight(), getResources().getDisplayMetrics())));
    setControllerLayoutParamsGravity(params);
    int buttonMargin = Math.round(context.getResources().getDimension(DimensionIds.autovideoview_controller_margin));
    params.setMargins(buttonMargin, buttonMargin, buttonMargin, buttonMargin);

    controller.setLayoutParams(params);
    // Inserting at the stub's index puts the controller just before the highlight stub in child
    // order, so the highlight draws on top of it.
    addView(controller, indexOfChild(highLightManager.getHighLightViewStub()));
    // Sets the mute button's selected state and description from the shared audio state before any
    // video is bound.
    updateMuteState();
    bindClickListeners();
  }

  private void bindClickListeners() {
    playButton.setOnClickListener(playClickListener);
    pauseButton.setOnClickListener(pauseClickListener);
    muteButton.setOnClickListener(muteClickListener);
    // Only the zoom view can be missing, so only it is checked before its listener is attached.
    if(zoomView != null) {
      zoomView.setOnClickListener(zoomClickListener);
    }
  }

  /**
   * A value of 0 for these constraint fields is ConstraintLayout's parent id. Case 4 pins all four
   * sides, which centres the controller. Any other gravity value adds no constraint.
   */
  private void setControllerLayoutParamsGravity(ConstraintLayout.LayoutParams params) {
    switch (supportBtnGravity) {
      case 0:
        params.leftToLeft = 0;
        params.topToTop = 0;
        break;
      case 1:
        params.leftToLeft = 0;
        params.bottomToBottom = 0;
        break;
      case 2:
        params.rightToRight = 0;
        params.topToTop = 0;
        break;
      case 3:
        params.rightToRight = 0;
        params.bottomToBottom = 0;
        break;
      case 4:
        params.leftToLeft = 0;
        params.topToTop = 0;
        params.rightToRight = 0;
        params.bottomToBottom = 0;
        break;
    }
  }

  /**
   * Reads the grandparent's padding only when both a parent and a grandparent exist. Otherwise
   * both sums keep their earlier values, 0 at construction.
   */
  private void updatePaddingOffsets() {
    if(getParent() != null && getParent().getParent() instanceof ViewGroup) {
      ViewGroup parentParent = (ViewGroup) getParent().getParent();
      horizontalPadding = parentParent.getPaddingLeft() + parentParent.getPaddingRight();
      verticalPadding = parentParent.getPaddingTop() + parentParent.getPaddingBottom();
    }
  }

  private void setPlayerListener() {
    player.setEventListener(playerListener);
  }

  private void clearPlayerListener() {
    player.clearEventListener();
  }

  public void setAspectRatio(float aspectRatio) {
    // Layout is requested only when the ratio actually changes, so repeated binds with the same
    // ratio cost nothing.
    if(aspectRatio != this.aspectRatio) {
      this.aspectRatio = aspectRatio;
      requestLayout();
    }
  }

  public float getAspectRatio() {
    return aspectRatio;
  }

  public void setAspectRatio(String leftRatio, String rightRatio) {
    // Builds the ratio from two numeric strings, for example "16" and "9" give about 1.778. An
    // empty string, or a value of zero on either side, leaves the current ratio as it is.
    if(!TextUtils.isEmpty(leftRatio) && !TextUtils.isEmpty(rightRatio)) {
      float horizontal = StringUtils.convertToNumber(leftRatio);
      float vertical = StringUtils.convertToNumber(rightRatio);
      if(vertical != 0 && horizontal != 0) {
        setAspectRatio(horizontal / vertical);
      }
    }
  }

  /**
   * @param image     URL
   * @param viewType  리사이즈 타입
   * @param backupUrl 보조 이미지 URL
   */
  public void setThumbnailImage(final String image, final int viewType, final String backupUrl) {
    // The dim filter is applied before loading so it covers the new image. With no URL the
    // thumbnail is hidden, and loadOverlayImage then skips the overlay.
    if(!TextUtils.isEmpty(image)) {
      thumbnailImageView.setVisibility(View.VISIBLE);
      IconSizeUtils.setProductDimFilter(thumbnailImageView);
      FrescoImageLoader.loadImage(viewType, thumbnailImageView, image, null, backupUrl);
    } else {
      thumbnailImageView.setVisibility(View.INVISIBLE);
    }
  }

  public void setLogData(ReactingLogData logData) {
    // Only takes effect once a VideoData is bound as the tag; setData binds first for this reason.
    VideoData videoData = getVideoData();
    if(videoData != null) {
      videoData.setLogData(logData);
    }
  }

  private void setVideo(final VideoData videoData) {
    progressBar.setVisibility(View.INVISIBLE);
    // Adult-flagged videos and videos with no URL get a hidden player, a hidden controller and no
    // click handling at all, leaving only the thumbnail.
    if(videoData.isAdultYn() || TextUtils.isEmpty(videoData.getVideoUrl())) {
      player.setVisibility(View.INVISIBLE);
      resetButtonGroup();
      setOnClickListener(null);
      setOnLongClickListener(null);
      setClickable(false);
      setLongClickable(false);
    } else {
      player.setVisibility(View.VISIBLE);
      updateControllerVisibility(true);
      // Greyscale videos keep the thumbnail visible even with the player shown.
      if(videoData.isGreyScale()) {
        thumbnailImageView.setVisibility(View.VISIBLE);
      }
      // Syncs the mute button and volume with the shared audio setting for the new data.
      onAudioChanged();
      updateZoomVisibility(videoData);
      // getVideoData() here returns the same object as videoData, because bindVideo sets the tag
      // before calling this method.
      if(VideoUrlUtils.isShowSupportBtn(getVideoData())) {
        if(supportBtnGravity == 4) {
          //가운데 정렬인 경우 뷰 전체 클릭을 clickCallback 으로 전달
          setOnClickListener(mainClickListener);
          setOnLongClickListener(onLongClickListener);
        } else {
          // For corner placement the card itself is not clickable. scheduleHide(0) hides the
          // buttons at once unless the data is paused, in error or full screen.
          setOnClickListener(null);
          setOnLongClickListener(null);
          setClickable(false);
          setLongClickable(false);
          //서포트 버튼 숨김을 바로 예약
          scheduleHide(0);
        }
      } else {
        setOnClickListener(null);
        setOnLongClickListener(null);
        setClickable(false);
        setLongClickable(false);
      }
    }
  }

  private boolean onControllerLongClick(View v) {
    // Forwards the long click to the weakly held target. If there is none, it goes to this view's
    // parent. Returning true consumes the event.
    View target = targetView != null ? targetView.get() : null;
    if(target != null) {
      target.performLongClick();
    } else {
      View parent = (View) v.getParent();
      parent.performLongClick();
    }
    return true;
  }

  private void resetVideo(final VideoData videoData) {
    // Stops the player, shows the thumbnail, tells the listener, then cancels the hide and polling
    // posts so no callback runs for the old data.
    resetPlayback(videoData);
    cancelPendingTasks();
  }

  public void setMarginVideoController(int start, int top, int end, int bottom) {
    // Changes the controller's margins directly. A later setOffset or setVerticalAnchors call
    // overwrites all four through applyOffsetMargins.
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) controller.getLayoutParams();
    params.setMargins(start, top, end, bottom);
    controller.setLayoutParams(params);
  }

  public void setMarginVideoController(int margin) {
    setMarginVideoController(margin, margin, margin, margin);
  }

  /** Insets this view by [margin] px on the left and right within its parent. */
  public void setBannerMargin(int margin) {
    if (!(getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
    // Returning early when both margins already match avoids a needless layout pass.
    if (params.leftMargin == margin && params.rightMargin == margin) return;
    params.leftMargin = margin;
    params.rightMargin = margin;
    setLayoutParams(params);
  }

  /**
   * 보이는 뷰들 중 가장 큰 높이를 컨트롤러 하단 오프셋으로 지정
   *
   * @param view 높이를 구할 뷰들
   */
  public void setVerticalAnchors(View... view) {
    // Skips null and non-visible views. A view not yet laid out (height 0) is measured through
    // ViewMeasureUtils. For example, visible anchors of 48px and 120px give 120.
    if(view == null) return;
    int maxHeight = 0;
    for(View v : view) {
      if(v == null) continue;
      if(v.getVisibility() == View.VISIBLE) {
        int height = v.getHeight();
        if(height == 0) {
          height = ViewMeasureUtils.getHeight(v);
        }
        if(maxHeight < height) {
          maxHeight = height;
        }
      }
    }
    // Only corner-placed controllers move. The call sets the bottom margin to the maximum and
    // zeroes the other three offsets.
    if(supportBtnGravity != 4) {
      setOffset(0, 0, 0, maxHeight);
    }
  }

  //---------------------------------------------
  // VideoPlayback ( Override/Player 제어 기능 )
  //---------------------------------------------

  public void setData(final VideoData videoData, ReactingLogData logData) {
    // Binding must come first, because setLogData writes into the VideoData found in the tag.
    bindVideo(videoData);
    setLogData(logData);
  }

  /**
   * URL 로 빌더를 생성하고, 빌더가 만든 VideoData 를 bindVideo 로 바인딩.
   *
   * @param url 비디오 URL
   * @return VideoBuilder Builder
   */
  public VideoBuilderFactory.VideoBuilder setData(String url) {
    // The builder calls bindVideo with the VideoData it finishes building.
    return VideoBuilderFactory.createBuilder(url, this::bindVideo);
  }

  private void bindVideo(VideoData videoData) {
    // The previous video is reset before the tag is replaced, so its listener notification carries
    // the old data.
    if(getVideoData() != null) {
      resetVideo(getVideoData());
    }
    // The tag is set before anything else, because every later step and every callback reads the
    // data back through getVideoData.
    setTag(videoData);
    setThumbnailImage(videoData.getThumbnailUrl(), videoData.getThumbnailResizeType(), videoData.getLowThumbnailUrl());
    // Must follow setThumbnailImage, because the overlay is applied only when the thumbnail has
    // just been made visible.
    loadOverlayImage(videoData.getOverlayDrawable(), videoData.getOverlayImageUrl());
    if(videoData.isGreyScale()) {
      setGreyScale();
    }
    setVideo(videoData);
    player.setScaleType(videoData.getScaleType());
    // Runs last so the highlight presenter sees the fully configured view.
    highLightManager.inflate(this);
  }

  private void loadOverlayImage(final Drawable drawable, final String overlayImageUrl) {
    // A given drawable takes priority over the URL. With neither, any overlay left from an earlier
    // video is cleared. If the thumbnail is not visible, the existing overlay is left alone.
    if(thumbnailImageView.getVisibility() == View.VISIBLE) {
      if(drawable != null) {
        thumbnailImageView.getHierarchy().setOverlayImage(new ScaleTypeDrawable(drawable, ScalingUtils.ScaleType.CENTER_CROP));
      } else if(!TextUtils.isEmpty(overlayImageUrl)) {
        FrescoImageLoader.loadImage(101, overlayImageUrl, thumbnailImageView, this::setOverlayDrawable);
      } else {
        thumbnailImageView.getHierarchy().setOverlayImage(null);
      }
    }
  }

  /**
   * Callback for the asynchronous overlay load. It returns Unit for Kotlin and yields null, which
   * the Kotlin caller ignores.
   */
  private Unit setOverlayDrawable(final Drawable drawable) {
    thumbnailImageView.getHierarchy().setOverlayImage(new ScaleTypeDrawable(drawable, ScalingUtils.ScaleType.CENTER_CROP));
    return null;
  }

  public void setGreyScale() {
    ColorMatrix matrix = new ColorMatrix();
    // A saturation of 0 removes all colour, so the thumbnail is drawn in grey.
    matrix.setSaturation(0);
    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
    thumbnailImageView.setColorFilter(filter);
  }

  public SimpleDraweeView getThumbnailImageView() {
    return thumbnailImageView;
  }

  public VideoPlaybackListener getParentIVideo() {
    return parentIVideo;
  }

  @Override public Object getObject() {
    return this;
  }

  @Override public View getVideoView() {
    return player;
  }

  @Override public VideoData getVideoData() {
    // All view state comes from the tag. Any tag that is not a VideoData, including none, counts
    // as unbound and returns null.
    Object object = getTag();
    return object instanceof VideoData ? (VideoData) object : null;
  }

  public void setTargetView(View target) {
    targetView = new WeakReference<>(target);
  }

  /** The view held weakly by setTargetView, or null once it is gone or was never set. */
  public View getTargetView() {
    return targetView != null ? targetView.get() : null;
  }

  @Override public void onAttachedToWindow() {
    // Registers with the bus before super so that broadcasts such as "VIDEO_STOP" reach this view
    // once it is attached. Edit mode stops after super and skips the controller refresh.
    EventBus.get().register(this);
    super.onAttachedToWindow();
    if(isInEditMode()) return;
    updateZoomVisibility(getVideoData());
    // The play button is shown only when the player is not playing at attach time.
    updateControllerVisibility(!player.isPlaying());
  }

  /**
   * 오디오 설정 변경 시 음소거 상태와 볼륨 반영 (멀티/부분 재생 제외)
   */
  @Override public void onAudioChanged() {
    // Multi-play and partial-play videos keep their own forced-off volume, so global audio changes
    // are ignored for them.
    if(VideoUrlUtils.checkIsMultiPlay(getVideoData()) || VideoUrlUtils.checkIsPartialPlay(getVideoData())) return;
    updateMuteState();
    player.setVolume();
  }

  @Override public void onDetachedFromWindow() {
    // Destruction is reported before resetting, so listeners still see the bound data. The bus is
    // unregistered last.
    if(videoListener != null) {
      videoListener.onPlayVideoDestroyed(parentIVideo != null ? parentIVideo : this);
    }
    highLightManager.onPlayVideoDestroyed(parentIVideo != null ? parentIVideo : this);
    resetVideo(getVideoData());
    EventBus.get().unRegister(this);
    super.onDetachedFromWindow();
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    aspectRatioSpec.width = widthMeasureSpec;
    aspectRatioSpec.height = heightMeasureSpec;
    // Padding is counted from the grandparent and this view. For example, with an exact width of
    // 300px, a wrap height, a ratio of 1.5 and no padding, the height becomes 300 / 1.5 = 200px.
    int actualWidth = horizontalPadding + getPaddingLeft() + getPaddingRight();
    int actualHeight = verticalPadding + getPaddingTop() + getPaddingBottom();
    AspectRatioMeasure.updateMeasureSpec(aspectRatioSpec, aspectRatio, getLayoutParams(), actualWidth, actualHeight);
    super.onMeasure(aspectRatioSpec.width, aspectRatioSpec.height);
  }

  @Override public synchronized void onPauseVideo() {
    // Synchronized like the other playback entry points, so pause, play, seek and stop calls on
    // the same view do not interleave.
    VideoData videoData1 = getVideoData();
    // With no data or no URL there is nothing to pause, so the view just shows the thumbnail and
    // hides the player.
    if(videoData1 == null || TextUtils.isEmpty(videoData1.getVideoUrl())) {
      hide();
      player.setVisibility(View.INVISIBLE);
      thumbnailImageView.setVisibility(View.VISIBLE);
      return;
    }
    cancelPendingTasks();
    progressBar.setVisibility(View.INVISIBLE);
    // Shows the play button set and makes the controller visible after cancelling any pending
    // hide.
    updateControllerVisibility(true);
    controller.setVisibility(View.VISIBLE);
    if(videoData1.isGreyScale()) {
      thumbnailImageView.setVisibility(View.VISIBLE);
    }
    // The player is only paused in place when it still holds this data's URL. Otherwise playback
    // is fully reset so a stale stream cannot resume.
    if(TextUtils.equals(player.getCurrentUrl(), videoData1.getVideoUrl())) {
      player.pause();
    } else {
      resetPlayback(videoData1);
    }
  }

  @Override public synchronized boolean onPlayVideo(final VideoData data) {
    // Returns true when playback is running or has been started. It returns false while the player
    // is still preparing, and for a finished video without auto-restart.
    if(player.isPlaying()) return true;
    if(player.isPreparing()) {
      return false;
    }
    if(!data.isAutoRestart() && data.isPlayComplete()) {
      return false;
    }

    // Multi-play and partial-play videos play muted beside others. Any other video broadcasts
    // "VIDEO_STOP" so that other views stop.
    if(VideoUrlUtils.checkIsMultiPlay(data) || VideoUrlUtils.checkIsPartialPlay(data)) {
      player.setVolumeOff();
    } else {
      //다른 video 정지 요청
      EventBus.get().send("VIDEO_STOP", AutoVideoView.this);
    }

    // A player paused on the same URL is resumed instead of reloaded. It seeks to the start frame
    // when one is set (not -1), keeping the thumbnail visible until frames arrive, or otherwise
    // just starts.
    if(player.isPause() && TextUtils.equals(player.getCurrentUrl(), data.getVideoUrl())) {
      hide();
      setPlayerListener();
      progressBar.setVisibility(View.INVISIBLE);
      updateControllerVisibility(false);
      if(data.getStartFramePosition() != -1L) {
        thumbnailImageView.setVisibility(View.VISIBLE);
        player.seekTo(data.getStartFramePosition(), data.isPause());
      } else {
        thumbnailImageView.setVisibility(View.INVISIBLE);
        player.start();
      }
    } else {
      startPlayback(data);
    }
    return true;
  }

  @Override public synchronized void onSeek(final VideoData data) {
    // Seeks only when the position differs, and keeps the data's pause flag across the seek.
    if(player.getCurrentPosition() != data.getFramePosition()) {
      player.seekTo(data.getFramePosition(), data.isPause());
    }
  }

  @Override public synchronized void onStopVideo() {
    stopVideo();
  }

  public void stopVideo() {
    VideoData videoData = getVideoData();
    progressBar.setVisibility(View.INVISIBLE);
    if(videoData == null || TextUtils.isEmpty(videoData.getVideoUrl())) {
      hide();
      player.setVisibility(View.INVISIBLE);
      thumbnailImageView.setVisibility(View.VISIBLE);
      return;
    }
    // Four cases. A running player with unpaused data is reset. A running player with paused data
    // is paused in place when the URL matches and reset otherwise. An already paused player keeps
    // showing its frame when the URL matches and is reset otherwise.
    if(!player.isPause()) {
      if(!videoData.isPause()) {
        resetPlayback(videoData);
      } else {
        if(TextUtils.equals(player.getCurrentUrl(), videoData.getVideoUrl())) {
          player.pause();
        } else {
          resetPlayback(videoData);
        }
      }
    } else {
      if(TextUtils.equals(player.getCurrentUrl(), videoData.getVideoUrl())) {
        player.setVisibility(View.VISIBLE);
        thumbnailImageView.setVisibility(View.INVISIBLE);
      } else {
        resetPlayback(videoData);
      }
    }
    // After any of those branches, pending hides and polls are cancelled and the play button set
    // is shown.
    cancelPendingTasks();
    updateControllerVisibility(true);
    if(videoData.isGreyScale()) {
      thumbnailImageView.setVisibility(View.VISIBLE);
    }
    updateZoomVisibility(videoData);
  }

  @Override public void onVideoCompleted(final VideoData data) {

  }

  @Override public void onVideoStopped() {
    // Multi-play and partial-play videos keep running when other videos stop.
    if(!VideoUrlUtils.checkIsMultiPlay(getVideoData()) && !VideoUrlUtils.checkIsPartialPlay(getVideoData())) {
      stopVideo();
    }
  }

  public void pollingCurPosition() {
    // Reports the same position to the listener and to the highlight presenter. The next poll is
    // posted only while the player still plays, so the chain ends on its own after a stop.
    if(getVideoData() != null) {
      if(videoListener != null) {
        videoListener.onPlayVideoUpdated(getVideoData(), player.getCurrentPosition());
      }
      highLightManager.onPlayVideoUpdated(getVideoData(), player.getCurrentPosition());
    }
    if(player.isPlaying()) {
      postDelayed(pollingRunnable, 1000);
    }
  }

  public void resetButtonGroup() {
    // Hides the whole controller but still sets play or pause to match the player, so the right
    // button appears when the controller shows again.
    controller.setVisibility(View.INVISIBLE);
    playButton.setVisibility(player.isPlaying() ? View.GONE : View.VISIBLE);
    pauseButton.setVisibility(player.isPlaying() ? View.VISIBLE : View.GONE);
    muteButton.setVisibility(View.GONE);
    if(zoomView != null)
      zoomView.setVisibility(View.GONE);
    controller.initDividerVisibility();
  }

  public void setClickCallback(ClickCallback callback) {
    clickCallback = callback;
  }

  public ClickCallback getClickCallback() {
    return clickCallback;
  }

  /**
   * Replaces all four margins at once; pass the current values for sides that should stay.
   */
  public void setOffset(final int leftOffset, final int rightOffset, final int topOffset, final int bottomOffset) {
    this.leftOffset = leftOffset;
    this.rightOffset = rightOffset;
    this.topOffset = topOffset;
    this.bottomOffset = bottomOffset;
    applyOffsetMargins();
  }

  public void setParentIVideo(VideoPlaybackListener video) {
    this.parentIVideo = video;
  }

  public void setVideoListener(VideoEventListener listener) {
    this.videoListener = listener;
  }

  public VideoEventListener getVideoListener() {
    return videoListener;
  }

  /**
   * These button setters store the flag only. It takes effect the next time
   * updateControllerVisibility shows the pause set.
   */
  public void setShowMuteButton(boolean isShowMuteButton) {
    this.showMuteButton = isShowMuteButton;
  }

  public boolean getShowMuteButton() {
    return showMuteButton;
  }

  /** The same flag, under the name some Kotlin callers read and assign it by. */
  public boolean isShowMuteButton() {
    return showMuteButton;
  }

  public void setShowDivider(boolean showDivider) {
    this.showDivider = showDivider;
  }

  public void setShowZoomButton(boolean isShowZoomButton) {
    this.showZoomButton = isShowZoomButton;
  }

  public boolean getShowZoomButton() {
    return showZoomButton;
  }

  /** The same flag, under the name some Kotlin callers read and assign it by. */
  public boolean isShowZoomButton() {
    return showZoomButton;
  }

  private void show() {
    // Shows the controls now and posts a hide after two seconds.
    scheduleHide(2000);
  }

  private void scheduleHide(int delayMillis) {
    // Removes the old hide post before posting a new one, so repeated taps extend the timer
    // instead of stacking hides.
    updateControllerVisibility(!player.isPlaying());
    removeCallbacks(hideRunnable);
    VideoData videoData1 = getVideoData();
    if(videoData1 != null) {
      updateZoomVisibility(videoData1);
      // No hide is posted for data in error, paused or full screen, nor when no data is bound, so
      // the controls stay up in those states.
      if(!videoData1.isError() && !videoData1.isPause() && !videoData1.isFullScreen()) {
        postDelayed(hideRunnable, delayMillis);
      }
    }
  }

  private void cancelPendingTasks() {
    removeCallbacks(hideRunnable);
    removeCallbacks(pollingRunnable);
  }

  private void hide() {
    // With accessibility services on, the controller is never hidden, only refreshed. Otherwise a
    // centred controller hides completely while a corner controller stays visible with its buttons
    // refreshed.
    if(AccessibilityUtils.checkAccessibilityPermissions(getContext())) {
      updateControllerVisibility(!player.isPlaying());
    } else {
      if(supportBtnGravity == 4) {
        resetButtonGroup();
        removeCallbacks(hideRunnable);
      } else {
        updateControllerVisibility(!player.isPlaying());
      }
    }
  }

  private boolean shouldShowProgress(final VideoData videoData) {
    // With no data the progress indicator is allowed by default.
    if(videoData != null) {
      return videoData.isProgressBarVisible();
    }
    return true;
  }

  private void startPlayback(final VideoData info) {
    if(info != null) {
      // The listener is removed and added again, so a replay never leaves two copies registered.
      clearPlayerListener();
      player.setVisibility(View.VISIBLE);
      hide();
      setPlayerListener();
      updateControllerVisibility(false);
      if(VideoUrlUtils.checkIsMultiPlay(info) || VideoUrlUtils.checkIsPartialPlay(info)) {
        player.setVolumeOff();
      }
      // Resume position priority is framePosition, then startFramePosition, each using -1 for
      // unset. A prepared player with neither set just starts. An unprepared player loads the URL
      // and seeks only when a position exists.
      if(player.isPrepared()) {
        if(info.getFramePosition() != -1L) {
          player.seekTo(info.getFramePosition(), info.isPause());
        } else if(info.getStartFramePosition() != -1L) {
          player.seekTo(info.getStartFramePosition(), info.isPause());
        } else {
          player.start();
        }
      } else {
        player.setVideoPath(info.getVideoUrl());
        if(info.getFramePosition() != -1L) {
          player.seekTo(info.getFramePosition(), info.isPause());
        } else if(info.getStartFramePosition() != -1L) {
          player.seekTo(info.getStartFramePosition(), info.isPause());
        }
      }
    }
  }

  private void resetPlayback(final VideoData data) {
    // The order matters: the thumbnail covers the view before the player stops. The listener is
    // removed so that the stop's state changes do not trigger show or hide.
    player.setVisibility(View.INVISIBLE);
    thumbnailImageView.setVisibility(View.VISIBLE);
    player.stop();
    player.clearEventListener();
    if(videoListener != null) {
      videoListener.onResetStateVideoData(data);
    }
  }

  private void updateControllerVisibility(final boolean playState) {
    // A true playState means the play button is shown. Dividers are cleared first and then set
    // again, one per extra button. For example, showDivider and showMuteButton true with
    // showZoomButton false give exactly one divider.
    controller.initDividerVisibility();
    if(playState) {
      playButton.setVisibility(View.VISIBLE);
      pauseButton.setVisibility(View.GONE);
      muteButton.setVisibility(View.GONE);
      if(zoomView != null) {
        zoomView.setVisibility(View.GONE);
      }
    } else {
      playButton.setVisibility(View.GONE);
      pauseButton.setVisibility(View.VISIBLE);
      controller.setDividerVisibility(showDivider, showMuteButton);
      muteButton.setVisibility(showMuteButton ? View.VISIBLE : View.GONE);
      if(zoomView != null) {
        controller.setDividerVisibility(showDivider, showZoomButton);
        zoomView.setVisibility(showZoomButton ? View.VISIBLE : View.GONE);
      }
    }

    // Multi-play, partial-play and pause-landing videos never offer mute, zoom or dividers,
    // whatever the flags above said.
    if(VideoUrlUtils.checkIsMultiPlay(getVideoData()) || VideoUrlUtils.checkIsPartialPlay(getVideoData()) || VideoUrlUtils.checkIsPauseLanding(getVideoData())) {
      controller.initDividerVisibility();
      muteButton.setVisibility(View.GONE);
      if(zoomView != null)
        zoomView.setVisibility(View.GONE);
    }
  }

  /**
   * 버튼 설정값 설정
   */
  public void updateBtnView(
    @Nullable final Alignment position,
    @Nullable final BtnSize size,
    @Nullable final BtnShapeType cornerType,
    @Nullable final BtnBgColor bgColor,
    @Nullable final BtnIconColor iconColor,
    final boolean hasDivider
                           ) {
    // A change of position or size needs both new constraints and a restyle. A change of corner,
    // background, icon colour or divider needs only the restyle. For example, changing size from
    // MD to XL sets both flags.
    boolean shouldUpdatePosition = false;
    boolean shouldUpdateStyle = false;
    //position
    if(position != null) {
      int newGravity = toGravityIndex(position);
      if(supportBtnGravity != newGravity) {
        supportBtnGravity = newGravity;
        shouldUpdatePosition = true;
        shouldUpdateStyle = true;
      }
    }
    //size
    if(size != null) {
      ControllerView.Size2 newSize = ControllerView.Size2.fromSizeType(size);
      if(buttonSize != newSize) {
        buttonSize = newSize;
        shouldUpdatePosition = true;
        shouldUpdateStyle = true;
      }
    }
    //cornerType
    if(cornerType != null) {
      ControllerView.CornerType newCornerType = ControllerView.CornerType.fromCornerType(cornerType);
      if(this.cornerType != newCornerType) {
        this.cornerType = newCornerType;
        shouldUpdateStyle = true;
      }
    }
    //bgColor
    if(bgColor != null) {
      ControllerView.BackgroundStyle newBgColor = ControllerView.BackgroundStyle.fromBackgroundType(bgColor);
      if(backgroundStyle != newBgColor) {
        backgroundStyle = newBgColor;
        shouldUpdateStyle = true;
      }
    }
    //iconColor
    if(iconColor != null) {
      ControllerView.IconColor newIconColor = ControllerView.IconColor.fromIconType(iconColor);
      if(this.iconColor != newIconColor) {
        this.iconColor = newIconColor;
        shouldUpdateStyle = true;
      }
    }

    // The divider flag is not nullable, so it is compared on every call.
    if(showDivider != hasDivider) {
      showDivider = hasDivider;
      shouldUpdateStyle = true;
    }

    if(shouldUpdatePosition) {
      updateControllerHeight();
    }

    if(shouldUpdateStyle) {
      // applyConfig does not reset button visibility, so the current play or pause state survives
      // the restyle.
      ControllerView.applyConfig(controller, supportBtnGravity, buttonSize, backgroundStyle, this.iconColor, this.cornerType);
    }
  }

  private int toGravityIndex(Alignment position) {
    // LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP and RIGHT_BOTTOM map to 0 to 3. Any other alignment becomes
    // 4, the centre.
    switch (position) {
      case LEFT_TOP:
        return 0;
      case LEFT_BOTTOM:
        return 1;
      case RIGHT_TOP:
        return 2;
      case RIGHT_BOTTOM:
        return 3;
      default:
        return 4;
    }
  }

  private void updateControllerHeight() {
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) controller.getLayoutParams();
    // All four constraints are cleared before the new gravity is applied. Without this, a move
    // from top-left to bottom-right would keep the old left and top constraints as well. The
    // margins are not changed.
    params.height = Math.round(UiFormatUtils.toPx(buttonSize.getHeight()));
    params.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
    params.topToTop = ConstraintLayout.LayoutParams.UNSET;
    params.rightToRight = ConstraintLayout.LayoutParams.UNSET;
    params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
    setControllerLayoutParamsGravity(params);
    controller.setLayoutParams(params);
  }

  private void applyOffsetMargins() {
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) controller.getLayoutParams();
    // Overwrites any margins set earlier by initController or setMarginVideoController.
    params.leftMargin = leftOffset;
    params.rightMargin = rightOffset;
    params.bottomMargin = bottomOffset;
    params.topMargin = topOffset;
    controller.setLayoutParams(params);
  }

  public void setControllerClickCallback(ControllerClickCallback controllerClickCallback) {
    this.controllerClickCallback = controllerClickCallback;
  }

  private void updateMuteState() {
    // The selected state mirrors the shared mute flag and switches the mute selector's image. The
    // accessibility string is chosen by the same flag.
    muteButton.setSelected(NetworkSettingsManager.getInstance().isMute());
    AccessibilityHelper.setContentDescription(muteButton, NetworkSettingsManager.getInstance().isMute() ? StringResources.accessibility_video_mute_off : StringResources.accessibility_video_mute_on);
  }

  private Unit onHighLightChanged(Boolean isHighLightShown) {
    // Only hides the controller. When the highlight goes away, updateZoomVisibility brings the
    // controller back because it checks isHighLightShow.
    if(isHighLightShown) {
      controller.setVisibility(INVISIBLE);
    }
    return null;
  }

  /**
   * 컨트롤러 노출 여부 갱신
   *
   * @param videoData 비디오 데이터
   */
  private void updateZoomVisibility(final VideoData videoData) {
    // Only the whole controller container is switched here; the individual buttons are set in
    // updateControllerVisibility. Any one of these conditions hides it.
    if(videoData == null
       || TextUtils.isEmpty(videoData.getVideoUrl())
       || videoData.isFullScreen()
       || videoData.isAdultYn()
       || !videoData.isZoomable()
       || videoData.isHighLightShow()
      ) {
      controller.setVisibility(INVISIBLE);
    } else {
      controller.setVisibility(VISIBLE);
    }
  }

  /**
   * Called by mainClickListener for taps on the card while it is not playing or while it is
   * playing-landing.
   */
  public interface ClickCallback {
    void onClick(AutoVideoView view);
  }


  /**
   * Called after videoListener has been told about a play or pause button tap.
   */
  public interface ControllerClickCallback {
    void onClickToPauseVideo();

    void onClickToPlayVideo();
  }

  /**
   * A horizontal bar of four buttons and two dividers. Their left-to-right order comes from
   * bringToFront, which moves each child to the end of the LinearLayout.
   */
  public static class ControllerView extends LinearLayout {
    private final ButtonComponent playButton;
    private final ButtonComponent pauseButton;
    private final ButtonComponent muteButton;
    @Nullable private ButtonComponent zoomButton;
    private final ArrayList<View> dividers = new ArrayList<>();
    private Size2 size = Size2.MD;
    /**
     * Applied to both sides by updatePadding and counted twice in the width check of
     * calibrateSizeIfNeeded.
     */
    private int horizontalPadding = 0;

    public ControllerView(final Context context) {
      this(context, null);
    }

    public ControllerView(final Context context, @Nullable final AttributeSet attrs) {
      this(context, attrs, 0);
    }

    public ControllerView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0);
    }

    public ControllerView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      inflate(context, LayoutIds.view_texturevideo_controller, this);
      playButton = findViewById(ViewIds.btnPlayVideo);
      pauseButton = findViewById(ViewIds.btnPauseVideo);
      zoomButton = findViewById(ViewIds.btnZoomVideo);
      muteButton = findViewById(ViewIds.btnMuteVideo);
      // Divider index 0 sits next to mute and index 1 before zoom, as arranged by
      // bringViewsToFront.
      dividers.add(findViewById(ViewIds.llDivider01));
      dividers.add(findViewById(ViewIds.llDivider02));
      setGravity(Gravity.CENTER_VERTICAL);
    }

    public void initView(
      int gravityIndex,
      Size2 size,
      BackgroundStyle bgColor,
      IconColor iconColor,
      CornerType cornerType
                        ) {
      // Applies the style first, then starts in the idle state: only the play button is visible
      // and no dividers show.
      applyConfiguration(gravityIndex, size, bgColor, iconColor, cornerType);
      playButton.setVisibility(VISIBLE);
      pauseButton.setVisibility(GONE);
      muteButton.setVisibility(GONE);
      if(zoomButton != null) {
        zoomButton.setVisibility(GONE);
      }
      initDividerVisibility();
    }

    private void applyConfiguration(
      int gravityIndex,
      Size2 size,
      BackgroundStyle bgColor,
      IconColor iconColor,
      CornerType cornerType
                                   ) {
      // The size is stored first because calibrateSizeIfNeeded reads it, both right after layout
      // and on later configuration changes.
      this.size = size;
      applyCornerRadius(size, cornerType);
      setBackgroundStyle(bgColor);
      applyIconColor(iconColor);
      applyIconDrawables(size);
      applyButtonType(size);
      bringViewsToFront(gravityIndex);
      updatePadding();
      // Only the two large sizes can overflow the parent, so only they schedule a width check once
      // the layout has run.
      if(size == Size2.XXL || size == Size2.XL) {
        ViewKt.doOnLayout(this, this::recalibrateOnLayout);
      }
    }

    @Override public void onConfigurationChanged(final Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // A rotation or other configuration change can narrow the parent, so the width check runs
      // again.
      calibrateSizeIfNeeded();
    }

    private void setBackgroundStyle(BackgroundStyle bgColor) {
      setBackgroundResource(BackgroundStyle.getColorRes(bgColor));
    }

    private void applyCornerRadius(
      Size2 size,
      CornerType cornerType
                                  ) {
      if(cornerType == CornerType.RADIUS) {
        // A radius of half the height gives pill-shaped ends; MD at 32dp gets a 16dp radius. RECT
        // gets square corners.
        ViewExtKt.setRoundCorners(this, UiFormatUtils.toPx(size.getHeight(), TypedValue.COMPLEX_UNIT_DIP, getContext()) / 2);
      } else {
        ViewExtKt.setRoundCorners(this, 0f);
      }
    }

    /**
     * 버튼 타입 적용
     */
    private void applyButtonType(Size2 size) {
      SolidIconButtonType btnType;
      // XS and any unlisted value fall through to the XS button type.
      switch (size) {
        case MD:
          btnType = SolidIconButtonType.MD;
          break;
        case XL:
          btnType = SolidIconButtonType.XL;
          break;
        case XXL:
          btnType = SolidIconButtonType.XXL;
          break;
        default:
        case XS:
          btnType = SolidIconButtonType.XS;
          break;
      }
      playButton.setButtonType(btnType);
      pauseButton.setButtonType(btnType);
      muteButton.setButtonType(btnType);
      if(zoomButton != null) {
        zoomButton.setButtonType(btnType);
      }
    }

    private void applyIconColor(ControllerView.IconColor iconColor) {
      playButton.setNormalSetRes(ControllerView.IconColor.getColorRes(iconColor));
      pauseButton.setNormalSetRes(ControllerView.IconColor.getColorRes(iconColor));
      muteButton.setNormalSetRes(ControllerView.IconColor.getColorRes(iconColor));
      if(zoomButton != null) {
        zoomButton.setNormalSetRes(ControllerView.IconColor.getColorRes(iconColor));
      }
    }

    /**
     * XS, MD and XL all use the small icon set and only XXL uses the medium set. The medium values
     * set first are replaced in every listed case.
     */
    private void applyIconDrawables(Size2 size) {
      int playRes = DrawableRes2.svg_media_play_fill_medium;
      int pauseRes = DrawableRes2.svg_media_pause_medium;
      int zoomRes = DrawableRes2.svg_media_full_medium;
      int muteRes = DrawableRes2.selector_video_mute_image_medium;
      switch (size) {
        case XS:
          playRes = DrawableRes2.svg_media_play_fill_small;
          pauseRes = DrawableRes2.svg_media_pause_small;
          muteRes = DrawableRes2.selector_video_mute_image_small;
          zoomRes = DrawableRes2.svg_media_full_small;
          break;
        case MD:
          playRes = DrawableRes2.svg_media_play_fill_small;
          pauseRes = DrawableRes2.svg_media_pause_small;
          muteRes = DrawableRes2.selector_video_mute_image_small;
          zoomRes = DrawableRes2.svg_media_full_small;
          break;
        case XL:
          playRes = DrawableRes2.svg_media_play_fill_small;
          pauseRes = DrawableRes2.svg_media_pause_small;
          muteRes = DrawableRes2.selector_video_mute_image_small;
          zoomRes = DrawableRes2.svg_media_full_small;
          break;
        case XXL:
          playRes = DrawableRes2.svg_media_play_fill_medium;
          pauseRes = DrawableRes2.svg_media_pause_medium;
          muteRes = DrawableRes2.selector_video_mute_image_medium;
          zoomRes = DrawableRes2.svg_media_full_medium;
          break;
      }
      playButton.setCompoundDrawables(playRes, 0);
      pauseButton.setCompoundDrawables(pauseRes, 0);
      muteButton.setCompoundDrawables(muteRes, 0);
      if(zoomButton != null) {
        zoomButton.setCompoundDrawables(zoomRes, 0);
      }
    }

    private Unit recalibrateOnLayout(View view) {
      calibrateSizeIfNeeded();
      return null;
    }

    private void calibrateSizeIfNeeded() {
      // Checks whether three large buttons plus margins and padding fit the parent. For example,
      // 120px buttons, 24px margins on each side and no padding need 408px, so a 400px parent
      // switches the icons and button type to MD. The stored size stays XL or XXL.
      if((size == Size2.XXL || size == Size2.XL) && getParent() instanceof ViewGroup) {
        float btnSize = size == Size2.XL ? SolidIconButtonType.XL.getTypeValues().getButtonSize().getSize()
          : SolidIconButtonType.XXL.getTypeValues().getButtonSize().getSize();
        LogUtil.w("JDOE_VIDEO_TEST", "calibrateSizeIfNeeded mSize=" + size);
        int parentWidth = ((ViewGroup) getParent()).getMeasuredWidth();
        int buttonWidth = Math.round(DimensionUtils.toPx(btnSize));
        int totalWidth = buttonWidth * 3 + ViewKt.getMarginLeft(this) + ViewKt.getMarginRight(this) + (horizontalPadding * 2);
        if(parentWidth < totalWidth) {
          // 공간이 부족하면 아이콘과 버튼만 MD 크기로 표시
          Size2 fallbackSize = Size2.MD;
          applyIconDrawables(fallbackSize);
          applyButtonType(fallbackSize);
        }
      }
    }

    public void updatePadding() {
      setPadding(horizontalPadding, 0, horizontalPadding, 0);
    }

    protected void bringViewsToFront(int gravityIndex) {
      // Dividers are hidden before reordering. Corner layouts end with play, pause, divider 0,
      // mute; the centred layout ends with mute, divider 0, play, pause. Zoom and its divider
      // always come last when zoom exists.
      initDividerVisibility();
      if(gravityIndex != 4) {
        playButton.bringToFront();
        pauseButton.bringToFront();
        dividers.get(0).bringToFront();
        muteButton.bringToFront();
      } else {
        muteButton.bringToFront();
        dividers.get(0).bringToFront();
        playButton.bringToFront();
        pauseButton.bringToFront();
      }
      if(zoomButton != null) {
        dividers.get(1).bringToFront();
        zoomButton.bringToFront();
      }
    }

    public void initDividerVisibility() {
      for(View divider : dividers) {
        divider.setVisibility(GONE);
      }
    }

    public void setDividerVisibility(boolean... visibilities) {
      // Does nothing if any flag is false. Otherwise it reveals the first divider that is still
      // GONE, so each call adds at most one divider.
      for(boolean visibility : visibilities) {
        if(!visibility) return;
      }
      for(View divider : dividers) {
        if(divider.getVisibility() == GONE) {
          divider.setVisibility(VISIBLE);
          return;
        }
      }
    }

    public static void applyConfig(ControllerView controller, int gravityIndex, Size2 size, BackgroundStyle bgColor, IconColor iconColor, CornerType cornerType) {
      // Restyles an existing controller without resetting its button visibility, unlike initView.
      controller.applyConfiguration(gravityIndex, size, bgColor, iconColor, cornerType);
    }

    /**
     * Each constant holds the controller height in dp, which callers convert to pixels.
     */
    public enum Size2 {
      XS(24),
      MD(32),
      XL(40),
      XXL(52),
      ;

      private final int heightDp;

      Size2(final int heightDp) {
        this.heightDp = heightDp;
      }

      public static Size2 parseSizeType(BtnSize sizeType) {
        // XS, XL and XXL map by name; every other size type gives MD.
        switch (sizeType) {
          case XS:
            return XS;
          case XL:
            return XL;
          case XXL:
            return XXL;
        }
        return MD;
      }

      public static Size2 fromSizeType(BtnSize sizeType) {
        return parseSizeType(sizeType);
      }

      public int getHeight() {
        return heightDp;
      }
    }

    public enum BackgroundStyle {
      BLACK_ALPHA_20(R.color.black_alpha20),
      BLACK_ALPHA_45(R.color.black_alpha45),
      ;

      private final int colorResId;

      public static int getColorRes(BackgroundStyle bgColor) {
        return bgColor.getColorResId();
      }

      BackgroundStyle(@ColorRes int colorResId) {
        this.colorResId = colorResId;
      }

      public static BackgroundStyle parseBackgroundType(BtnBgColor type) {
        // A null type throws here. Any type other than BLACK_ALPHA_45 maps to the 20% background.
        return Objects.requireNonNull(type) == BtnBgColor.BLACK_ALPHA_45 ? BLACK_ALPHA_45 : BLACK_ALPHA_20;
      }

      public static BackgroundStyle fromBackgroundType(BtnBgColor type) {
        return parseBackgroundType(type);
      }

      @ColorRes
      public int getColorResId() {
        return colorResId;
      }
    }

    public enum IconColor {
      WHITE_01(R.style.btn_icon_white_01),
      ;

      private final int colorResId;

      IconColor(@StyleRes int colorResId) {
        this.colorResId = colorResId;
      }

      public static IconColor parseIconType(BtnIconColor iconColor) {
        // The argument is ignored, so every icon type maps to the single white style.
        return WHITE_01;
      }

      public static IconColor fromIconType(BtnIconColor iconColor) {
        return parseIconType(iconColor);
      }

      public static int getColorRes(IconColor iconColor) {
        return iconColor.getColorResId();
      }

      @StyleRes
      public int getColorResId() {
        return colorResId;
      }
    }

    public enum CornerType {
      RADIUS, RECT;

      public static CornerType parseCornerType(BtnShapeType cornerType) {
        // Only RADIUS maps to rounded corners; any other shape, including null, gives RECT.
        return cornerType == BtnShapeType.RADIUS ? RADIUS : RECT;
      }

      public static CornerType fromCornerType(BtnShapeType cornerType) {
        return parseCornerType(cornerType);
      }
    }
  }

}
