/*
 * Shows one leg of a flight search as a compound view: departure and arrival city with code,
 * dates, a plane icon and a delete button. The constructor inflates the item layout into this
 * ConstraintLayout and binds each child before any setter can run. setJourneyInfo fills the city
 * and date fields from a FlightJourneyInfo and swaps in placeholder text and lighter colours for
 * empty values. Taps on the delete button, city, calendar and plane areas go to one
 * FlightJourneyEventListener, tagged with the index the owner set through setJourneyIndex.
 */
package com.minolio.feature.flightsearch.presentation.unit.topinfo.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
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
import com.minolio.feature.flight.data.entity.FlightJourneyInfo;

import unnamed.ViewIds;
import kr.co.minolio.R;
import unnamed.LayoutIds;
import unnamed.FlightJourneyEventListener;
import unnamed.DrawableRes2;
import unnamed.StringResourceIds;

public class FlightJourneyView extends ConstraintLayout implements View.OnClickListener {
    public View journeyLayout;
    public TextView journeyText;
    public View journeyDeleteButton;
    public View planeLayout;
    public ImageView planeImage;

    public View departureCityLayout;
    public TextView departureCityText;
    public TextView departureCodeText;

    public View arrivalCityLayout;
    public TextView arrivalCityText;
    public TextView arrivalCodeText;

    public View departureCalendarLayout;
    public TextView departureDateText;

    public View arrivalCalendarLayout;
    public TextView arrivalDateText;

    /**
     * Not derived from layout position; it stays 0 until setJourneyIndex is called, and every
     * click callback except the plane one reports this value.
     */
    public int journeyIndex = 0;

    /**
     * May be null, in which case clicks are ignored.
     */
    public FlightJourneyEventListener eventListener;

    public FlightJourneyView(Context context) {
        this(context, null);
    }

