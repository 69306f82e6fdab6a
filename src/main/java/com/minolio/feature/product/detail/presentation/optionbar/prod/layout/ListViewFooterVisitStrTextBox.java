/*
 * A RelativeLayout that inflates a one-text layout into itself and shows the string given at
 * construction in its description TextView.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public class ListViewFooterVisitStrTextBox extends RelativeLayout {
    public Context context;
    public String text;

    public TextView tvDesc;

    /**
     * Order matters here: text is stored before initData reads it, and inflateLayout assigns
     * tvDesc before initData dereferences it.
     */
    public ListViewFooterVisitStrTextBox(Context context, String text) {
        super(context);
        this.context = context;
        this.text = text;
        inflateLayout(context);
        initData();
    }

    public final void inflateLayout(Context context) {
        LayoutInflater inflaterForINI = LayoutInflater.from(context);
        // With attachToRoot true the layout is added to this view and inflate returns this view,
        // so the lookup below searches the newly added children.
        View inflatedView = inflaterForINI.inflate(LayoutIds.layout_visitstr_textbox, this, true);
        tvDesc = (TextView) inflatedView.findViewById(ViewIds.desc);
    }

    public TextView getTvDesc() {
        return tvDesc;
    }

    public void initData() {
        tvDesc.setText(text);
    }

}
