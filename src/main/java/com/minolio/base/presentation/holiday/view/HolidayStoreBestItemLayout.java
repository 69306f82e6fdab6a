/*
 * Shows a best-item section: a spinner of corner sets, a toggle between thumbnail and list rows,
 * and the product rows built for the chosen set. setCornrSetList must come first. It fixes
 * viewType, copies the sets and calls initView, which builds the spinner and makes the first
 * setSelection. Each selection or toggle goes through buildProductList. That method refills the
 * shared productUnits list and hands it to the event listener, which shows the rows outside this
 * view. selectedIndex and viewType are the state that decides which rows are built and how.
 */
package com.minolio.base.presentation.holiday.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.specialstore.CornrSetItemUnit;
import com.minolio.base.data.entity.specialstore.GiftCornrSet;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import unnamed.BridgeCallback;
import kr.co.minolio.R;
import unnamed.GridSpanItem;
import unnamed.HolidayStoreBestItemAdapter;
import unnamed.HolidayStoreEventListener;
import unnamed.ListItem;
import unnamed.MallManager;
import unnamed.ProductUnitBuilder;
import unnamed.SearchViewTypeUtil;
import unnamed.ViewIds;

/**
 * 인기상품 목록 레이아웃
 * ListItem 생성을 위해 BridgeCallback이 필요하다.
 */
public class HolidayStoreBestItemLayout extends LinearLayout {
    public Context context;
    public BridgeCallback bridgeCallback;

    public HolidayStoreEventListener eventListener;
    public String trackingPrefix;

    /**
     * The adapter created in initView keeps this same list instance, so setCornrSetList refills it
     * in place rather than replacing it.
     */
    public ArrayList<GiftCornrSet> cornrSetList = new ArrayList<>();
    /**
     * Reused on every rebuild: cleared, refilled, and passed to the listener as the same instance
     * each time.
     */
    public ArrayList<ListItem> productUnits = new ArrayList<>();

    public HolidayStoreBestItemAdapter adapter;
    public Spinner themeSpinner;
    /**
     * Index into cornrSetList that buildProductList reads. It must stay below the list size. It is
     * not reset when a new list is set.
     */
    public int selectedIndex = 0;

    //1: Thum, 0: List
    public int viewType = 1;

    /**
     * bridgeCallback must be non-null before initView runs. initView calls getDisplayMall on it,
     * and every row build passes it on.
     */
    public HolidayStoreBestItemLayout(Context context, BridgeCallback bridgeCallback) {
        super(context);
        this.context = context;
        this.bridgeCallback = bridgeCallback;
    }

