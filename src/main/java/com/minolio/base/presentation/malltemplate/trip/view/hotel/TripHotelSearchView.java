/*
 * Shows a hotel search panel: a horizontal row of tabs plus city, date and room/guest fields,
 * backed by a HotelRecentlyStore that holds the search conditions. bind fills the tabs and
 * conditions. Picking a tab switches the store between its two condition sets (tab type "I" versus
 * any other) and redraws the fields through updateConditionViews. Tapping a field logs the click
 * and calls showSearchPage, which records searchType, picks the matching JS function, and opens a
 * TripWebDialog or waits for its first load. Results come back through refresh(String, String),
 * which updates the store, moves searchType to the next step, and closes the dialog after any step
 * other than city.
 */
package com.minolio.base.presentation.malltemplate.trip.view.hotel;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.minolio.base.data.entity.trip.HotelSearchInfo;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.data.entity.trip.TripSearchCondition;
import com.minolio.base.data.entity.trip.TripTab;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import kr.co.minolio.R;
import unnamed.DisplayUtils;
import unnamed.HotelRecentlyStore;
import unnamed.MallManager;
import unnamed.ProductListType;
import unnamed.SpacingItemDecoration;
import unnamed.TripTabClickListener;
import unnamed.TripHotelSearchBinding;
import unnamed.TripTabAdapter;
import unnamed.AlertDialogBuilder2;
import unnamed.TripWebDialog;
import unnamed.WebViewManager;

public class TripHotelSearchView extends ConstraintLayout {

    public TripHotelSearchBinding binding;
    /**
     * Current step of the web dialog ("CITY", "CALENDAR" or "PERSON"); showSearchPage sets it and
     * refresh advances it.
     */
    public String searchType;
    /**
     * Name of the JS function chosen by showSearchPage and run by callJsFunction.
     */
    public String jsFunction;
    public TripWebDialog webDialog;
    public HotelRecentlyStore searchHelper;
    public TripTabClickListener tabListener;
    /**
     * Set by bind. When true, tab selections still log, update the store and redraw, but do not
     * reach tabListener.
     */
    public boolean skipTabCallback = false;
    public TripTabAdapter tabAdapter;
    /**
     * Last non-empty tab list passed to bind; getTabName reads it to build log labels.
     */
    public ArrayList<TripTab> tabs = new ArrayList<>();
    public String depth1;

    public TripHotelSearchView(Context context) {
        this(context, null);
    }

    public TripHotelSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripHotelSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {

        // The store must exist before any tab callback or click, since every handler and
        // updateConditionViews read it.
        searchHelper = new HotelRecentlyStore(getContext());
        webDialog = new TripWebDialog(getContext(), false);
        // Inflates the layout into this view and attaches it here, so the binding's fields are
        // children of this ConstraintLayout.
        binding = TripHotelSearchBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        tabAdapter = new TripTabAdapter(context);

        tabAdapter.setTabSelectListener(new TripTabAdapter.OnTabSelectListener() {
            @Override
            public void onTabSelected(int position, String tabType, String tabName) {
                AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
                        String.format(ProductListType.LogCode.TRIIP_HOTEL_MAIN_TAB_CLICK, tabName));

                // Tab type "I" sets the store's dep type to true, which makes updateConditionViews
                // read getiHotelSearchInfo. Every other type reads getdHotelSearchInfo.
                if (tabType.equals("I"))
                    searchHelper.setDepType(true);
                else
                    searchHelper.setDepType(false);

                // Redraws at once so the fields show the condition set of the newly picked tab.
                updateConditionViews();

                if (!skipTabCallback && tabListener != null)
                    tabListener.onTabClick(tabType);
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.layoutReservationCategory.setLayoutManager(layoutManager);
        // Tabs scroll horizontally, with a spacing decoration built from 25dp converted to pixels.
        binding.layoutReservationCategory.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(getContext(), 25), 0, 0));
        binding.layoutReservationCategory.setAdapter(tabAdapter);

        binding.btnSearchHotel.setOnClickListener(this::onSearchClick);
        binding.hotelSearchCityLayout.setOnClickListener(this::onCityClick);
        binding.hotelCheckInLayout.setOnClickListener(this::onCheckInClick);
        binding.hotelCheckOutLayout.setOnClickListener(this::onCheckOutClick);
        binding.hotelRoomLayout.setOnClickListener(this::onRoomClick);

    }


