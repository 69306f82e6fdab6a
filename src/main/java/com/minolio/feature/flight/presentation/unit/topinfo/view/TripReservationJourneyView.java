/*
 * Inflates one journey row of a flight search form (departure and arrival city with airport code,
 * departure and optional arrival date, a plane icon and a delete icon) and forwards taps on its
 * parts to a JourneyEventListener along with the row's journeyIndex. Every constructor runs
 * initView, which inflates the row layout into this ConstraintLayout, then looks up the child
 * views and registers this object as their click listener. Callers fill the row from a JourneyInfo
 * through setJourneyInfo, set its index and listener, and toggle pieces with the visibility and
 * icon setters, several of which return this for chaining.
 */
package com.minolio.feature.flight.presentation.unit.topinfo.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.minolio.base.data.entity.trip.flight.JourneyInfo;

import kr.co.minolio.R;
import unnamed.JourneyEventListener;
import unnamed.LayoutIds;
import unnamed.ViewIds;

@Deprecated
public class TripReservationJourneyView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Child views assigned in bindViews; they stay null until initView has run.
     */
    public TextView      tvJourney;
    public View          layoutTvJourney;
    public TextView      tvDepartureCity;
    public TextView      tvDepartureCode;
    public TextView      tvArrivalCity;
    public TextView      tvArrivalCode;
    public TextView      tvDepartureDt;
    public View          layoutCalendarDeparture;
    public TextView      tvArrivalDt;
    public View          layoutCalendarArrival;
    public View          layoutDepartureCity;
    public View          layoutArrivalCity;
    public View          ivJourneyDel;
    public ImageView     ivJourneyPlane;
    public View          layoutImgPlane;

    /**
     * Position reported with every listener callback except the plane swap; it stays 0 until
     * setJourneyIndex is called.
     */
    public int           journeyIndex = 0;

    /**
     * Receiver for click events; while it is null, onClick returns without doing anything.
     */
    public JourneyEventListener journeyEventListener;

    public TripReservationJourneyView(Context context) {
        this(context, null);
    }

    public TripReservationJourneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripReservationJourneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Passing this as the root attaches the layout's children directly under this
        // ConstraintLayout, which is what lets bindViews find them with findViewById; bindViews
        // must come after this call or each lookup returns null.
        LayoutInflater.from(getContext()).inflate(LayoutIds.list_item_trip_journey, this);

        bindViews();
    }

    // Bolds the text, leaving a "/" separator (if any) in normal weight
    public final SpannableString createBoldText(String source) {
        // Only the first slash is kept regular: for "Seoul/ICN" indexOf gives 5, so bold spans
        // cover 0–5 and 6–9 and the slash stays plain; in "A/B/C" the second slash falls inside
        // the bold range 2–5.
        SpannableString text = new SpannableString(source);
        int             endIndex = source.length();

        if (source.contains("/")) {
            int startIndex = source.indexOf("/");
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new StyleSpan(Typeface.BOLD), startIndex + 1, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return text;
    }

    /**
     * Looks up every child of the inflated layout and wires the six clickable parts to onClick.
     * The journey label is forced visible and the arrival calendar starts GONE, so a new row shows
     * one date until setVisibilityLayoutArvlCalendar(true) is called.
     */
    public final void bindViews() {
        layoutTvJourney = findViewById(ViewIds.layout_tv_journey);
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
        layoutCalendarArrival.setVisibility(View.GONE);

        ivJourneyDel.setOnClickListener(this);
        layoutDepartureCity.setOnClickListener(this);
        layoutArrivalCity.setOnClickListener(this);
        layoutCalendarDeparture.setOnClickListener(this);
        layoutCalendarArrival.setOnClickListener(this);
        layoutImgPlane.setOnClickListener(this);
    }

    public int getJourneyIndex() {
        return journeyIndex;
    }

    /**
     * Dispatches by the id of the tapped view; each branch passes journeyIndex so the listener can
     * tell which row was tapped, except the plane icon, which passes this view itself to
     * onchangeCity. Taps on any other id are ignored.
     */
    @Override
    public void onClick(View view) {
        if (journeyEventListener == null) {
            return;
        }
        if (view.getId() == ViewIds.iv_journey_del) {
            journeyEventListener.onClickDel(journeyIndex);
        } else if (view.getId() == ViewIds.layout_departure_city) {
            journeyEventListener.onClickDparCity(journeyIndex);
        } else if (view.getId() == ViewIds.layout_arrival_city) {
            journeyEventListener.onClickArvlCity(journeyIndex);
        } else if (view.getId() == ViewIds.layout_calendar_departure) {
            journeyEventListener.onClickDparCalendar(journeyIndex);
        } else if (view.getId() == ViewIds.layout_calendar_arrival) {
            journeyEventListener.onClickArvlCalendar(journeyIndex);
        } else if (view.getId() == ViewIds.layout_img_plane) {
            journeyEventListener.onchangeCity(TripReservationJourneyView.this);
        }
    }

    /**
     * A non-empty code is appended to a prefix string, while an empty or null one shows a separate
     * placeholder string alone; an empty city shows the trip_choice placeholder, still bolded, in
     * color_bcbcbc instead of gray900. Strings come from the application context, colors from this
     * view's context.
     */
    public void setCityNCode(JourneyInfo srchDstnCdLst) {
        if (!TextUtils.isEmpty(srchDstnCdLst.getDparCode())) {
            tvDepartureCode.setText(SsgApplication.getContext().getString(R.string.trip_start_point_s) + srchDstnCdLst.getDparCode());
        } else {
            tvDepartureCode.setText(SsgApplication.getContext().getString(R.string.trip_start_point));
        }

        if (!TextUtils.isEmpty(srchDstnCdLst.getDparCity())) {
            tvDepartureCity.setText(createBoldText(srchDstnCdLst.getDparCity()));
            tvDepartureCity.setTextColor(ContextCompat.getColor(getContext(), R.color.gray900));
        } else {
            tvDepartureCity.setText(createBoldText(SsgApplication.getContext().getString(R.string.trip_choice)));
            tvDepartureCity.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bcbcbc));
        }
        if (!TextUtils.isEmpty(srchDstnCdLst.getArvlCode())) {
            tvArrivalCode.setText(SsgApplication.getContext().getString(R.string.trip_destination_s) + srchDstnCdLst.getArvlCode());
        } else {
            tvArrivalCode.setText(SsgApplication.getContext().getString(R.string.trip_destination));
        }
        if (!TextUtils.isEmpty(srchDstnCdLst.getArvlCity())) {
            tvArrivalCity.setText(createBoldText(srchDstnCdLst.getArvlCity()));
            tvArrivalCity.setTextColor(ContextCompat.getColor(getContext(), R.color.gray900));
        } else {
            tvArrivalCity.setText(createBoldText(SsgApplication.getContext().getString(R.string.trip_choice)));
            tvArrivalCity.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bcbcbc));
        }
    }

    /**
     * Shows each date as given, or the date-select placeholder in color_909090 when it is null or
     * empty; the arrival text is set even while its layout is GONE, so it is current once shown.
     */
    private void setCalendar(JourneyInfo srchDstnCdLst) {
        if (!TextUtils.isEmpty(srchDstnCdLst.getDepDt())) {
            tvDepartureDt.setText(srchDstnCdLst.getDepDt());
            tvDepartureDt.setTextColor(ContextCompat.getColor(getContext(), R.color.gray900));
        } else {
            tvDepartureDt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_909090));
            tvDepartureDt.setText(R.string.trip_hotel_select_date);
        }

        if (!TextUtils.isEmpty(srchDstnCdLst.getArrDt())) {
            tvArrivalDt.setText(srchDstnCdLst.getArrDt());
            tvArrivalDt.setTextColor(ContextCompat.getColor(getContext(), R.color.gray900));
        } else {
            tvArrivalDt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_909090));
            tvArrivalDt.setText(R.string.trip_hotel_select_date);
        }
    }

    /**
     * Returns this so calls such as setJourneyText(...).setViewCloseBtn(...) can be chained.
     */
    public TripReservationJourneyView setJourneyText(String text) {
        tvJourney.setText(text);
        return this;
    }

    /**
     * Hiding uses INVISIBLE, not GONE, so the delete icon keeps its space and the row does not
     * shift.
     */
    public TripReservationJourneyView setViewCloseBtn(boolean visible) {
        if (visible) {
            ivJourneyDel.setVisibility(VISIBLE);
        } else {
            ivJourneyDel.setVisibility(INVISIBLE);
        }
        return this;
    }

    /**
     * Unlike the close button, hiding here uses GONE, so the label's space is removed.
     */
    public void setVisibilityLayoutTvJourney(boolean visible) {
        if (visible) {
            layoutTvJourney.setVisibility(VISIBLE);
        } else {
            layoutTvJourney.setVisibility(GONE);
        }
    }

    public void setVisibilityLayoutArvlCalendar(boolean visible) {
        if (visible) {
            layoutCalendarArrival.setVisibility(VISIBLE);
        } else {
            layoutCalendarArrival.setVisibility(GONE);
        }
    }

    public TripReservationJourneyView setImgPlaneOneWay() {
        ivJourneyPlane.setImageResource(R.drawable.tr_ic_flight_one);
        return this;
    }

    public TripReservationJourneyView setImgPlaneReturnWay() {
        ivJourneyPlane.setImageResource(R.drawable.tr_ic_flight);
        return this;
    }

    /**
     * Sets cities and codes first, then dates. The JourneyInfo is read but not kept, so later
     * changes to it only appear after another call.
     */
    public void setJourneyInfo(JourneyInfo srchDstnCdLst) {
        setCityNCode(srchDstnCdLst);
        setCalendar(srchDstnCdLst);
    }


    /**
     * onClick reports this stored value, not a position computed at click time, so it needs
     * resetting whenever the row's place changes.
     */
    public void setJourneyIndex(int journeyIndex) {
        this.journeyIndex = journeyIndex;
    }

    public void setJourneyEventListener(JourneyEventListener journeyEventListener) {
        this.journeyEventListener = journeyEventListener;
    }
}