    public HolidayStoreBestItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, BridgeCallback bridgeCallback) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.bridgeCallback = bridgeCallback;
    }

    public HolidayStoreBestItemLayout(Context context, @Nullable AttributeSet attrs, BridgeCallback bridgeCallback) {
        super(context, attrs);
        this.context = context;
        this.bridgeCallback = bridgeCallback;
    }

    /**
     * Only 0 and 1 change the icon. Any other value leaves the current image in place.
     */
    private void setImageViewType(ImageView typeButton) {
        switch(viewType) {
            case 0: //리스트형
                typeButton.setImageResource(R.drawable.finger_planshop_detail_viewtype_list);
                break;
            case 1: //썸네일형
                typeButton.setImageResource(R.drawable.finger_planshop_detail_viewtype_thum);
                break;
            default:
                break;
        }
    }

    /**
     * Flips 0 to 1 or 1 to 0 and stores the new type through SearchViewTypeUtil. It then updates
     * the icon and rebuilds the rows. For example, viewType 1 becomes 0, the list icon is shown,
     * and rows are rebuilt with type 21.
     */
    private void setNextViewType(ImageView typeButton) {
        switch(viewType) {
            case 0: //리스트형
                viewType = 1;
                break;
            case 1: //썸네일형
                viewType = 0;
                break;
            default:
                break;
        }

        SearchViewTypeUtil.setCurrent(viewType);
        setImageViewType(typeButton);
        refreshList();
    }

    /**
     * Keeps the field, the spinner and the adapter on the same position, then rebuilds the rows
     * for that set.
     */
    private void setSelection(int position) {
        selectedIndex = position;
        themeSpinner.setSelection(position);
        adapter.notifyDataSetChanged();
        refreshList();
    }

    public final LayoutInflater getInflater(Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final void initView() {
        View viewLayout = getInflater(context).inflate(R.layout.view_holidaystore_best_item, null);
        adapter = new HolidayStoreBestItemAdapter(context, cornrSetList, bridgeCallback.getDisplayMall());
        themeSpinner = viewLayout.findViewById(ViewIds.theme_list);
        ImageView typeButton = viewLayout.findViewById(ViewIds.view_type);
        typeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // setNextViewType already rebuilds the rows. setSelection then re-applies the
                // current index to the spinner and adapter and rebuilds them once more before the
                // click is logged.
                setNextViewType(typeButton);
                setSelection(selectedIndex);
                sendLog(trackingPrefix + "|인기상품_목록|뷰타입");
            }
        });

        setImageViewType(typeButton);

        themeSpinner.setAdapter(adapter);
        themeSpinner.setOnItemSelectedListener(itemSelectedListener);
        // This first selection runs buildProductList, so the listener receives rows as soon as
        // data has been set.
        setSelection(selectedIndex);

        // Clears the previous content so that calling setCornrSetList again swaps the layout
        // instead of stacking a second one.
        removeAllViews();
        addView(viewLayout);
    }

    public final void refreshList() {
        buildProductList();
    }

    /**
     * Only the top display mall's site number and the click point are filled in. Every other
     * argument is an empty string.
     */
    public final void sendLog(String clickPoint) {
        AnalyticsLogger.send(
                "",
                MallManager.getTopDisplayMall().getSiteNo(),
                "",
                "",
                "",
                "",
                "",
                "",
                clickPoint
        );
    }

    public final void buildProductList() {
        productUnits.clear();

        //선택된 항목에 대한 상품 리스트 생성
        ArrayList<CornrSetItemUnit> dataList = cornrSetList.get(selectedIndex).getCornrDataList();
        if(dataList != null) {
            for(CornrSetItemUnit itemUnit : dataList) {
                if(itemUnit != null) {
                    // Writes the tracking depth onto the shared data item itself before it is
                    // turned into a row.
                    itemUnit.setReactingDepth1(trackingPrefix + "|인기상품_목록|");
                    if(viewType == 1) { //썸네일형
                        // Thumbnail rows use type 20 with a narrow grid span, and list rows use
                        // type 21. indexOf returns the first equal item, so duplicate items report
                        // the same position. It also rescans the list for each item.
                        ListItem listItem = ProductUnitBuilder.getProductUnit(
                                20,
                                itemUnit, bridgeCallback, trackingPrefix, "인기상품_목록", -1, dataList.indexOf(itemUnit)
                        );
                        listItem.setSpanItem(new GridSpanItem.NarrowGridSpan());
                        productUnits.add(listItem);
                    } else { //리스트형
                        productUnits.add(ProductUnitBuilder.getProductUnit(
                                21,
                                itemUnit, bridgeCallback, trackingPrefix, "인기상품_목록", -1, dataList.indexOf(itemUnit)
                        ));
                    }
                }
            }
        }

        // Without a listener the rows are built but never shown anywhere.
        if(eventListener != null) {
            eventListener.onBestItemChange(productUnits);
        }
    }

    /**
     * Maps the code to a view-type key: "22" gives "lst", and "21" or any other code gives "thmb".
     * SearchViewTypeUtil.getCurrent then decides the value that is actually used.
     */
    public void setCornrSetList(ArrayList<GiftCornrSet> cornrSetList, String viewType, String trackingPrefix) {
        String type = "thmb";
        if("22".equals(viewType)) { //리스트형
            type = "lst";
        } else if("21".equals(viewType)) { //썸네일형
            type = "thmb";
        }

        this.viewType = SearchViewTypeUtil.getCurrent(0,type);
        // Only 0 and 1 are drawn here, so a result of 2 is shown as thumbnails.
        if(this.viewType == 2) { //썸네일형으로 대체
            this.viewType = 1;
        }
        this.trackingPrefix = trackingPrefix;

        // A null argument throws at addAll. The old selectedIndex is kept, so a shorter new list
        // can put it out of range.
        this.cornrSetList.clear();
        this.cornrSetList.addAll(cornrSetList);
        initView();
    }

    public void setOnHolidayStoreEventListener(HolidayStoreEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Rebuilds the rows for the chosen set and logs its name. For example, a set named "X" is
     * logged as trackingPrefix + "|인기상품_목록|카테고리_선택|X".
     */
    public AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long idx) {
            setSelection(position);
            sendLog(trackingPrefix + "|인기상품_목록|카테고리_선택|" + cornrSetList.get(position).getCornrSetNm());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
}
