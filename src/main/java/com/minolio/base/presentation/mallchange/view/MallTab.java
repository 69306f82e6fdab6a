/*
 * RelativeLayout subclass that only adds a single-argument constructor.
 */
package com.minolio.base.presentation.mallchange.view;

import android.content.Context;
import android.widget.RelativeLayout;

public class MallTab extends RelativeLayout {
    public MallTab(Context context) {
        super(context);
    }
}
