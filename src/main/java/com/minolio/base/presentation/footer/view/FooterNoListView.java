/*
 * Footer shown when a list has no results. It inflates its layout into itself in the constructor,
 * so a new instance is ready to add straight away; FooterView adds it for footer types 3 and 4.
 */
package com.minolio.base.presentation.footer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import unnamed.LayoutIds;

public class FooterNoListView extends LinearLayout {

    public FooterNoListView(Context context) {
        this(context, null);
    }

    public FooterNoListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout(context);
    }

    public final void inflateLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(LayoutIds.view_footer_no_list, this, true);
    }

}
