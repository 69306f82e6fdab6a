/*
 * Builds and binds the TV shopping home rows that MallListAdapter does not know, and hands every
 * other view type to it. Broadcast products reuse its product holder. Each extra row's views are
 * made in code in onCreateItemViewHolder, and onBindItemViewHolder finds them again by child
 * index, so the two must keep the same child order. Two listeners set by the screen carry events
 * out: the broadcast tab listener hears day tab taps, and the countdown finish listener is passed
 * to each countdown and given a hook to pause and resume it. The selected day tab is kept on its
 * ListItem, so a rebind redraws the same choice.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.tvshopping.TvBroadcast;
import com.minolio.base.data.entity.tvshopping.TvOnAirData;
import com.minolio.viewlib.CountDownTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the TV shopping home (TVHomePresenter), drawn as MallListAdapter draws products (0 and
 * the broadcast products, 17) and the sticky tabs (11), plus: the on-air countdown (12, the
 * broadcast's start and end as yyyyMMddHHmmss; the screen hears when it ends and gets the countdown
 * to pause and resume), corner titles (13) and the notice (15), each an icon and a text resource,
 * the on-air broadcast (14, a TvOnAirData; a tap opens it), the schedule's day tabs (16, the
 * TvBroadcast list with the selected index under TVHomePresenter's
 * BASEITEM_TAG_SELECTED_TAB_INDEX; a tap goes to the screen) and the category links (18, a
 * QuickLinkGridData, four to a row). The rows are built in code.
 */
public class TVHomeAdapter extends MallListAdapter {
    /**
     * These are extra view types. Any number that falls through both switches goes to
     * MallListAdapter, so these numbers must not clash with its own types.
     */
    public static final int VIEW_TYPE_ON_AIR_COUNTDOWN = 12;
    public static final int VIEW_TYPE_CORNER_TITLE = 13;
    public static final int VIEW_TYPE_ON_AIR = 14;
    public static final int VIEW_TYPE_NOTICE = 15;
    public static final int VIEW_TYPE_BROADCAST_TABS = 16;
    public static final int VIEW_TYPE_BROADCAST_PRODUCT = 17;
    public static final int VIEW_TYPE_QUICK_LINKS = 18;

    /** The key TVHomePresenter keeps the selected day tab's index under. */
    private static final String TAG_SELECTED_TAB_INDEX = "BASEITEM_TAG_SELECTED_TAB_INDEX";
    /**
     * Cells per row of the category link box, passed to newQuickLinkBox.
     */
    private static final int QUICK_LINK_COLUMNS = 4;

    /**
     * Null until the screen sets it. Until then, tab taps only restyle the tabs and store the
     * index.
     */
    @Nullable
    private BroadcastTabListener broadcastTabListener;
    /**
     * Passed to each countdown's startTimer. When set, it is also handed a pause/resume hook at
     * each countdown bind.
     */
    @Nullable
    private CountDownTextView.OnCountDownFinishListener onAirFinishListener;

    public TVHomeAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    public void setOnBroadcastTabSelectedListener(@Nullable BroadcastTabListener listener) {
        broadcastTabListener = listener;
    }

