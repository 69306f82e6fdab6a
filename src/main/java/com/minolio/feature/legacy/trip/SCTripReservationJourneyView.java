/*
 * Displays one editable trip itinerary row, with departure and arrival city, code and dates, and
 * turns taps on its parts into listener callbacks tagged with the row's index. Every constructor
 * inflates the row layout into this view and binds the child views, so the setters work right
 * after construction. A caller fills the row with setJourneyInfo, which writes the city and code
 * labels first and then the dates. It can then adjust the plane icon, title and delete button with
 * the chainable setters. Empty values in the journey item are replaced by placeholder strings in
 * lighter colors instead of being left blank.
 */
package com.minolio.feature.legacy.trip;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.environs.SsgApplication;
import com.minolio.feature.legacy.trip.entity.SCJourneyInfo;

import kr.co.minolio.R;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.JourneyEventListener;

public class SCTripReservationJourneyView extends ConstraintLayout implements View.OnClickListener{
    /**
     * Receives the row's click callbacks; while it is null, onClick ignores every tap.
     */
    public JourneyEventListener eventListener;

    /**
     * Index passed to every index-based listener callback so the receiver can tell which row was
     * tapped; it stays 0 until setJourneyIndex is called.
     */
    public int journeyIndex = 0;

    public TextView tvJourney;  // 일정상세
    public ImageView ivJourneyPlane;  // 왼쪽비행기
    public View ivJourneyDel;  // 일정삭제 버튼

    public View layoutImgPlane;

    public View layoutTvJourney;

    public TextView tvDepartureCity;  // 출발지 도시
    public TextView tvDepartureCode;  // 출발지 코드
    public TextView tvArrivalCity;  // 도착지 도시
    public TextView tvArrivalCode;  // 도착지 코드
    public TextView tvDepartureDt;  // 출발날짜
    public TextView tvArrivalDt;  // 도착날짜(Layout 이 gone 이다)

    public View layoutDepartureCity;  // 출발지 도시
    public View layoutArrivalCity;  // 도착지 도시
    public View layoutCalendarDeparture;  // 출발지 날짜 레이아웃
    public View layoutCalendarArrival;  // 도착지 날짜 레이아웃

    public SCTripReservationJourneyView(Context context) {
        this(context, null);
    }

    public SCTripReservationJourneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the layout is inflated and bound exactly once
     * whichever constructor the framework uses.
     */
    public SCTripReservationJourneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    public void setJourneyEventListener(JourneyEventListener listener) {
        eventListener = listener;
    }

    public final void inflateLayout() {
        // Inflating with this view as root attaches the row's children directly to this
        // ConstraintLayout; bindViews must come after it because findViewById searches those
        // children.
        LayoutInflater.from(getContext()).inflate(LayoutIds.list_item_trip_journey, this);
        bindViews();
    }

    /**
     * journeyItem must not be null. Each of its fields falls back to its own placeholder
     * independently, so a half-filled item shows a mix of real values and prompts.
     */
    public void setJourneyInfo(SCJourneyInfo journeyItem) {
        setCityNCode(journeyItem);
        setCalendar(journeyItem);
    }

    public void setJourneyIndex(int index) {
        journeyIndex = index;
    }

    public int getJourneyIndex() {
        return journeyIndex;
    }

