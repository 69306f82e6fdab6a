/*
 * Shows a single line of header text. The constructor inflates the header layout into this view
 * and caches its message TextView, and setContent then writes to that view.
 */
package com.minolio.base.presentation.sample;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.minolio.R;

public class TestHeaderView extends RelativeLayout {

    public TextView headerText;
    public TestHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // a single child of this RelativeLayout.
        View rootView = inflater.inflate(R.layout.view_test_header, this, false);
        addView(rootView);
        headerText = findViewById(R.id.headerMessage);
    }

    public void setContent(String text) {
        headerText.setText(text);
    }

}
