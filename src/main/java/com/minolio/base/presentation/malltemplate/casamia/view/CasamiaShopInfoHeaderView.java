/*
 * Renders the top area of a store-location screen: a banner image sized by its reported width and
 * height, and two spinners, one filled from the location list and one from the shop-type list.
 * bind fills all of it from one CasamiaShopInfo. Both spinners report to this view's single
 * onItemSelected, which tells them apart by which offline id the chosen entity carries. The last
 * building id and store id picked are handed together to the SpinnerClickListener, with an
 * AnalyticsTracker select event for each id found.
 */
package com.minolio.base.presentation.malltemplate.casamia.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.casamia.CasamiaShopInfo;
import com.minolio.base.presentation.common.filter.view.DynamicSpinner;

import java.util.ArrayList;

import unnamed.SpinnerAdapter;
import unnamed.SpinnerClickListener;
import unnamed.AnalyticsTracker;
import kr.co.minolio.R;
import unnamed.LoadTag;
import unnamed.ImageLoader;

/**
 * Class : CasamiaShopInfoHeaderView
 * <p>
 * Description : 까사미아 매장 위치 화면의 header 영역 (배너, 지역/지점 선택 spinner) 입니다.
 */

public class CasamiaShopInfoHeaderView extends ConstraintLayout implements AdapterView.OnItemSelectedListener {

    /**
     * Set by bind and copied onto each selected entity in sendReactingEvent; null until bind has
     * run.
     */
    public String reactingDepth1;

    /**
     * Last ids picked; they start empty and keep their old value when a selection lacks that id.
     */
    public String offlineBldgId = "";
    public String offlineStrId = "";

    public SimpleDraweeView bannerImage;
    public DynamicSpinner areaSpinner, pointSpinner;
    public SpinnerAdapter areaAdapter;
    public SpinnerAdapter pointAdapter;

    public SpinnerClickListener clickListener;


    public CasamiaShopInfoHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public CasamiaShopInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CasamiaShopInfoHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    /**
     * A missing or "0" width or height falls back to a 1.63 ratio; otherwise width over height is
     * used, e.g. "600" and "600" give 1.0.
     */
    private void setImgBanner(BannerList item) {

        if(TextUtils.isEmpty(item.getImgWidth()) || "0".equals(item.getImgWidth())
                || TextUtils.isEmpty(item.getImgHeight()) || "0".equals(item.getImgHeight())  ) {
            bannerImage.setAspectRatio(1.63f);
        } else {

            float imgRatio = Float.parseFloat(item.getImgWidth()) / Float.parseFloat(item.getImgHeight());
            /* 이미지 가로 세로 사이즈 데이터 반영된 경우 */
            bannerImage.setAspectRatio(imgRatio);
        }

        ImageLoader.loadImage(new LoadTag(getClass(), "setTopBanner"), 200, bannerImage, item.getImgFileNm(), null);

    }

    /**
     * Replaces the entries and resets to the first row without animation before this view is
     * attached as listener; bindPointList repeats the steps for the other spinner.
     */
    public final void bindAreaList(ArrayList<CasamiaShopInfo.CasamiaShopListEntity> items) {

        areaAdapter.setItems(items);
        areaSpinner.setSelection(0, false);
        areaSpinner.setOnItemSelectedListener(this);

    }

    public final void bindPointList(ArrayList<CasamiaShopInfo.CasamiaShopListEntity> items) {

        pointAdapter.setItems(items);
        pointSpinner.setSelection(0, false);
        pointSpinner.setOnItemSelectedListener(this);

    }

    /**
     * The banner is skipped when absent; the location list feeds the area spinner and the
     * shop-type list the point spinner.
     */
    public void bind(CasamiaShopInfo item) {

        reactingDepth1 = item.getReactingDepth1();

        if(item.getBanr() != null) {
            setImgBanner(item.getBanr());
        }
        bindAreaList(item.getLocationList());
        bindPointList(item.getShopTypeList());

    }

    /**
     * Inflating with this as root attaches the layout's children here; each spinner is looked up
     * before its init method, which reads that field.
     */
    public final void initView(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.layout_casamia_store_location_header, this);

        bannerImage = view.findViewById(R.id.iv_top_banner);

        areaSpinner = view.findViewById(R.id.spinner_store_area);
        initAreaSpinner();

        pointSpinner = view.findViewById(R.id.spinner_store_point);
        initPointSpinner();

    }

    public final void initAreaSpinner() {

        ArrayList<CasamiaShopInfo.CasamiaShopListEntity> shopListEntities = new ArrayList<>();

        areaAdapter = new SpinnerAdapter(getContext(), shopListEntities);

        areaSpinner.setAdapter(areaAdapter);


    }

    public final void initPointSpinner() {

        ArrayList<CasamiaShopInfo.CasamiaShopListEntity> pointListEntities = new ArrayList<>();

        pointAdapter = new SpinnerAdapter(getContext(), pointListEntities);

        pointSpinner.setAdapter(pointAdapter);

    }


    /**
     * Stamps the entity itself with depth, prefix and name before sending, so the object is
     * changed in place.
     */
    public final void sendReactingEvent(CasamiaShopInfo.CasamiaShopListEntity item, String reactingPrefix, String reactingName) {
        item.setReactingDepth1(reactingDepth1);
        item.setReactingPrefix(reactingPrefix);
        item.setPrimaryReactingTailName(reactingName);

        AnalyticsTracker.sendSelectEvent(item);
    }

    /**
     * An entity with a building id counts as an area choice, one with a store id as a point
     * choice; one with both sends two events. Without a clickListener nothing is stored or sent.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        CasamiaShopInfo.CasamiaShopListEntity entity = (CasamiaShopInfo.CasamiaShopListEntity) parent.getSelectedItem();

        if(clickListener != null) {

            if(entity.getOfflineBldgId() != null) {
                offlineBldgId = entity.getOfflineBldgId();
                sendReactingEvent(entity, "지역", entity.getOfflineBldgNm());
            }

            if(entity.getOfflineStrId() != null) {
                offlineStrId = entity.getOfflineStrId();
                sendReactingEvent(entity, "지점", entity.getOfflineStrNm());
            }

            clickListener.onItemSelected(offlineBldgId, offlineStrId);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Selections made before this call are ignored entirely, ids included.
     */
    public void setSpinnerClickListener(SpinnerClickListener listener) {
        clickListener = listener;
    }
}