    public final void bindViews() {
        layoutTvJourney = findViewById(ViewIds.layout_tv_journey);
        // The title area starts visible; setVisibilityLayoutTvJourney(false) removes it from the
        // layout.
        layoutTvJourney.setVisibility(VISIBLE);
        tvJourney = findViewById(ViewIds.tv_journey);
        ivJourneyDel = findViewById(ViewIds.iv_journey_del);
        layoutImgPlane = findViewById(ViewIds.layout_img_plane);
        ivJourneyPlane = findViewById(ViewIds.iv_journey_plane);
        layoutDepartureCity = findViewById(ViewIds.layout_departure_city);
        tvDepartureCity = findViewById(ViewIds.tv_departure_city);
        tvDepartureCode = findViewById(ViewIds.tv_departure_code);
        layoutArrivalCity = findViewById(ViewIds.layout_arrival_city);
        tvArrivalCity = findViewById(ViewIds.tv_arrival_city);
        tvArrivalCode = findViewById(ViewIds.tv_arrival_code);
        layoutCalendarDeparture = findViewById(ViewIds.layout_calendar_departure);
        tvDepartureDt = findViewById(ViewIds.tv_departure_dt);
        tvArrivalDt = findViewById(ViewIds.tv_arrival_dt);
        layoutCalendarArrival = findViewById(ViewIds.layout_calendar_arrival);
        // The arrival date area starts hidden and takes no space;
        // setVisibilityLayoutArvlCalendar(true) is the only way shown here to bring it back.
        layoutCalendarArrival.setVisibility(View.GONE);

        // This view is the single listener for all six clickable parts, and onClick tells them
        // apart by view id.
        ivJourneyDel.setOnClickListener(this);
        layoutDepartureCity.setOnClickListener(this);
        layoutArrivalCity.setOnClickListener(this);
        layoutCalendarDeparture.setOnClickListener(this);
        layoutCalendarArrival.setOnClickListener(this);
        layoutImgPlane.setOnClickListener(this);
    }

