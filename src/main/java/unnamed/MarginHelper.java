package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Side margins and column count of the frequently-bought screens' category grids and title rows,
 * taken from the current screen width (refreshMarginInfo re-reads it, e.g. after a density or
 * size change). On a phone the grid shows 3 categories a row, on a very narrow screen 2; on a
 * wide screen the rows keep a content width of at most 600dp, centred, so the side margins grow.
 */
public final class MarginHelper {
    private static final int START_MARGIN_MIN_DP = 16;
    private static final int ITEM_MARGIN_DP = 8;
    private static final int MAX_CONTENT_WIDTH_DP = 600;
    private static final int NARROW_SCREEN_DP = 320;

    private static MarginHelper instance;

    private final Context context;
    private MarginData marginData;

    private MarginHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        refreshMarginInfo();
    }

    public static synchronized MarginHelper instance(Context context) {
        if (instance == null) {
            instance = new MarginHelper(context);
        }
        return instance;
    }

    /** Re-reads the screen width and recomputes the margins and the column count. */
    public void refreshMarginInfo() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        int widthDp = (int) (metrics.widthPixels / density);

        int startMarginMin = Math.round(START_MARGIN_MIN_DP * density);
        int sideMargin = startMarginMin;
        if (widthDp > MAX_CONTENT_WIDTH_DP + START_MARGIN_MIN_DP * 2) {
            sideMargin = Math.round((widthDp - MAX_CONTENT_WIDTH_DP) / 2f * density);
        }
        int columnCnt = widthDp <= NARROW_SCREEN_DP ? 2 : 3;
        marginData = new MarginData(columnCnt, sideMargin, sideMargin, Math.round(ITEM_MARGIN_DP * density), startMarginMin);
    }

    public MarginData getMarginData() {
        return marginData;
    }

    public int getColumnCnt() {
        return marginData.getColumnCnt();
    }

    public int getStartMargin() {
        return marginData.getStartMargin();
    }

    public int getEndMargin() {
        return marginData.getEndMargin();
    }

    public int getItemMargin() {
        return marginData.getItemMargin();
    }

    /** The smallest start margin (16dp), the one of a phone-sized screen. */
    public int getStartMarginMin() {
        return marginData.startMarginMin;
    }

    /** One reading of the margins, in pixels. */
    public static final class MarginData {
        private final int columnCnt;
        private final int startMargin;
        private final int endMargin;
        private final int itemMargin;
        private final int startMarginMin;

        MarginData(int columnCnt, int startMargin, int endMargin, int itemMargin, int startMarginMin) {
            this.columnCnt = columnCnt;
            this.startMargin = startMargin;
            this.endMargin = endMargin;
            this.itemMargin = itemMargin;
            this.startMarginMin = startMarginMin;
        }

        public int getColumnCnt() {
            return columnCnt;
        }

        public int getStartMargin() {
            return startMargin;
        }

        public int getEndMargin() {
            return endMargin;
        }

        public int getItemMargin() {
            return itemMargin;
        }
    }
}
