/*
 * A LinearLayout that shows a pull-to-refresh background image and drives a refresh from an
 * overscroll bounce decorator. setPullToRefreshDecor routes the decorator's offset updates to
 * handleOverScroll. That method slides the image, sends a log once per pull, notifies
 * OverScrollListener and arms refreshPending when the offset reaches maxYOverscrollDistance.
 * onOverScrollState then calls PullToRefreshListener.refresh when the drag turns into a bounce
 * back. Construction inflates the layout and prefetches the mall-specific images; after layout,
 * applyImageSize sizes the image and derives pullStartDistance. setTargetView and
 * setPullToRefreshDecor must come before setPullToRefreshEnable(true), which installs the
 * decorator as the target's touch listener.
 */
package com.tool.pulltorefresh;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.talmetec.reacting.dao.ReactingLogData;
import com.talmetec.reacting.dao.UnitTextInfo;
import com.api.launch.setup.data.RefreshImgDiData;
import com.api.launch.setup.data.RefreshImgMapDiData;
import com.environs.SsgApplication;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;

import kotlin.Unit;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollState;
import me.everything.android.ui.overscroll.OverScrollBounceEffectDecoratorBase;

import unnamed.DensityUtils;
import unnamed.DrawableRes2;
import unnamed.ElasticOverScrollDecorator;
import unnamed.FrescoImageLoader;
import unnamed.LayoutIds;
import unnamed.MainMenuRepository;
import unnamed.MallManager;
import unnamed.ReactingBuilders;
import unnamed.ReactingLogKt;
import unnamed.ScreenContext;
import unnamed.ViewExtKt;
import unnamed.ViewIds;
import unnamed.VibrationHelper;

public class PullToRefreshView extends LinearLayout {

    public SimpleDraweeView backgroundView;
    public View targetView;
    /**
     * Offset in pixels past which a pull counts as started. applyImageSize sets it to
     * overscrollRatio times the image's sizing target.
     */
    public int pullStartDistance;
    /**
     * Offset in pixels at which a refresh is armed. It is 80dp converted in initDimensions, for
     * example 240px at density 3.
     */
    public int maxYOverscrollDistance;
    // 0: normal, 1: pulling, 2: threshold reached
    public int refreshState;
    /**
     * True from the moment the threshold is crossed until refresh is dispatched or the offset
     * falls back to pullStartDistance or below.
     */
    public boolean refreshPending;
    /**
     * Limits the vibration and arming to once per pull. It is reset only when the offset returns
     * to exactly 0.
     */
    public boolean thresholdReached;
    /**
     * Example: a 115dp image at density 3 is 345px, and 345 times 0.1 truncates to a
     * pullStartDistance of 34.
     */
    public final float overscrollRatio = 0.1f;
    public PullToRefreshListener pullToRefreshListener;
    public RefreshStateListener refreshStateListener;
    public OverScrollListener overScrollListener;
    @Nullable
    public OverScrollBounceEffectDecoratorBase overScrollDecor;
    /**
     * Makes the pull log go out once per pull. It is cleared when the offset returns to 0.
     */
    public boolean logSent;

    /**
     * Every constructor resets the pull flags and then calls initView, which inflates the layout
     * and looks up backgroundView.
     */
    public PullToRefreshView(Context context) {
        super(context, null);

        refreshPending = false;
        thresholdReached = false;
        overScrollDecor = null;
        logSent = false;

        initView();
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        refreshPending = false;
        thresholdReached = false;
        overScrollDecor = null;
        logSent = false;

        initView();
    }

    public PullToRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        refreshPending = false;
        thresholdReached = false;
        overScrollDecor = null;
        logSent = false;