    // 도시,코드 를 설정
    public void setCityNCode(SCJourneyInfo journeyItem) {
        // A present code is appended to the localized departure prefix string; an empty or null
        // code shows the standalone departure label instead. Labels are read from the application
        // context, while colors use this view's context.
        if(!TextUtils.isEmpty(journeyItem.getDparCode())) {
            tvDepartureCode.setText(SsgApplication.getContext().getString(R.string.trip_start_point_s) + journeyItem.getDparCode());
        } else {
            tvDepartureCode.setText(SsgApplication.getContext().getString(R.string.trip_start_point));
        }
        // City names go through makeBoldText. A missing city shows the bold choice placeholder in
        // the lighter grey instead of the dark text color.
        if(!TextUtils.isEmpty(journeyItem.getDparCity())) {
            tvDepartureCity.setText(makeBoldText(journeyItem.getDparCity()));
            tvDepartureCity.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        } else {
            tvDepartureCity.setText(makeBoldText(SsgApplication.getContext().getString(R.string.trip_choice)));
            // "선택"이면 font color #bcbcbc
            tvDepartureCity.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bcbcbc));
        }

        if(!TextUtils.isEmpty(journeyItem.getArvlCode())) {
            tvArrivalCode.setText(SsgApplication.getContext().getString(R.string.trip_destination_s) + journeyItem.getArvlCode());
        } else {
            tvArrivalCode.setText(SsgApplication.getContext().getString(R.string.trip_destination));
        }

        if(!TextUtils.isEmpty(journeyItem.getArvlCity())) {
            tvArrivalCity.setText(makeBoldText(journeyItem.getArvlCity()));
            tvArrivalCity.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        } else {
            tvArrivalCity.setText(makeBoldText(SsgApplication.getContext().getString(R.string.trip_choice)));
            // "선택"이면 font color #bcbcbc
            tvArrivalCity.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bcbcbc));
        }
    }

    /**
     * "/"를 기준으로 좌우에 각기 폰트를 굵게 만든다.
     * @return SpannableString
     */
    public final SpannableString makeBoldText(String text) {
        // Example: "Seoul/Tokyo" has its slash at index 5, so spans [0,5) and [6,11) are bolded
        // and the slash itself stays regular. Only the first slash counts: in "A/B/C" the second
        // span runs from 2 to the end and also bolds the later slash. Text without a slash is
        // bolded whole.
        SpannableString boldText = new SpannableString(text);
        int totalLength = text.length();

        if (text.contains("/")) {
            int slashIndex = text.indexOf("/");
            boldText.setSpan(new StyleSpan(Typeface.BOLD), 0, slashIndex, 0x21);
            boldText.setSpan(new StyleSpan(Typeface.BOLD), slashIndex + 1, totalLength, 0x21);
        } else {
            boldText.setSpan(new StyleSpan(Typeface.BOLD), 0, totalLength, 0x21);
        }

        return boldText;
    }

    // 날짜 를 설정
    private void setCalendar(SCJourneyInfo journeyItem) {
        // 날짜 표시
        if(!TextUtils.isEmpty(journeyItem.getDepDt())) {
            // Dates are shown exactly as stored, with no formatting. An empty date shows the
            // select-date prompt in grey instead.
            tvDepartureDt.setText(journeyItem.getDepDt());
            // font color #222222 적용
            tvDepartureDt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        } else {
            // 날짜가 없으면 font color #909090
            tvDepartureDt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_909090));
            tvDepartureDt.setText(R.string.trip_hotel_select_date);
        }

        if(!TextUtils.isEmpty(journeyItem.getArrDt())) {
            tvArrivalDt.setText(journeyItem.getArrDt());
            // font color #222222 적용
            tvArrivalDt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        } else {
            // 날짜가 없으면 font color #909090
            tvArrivalDt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_909090));
            tvArrivalDt.setText(R.string.trip_hotel_select_date);
        }
    }

    // 왼쪽 비행기에 따른 이미지 설정
    public SCTripReservationJourneyView setImgPlaneOneWay() {
        // Returns this so the call can be chained with setJourneyText and setViewCloseBtn.
        ivJourneyPlane.setImageResource(R.drawable.tr_ic_flight_one);
        return this;
    }
    public SCTripReservationJourneyView setImgPlaneReturnWay() {
        ivJourneyPlane.setImageResource(R.drawable.tr_ic_flight);
        return this;
    }

    // 일정 상세 타이틀 설정
    public SCTripReservationJourneyView setJourneyText(String text) {
        tvJourney.setText(text);
        return this;
    }

    // 일정 상세의 X 버튼 설정
    public SCTripReservationJourneyView setViewCloseBtn(boolean param) {
        // INVISIBLE keeps the delete button's space in the layout, whereas the two layout toggles
        // below use GONE, which removes the view's space.
        if (param) {
            ivJourneyDel.setVisibility(View.VISIBLE);
        } else {
            ivJourneyDel.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    // 일정 상세의 일정 표시부분 설정
    public void setVisibilityLayoutTvJourney(boolean param) {
        if (param) {
            layoutTvJourney.setVisibility(View.VISIBLE);
        } else {
            layoutTvJourney.setVisibility(View.GONE);
        }
    }

    // 일정 상세의 도착 날짜 부분 설정
    public void setVisibilityLayoutArvlCalendar(boolean param) {
        if (param) {
            layoutCalendarArrival.setVisibility(View.VISIBLE);
        } else {
            layoutCalendarArrival.setVisibility(View.GONE);
        }
    }

    // 버튼이벤트
    @Override
    public void onClick(View v){
        // Without a listener, every tap is dropped. Each branch forwards journeyIndex, except the
        // plane icon branch, which passes this view itself instead of the index.
        if(eventListener != null) {
            if (v.getId() == ViewIds.iv_journey_del) {
                eventListener.onClickDel(journeyIndex);
            } else if (v.getId() == ViewIds.layout_departure_city) {
                eventListener.onClickDparCity(journeyIndex);
            } else if (v.getId() == ViewIds.layout_arrival_city) {
                eventListener.onClickArvlCity(journeyIndex);
            } else if (v.getId() == ViewIds.layout_calendar_departure) {
                eventListener.onClickDparCalendar(journeyIndex);
            } else if (v.getId() == ViewIds.layout_calendar_arrival) {
                eventListener.onClickArvlCalendar(journeyIndex);
            } else if (v.getId() == ViewIds.layout_img_plane) {
                eventListener.onchangeCity(this);
            }
        }
    }

}
