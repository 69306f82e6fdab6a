/*
 * Holds one list row. Tag-based values sit in a string-keyed ArrayMap under the TAG_ constants,
 * with typed getters and chainable setters over it. Grid span information is kept apart, in the
 * spanItem and spanCount fields. Constructors store the item and view type first and then choose a
 * span. getSpanCount prefers the span item and uses the raw count only when the span item is null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.talmetec.advert.data.entity.AdvertiseItem;
import com.talmetec.reacting.dao.ReactingLogData;

public class ListItemData {
    public static final String TAG_INDEX = "TAG_INDEX";
    public static final String TAG_ITEM = "TAG_ITEM";
    public static final String TAG_SECTION = "TAG_SECTION";
    public static final String TAG_VIEW_TYPE = "TAG_VIEW_TYPE";

    public static final String TAG_ADVERTISE = "TAG_ADVERTISE";
    public static final String TAG_LOG_DATA = "TAG_LOG_DATA";
    public static final String TAG_IMPRESSION = "TAG_IMPRESSION";
    public static final String TAG_ENABLE_STICKY = "TAG_ENABLE_STICKY";

    /**
     * Every tag-based value lives here; setting a tag again replaces the earlier value.
     */
    public ArrayMap<String, Object> values = new ArrayMap<>();

    public GridSpanItem spanItem;

    /**
     * !!{@link #spanItem} 가 {@code null} 일 경우 해당 값으로 처리된다
     */
    public int spanCount;

    public ListItemData(int viewType, Object item) {
        this(viewType, item, true);
    }

    public ListItemData(int viewType, Object item, boolean spanEnabled) {
        setItem(item);
        setViewType(viewType);
        // view type 1, 10 은 별도의 span 을 사용한다
        if (viewType != 1 && viewType != 10) {
            // Example: viewType 3 gets a SupportGridSpan and viewType 10 a NarrowGridSpan;
            // spanCount stays 0 either way.
            setSpanItem(new GridSpanItem.SupportGridSpan(spanEnabled));
        } else {
            setSpanItem(new GridSpanItem.NarrowGridSpan(spanEnabled));
        }
    }

    /**
     * !!{@link #spanItem} 가 {@code null} 일 경우 해당 값으로 처리된다
     *
     * @deprecated use {@link #ListItemData(int, Object, GridSpanItem)} instead
     */
    @Deprecated
    public ListItemData(int viewType, Object item, int spanCount) {
        // Leaves spanItem null, so getSpanCount answers with this spanCount instead.
        setItem(item);
        setViewType(viewType);
        setSpanCount(spanCount);
    }

    public ListItemData(int viewType, Object item, GridSpanItem spanItem) {
        setItem(item);
        setViewType(viewType);
        setSpanItem(spanItem);
    }

    public ListItemData() {
        // No item or view type is stored, so getViewType returns -1 and getItem null until they
        // are set; spanCount copies the default span size.
        this.spanItem = new GridSpanItem.SupportGridSpan();
        this.spanCount = spanItem.getSpanSize();
    }

    public void set(String tag, Object object) {
        this.values.put(tag, object);
    }

    public Object get(String tag) {
        // Returns null both for an absent tag and for a tag stored with a null value.
        return (this.values.containsKey(tag)) ? this.values.get(tag) : null;
    }

    public boolean containsKey(String tag) {
        return this.values.containsKey(tag);
    }

    public boolean hasSection() {
        return get(TAG_SECTION) != null;
    }

    public ListItemData setIndex(int index) {
        set(TAG_INDEX, index);
        return this;
    }

    public void setViewType(int viewType) {
        set(TAG_VIEW_TYPE, viewType);
    }

    /**
     * @deprecated use {@link #setSpanItem(GridSpanItem)} instead
     */
    @Deprecated
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public ListItemData setSpanItem(@NonNull GridSpanItem spanItem) {
        this.spanItem = spanItem;
        return this;
    }

    public void setItem(Object item) {
        set(TAG_ITEM, item);
    }

    public void setSection(Object section) {
        set(TAG_SECTION, section);
    }

    public int getViewType() {
        Object key = get(TAG_VIEW_TYPE);
        // An absent view type gives -1; the cast relies on an Integer having been stored, as
        // setViewType does.
        return (key == null) ? -1 : (int) key;
    }

    public int getSpanCount() {
        // Example: with spanCount 2 from the deprecated constructor and no span item, this returns
        // 2; once setSpanItem is called, the item's size wins.
        return (spanItem != null) ? spanItem.getSpanSize() : spanCount;
    }

    public GridSpanItem getSpanItem() {
        return spanItem;
    }

    public Object getItem() {
        return get(TAG_ITEM);
    }

    public Object getSection() {
        return (!hasSection()) ? null : get(TAG_SECTION);
    }

    public int getIndex() {
        Object value = get(TAG_INDEX);
        // Unlike getViewType, a stored value of another type also yields -1 instead of being cast.
        return (value instanceof Integer) ? (int) value : -1;
    }


    public ListItemData setAdvertise(@Nullable AdvertiseItem advertise) {
        set(TAG_ADVERTISE, advertise);
        return this;
    }

    @Nullable
    public AdvertiseItem getAdvertise() {
        Object value = values.get(TAG_ADVERTISE);
        // A null or any non-AdvertiseItem value yields null.
        return (value instanceof AdvertiseItem) ? (AdvertiseItem) value : null;
    }

    public ListItemData setLogData(@Nullable ReactingLogData logData) {
        set(TAG_LOG_DATA, logData);
        return this;
    }

    @Nullable
    public ReactingLogData getLogData() {
        Object value = values.get(TAG_LOG_DATA);
        return (value instanceof ReactingLogData) ? (ReactingLogData) value : null;
    }

    public ListItemData setImpression(boolean impressed) {
        set(TAG_IMPRESSION, impressed);
        return this;
    }

    public boolean getImpression() {
        // Reads false until setImpression has stored a value.
        return (boolean) values.getOrDefault(TAG_IMPRESSION, false);
    }


    public boolean isSticky() {
        return (boolean) values.getOrDefault(TAG_ENABLE_STICKY, false);
    }

    public ListItemData setStickyable(boolean enable) {
        set(TAG_ENABLE_STICKY, enable);
        return this;
    }

}
