/*
 * Shows one line of text at a time and changes it with a vertical roll. nextTextView, holding the
 * new text, slides down from one row above while currentTextView slides one row down out of view.
 * The new text is then copied into currentTextView, and both positions reset. startAutoRollingText
 * cycles through a list with a Handler, showing the first entry at once and rolling to the next
 * every showingTime. The duration and showing time are static, so their setters affect every
 * instance.
 */
package com.minolio.viewlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.LayoutResourceIds;
import unnamed.RollingTextSource;
import unnamed.ViewResourceIds;

public class RollingTextView<DATA extends RollingTextSource> extends FrameLayout {

    public RollingTextView(Context context) {
        super(context);
        initViews(context);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TextView currentTextView;
    public TextView nextTextView;
    /**
     * Static: setAnimationDuration changes it for every RollingTextView.
     */
    public static long animationDuration = 1000; //애니매이션 duration 설정
    public Handler handler = new Handler();
    public int rowHeight; // 애니메이션에 필요한 텍스트뷰 높이값 저장용

    // 자동 롤링 관련
    public Runnable rollingRunnable;
    /**
     * Computed once when the class loads, 2000 ms with the default duration; later duration
     * changes do not update it.
     */
    public static long showingTime = animationDuration + 1000; // 변경될때까지 Delay 되는 시간
    public int index = 0;
    public DATA curData;

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public long getShowingTime() {
        return showingTime;
    }

    public void setShowingTime(long showingTime) {
        RollingTextView.showingTime = showingTime;
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(LayoutResourceIds.view_rolling_text, this);
        // In a constructor the view has no parent yet, so getRootView() is this view, and the
        // lookup finds the inflated children.
        currentTextView = (TextView) getRootView().findViewById(ViewResourceIds.currentTextView);
        nextTextView = (TextView) getRootView().findViewById(ViewResourceIds.nextTextView);
        // getHeight() is still 0 in the constructor, so this offset is 0; setText supplies the
        // real row offset.
        nextTextView.setTranslationY(-getHeight());
    }

    /**
     * 자동 롤링 시작
     */
    public void startAutoRollingText(final List<DATA> listData) {
        // A null or empty list is ignored and leaves any earlier rolling running.
        if (listData == null || listData.isEmpty()) {
            return;
        }
        index = 0;
        curData = listData.get(index);
        // The first entry is shown without animation; the first roll comes after showingTime.
        setReadyText(curData.getRollingText());
        if (rollingRunnable != null) {
            handler.removeCallbacks(rollingRunnable);
        }
        rollingRunnable = new Runnable() {
            @Override
            public void run() {
                // Wraps around: with three entries, the index goes 0, 1, 2, 0, and curData changes
                // before the roll animates.
                index++;
                if (index >= listData.size()) {
                    index = 0;
                }
                curData = listData.get(index);
                setText(curData.getRollingText());
                handler.postDelayed(this, showingTime);
            }
        };
        handler.postDelayed(rollingRunnable, showingTime);
    }

    public DATA getCurData() {
        return curData;
    }

    /**
     * Pending rolls are cancelled when the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (rollingRunnable != null) {
            handler.removeCallbacks(rollingRunnable);
        }
    }

    /**
     * Text size is in sp; the style is applied on top of each view's current typeface.
     */
    public void setTextViewStyle(int textSize, int textColor, int typefaceStyle) {
        currentTextView.setTextColor(textColor);
        currentTextView.setTypeface(currentTextView.getTypeface(), typefaceStyle);
        currentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        nextTextView.setTextColor(textColor);
        nextTextView.setTypeface(nextTextView.getTypeface(), typefaceStyle);
        nextTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setReadyText(final String msg) {
        currentTextView.setText(msg);
    }

    public void setIdle() {
        curData = null;
        setReadyText("");
    }

    public void setText(final String text) {
        nextTextView.setText(text);
        // Captured from the first roll that sees a non-zero height and reused afterwards, so later
        // size changes are not picked up.
        if(rowHeight == 0){
            rowHeight = getHeight();
        }

        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new AccelerateInterpolator());
        animSet.playTogether(
                ObjectAnimator.ofFloat(nextTextView, "translationY", -rowHeight, 0),
                ObjectAnimator.ofFloat(currentTextView, "translationY", 0, rowHeight)
        );
        animSet.setDuration(animationDuration);
        animSet.addListener(new AnimatorListenerAdapter() {
            // After the roll, currentTextView takes the new text back at position 0, and
            // nextTextView returns one row above, ready for the next roll.
            @Override
            public void onAnimationEnd(Animator animation) {
                currentTextView.setText(text);
                currentTextView.setTranslationY(0);
                nextTextView.setTranslationY(-rowHeight);
            }
        });
        animSet.start();
    }

}
