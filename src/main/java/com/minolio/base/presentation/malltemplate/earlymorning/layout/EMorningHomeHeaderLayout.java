/*
 * Acts as the early-morning home header: it inflates its layout into itself and keeps a handle to
 * the embedded shipping-time view. setShippingTimeData shows that view only when there are time
 * entries and hides it otherwise, passing the list through in both cases.
 */
package com.minolio.base.presentation.malltemplate.earlymorning.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.minolio.base.data.entity.ShppTimeList;
import com.minolio.base.presentation.shippingtime.layout.ShippingTimeLayout;

import java.util.ArrayList;

import kr.co.minolio.R;

/**
 * 홈 새벽 헤더 레이아웃
 */
public class EMorningHomeHeaderLayout extends RelativeLayout implements View.OnClickListener {

    public ShippingTimeLayout shippingTimeLayout;

    public Context context;

    public EMorningHomeHeaderLayout(Context context) {
        this(context, null);
    }

    public EMorningHomeHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView(context);
    }

    public final void initView(Context context) {
        // Passing this as the parent attaches the inflated layout to this view, so rootView is
        // this layout itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_emorning_home_header_list, this);

        shippingTimeLayout = (ShippingTimeLayout) rootView.findViewById(R.id.layout_shipping_time);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public void setShippingTimeData(ArrayList<ShppTimeList> timeList) {
        // The field is null only if the layout lacks the layout_shipping_time view, and then the
        // call does nothing.
        if (shippingTimeLayout == null) return;
        // A null or empty list hides the view but still hands the list, possibly null, to setData,
        // so stale entries can be replaced.
        if (timeList == null || timeList.size() == 0) {
            shippingTimeLayout.setVisibility(GONE);
            shippingTimeLayout.setData(timeList, null);
            return;
        }
        shippingTimeLayout.setVisibility(VISIBLE);
        shippingTimeLayout.setData(timeList, null);
    }
}
