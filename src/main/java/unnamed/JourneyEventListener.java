package unnamed;

/**
 * Taps on one journey row of the trip search (TripReservationJourneyView,
 * SCTripReservationJourneyView), reported with the row's journey index; the plane button passes
 * the row view itself (V) so departure and arrival can be swapped.
 */
public interface JourneyEventListener<V> {
    void onClickDel(int journeyIndex);

    void onClickDparCity(int journeyIndex);

    void onClickArvlCity(int journeyIndex);

    void onClickDparCalendar(int journeyIndex);

    void onClickArvlCalendar(int journeyIndex);

    void onchangeCity(V journeyView);
}
