package unnamed;

/**
 * Receives the readings of the performance monitor service: one record per measured item (0 fps,
 * 1 memory ratio, 2 memory size, 3 frame state) with its text and color, then a call once a round
 * of records is complete and may be shown.
 */
public interface PerfCallback {

    void onPerfRecord(int type, String value, int color);

    void onDisplayRecordInfo();
}
