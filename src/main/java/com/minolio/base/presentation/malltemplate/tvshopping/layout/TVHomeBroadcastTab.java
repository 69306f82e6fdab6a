/*
 * A tab view that shows one broadcast's date as a number and a text label. The constructor
 * inflates its layout into this view and binds both text views, so setData can be called once
 * construction finishes. getData returns whatever was last passed in, null included.
 */
package com.minolio.base.presentation.malltemplate.tvshopping.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minolio.base.data.entity.tvshopping.TvBroadcast;

import kr.co.minolio.R;

public class TVHomeBroadcastTab extends LinearLayout {
    public TextView dateNumView;
    public TextView dateTextView;
    public TvBroadcast broadcast;

    public TVHomeBroadcastTab(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View viewRoot = inflater.inflate(R.layout.layout_tv_home_broadcast_tab, this);
        dateNumView = viewRoot.findViewById(R.id.tv_home_broadcast_tab_date_num);
        dateTextView = viewRoot.findViewById(R.id.tv_home_broadcast_tab_date_text);
    }

    public TvBroadcast getData() {
        return broadcast;
    }

    public void setData(TvBroadcast broadcast) {
        // The broadcast is stored before the null check, so after setData(null) getData also
        // returns null.
        this.broadcast = broadcast;

        // A null broadcast blanks both labels rather than leaving the previous text visible.
        if (broadcast == null) {
            dateNumView.setText("");
            dateTextView.setText("");
            return;
        }
        
        dateNumView.setText(broadcast.getDate() + " ");
        dateTextView.setText(broadcast.getDateDivNm());
    }
}
