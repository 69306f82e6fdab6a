/*
 * Shows a home-screen header whose only managed child is a shipping-time view, visible only when
 * there are shipping times to show. Both constructors run initView, which inflates the header
 * layout into this view and keeps the child reference that setShippingTimeData later fills,
 * passing along an object built from the caller's callback through ReactingBuilders.
 */
package com.minolio.base.presentation.malltemplate.traders.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.minolio.base.data.entity.ShppTimeList;
import com.minolio.base.presentation.shippingtime.layout.ShippingTimeLayout;

import java.util.ArrayList;

import unnamed.BridgeCallback;
import unnamed.ReactingBuilders;
import kr.co.minolio.R;
import unnamed.LayoutIds;
import com.talmetec.reacting.dao.ReactingLogData;

public class TradersHomeHeaderLayout extends RelativeLayout implements View.OnClickListener{

    public Context context;
    public ShippingTimeLayout shippingTimeLayout;

    public TradersHomeHeaderLayout(Context context) {
        this(context, null);
    }

    public TradersHomeHeaderLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initView(context);
    }


    public final void initView(Context context) {
        // Inflating with this as root attaches the layout's views to this header, so the returned
        // view is this one and the lookup searches its new children.
        View view = LayoutInflater.from(context).inflate(LayoutIds.layout_traders_home_header_list, this);

        shippingTimeLayout = view.findViewById(R.id.layout_shipping_time);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }


    public void setShippingTimeData(ArrayList<ShppTimeList> list, BridgeCallback bridgeCallback) {
        // The reference stays null if the inflated layout has no view with that id.
        if (shippingTimeLayout == null) {
            return;
        }
        // A null or empty list hides the child but still hands it the list, with null instead of a
        // built object.
        if(list == null || list.size() == 0){
            shippingTimeLayout.setVisibility(GONE);
            shippingTimeLayout.setData(list , null);
        }else{
            shippingTimeLayout.setVisibility(VISIBLE);
            shippingTimeLayout.setData(list , ReactingBuilders.createBuilder(bridgeCallback, "00054_000000298", null, null, new ReactingLogData.ReactingUnitBuilder("text", null, null)).get());
        }

    }

}