    public FlightJourneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightJourneyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must run in every constructor path, since all view fields are null until bindViews fills
        // them.
        this.inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater.from(this.getContext()).inflate(LayoutIds.list_item_trip_journey, this);
        bindViews();
    }

    private void bindViews() {
        journeyLayout = findViewById(ViewIds.layout_tv_journey);
        // Starts visible; setVisibilityLayoutTvJourney can later collapse it.
        journeyLayout.setVisibility(VISIBLE);

        journeyText = (TextView) findViewById(ViewIds.tv_journey);
        journeyDeleteButton = findViewById(ViewIds.iv_journey_del);

        planeLayout = findViewById(ViewIds.layout_img_plane);
        planeImage = (ImageView) findViewById(ViewIds.iv_journey_plane);

        departureCityLayout = findViewById(ViewIds.layout_departure_city);
        departureCityText = (TextView) findViewById(ViewIds.tv_departure_city);
        departureCodeText = (TextView) findViewById(ViewIds.tv_departure_code);

        arrivalCityLayout = findViewById(ViewIds.layout_arrival_city);
        arrivalCityText = (TextView) findViewById(ViewIds.tv_arrival_city);
        arrivalCodeText = (TextView) findViewById(ViewIds.tv_arrival_code);

        departureCalendarLayout = findViewById(ViewIds.layout_calendar_departure);
        departureDateText = (TextView) findViewById(ViewIds.tv_departure_dt);

        arrivalDateText = (TextView) findViewById(ViewIds.tv_arrival_dt);
        arrivalCalendarLayout = findViewById(ViewIds.layout_calendar_arrival);

        // All six listeners point at this view, and onClick tells the sources apart by view id.
        journeyDeleteButton.setOnClickListener(this);
        departureCityLayout.setOnClickListener(this);
        arrivalCityLayout.setOnClickListener(this);
        departureCalendarLayout.setOnClickListener(this);
        arrivalCalendarLayout.setOnClickListener(this);
        planeLayout.setOnClickListener(this);
    }

    public FlightJourneyView setImgPlaneOneWay() {
        // The setters that return this can be chained, for example
        // setImgPlaneOneWay().setJourneyText(...).setViewCloseBtn(false).
        this.planeImage.setImageResource(DrawableRes2.tr_ic_flight_one);
        return this;
    }

    public FlightJourneyView setImgPlaneReturnWay() {
        this.planeImage.setImageResource(DrawableRes2.tr_ic_flight);
        return this;
    }

    public FlightJourneyView setJourneyText(String text) {
        this.journeyText.setText(text);
        return this;
    }

    public FlightJourneyView setViewCloseBtn(boolean flag) {
        if (flag) {
            this.journeyDeleteButton.setVisibility(VISIBLE);
        } else {
            // INVISIBLE, not GONE, so the button's space is kept and the row's layout does not
            // shift when it is hidden.
            this.journeyDeleteButton.setVisibility(INVISIBLE);
        }
        return this;
    }

    public void setVisibilityLayoutTvJourney(boolean flag) {
        if (flag) {
            this.journeyLayout.setVisibility(VISIBLE);
        } else {
            // GONE removes the label area from layout entirely, unlike the delete button above.
            this.journeyLayout.setVisibility(GONE);
        }
    }

    public void setVisibilityLayoutArvlCalendar(boolean flag) {
        if (flag) {
            this.arrivalCalendarLayout.setVisibility(VISIBLE);
        } else {
            this.arrivalCalendarLayout.setVisibility(GONE);
        }
    }
    public void setJourneyIndex(int index) {
        this.journeyIndex = index;
    }

    public int getJourneyIndex() {
        return this.journeyIndex;
    }

    public void setJourneyEventListener(FlightJourneyEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * fjinfo must be non-null. Each side is judged on its own: an empty id gives the plain label,
     * and an empty name gives a grey placeholder.
     */
    public void setCityNCode(FlightJourneyInfo fjinfo) {
        if (!TextUtils.isEmpty(fjinfo.getDepId())) {
            // Labels come from the application-wide context, while colours use this view's
            // context.
            departureCodeText.setText(SsgApplication.getContext().getString(StringResourceIds.trip_start_point_s) + fjinfo.getDepId());
        } else {
            departureCodeText.setText(SsgApplication.getContext().getString(StringResourceIds.trip_start_point));
        }
        if (!TextUtils.isEmpty(fjinfo.getDepNm())) {
            departureCityText.setText(applyBoldStyle(fjinfo.getDepNm()));
            // Dark colour for a real city name; the else branch uses a lighter grey so
            // placeholders stand out.
            departureCityText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray900));
        } else {
            departureCityText.setText(applyBoldStyle(SsgApplication.getContext().getString(StringResourceIds.trip_start)));
            departureCityText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bcbcbc));
        }

        if (!TextUtils.isEmpty(fjinfo.getArvlId())) {
            arrivalCodeText.setText(SsgApplication.getContext().getString(StringResourceIds.trip_destination_s) + fjinfo.getArvlId());
        } else {
            arrivalCodeText.setText(SsgApplication.getContext().getString(StringResourceIds.trip_destination));
        }
        if (!TextUtils.isEmpty(fjinfo.getArvlNm())) {
            arrivalCityText.setText(applyBoldStyle(fjinfo.getArvlNm()));
            arrivalCityText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray900));
        } else {
            arrivalCityText.setText(applyBoldStyle(SsgApplication.getContext().getString(StringResourceIds.trip_arrival)));
            arrivalCityText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bcbcbc));
        }
    }

    public void setJourneyInfo(FlightJourneyInfo fjinfo) {
        setCityNCode(fjinfo);
        setCalendar(fjinfo);
    }

    private void setCalendar(FlightJourneyInfo fjinfo) {
        // An empty display date falls back to a "select date" resource, set by id through
        // setText(int), in a mid grey.
        if (!TextUtils.isEmpty(fjinfo.getDepDateDisp())) {
            departureDateText.setText(fjinfo.getDepDateDisp());
            departureDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray900));
        } else {
            departureDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_909090));
            departureDateText.setText(StringResourceIds.trip_hotel_select_date);
        }

        if (!TextUtils.isEmpty(fjinfo.getArrDateDisp())) {
            arrivalDateText.setText(fjinfo.getArrDateDisp());
            arrivalDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray900));
        } else {
            arrivalDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_909090));
            arrivalDateText.setText(StringResourceIds.trip_hotel_select_date);
        }
    }

    // Bolds the text on both sides of a "/" separator, leaving the separator itself plain.
    public final SpannableString applyBoldStyle(String text) {
        SpannableString spannable = new SpannableString(text);
        int end = text.length();
        if (text.contains("/")) {
            // Only the first slash splits: for "AB/CD", cutPoint is 2, so bold covers [0,2) and
            // [3,5) and the "/" at index 2 stays plain; in "A/B/C" the second slash falls inside
            // the bold span.
            int cutPoint = text.indexOf("/");
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, cutPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), cutPoint+1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        } else {
            // With no slash the whole string, from 0 to its length, is bold.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped with no listener, so setJourneyEventListener must be called before
        // taps take effect.
        if (eventListener != null) {
            if (view.getId() == ViewIds.iv_journey_del) {
                eventListener.onClickDel(journeyIndex);
            } else if (view.getId() == ViewIds.layout_departure_city) {
                eventListener.onClickDparCity(journeyIndex);
            } else if (view.getId() == ViewIds.layout_arrival_city) {
                eventListener.onClickArvlCity(journeyIndex);
            } else if (view.getId() == ViewIds.layout_calendar_departure) {
                eventListener.onClickDparCalendar(journeyIndex);
            } else if (view.getId() == ViewIds.layout_calendar_arrival) {
                eventListener.onClickArvlCalendar(journeyIndex);
            } else if (view.getId() == ViewIds.layout_img_plane) {
                // The plane tap passes this view instead of the index, so the listener can act on
                // this view's city fields itself.
                eventListener.onchangeCity(this);
            }
        }
    }
}