    /**
     * 호텔 Tab, 검색 컨디션 데이터로 view bind
     * @param item      호텔 검색 Tab 및 검색컨디션 데이터 (TripMainItem.class 데이터 전달)
     * @param stopTabClickEvent  Tab 클릭 이벤트 여부 (true = 이벤트 발생 안함, false = Tab클릭 시 이벤트 발생)
     */
    public void bind(TripMainItem item, boolean stopTabClickEvent) {
        skipTabCallback = stopTabClickEvent;

        // A null or empty tab list keeps the tabs already shown. A null condition leaves both the
        // store and the fields untouched.
        if (item.getHotelTabList() != null && item.getHotelTabList().size() > 0) {
            this.tabs = item.getHotelTabList();
            tabAdapter.setData(item.getHotelTabList());
        }

        if (item.getHotelSearchCondition() != null) {
            searchHelper.setConditionData(item.getHotelSearchCondition());
            updateConditionViews();
        }
    }

    /**
     * 도시, 달력, 룸&게스트 클릭 시 웹 다이얼로그의 JS Function 호출
     */
    public void callJsFunction() {
        // Runs whatever jsFunction last held. If showSearchPage received an unknown type, the
        // previous function stays in place.
        webDialog.callScriptFunction(jsFunction);
    }

    /**
     * Linear search by tab id. Returns "" when tabs are empty or no id matches, so the log strings
     * then carry an empty name.
     */
    public String getTabName(String tabType) {
        //Tab 에 설정된 문구 반환
        String tabName = "";
        if (tabs != null && tabs.size() > 0) {
            for (int i = 0; i < tabs.size(); i++) {
                if (tabType.equals(tabs.get(i).getTabId())) {
                    tabName = tabs.get(i).getTabNm();
                    break;
                }
            }

        }
        return tabName;
    }


    /**
     * Always clears the tab highlight; the stored search info is cleared only when nextTabClick is
     * true.
     */
    public void refresh(boolean nextTabClick) {
        if (tabAdapter != null)
            tabAdapter.clearSelection();
        if (searchHelper != null && nextTabClick) {
            searchHelper.onHotelSearchInfoClear();
        }
    }


    public void setDepth1(String depth1) {
        this.depth1 = depth1;
    }


    //이벤트
    private void onSearchClick(View v) {
        String validationTxt = searchHelper.getValidationTxt();
        // Any non-empty validation message stops the search and is shown in an alert with a single
        // OK button.
        if (!TextUtils.isEmpty(validationTxt)) {
            new AlertDialogBuilder2(v.getContext())
                    .setMessage(validationTxt)
                    .setPositiveButton(R.string.ok, null)
                    .show();
            return;
        }
        // Logs before loading, using the name of the tab matching the store's current dep type.
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
                String.format(ProductListType.LogCode.TRIIP_HOTEL_MAIN_SEARCH, getTabName(searchHelper.getDepType())));

        //검색결과 화면 호출
        WebViewManager.get().loadUrl(searchHelper.getSearchUrl());