    public void setOnAirFinishListener(@Nullable CountDownTextView.OnCountDownFinishListener listener) {
        onAirFinishListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Base padding of 16dp; rows use halves and quarters of it, which are 8dp and 4dp.
        int padding = DensityUtils.dpToPx(context, 16);
        switch (viewType) {
            case VIEW_TYPE_ON_AIR_COUNTDOWN: {
                CountDownTextView countDown = new CountDownTextView(context, null);
                countDown.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                countDown.setPadding(padding, padding / 2, padding, 0);
                countDown.setGravity(Gravity.END);
                countDown.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                // Three numbers, each padded to two digits; for example, 1, 5 and 9 show as
                // 01:05:09.
                countDown.setTimePattern("%02d:%02d:%02d");
                return new RecyclerAdapter.FixedViewHolder(countDown);
            }
            case VIEW_TYPE_CORNER_TITLE:
            // Corner title and notice share one layout, and the type picks the sizes. A title gets
            // 16dp top padding, a 20dp icon and 17dp bold text. A notice gets 4dp top padding, a
            // 14dp icon and 12dp text.
            case VIEW_TYPE_NOTICE: {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.setPadding(padding, viewType == VIEW_TYPE_CORNER_TITLE ? padding : padding / 4, padding, padding / 4);
                ImageView icon = new ImageView(context);
                int iconSize = DensityUtils.dpToPx(context, viewType == VIEW_TYPE_CORNER_TITLE ? 20 : 14);
                // The icon is child 0 and the text is child 1; onBindItemViewHolder reads them by
                // these indexes.
                row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
                TextView text = new TextView(context);
                text.setPadding(padding / 4, 0, 0, 0);
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, viewType == VIEW_TYPE_CORNER_TITLE ? 17 : 12);
                if (viewType == VIEW_TYPE_CORNER_TITLE) {
                    text.setTypeface(Typeface.DEFAULT_BOLD);
                }
                row.addView(text);
                return new RecyclerAdapter.FixedViewHolder(row);
            }
            case VIEW_TYPE_ON_AIR: {
                SimpleDraweeView image = new SimpleDraweeView(context);
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The height follows from the full width at 16:9; for example, 360px wide gives
                // about 202px.
                image.setAspectRatio(16f / 9f);
                return new RecyclerAdapter.FixedViewHolder(image);
            }
            case VIEW_TYPE_BROADCAST_TABS: {
                // The tabs go in a LinearLayout that is the scroll view's only child, and
                // bindBroadcastTabs fills it on each bind.
                HorizontalScrollView strip = new HorizontalScrollView(context);
                strip.setHorizontalScrollBarEnabled(false);
                strip.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                LinearLayout tabs = new LinearLayout(context);
                tabs.setOrientation(LinearLayout.HORIZONTAL);
                tabs.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
                strip.addView(tabs);
                return new RecyclerAdapter.FixedViewHolder(strip);
            }
            case VIEW_TYPE_QUICK_LINKS:
                return new RecyclerAdapter.FixedViewHolder(newQuickLinkBox(context, QUICK_LINK_COLUMNS));
            case VIEW_TYPE_BROADCAST_PRODUCT:
                // Broadcast products get the same holder as plain products, by asking the parent
                // for VIEW_TYPE_PRODUCT.
                return super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_ON_AIR_COUNTDOWN:
                // Data that is not a String array is bound as null, which clears the text.
                bindCountDown((CountDownTextView) holder.itemView, data instanceof String[] ? (String[]) data : null);
                break;
            case VIEW_TYPE_CORNER_TITLE:
            case VIEW_TYPE_NOTICE:
                // data[0] is a drawable resource and data[1] is a string resource. An array
                // shorter than two leaves the row as it is.
                if (data instanceof int[] && ((int[]) data).length >= 2) {
                    LinearLayout row = (LinearLayout) holder.itemView;
                    ((ImageView) row.getChildAt(0)).setImageResource(((int[]) data)[0]);
                    ((TextView) row.getChildAt(1)).setText(((int[]) data)[1]);
                }
                break;
            case VIEW_TYPE_ON_AIR:
                if (data instanceof TvOnAirData) {
                    TvOnAirData onAir = (TvOnAirData) data;
                    SimpleDraweeView image = (SimpleDraweeView) holder.itemView;
                    ImageLoader.loadImage(new LoadTag(getClass(), "TVHomeAdapter"), 200, image, onAir.getImgFileNm());
                    // The listener is replaced on each bind, so a reused view opens the current
                    // broadcast. The tap logs with the broadcast's reacting value and a fixed
                    // label.
                    image.setOnClickListener(v -> openWithLog(onAir.getReactingDepth1(), "온에어", onAir.getBrocUrl()));
                }
                break;
            case VIEW_TYPE_BROADCAST_TABS:
                if (data instanceof List) {
                    // The row's ListItem is passed along so the tab choice can be stored on it.
                    bindBroadcastTabs((LinearLayout) ((HorizontalScrollView) holder.itemView).getChildAt(0), item, (List<?>) data);
                }
                break;
            case VIEW_TYPE_QUICK_LINKS:
                if (data instanceof QuickLinkGridData) {
                    bindQuickLinkGrid((LinearLayout) holder.itemView, (QuickLinkGridData) data);
                }
                break;
            default:
                // Everything else, broadcast products included, is drawn by MallListAdapter.
                super.onBindItemViewHolder(holder, item, position);
                break;
        }
    }

    /** Counts down to the broadcast's end; an end that cannot be read shows nothing. */
    private void bindCountDown(CountDownTextView countDown, @Nullable String[] startAndEnd) {
        // Stops any timer left from this view's earlier bind before a new one may start.
        countDown.stopTimer();
        // Only the second element, the end, is used. A missing array, a short array or an end that
        // cannot be read gives -1.
        long endTime = startAndEnd != null && startAndEnd.length >= 2 ? parseDate(startAndEnd[1]) : -1L;
        if (endTime <= 0) {
            countDown.setText("");
            return;
        }
        // The array itself goes to the timer along with the listener.
        countDown.startTimer(endTime, onAirFinishListener, startAndEnd);
        if (onAirFinishListener != null) {
            // This hook lets whoever holds the finish listener pause and resume this countdown
            // together with the screen.
            onAirFinishListener.setViewCycleListener(new PausableView() {
                @Override
                public void onPauseView() {
                    countDown.onPauseView();
                }

                @Override
                public void onResumeView() {
                    countDown.onResumeView();
                }
            });
        }
    }

    /**
     * Reads 14 digits, year through second, in the device's default time zone, and returns epoch
     * milliseconds. Empty text, a parse failure or a null result gives -1. A new formatter is made
     * on each call because SimpleDateFormat keeps state while parsing.
     */
    private static long parseDate(String date) {
        if (TextUtils.isEmpty(date)) return -1L;
        try {
            Date parsed = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).parse(date);
            return parsed != null ? parsed.getTime() : -1L;
        } catch (ParseException e) {
            return -1L;
        }
    }

    /** One tab per day of the schedule; the picked one is bold and kept on the row. */
    private void bindBroadcastTabs(LinearLayout tabs, ListItem row, List<?> broadcasts) {
        // The holder is reused, so old tabs are removed before the list is drawn again.
        tabs.removeAllViews();
        Context context = tabs.getContext();
        int gap = DensityUtils.dpToPx(context, 8);
        Object selectedValue = row.get(TAG_SELECTED_TAB_INDEX);
        // With no stored index, or a stored value that is not an Integer, the first tab is
        // selected.
        int selected = selectedValue instanceof Integer ? (Integer) selectedValue : 0;
        for (int i = 0; i < broadcasts.size(); i++) {
            // Entries that are not a TvBroadcast get no tab.
            if (!(broadcasts.get(i) instanceof TvBroadcast)) continue;
            TvBroadcast broadcast = (TvBroadcast) broadcasts.get(i);
            TextView tab = new TextView(context);
            tab.setPadding(gap, gap / 2, gap, gap / 2);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            String name = broadcast.getDateDivNm();
            // Without a date the tab shows just its name; otherwise it shows the name and date on
            // two lines.
            tab.setText(TextUtils.isEmpty(broadcast.getDate()) ? name : name + "\n" + broadcast.getDate());
            tab.setTypeface(null, i == selected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setSelected(i == selected);
            // Copied into a final local for the click lambda.
            int index = i;
            tab.setOnClickListener(v -> {
                // Stored on the row, so the next bind of this row draws the same tab as selected.
                row.set(TAG_SELECTED_TAB_INDEX, index);
                // Restyles the tabs already in the strip directly, without rebinding the row.
                for (int t = 0; t < tabs.getChildCount(); t++) {
                    TextView other = (TextView) tabs.getChildAt(t);
                    other.setTypeface(null, other == v ? Typeface.BOLD : Typeface.NORMAL);
                    other.setSelected(other == v);
                }
                if (broadcastTabListener != null) {
                    broadcastTabListener.onBroadcastTabSelected(index, broadcast);
                }
            });
            tabs.addView(tab);
        }
    }

}
