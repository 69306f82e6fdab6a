/*
 * A LinearLayout tab that inflates its layout into itself in its constructor and keeps the
 * inflated text view, so setTitle can write to it afterwards.
 */
package com.minolio.feature.search_old.presentation.keyin.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.minolio.R;

public class SearchKeyInTab extends LinearLayout {
    public TextView titleView;

    public SearchKeyInTab(Context context) {
        super(context);

        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_search_keyin_tab, this);

        titleView = view.findViewById(R.id.search_keyin_tab_text);
    }

    public void setTitle(String title) {
        // A null title is shown as an empty string rather than passed on to setText.
        if (title == null) title = "";
        titleView.setText(title);
    }
}
