/*
 * A RelativeLayout that, once inflated, looks up the child with id page_snap_anim_view and appends
 * a full-size, nearly opaque black overlay that starts hidden. Each time it is attached to a
 * window it hides the overlay again and resets the snap view's alpha to 1 and vertical translation
 * to 0, so state left by an earlier animation does not carry over.
 */
package com.minolio.base.presentation.malltemplate.common.preorder.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import kr.co.minolio.R;

public class SnapDimLayout extends RelativeLayout {
    public View snapAnimView, dimView;

    public SnapDimLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnapDimLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds the overlay: it matches the parent in both directions, uses ARGB 0xEE000000 (almost
     * opaque black) and starts GONE.
     */
    public final View createDimView() {
        View dimView = new View(getContext());
        dimView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dimView.setBackgroundColor(0xEE000000);
        dimView.setVisibility(View.GONE);
        return dimView;
    }

    public View getDimView() {
        return dimView;
    }

    public View getSnapAnimView() {
        return snapAnimView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (dimView != null)
            dimView.setVisibility(View.GONE);
        // 스냅 이미지 애니메이션 리셋
        if (snapAnimView != null) {
            snapAnimView.setAlpha(1f);
            snapAnimView.setTranslationY(0f);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        snapAnimView = findViewById(R.id.page_snap_anim_view);
        dimView = createDimView();
        // The overlay is added after the XML children, so by default it is drawn above them.
        addView(dimView);
    }
}
