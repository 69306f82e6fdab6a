/*
 * Shows a spinner of shop locations and reports which building was chosen. bind fills the adapter
 * from a ChicorShopInfo and only then attaches this view as the spinner's selection listener. Each
 * selection sends an analytics select event, tagged with the depth value stored by bind, before
 * passing the building id to the registered ShopSelectListener. Callers must register that
 * listener with setSpinnerClickListener, because selections are dropped while it is null.
 */
package com.minolio.base.presentation.malltemplate.chicor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minolio.base.data.entity.chicor.ChicorShopInfo;
import com.minolio.base.data.entity.chicor.ChicorShopListEntity;
import com.minolio.base.presentation.common.filter.view.DynamicSpinner;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import kr.co.minolio.R;
import unnamed.ShopAdapter;

public class ChicorShopInfoHeaderView extends ConstraintLayout implements AdapterView.OnItemSelectedListener {
    public DynamicSpinner locationSpinner;
    public ShopAdapter shopAdapter;
    public ShopSelectListener selectListener;
    /**
     * Copied from the bound shop info and written onto every entity sent as a select event, so it
     * is null until bind runs.
     */
    public String reactingDepth;

    public interface ShopSelectListener{

        void onItemSelected(String locationId);

    }

    public ChicorShopInfoHeaderView(Context context) {
        super(context);
        initView();
    }

    public ChicorShopInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChicorShopInfoHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView(){
        // Inflating with this view as the root attaches the layout directly, so the spinner lookup
        // below finds a child of this view.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_chicor_shop_info_header, this);

        locationSpinner = view.findViewById(R.id.spinner_shop_location);
        locationSpinner.setDropDownVerticalOffset(0);
        locationSpinner.setDrawableRightLightGray(true);
        locationSpinner.setMaxHeight(600);

        // The adapter starts empty, and bind later replaces its items with the location list.
        initAdapter();
    }

    public final void initAdapter(){
        shopAdapter = new ShopAdapter(getContext(), new ArrayList<ChicorShopListEntity>());
        locationSpinner.setAdapter(shopAdapter);
    }

    public void bind(ChicorShopInfo shopInfo){
        reactingDepth = shopInfo.getReactingDepth1();
        // A null or empty list leaves the previous items and the previous listener state
        // unchanged.
        if(shopInfo.getLocationList() != null && shopInfo.getLocationList().size() > 0){
            shopAdapter.setItems(shopInfo.getLocationList());
            locationSpinner.setSelection(0, false);
            // The listener is attached only after the first entry has been preselected without
            // animation, so this view is not yet listening when that selection is set.
            locationSpinner.setOnItemSelectedListener(this);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ChicorShopListEntity select = (ChicorShopListEntity) parent.getSelectedItem();
        if(selectListener != null){
            // The analytics event is skipped for an entry without a building id, but the listener
            // below still receives that null id.
            if(null != select.getOfflineBldgId()) {
              sendShopSelectEvent(select, select.getOfflineBldgNm());
            }

            selectListener.onItemSelected(select.getOfflineBldgId());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public void setSpinnerClickListener(ShopSelectListener listener){
        this.selectListener = listener;
    }

    public final void sendShopSelectEvent(ChicorShopListEntity select, String tabName) {
        // These setters change the selected entity itself, so its reacting fields keep these
        // values after the event is sent.
        select.setReactingDepth1(reactingDepth);
        select.setReactingPrefix("지역");
        select.setPrimaryReactingTailName(tabName);

        AnalyticsTracker.sendSelectEvent(select);
    }
}
