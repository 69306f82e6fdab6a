package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.advert.data.entity.AdvertiseItem;
import com.talmetec.reacting.dao.ReactingLogData;

/**
 * A list adapter row: {@link ListItemData} plus the reacting-log hooks some screens attach to a
 * row. The chained setters return ListItem so callers keep the row type.
 */
public class ListItem extends ListItemData {
    public static final String TAG_I_REACTING = "TAG_I_REACTING";
    public static final String TAG_DEBUG_TEMPLATE_UNIT = "TAG_DEBUG_TEMPLATE_UNIT";
    public static final String TAG_GROUP = "TAG_GROUP";

    public ListItem() {
        super();
    }

    public ListItem(int viewType, Object item) {
        super(viewType, item);
    }

    public ListItem(int viewType, Object item, boolean spanEnabled) {
        super(viewType, item, spanEnabled);
    }

    /**
     * @deprecated use {@link #ListItem(int, Object, GridSpanItem)} instead
     */
    @Deprecated
    public ListItem(int viewType, Object item, int spanCount) {
        super(viewType, item, spanCount);
    }

    public ListItem(int viewType, Object item, GridSpanItem spanItem) {
        super(viewType, item, spanItem);
    }

    @Override
    public ListItem setIndex(int index) {
        super.setIndex(index);
        return this;
    }

    @Override
    public ListItem setSpanItem(@NonNull GridSpanItem spanItem) {
        super.setSpanItem(spanItem);
        return this;
    }

    @Override
    public ListItem setAdvertise(@Nullable AdvertiseItem advertise) {
        super.setAdvertise(advertise);
        return this;
    }

    @Override
    public ListItem setLogData(@Nullable ReactingLogData logData) {
        super.setLogData(logData);
        return this;
    }

    @Override
    public ListItem setImpression(boolean impressed) {
        super.setImpression(impressed);
        return this;
    }

    @Override
    public ListItem setStickyable(boolean enable) {
        super.setStickyable(enable);
        return this;
    }

    /**
     * Supplies the reacting depth texts for the row's holder; null removes it.
     */
    public void setIReacting(@Nullable OptionReacting iReacting) {
        set(TAG_I_REACTING, iReacting);
    }

    @Nullable
    public OptionReacting getIReacting() {
        Object value = get(TAG_I_REACTING);
        return (value instanceof OptionReacting) ? (OptionReacting) value : null;
    }

    /**
     * Template unit info that the admin debug overlay shows for this row.
     */
    public void setDebugTemplateUnitData(@Nullable DebugTemplateUnitData data) {
        set(TAG_DEBUG_TEMPLATE_UNIT, data);
    }

    @Nullable
    public DebugTemplateUnitData getDebugTemplateUnitData() {
        Object value = get(TAG_DEBUG_TEMPLATE_UNIT);
        return (value instanceof DebugTemplateUnitData) ? (DebugTemplateUnitData) value : null;
    }

    /**
     * The template group the row was built from; null removes it.
     */
    public void setGroup(@Nullable GroupIndex group) {
        set(TAG_GROUP, group);
    }

    @Nullable
    public GroupIndex getGroup() {
        Object value = get(TAG_GROUP);
        return (value instanceof GroupIndex) ? (GroupIndex) value : null;
    }

    public boolean hasGroup() {
        return getGroup() != null;
    }
}
