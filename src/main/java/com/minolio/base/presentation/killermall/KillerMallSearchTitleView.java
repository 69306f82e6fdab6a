/*
 * Shows a title bar with a title text and a close control, and forwards close taps to a
 * TitleBackListener set through setCallBack. Each constructor inflates the layout through initView
 * before any setter can run.
 */
package com.minolio.base.presentation.killermall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import unnamed.AccessibilityUtils;
import kr.co.minolio.R;

public class KillerMallSearchTitleView extends RelativeLayout {

    public Context context = null;
    public LayoutInflater inflater = null;

    public TitleBackListener callBack = null;

    public interface TitleBackListener
    {
        public void onClickBack(View view);
    }

    public void setCallBack(TitleBackListener callBack) {
        this.callBack = callBack;
    }

    /**
     * Creates the view from code and inflates its layout through initView.
     */
    public KillerMallSearchTitleView(Context context) {
        super (context);
        initView(context);
    }

    public KillerMallSearchTitleView(Context context, @Nullable AttributeSet attrs) {
        super (context, attrs);
        initView(context);
    }

    public KillerMallSearchTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super (context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context c) {

        context = c;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parent = inflater.inflate(R.layout.view_killermall_search_title_layer, this, false);
        addView(parent);

        // title close button
        findViewById(R.id.rlayout_close).setOnClickListener(new OnClickListener() {
            // Taps are ignored while no listener is set; the tapped view is passed on to
            // onClickBack.
            @Override
            public void onClick(View v) {
                if(callBack != null) {
                    callBack.onClickBack(v);
                }
            }
        });

        // Gives the close icon a spoken label from the close string resource for screen readers.
        AccessibilityUtils.setContentDescription(findViewById(R.id.iv_close), R.string.close);
    }

    /**
     * Looks up tv_title on each call, so it works only after initView has inflated the layout.
     */
    public void setTitle(String title) {

        TextView textView = findViewById(R.id.tv_title);
        textView.setText(title);
    }
}
