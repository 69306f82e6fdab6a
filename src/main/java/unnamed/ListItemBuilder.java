package unnamed;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.base.ReactingData;
import com.talmetec.reacting.dao.ReactingLogData;

import java.util.List;

/**
 * Adds the rows of the legacy list screens: one {@link ListItem} of a view type holding its data.
 * The reacting depths (screen, area) become the data's reactingDepth1 "screen|area|", on the data
 * itself or on each entry of a data list, so the row's holder can send its click and impression
 * logs.
 */
public final class ListItemBuilder {

    private ListItemBuilder() {
    }

    /** A row without data (a title, a spacer). */
    public static void setBaseItem(List<? super ListItem> list, int viewType) {
        list.add(new ListItem(viewType, null));
    }

    public static void setBaseItem(List<? super ListItem> list, int viewType, @Nullable Object data) {
        list.add(new ListItem(viewType, data));
    }

    /** A row whose holder sends its log with logData. */
    public static void setBaseItem(List<? super ListItem> list, int viewType, @Nullable Object data, @Nullable ReactingLogData logData) {
        list.add(new ListItem(viewType, data).setLogData(logData));
    }

    public static void setBaseItem(List<? super ListItem> list, int viewType, @Nullable Object data, String reactingDepth1, String reactingDepth2) {
        applyReactingDepth(data, reactingDepth1, reactingDepth2);
        list.add(new ListItem(viewType, data));
    }

    /** As {@link #setBaseItem(List, int, Object, String, String)}, spanning spanItem (default span when null). */
    public static void setBaseItem(List<? super ListItem> list, int viewType, @Nullable Object data, String reactingDepth1, String reactingDepth2, @Nullable GridSpanItem spanItem) {
        applyReactingDepth(data, reactingDepth1, reactingDepth2);
        list.add(newItem(viewType, data, spanItem));
    }

    /** As above, the row belonging to the category tab at tabIndex (the sticky tab follows it). */
    public static void setBaseItem(List<? super ListItem> list, int viewType, @Nullable Object data, String reactingDepth1, String reactingDepth2, @Nullable GridSpanItem spanItem, int tabIndex) {
        applyReactingDepth(data, reactingDepth1, reactingDepth2);
        list.add(newItem(viewType, data, spanItem).setIndex(tabIndex));
    }

    /** One row per entry of dataList; nothing for a null list. */
    public static void setBaseItemList(List<? super ListItem> list, int viewType, @Nullable List<?> dataList) {
        setBaseItemList(list, viewType, dataList, "", "", null);
    }

    public static void setBaseItemList(List<? super ListItem> list, int viewType, @Nullable List<?> dataList, String reactingDepth1, String reactingDepth2) {
        setBaseItemList(list, viewType, dataList, reactingDepth1, reactingDepth2, null);
    }

    public static void setBaseItemList(List<? super ListItem> list, int viewType, @Nullable List<?> dataList, String reactingDepth1, String reactingDepth2, @Nullable GridSpanItem spanItem) {
        if (dataList == null) {
            return;
        }
        for (Object data : dataList) {
            setBaseItem(list, viewType, data, reactingDepth1, reactingDepth2, spanItem);
        }
    }

    /** A row that sends no log: a divider or blank of viewType. */
    public static void setEmptyData(List<? super ListItem> list, int viewType) {
        list.add(new ListItem(viewType, null));
    }

    /** A row that sends no log, holding data (a title text, a height). */
    public static void setEmptyData(List<? super ListItem> list, int viewType, @Nullable Object data) {
        list.add(new ListItem(viewType, data));
    }

    public static void setEmptyData(List<? super ListItem> list, int viewType, @Nullable Object data, @Nullable GridSpanItem spanItem) {
        list.add(newItem(viewType, data, spanItem));
    }

    /** The span a row of viewType takes in the universal (tablet-aware) grid. */
    public static GridSpanItem getSpanCountFromViewType(int viewType) {
        return GridSpanHelper.INSTANCE.getSpanCountFromViewType(viewType, true);
    }

    private static ListItem newItem(int viewType, Object data, @Nullable GridSpanItem spanItem) {
        return spanItem == null ? new ListItem(viewType, data) : new ListItem(viewType, data, spanItem);
    }

    /**
     * Sets "depth1|depth2|" as reactingDepth1 of data, or of each entry when data is a list;
     * empty depths leave the data as it is.
     */
    private static void applyReactingDepth(Object data, String reactingDepth1, String reactingDepth2) {
        if (isEmpty(reactingDepth1) && isEmpty(reactingDepth2)) {
            return;
        }
        String depth = (reactingDepth1 == null ? "" : reactingDepth1) + "|" + (reactingDepth2 == null ? "" : reactingDepth2) + "|";
        if (data instanceof ReactingData) {
            ((ReactingData) data).setReactingDepth1(depth);
        } else if (data instanceof List) {
            for (Object entry : (List<?>) data) {
                if (entry instanceof ReactingData) {
                    ((ReactingData) entry).setReactingDepth1(depth);
                }
            }
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
