/*
 * Inflates a tab layout into this LinearLayout and exposes its single title text, which
 * setTabTitle fills.
 */
package com.minolio.base.presentation.malltemplate.emall.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.minolio.R;

public class EmallCheaperTabView extends LinearLayout {

    public TextView titleText;

    public EmallCheaperTabView(Context context) {
        this(context, null);
    }

    public EmallCheaperTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmallCheaperTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);

        // The layout is attached directly to this view, so the returned root is this layout and
        // bindViews finds the title inside it.
        View view = inflater.inflate(R.layout.view_tab_emall_cheaper, this, true);
        bindViews(view);
    }

    public final void bindViews(View root) {

        titleText = root.findViewById(R.id.tvTab);
    }

    /**
     * Works only after construction, since titleText is bound by the constructor.
     */
    public void setTabTitle(String title) {
        titleText.setText(title);
    }
}
