/*
 * Shows one flight journey segment of a reservation form. It inflates its layout into itself,
 * listens for taps on the delete button, both city blocks, both date blocks and the plane icon,
 * and passes each tap to the JourneyEventListener along with journeyIndex, so the owner knows
 * which segment was touched. The owner fills it through setJourneyInfo, which shows city names
 * with bold spans and airport codes after a prefix string. Empty fields fall back to placeholder
 * text in a grey colour. Chainable setters switch the delete button, label and plane icon, and the
 * arrival date row stays hidden until setVisibilityLayoutArvlCalendar(true) is called.
 */
package com.minolio.base.presentation.malltemplate.trip.view;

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
import com.minolio.base.data.entity.trip.JourneyInfo;

import kr.co.minolio.R;
import unnamed.JourneyEventListener;

/**
 * 구간
 */
public class TripReservationJourneyView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Wrapper of the segment label; bindViews makes it visible, and setVisibilityLayoutTvJourney
     * can collapse it with GONE.
     */
    public View layoutTvJourney; //구간 text
    public TextView tvJourney;


    /**
     * setViewCloseBtn hides this with INVISIBLE rather than GONE, so it keeps its space in the
     * row.
     */
    public View delButton; //삭제 버튼

    public View planeLayout; //비행기
    public ImageView planeIcon;

    public View departureCityLayout; //출발도시
    public TextView departureCityText;
    public TextView departureCodeText;

    public View arrivalCityLayout; //도착도시
    public TextView arrivalCityText;
    public TextView arrivalCodeText;

    public View departureCalendarLayout; //출발 날짜
    public TextView departureDateText;

    public View arrivalCalendarLayout; //도착 날짜
    public TextView arrivalDateText;


    /**
     * Receives every tap; while it is null, onClick returns at once and taps are ignored.
     */
    public JourneyEventListener eventListener;

    /**
     * Passed to every listener callback except onchangeCity, which gets the view itself. The owner
     * keeps it in step with the segment's position through setJourneyIndex; it defaults to 0.
     */
    public int journeyIndex = 0;

    public TripReservationJourneyView(Context context) {
        this(context, null);
    }

    public TripReservationJourneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so inflation and binding happen once per instance.
     */
    public TripReservationJourneyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    public final void initView() {
        // Inflating with this as root attaches the children to this view, which bindViews needs
        // because its findViewById calls search this view; bindViews must run after inflation.
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_trip_journey, this);
        bindViews();
    }


    public final void bindViews() {

        layoutTvJourney = findViewById(R.id.layout_tv_journey);
        layoutTvJourney.setVisibility(View.VISIBLE);
        tvJourney = findViewById(R.id.tv_journey);

        delButton = findViewById(R.id.iv_journey_del);

        planeLayout = findViewById(R.id.layout_img_plane);
        planeIcon = findViewById(R.id.iv_journey_plane);

        departureCityLayout = findViewById(R.id.layout_departure_city);
        departureCityText = findViewById(R.id.tv_departure_city);
        departureCodeText = findViewById(R.id.tv_departure_code);

        arrivalCityLayout = findViewById(R.id.layout_arrival_city);
        arrivalCityText = findViewById(R.id.tv_arrival_city);
        arrivalCodeText = findViewById(R.id.tv_arrival_code);

        departureCalendarLayout = findViewById(R.id.layout_calendar_departure);
        departureDateText = findViewById(R.id.tv_departure_dt);

        arrivalDateText = findViewById(R.id.tv_arrival_dt);
        arrivalCalendarLayout = findViewById(R.id.layout_calendar_arrival);

        // The arrival date row starts collapsed, so only the departure date shows until the owner
        // calls setVisibilityLayoutArvlCalendar(true).
        arrivalCalendarLayout.setVisibility(View.GONE);


        // One shared listener serves all six tap targets, and onClick tells them apart by view id.
        delButton.setOnClickListener(this);
        departureCityLayout.setOnClickListener(this);
        arrivalCityLayout.setOnClickListener(this);
        departureCalendarLayout.setOnClickListener(this);
        arrivalCalendarLayout.setOnClickListener(this);
        planeLayout.setOnClickListener(this);
    }

    public int getJourneyIndex() {
        return journeyIndex;
    }


    @Override
    public void onClick(View v) {
        if(eventListener==null){
            return;
        }

        // Each branch matches one id registered in bindViews; a view with any other id falls
        // through and nothing is sent.
        if(v.getId()==R.id.iv_journey_del){
            eventListener.onClickDel(journeyIndex);
        }
        else if(v.getId()==R.id.layout_departure_city){
            // 출발지
            eventListener.onClickDparCity(journeyIndex);
        }
        else if(v.getId()==R.id.layout_arrival_city){
            // 도착지
            eventListener.onClickArvlCity(journeyIndex);
        }
        else if(v.getId()==R.id.layout_calendar_departure){
            // 출발일자
            eventListener.onClickDparCalendar(journeyIndex);
        }
        else if(v.getId()==R.id.layout_calendar_arrival){
            // 귀국일자
            eventListener.onClickArvlCalendar(journeyIndex);
        }
        else if(v.getId()==R.id.layout_img_plane){
        	//출도착지 반대 처리
        	eventListener.onchangeCity(this);
        }

    }



    /**
     * inData must not be null, since both helpers call its getters directly.
     */
    public void setJourneyInfo(JourneyInfo inData){
        setCityNCode(inData);
        setCalendar(inData);
    }

    public void setCityNCode(JourneyInfo inData){

        // With a code the text is the prefix string followed by the code, so a departure code
        // "ICN" becomes trip_start_point_s + "ICN"; with no code only the trip_start_point label
        // is shown.
        if(!TextUtils.isEmpty(inData.getDparCode())) 	departureCodeText.setText(SsgApplication.getContext().getString(R.string.trip_start_point_s) + inData.getDparCode());
        else 											departureCodeText.setText(SsgApplication.getContext().getString(R.string.trip_start_point));

        // A chosen city is shown in the dark colour. Otherwise the trip_choice placeholder is
        // shown in light grey, still passed through boldBeforeSlash.
        if(!TextUtils.isEmpty(inData.getDparCity())){
        											 	departureCityText.setText(boldBeforeSlash(inData.getDparCity()));
            										departureCityText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        }
        else{
        											 	departureCityText.setText(boldBeforeSlash(SsgApplication.getContext().getString(R.string.trip_choice)));
            										departureCityText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bcbcbc));
        }

        // Same rule as the departure code, using the destination strings.
        if(!TextUtils.isEmpty(inData.getArvlCode())) 	arrivalCodeText.setText(SsgApplication.getContext().getString(R.string.trip_destination_s) + inData.getArvlCode());
        else 											arrivalCodeText.setText(SsgApplication.getContext().getString(R.string.trip_destination));

        // Same dark or placeholder rule as the departure city.
        if(!TextUtils.isEmpty(inData.getArvlCity())){
        												arrivalCityText.setText(boldBeforeSlash(inData.getArvlCity()));
          												arrivalCityText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        }
        else{
        											 	arrivalCityText.setText(boldBeforeSlash(SsgApplication.getContext().getString(R.string.trip_choice)));
            										arrivalCityText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bcbcbc));
        }
    }

    private void setCalendar(JourneyInfo inData){
        // Dates are shown exactly as stored, with no formatting. An empty date shows the
        // select-date prompt in the mid grey colour.
        if(!TextUtils.isEmpty(inData.getDepDt())){
            departureDateText.setText(inData.getDepDt());
            departureDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        }
        else{
            departureDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_909090));
            departureDateText.setText(R.string.trip_hotel_select_date);
        }

        if(!TextUtils.isEmpty(inData.getArrDt())){
            arrivalDateText.setText(inData.getArrDt());
            arrivalDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        }
        else{
            arrivalDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_909090));
            arrivalDateText.setText(R.string.trip_hotel_select_date);
        }
    }

    /**
     * Bolds the text on both sides of the first slash and leaves the slash itself regular.
     * Example: "Seoul/ICN" has its slash at 5, so the spans are 0–5 and 6–9. Any later slash falls
     * inside the second span. text must not be null.
     */
    public final SpannableString boldBeforeSlash(String text) {
        SpannableString spannable = new SpannableString(text);
        int length = text.length();

        if (text.contains("/")) {
            int indexOfSlash = text.indexOf("/");
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, indexOfSlash, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), indexOfSlash + 1, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Without a slash the whole string is bold.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }



    /**
     * Returns this so calls can be chained, e.g. setViewCloseBtn(false).setJourneyText(label).
     */
    public TripReservationJourneyView setViewCloseBtn(boolean show){
        if(show){
            delButton.setVisibility(View.VISIBLE);
        }else{
            delButton.setVisibility(View.INVISIBLE);
        }
        return  this;
    }
    public TripReservationJourneyView setJourneyText(String text){
        tvJourney.setText(text);
        return  this;
    }
    /**
     * Round-trip plane icon; setImgPlaneOneWay swaps in the one-way icon.
     */
    public TripReservationJourneyView setImgPlaneReturnWay(){
        planeIcon.setImageResource(R.drawable.tr_ic_flight);
        return  this;
    }
    public TripReservationJourneyView setImgPlaneOneWay(){
        planeIcon.setImageResource(R.drawable.tr_ic_flight_one);
        return  this;
    }


    public void setVisibilityLayoutTvJourney(boolean show){
        if(show){
            layoutTvJourney.setVisibility(View.VISIBLE);
        }else{
            layoutTvJourney.setVisibility(View.GONE);
        }
    }

    /**
     * Collapsing with GONE removes the arrival date row from the layout entirely.
     */
    public void setVisibilityLayoutArvlCalendar(boolean show){
        if(show){
            arrivalCalendarLayout.setVisibility(View.VISIBLE);
        }else{
            arrivalCalendarLayout.setVisibility(View.GONE);
        }
    }



    public void setJourneyEventListener(JourneyEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setJourneyIndex(int journeyIndex) {
        this.journeyIndex = journeyIndex;
    }
}