        // Only target type "4" is saved as a recent search. The copy takes every condition field
        // plus the URL that was just loaded.
        if (searchHelper.getTargetType().equals("4")) {
            HotelSearchInfo searchInfo = new HotelSearchInfo();
            searchInfo.setCityId(searchHelper.getCityId());
            searchInfo.setTargetNm(searchHelper.getTargetNm());
            searchInfo.setTargetId(searchHelper.getTargetId());
            searchInfo.setTargetType(searchHelper.getTargetType());
            searchInfo.setCheckInDate(searchHelper.getCheckInDate());
            searchInfo.setCheckInDateStr(searchHelper.getCheckInDateStr());
            searchInfo.setCheckOutDate(searchHelper.getCheckOutDate());
            searchInfo.setCheckOutDateStr(searchHelper.getCheckOutDateStr());
            searchInfo.setDateDiffStr(searchHelper.getDateDiffStr());
            searchInfo.setAdultQuantity(searchHelper.getAdultQuantity());
            searchInfo.setChildQuantity(searchHelper.getChildQuantity());
            searchInfo.setChildAge(searchHelper.getChildAge());
            searchInfo.setSearchUrl(searchHelper.getSearchUrl());

            HotelRecentlyStore.saveHotelRecentlySearch(searchInfo);
        }
    }

    private void onCityClick(View view) {
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
                String.format(ProductListType.LogCode.TRIIP_HOTEL_MAIN_SEARCH_CONDITION, getTabName(searchHelper.getDepType()),
                ProductListType.LogCode.TRIIP_HOTEL_MAIN_SEARCH_CONDITION_CITY));
        showSearchPage("CITY");
    }

    private void onCheckInClick(View view) {
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
                String.format(ProductListType.LogCode.TRIIP_HOTEL_MAIN_SEARCH_CONDITION, getTabName(searchHelper.getDepType()),
                ProductListType.LogCode.TRIIP_HOTEL_MAIN_SEARCH_CONDITION_DATE));
        showSearchPage("CALENDAR");
    }

    /**
     * Check-in and check-out both log the date code and open the same calendar step.
     */
    private void onCheckOutClick(View view) {
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
                String.format(ProductListType.LogCode.TRIIP_HOTEL_MAIN_SEARCH_CONDITION, getTabName(searchHelper.getDepType()),
                ProductListType.LogCode.TRIIP_HOTEL_MAIN_SEARCH_CONDITION_DATE));
        showSearchPage("CALENDAR");
    }

    private void onRoomClick(View view) {
        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(),
                String.format(ProductListType.LogCode.TRIIP_HOTEL_MAIN_SEARCH_CONDITION, getTabName(searchHelper.getDepType()),
                ProductListType.LogCode.TRIIP_HOTEL_MAIN_SEARCH_CONDITION_PAX));
        showSearchPage("PERSON");
    }


    /**
     * Redraws the fields from the store, then closes the dialog if it is open; refresh hands it to
     * the permission check as the callback.
     */
    private void hideDialog() {
        updateConditionViews();

        if (webDialog != null && webDialog.isShowing()) {
            webDialog.dismiss();
        }
    }

    /**
     * Always redraws, but closes the dialog only when searchType is "PERSON", so a city result
     * leaves it open for the calendar step.
     */
    private void dismissPersonDialog() {
        updateConditionViews();
        if ("PERSON".equals(searchType)) {
            if (webDialog != null && webDialog.isShowing()) {
                webDialog.dismiss();
            }
        }
    }


    /**
     * Receives a result from the web dialog for the step named by searchCode, either from the
     * first-load listener in showSearchPage or from outside callers.
     */
    public void refresh(String responseData, String searchCode) {

        if ("CITY".equals(searchCode) && searchHelper.isNearSearch(responseData)) {
            // The store is updated before the permission check, with hideDialog passed as the
            // check's callback. When the check returns false, the current location is applied, the
            // fields are redrawn and the dialog is closed right here.
            searchHelper.updateSearchInfo(responseData, searchCode);
            //주변 호텔일때
            if (!searchHelper.checkLocationPermissions(() -> hideDialog())) {
                searchHelper.onCurrentLocation();
                updateConditionViews();

                if (webDialog != null && webDialog.isShowing()) {
                    webDialog.dismiss();
                }

            }

        } else {

            // Example: code "CITY" sets searchType "CALENDAR", so dismissPersonDialog keeps the
            // dialog open. "CALENDAR", "PERSON" or any other code sets "PERSON", and the dialog
            // closes.
            if ("CITY".equals(searchCode)) {
                //도시검색일때 - 다음 달력 화면으로
                searchType = "CALENDAR";
            } else {
                //달력검색일때 - 다음 ROOM화면으로
                searchType = "PERSON";
            }
            // The store is updated first, then the redraw and dismissal are posted to the UI
            // thread. This needs the view's context to be a FragmentActivity; the cast throws
            // otherwise.
            searchHelper.updateSearchInfo(responseData, searchCode);
            ((FragmentActivity) getContext()).runOnUiThread(this::dismissPersonDialog);
        }

    }

    public void setTabListener(TripTabClickListener listener) {
        tabListener = listener;
    }

    /**
     * Rewrites every field from one condition set, showing hints and grey text where a value is
     * empty. It is called after tab changes, binds and dialog results.
     */
    public final void updateConditionViews() {

        TripSearchCondition searchInfo;

        if (searchHelper.isDepType()) {
            searchInfo = searchHelper.getiHotelSearchInfo();
        } else {
            searchInfo = searchHelper.getdHotelSearchInfo();
        }

        //1. 도시 정보
        if (!TextUtils.isEmpty(searchInfo.getTargetNm())) {
            binding.hotelSearchMainText.setHint("");
            binding.hotelSearchMainText.setText(searchInfo.getTargetNm());
            binding.hotelSearchSubText.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(searchHelper.getTargetType()) && searchHelper.getTargetType().equals("0")) {
            // The nearby label depends on the store's own target type "0", not on the chosen
            // condition set, and applies only when that set has no target name.
            binding.hotelSearchMainText.setHint("");
            binding.hotelSearchMainText.setText(R.string.trip_hotel_near_text);
            binding.hotelSearchSubText.setVisibility(View.GONE);
        } else {
            binding.hotelSearchMainText.setHint(R.string.trip_hotel_city_text);
            binding.hotelSearchMainText.setText("");
            binding.hotelSearchSubText.setVisibility(View.VISIBLE);
        }

        //체크인
        if (!TextUtils.isEmpty(searchInfo.getCheckInDateStr())) {
            // Filled dates use color_222222. Empty ones show the select-date text in color_909090.
            binding.hotelCheckInDate.setTextColor(getContext().getResources().getColor(R.color.color_222222));
            binding.hotelCheckInDate.setText(searchInfo.getCheckInDateStr());
        } else {
            binding.hotelCheckInDate.setText(R.string.trip_hotel_select_date);
            binding.hotelCheckInDate.setTextColor(getContext().getResources().getColor(R.color.color_909090));
        }

        //체크아웃
        if (!TextUtils.isEmpty(searchInfo.getCheckOutDateStr())) {
            binding.hotelCheckOutDate.setTextColor(getContext().getResources().getColor(R.color.color_222222));
            binding.hotelCheckOutDate.setText(searchInfo.getCheckOutDateStr());
        } else {
            binding.hotelCheckOutDate.setText(R.string.trip_hotel_select_date);
            binding.hotelCheckOutDate.setTextColor(getContext().getResources().getColor(R.color.color_909090));
        }

        //박수
        if (!TextUtils.isEmpty(searchInfo.getDateDiffStr())) {
            binding.nightImage.setVisibility(GONE);
            binding.nightLayout.setVisibility(VISIBLE);
            binding.nightText.setText(searchInfo.getDateDiffStr());
        } else {
            binding.nightImage.setVisibility(VISIBLE);
            binding.nightLayout.setVisibility(GONE);
        }


        // Room count may be a comma list, one entry per room: "2,1,3" shows 3 rooms. A plain value
        // is shown as is and must parse as an int. "0" sets only the hint.
        if (!TextUtils.isEmpty(searchInfo.getRoomCnt())) {
            if (!searchInfo.getRoomCnt().equals("0")) {

                String roomCnt;

                if (searchInfo.getRoomCnt().contains(",")) {
                    String[] items = searchInfo.getRoomCnt().split(",");
                    roomCnt = Integer.toString(items.length);

                } else
                    roomCnt = searchInfo.getRoomCnt();

                binding.hotelRoomCountText.setHint("");
                binding.hotelRoomCountText.setText(Html.fromHtml(String.format(getContext().getResources().getString(R.string.trip_hotel_room_count), Integer.parseInt(roomCnt))));

            } else {
                binding.hotelRoomCountText.setHint(R.string.trip_hotel_room);
            }
        } else {
            binding.hotelRoomCountText.setHint(R.string.trip_hotel_room);
            binding.hotelRoomCountText.setText("");
        }

        //성인
        if (!TextUtils.isEmpty(searchInfo.getAdultQuantity())) {

            // Adults may be a comma list, summed per room: "2,1" shows 3 adults and also
            // overwrites the room text with 2 rooms. A single value leaves the room text from the
            // block above, and each entry must parse as an int.
            if (!searchInfo.getAdultQuantity().equals("0")) {
                String adultCnt;
                String[] items = null;
                if (searchInfo.getAdultQuantity().contains(",")) {
                    items = searchInfo.getAdultQuantity().split(",");
                    int adult = 0;
                    for (String value : items) {
                        adult += Integer.parseInt(value);
                    }

                    adultCnt = Integer.toString(adult);
                } else {

                    adultCnt = searchInfo.getAdultQuantity();
                }

                if (items != null && items.length > 0) {
                    //룸 개수
                    binding.hotelRoomCountText.setHint("");
                    binding.hotelRoomCountText.setText(Html.fromHtml(String.format(getContext().getResources().getString(R.string.trip_hotel_room_count), items.length)));

                }

                binding.hotelAdultCountText.setHint("");
                binding.hotelAdultCountText.setText(Html.fromHtml(String.format(getContext().getResources().getString(R.string.trip_hotel_adult_count), Integer.parseInt(adultCnt))));
            } else {

                binding.hotelAdultCountText.setHint("");
                binding.hotelAdultCountText.setText("");
            }

        } else {
            // With no adult value, both the room and guest fields fall back to their hints,
            // overriding whatever the room block above set.
            binding.hotelRoomCountText.setHint(R.string.trip_hotel_room);
            binding.hotelRoomCountText.setText("");
            binding.hotelAdultCountText.setHint(R.string.trip_hotel_pax);
            binding.hotelAdultCountText.setText("");
        }

        //어린이
        if (!TextUtils.isEmpty(searchInfo.getChildQuantity())) {

            // Children are summed the same way: "0,1" gives 1 and shows the child group, while
            // "0,0" sums to 0 and hides it, like a plain "0".
            if (!searchInfo.getChildQuantity().equals("0")) {
                String childCnt;
                if (searchInfo.getChildQuantity().contains(",")) {
                    String[] items = searchInfo.getChildQuantity().split(",");
                    int child = 0;
                    for (String value : items) {
                        child += Integer.parseInt(value);
                    }

                    childCnt = Integer.toString(child);
                } else {
                    childCnt = searchInfo.getChildQuantity();
                }

                if (Integer.parseInt(childCnt) > 0) {
                    binding.roomChildGroup.setVisibility(VISIBLE);
                    binding.hotelChildCountText.setText(Html.fromHtml(String.format(getContext().getResources().getString(R.string.trip_hotel_child_count), Integer.parseInt(childCnt))));
                } else {
                    binding.roomChildGroup.setVisibility(GONE);
                }
            } else {
                binding.roomChildGroup.setVisibility(GONE);
            }

        } else {
            binding.roomChildGroup.setVisibility(GONE);
        }
    }

    /**
     * The parameter shadows the field. The value is stored in the field so that the dialog's
     * first-load callback reads it later.
     */
    public final void showSearchPage(String searchType) {
        this.searchType = searchType;

        switch (searchType) {
            case "CITY":
                jsFunction = searchHelper.getCityJsFunc();
                break;
            case "CALENDAR":
                jsFunction = searchHelper.getCalendarJsFunc();
                break;
            case "PERSON":
                jsFunction = searchHelper.getPersonJsFunc();
                break;
            default:
                break;
        }

        // If the dialog's first URL has already loaded, it opens and runs the JS function at once.
        // Otherwise a listener is registered, and its data goes to refresh with the field's
        // searchType as it stands when the callback fires.
        if (webDialog.isFirstUrlLoad()) {
            webDialog.show();
            callJsFunction();
        } else {
            webDialog.setFirstUrlLoad(new TripWebDialog.TripDataSetListener() {
                @Override
                public void OnTripDataSet(String data) {
                    refresh(data, TripHotelSearchView.this.searchType);
                }
            });
        }
    }

}
