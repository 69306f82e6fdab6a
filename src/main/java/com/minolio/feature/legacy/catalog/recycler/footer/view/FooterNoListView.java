/*
 * A LinearLayout that inflates the no-list footer layout into itself as it is built. Both
 * constructors end in the two-argument one, so every instance already holds that layout when
 * returned.
 */
package com.minolio.feature.legacy.catalog.recycler.footer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import unnamed.LayoutIds;

@Deprecated
public class FooterNoListView extends LinearLayout {

    public FooterNoListView(Context context) {
        this(context, null);
    }

    public FooterNoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public final void inflateView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the inflated layout a child of this view.
        inflater.inflate(LayoutIds.view_footer_no_list, this, true);
    }
}