        initView();
    }

    //초과 스크롤 이미지 변경(초기 실행)
    public final void handleOverScroll(float overscrollAmount) {
        // Negative offsets are ignored entirely, including the image repositioning at the end of
        // the method.
        if (overscrollAmount < 0.F) return;
        // An offset of 0 ends a pull. The per-pull flags reset and the background image is
        // requested again for the next pull.
        if (overscrollAmount == 0.F) {
            thresholdReached = false;
            logSent = false;

            loadBackgroundImage();
        }

        //땡김 시작
        if (overscrollAmount > this.pullStartDistance && overscrollAmount < maxYOverscrollDistance) {
            // Loads the image on demand if no controller has been set on the drawee yet.
            if (backgroundView.getController() == null) {
                loadBackgroundImage();
            }

            if (!logSent) {
                // The log needs a hosting screen. If none is found, logSent stays false and
                // sending is tried again on the next update.
                ScreenContext screen = ViewExtKt.findFragment(PullToRefreshView.this);
                if (screen != null) {
                    logSent = true;
                    ReactingLogKt.sendReacting("t10000",
                            ReactingBuilders.createBuilder(screen,
                                    "00013_000000006",
                                    null,
                                    null,
                                    new ReactingLogData.DtlInfo("text", null, null)
                                            .setUnitText(new UnitTextInfo("tarea_addt_val", "\uc0c8\ub85c\uace0\uce68"))
                            ).setSiteNo(screen.getDisplayMall().getSiteNo()).get()
                    );
                }
            }

            // Marks the pulling state unless a refresh is already armed.
            if (refreshState != 1 && !refreshPending) {
                refreshState = 1;
            }

            if (overScrollListener != null) overScrollListener.overScroll(overscrollAmount);
        } else if (overscrollAmount >= maxYOverscrollDistance) {
            // Crossing maxYOverscrollDistance vibrates for 15 ms and arms the refresh at most once
            // per pull. refreshState is set to 2 and back to 0 within this block.
            if (refreshState != 2 && !refreshPending && !thresholdReached) {
                refreshState = 2;

                VibrationHelper.vibrate(SsgApplication.getContext(), 15L);

                refreshPending = true;
                thresholdReached = true;
                refreshState = 0;
            }
        } else {
            // At or below pullStartDistance the pull counts as abandoned, so a pending refresh is
            // dropped before release.
            refreshPending = false;
            if (refreshState != 0) {
                refreshState = 0;
            }
        }

        // The top margin is half the offset minus half the image height, capped at 0. With a 300px
        // image, offset 100 gives -100, and offset 400 gives 50, which is cut to 0. The image
        // therefore slides down at half the pull speed until its top reaches the parent's top.
        int bottomMargin = (int) (backgroundView.getHeight() / 2.F);
        int newMargin = (int) (overscrollAmount / 2.F - (int) bottomMargin);
        newMargin = (int) Math.min(newMargin, (backgroundView.getHeight() / 2.F - (int) bottomMargin));//하향 정리가 되면 최대 이동 수치 제한
        // The cast requires backgroundView's parent in the inflated layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
        layoutParams.setMargins(0, newMargin, 0, 0);
        backgroundView.setLayoutParams(layoutParams);
    }

    /**
     * 뷰 초기화
     */
    public final void initView() {
        // Inflating with this view as root attaches the layout's children here, so sdvBackground
        // can be found right after.
        inflate(getContext(), LayoutIds.view_pull_to_refresh, this);

        backgroundView = this.findViewById(ViewIds.sdvBackground);

        // Picks the image list by the top display mall's site number, falling back to the mall
        // type. Each non-empty image name in that list is prefetched, and with no repository value
        // nothing is prefetched.
        RefreshImgMapDiData data = MainMenuRepository.getRefreshImgMapLiveData().getValue();
        ArrayList<RefreshImgDiData> imgList;

        if (data != null) {
            if ("6004".equals(MallManager.getTopDisplayMall().getSiteNo())) {
                imgList = data.getSmallRefreshImgList();
            } else if ("6009".equals(MallManager.getTopDisplayMall().getSiteNo())) {
                imgList = data.getDeptRefreshImgList();
            } else {
                if (MallManager.getTopDisplayMall().isEmartMallOrGrocery())
                    imgList = data.getEmallRefreshImgList();
                else
                    imgList = data.getSsgRefreshImgList();
            }

            if (imgList != null) {
                for (RefreshImgDiData refreshImgDiData : imgList) {
                    if (refreshImgDiData == null || refreshImgDiData.getBanrImgNm() == null || refreshImgDiData.getBanrImgNm().isEmpty())
                        continue;
                    prefetchImage(refreshImgDiData.getBanrImgNm());
                }
            }
        }

        initDimensions();
    }

    /**
     * 딤션 초기화
     */
    public final void initDimensions() {
        refreshState = 0;
        maxYOverscrollDistance = Math.round(DensityUtils.dpToPx(backgroundView.getContext(), 80));

        scheduleImageSizing();
    }

    public int getMaxYOverscrollDistance() {
        return maxYOverscrollDistance;
    }

    // Sizes the background image to the laid-out view and derives the pull start distance.
    public final Unit applyImageSize(View view) {
        float backgroundViewSize = DensityUtils.dpToPx(backgroundView.getContext(), 115); // 115dp

        // If 115dp is less than the image's laid-out height, the image is fixed at 115dp high, its
        // width comes from its aspect ratio, and that height is the target. Otherwise it fills the
        // width at a 3.26 aspect ratio and its current height is the target.
        float target;

        //화면 넓이 조절
        if (backgroundViewSize < view.getHeight()) {
            backgroundView.getLayoutParams().width = Math.round(backgroundViewSize * backgroundView.getAspectRatio());
            backgroundView.getLayoutParams().height = Math.round(backgroundViewSize);

            target = backgroundView.getLayoutParams().height;
        } else {
            backgroundView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
            backgroundView.setAspectRatio(3.26f);

            target = view.getHeight();
        }

        // An ElasticOverScrollDecorator is given the same target as its mMaxOverscrollY.
        if (overScrollDecor instanceof ElasticOverScrollDecorator) {
            ((ElasticOverScrollDecorator) overScrollDecor).mMaxOverscrollY = target;
        }

        pullStartDistance = (int) (target * overscrollRatio);

        return null;
    }

    public final void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
        handleOverScroll(offset);
    }

    public final void onOverScrollState(IOverScrollDecor decor, int oldState, int newState) {
        // A refresh fires only on a direct transition from dragging at the start side to bounce
        // back while a refresh is armed. Without a PullToRefreshListener, refreshPending stays
        // true.
        if (oldState == IOverScrollState.STATE_DRAG_START_SIDE && newState == IOverScrollState.STATE_BOUNCE_BACK && refreshPending) {
            if (pullToRefreshListener != null) {
                refreshPending = false;

                pullToRefreshListener.refresh();
            }
        }

        // Reports true when a start-side drag begins and false on bounce back or idle. Other
        // states report nothing.
        if (refreshStateListener != null) {
            if (newState == IOverScrollState.STATE_DRAG_START_SIDE) {
                refreshStateListener.getRefreshState(true);
            } else if (newState == IOverScrollState.STATE_BOUNCE_BACK || newState == IOverScrollState.STATE_IDLE) {
                refreshStateListener.getRefreshState(false);
            }
        }

    }

    public final void loadBackgroundImage() {
        RefreshImgDiData pullDimObject = MainMenuRepository.getRefreshImg();

        // Uses the bundled default drawable when the repository has no image name. The onFailure
        // handler below loads the same default if the remote image fails.
        if (pullDimObject == null || pullDimObject.getBanrImgNm() == null || pullDimObject.getBanrImgNm().isEmpty()) {
            FrescoImageLoader.loadImage(backgroundView, DrawableRes2.bg_pull_to_refresh_default, ScalingUtils.ScaleType.FIT_CENTER);
        } else {
            FrescoImageLoader.loadImage(
                    200, backgroundView,
                    pullDimObject.getBanrImgNm(), null,
                    new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            super.onFailure(id, throwable);

                            FrescoImageLoader.loadImage(backgroundView, DrawableRes2.bg_pull_to_refresh_default, ScalingUtils.ScaleType.FIT_CENTER);
                        }
                    });
        }
    }

    public final void prefetchImage(String imgUrl) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequest req = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl)).build();
        // Fetches into the bitmap memory cache when the image is missing there. If it is in memory
        // but not in the disk cache, only the disk copy is fetched. When it is in both caches,
        // nothing is requested.
        if (!imagePipeline.isInBitmapMemoryCache(req)) {
            imagePipeline.prefetchToBitmapCache(req, getContext());
        } else if (!imagePipeline.isInDiskCacheSync(req)) {
            imagePipeline.prefetchToDiskCache(req, getContext());
        }
    }

    public final void scheduleImageSizing() {
        // Defers applyImageSize until backgroundView has been laid out, because the sizing reads
        // the view's height. During construction that height is not yet known.
        ViewExtKt.doOnLayoutForJava(backgroundView, it -> applyImageSize(it));

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Sizes the image again after a configuration change, since the laid-out height used as
        // the sizing target may differ.
        super.onConfigurationChanged(newConfig);

        scheduleImageSizing();
    }

    /**
     * 초과스크롤(땡김) 리스너 등록
     *
     * @param overScrollListener 초과스크롤 리스너
     */
    public void setOverScrollListener(OverScrollListener overScrollListener) {
        this.overScrollListener = overScrollListener;
    }

    public interface RefreshStateListener {
        void getRefreshState(boolean isAction);
    }

    public interface PullToRefreshListener {
        void refresh();
    }

    public interface OverScrollListener {
        void overScroll(float dimension);
    }

    public void setPullToRefreshDecor(IOverScrollDecor overScrollDecor) {
        // Only bounce-effect decorators are stored in overScrollDecor, for use as the touch
        // listener and for sizing. The listeners below are attached to whatever decorator is
        // passed in, so a null argument throws there.
        if (overScrollDecor instanceof OverScrollBounceEffectDecoratorBase) {
            this.overScrollDecor = (OverScrollBounceEffectDecoratorBase) overScrollDecor;
        }

        overScrollDecor.setOverScrollUpdateListener((decor, state, offset) -> onOverScrollUpdate(decor, state, offset));
        overScrollDecor.setOverScrollStateListener((decor, oldState, newState) -> onOverScrollState(decor, oldState, newState));
    }

    public void setPullToRefreshEnable(boolean enable) {
        // Does nothing until setTargetView has been called. Enabling installs the decorator stored
        // at call time, so a decorator set later needs another enable call.
        if (targetView != null) {
            if (enable) {
                targetView.setOnTouchListener(overScrollDecor);
            } else {
                targetView.setOnTouchListener(null);
            }
        }

    }

    public void setPullToRefreshListener(PullToRefreshListener listener) {
        this.pullToRefreshListener = listener;
    }

    public void setRefreshStateListener(RefreshStateListener listener) {
        this.refreshStateListener = listener;
    }

    public void setTargetView(View target) {
        this.targetView = target;
    }


}
