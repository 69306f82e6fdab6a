package com.minolio.feature.legacy.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Vertical stack of header views. A null view is ignored when added singly; removals are skipped
 * when there are no children.
 */
public class SCHeaderView extends LinearLayout {

    public SCHeaderView(Context context) {
        this(context, null);
    }

    public SCHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SCHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initVertical(context);
    }

    /**
     * Final, so calling it from the constructor can't run a subclass override before that subclass
     * is initialised.
     */
    public final void initVertical(Context context){
        setOrientation(VERTICAL);
    }

    /**
     * HeadrView 를 추가합니다.
     * @param view 추가할 뷰
     */
    public void addHeaderView(View view){
        if (view != null){
            addView(view);
        }
    }

    /**
     * HeaderView 를 모두 삭제합니다.
     */
    public void removeHeaderView(){
        if (getChildCount() > 0){
            removeAllViews();
        }
    }

    /**
     * HeaderView 를 삭제합니다.
     * @param view 삭제할 뷰
     */
    public void removeHeaderView(View view){
        if (getChildCount() > 0){
            removeView(view);
        }
    }

    /**
     * HeaderView 를 설정합니다. 기존에 있던 뷰들을 전부 삭제합니다.
     * @param views 추가할 뷰들
     */
    public void setHeaderView(View... views){
        if (getChildCount() > 0){
            removeAllViews();
        }

        if (views != null){
            for (View child : views) {
                addView(child);
            }
        }
    }
}
