/*
 * Shows talk channels as a search row at position 0 followed by the channels in shown, which
 * applyFilter rebuilds from items after every change to the search text or the list. items holds
 * all channels in order, shown the filtered rows, and selected the checked channels, which survive
 * filtering and are pruned when channels leave items. Typing and tapping are only reported to
 * SearchListener and SelectListener; the screen applies them by calling setSearchText and the add
 * and remove selection methods.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.ssgtalk.SsgGroupChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List of talk channels with a search row on top and a check box on each channel row, as the
 * chat list edit screen shows it. The search row filters the channels by the names of their
 * members; the selection is kept here (and on each channel) and handed to the screen through
 * SelectListener. In share mode at most SHARE_MAX_SIZE channels are meant to be picked. host and
 * displayMall are the screen's; the rows need neither.
 */
public class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_SEARCH = 0;
    private static final int TYPE_CHANNEL = 1;
    /** Most channels a message can be shared to at once. */
    public static final int SHARE_MAX_SIZE = 10;

    /** Text typed into the search row. */
    public interface SearchListener {
        void onSearch(String search);
    }

    /** A channel row's check box changed. */
    public interface SelectListener {
        void onSelect(int pos, Object item, boolean isChecked);
    }

    /**
     * The caller's own list when non-null, so addItem, removeItem and setItems change that list
     * too.
     */
    private final ArrayList<SsgGroupChannel> items;
    /**
     * Filtered copy of items in the same order; adapter position p shows shown.get(p - 1).
     */
    private final ArrayList<SsgGroupChannel> shown = new ArrayList<>();
    /**
     * Checked channels, matched by equals; a channel stays here while the search hides it.
     */
    private final ArrayList<SsgGroupChannel> selected = new ArrayList<>();
    private final SearchListener searchListener;
    private final SelectListener selectListener;
    private final boolean shareMode;
    @StringRes
    private int searchHint;
    /**
     * Never null; setSearchText turns null into an empty string.
     */
    private String searchText = "";

    public ChannelListAdapter(Fragment host, ArrayList<SsgGroupChannel> items, SearchListener searchListener,
                              SelectListener selectListener, DisplayMall displayMall, boolean shareMode) {
        this.items = items != null ? items : new ArrayList<>();
        this.searchListener = searchListener;
        this.selectListener = selectListener;
        this.shareMode = shareMode;
        // Seeds the selection from each channel's own isSelected flag.
        for (SsgGroupChannel channel : this.items) {
            if (channel.isSelected()) selected.add(channel);
        }
        // Must run here, or shown stays empty and only the search row appears.
        applyFilter();
    }

    public void setSearchHint(@StringRes int searchHint) {
        this.searchHint = searchHint;
    }

    /** Shows only the channels whose member names contain search; empty shows all. */
    public void setSearchText(String search) {
        this.searchText = search != null ? search : "";
        applyFilter();
        notifyDataSetChanged();
    }

    /** Redraws channel after a change while a search is shown, dropping it when it no longer matches. */
    public void refreshSearchResult(SsgGroupChannel channel) {
        applyFilter();
        notifyDataSetChanged();
    }

    public int getSelectMaxSize() {
        // Integer.MAX_VALUE means no limit outside share mode; this only reports the limit, and
        // callers compare it with getItemSelectedCount.
        return shareMode ? SHARE_MAX_SIZE : Integer.MAX_VALUE;
    }

    public void addSelectedItem(SsgGroupChannel channel) {
        // Ignores null and duplicates, so each channel is counted once.
        if (channel != null && !selected.contains(channel)) selected.add(channel);
    }

    public void removeSelectedItem(SsgGroupChannel channel) {
        selected.remove(channel);
    }

    public void removeSelectedList(List<SsgGroupChannel> channels) {
        if (channels != null) selected.removeAll(channels);
    }

    public int getItemSelectedCount() {
        return selected.size();
    }

    public ArrayList<SsgGroupChannel> getSelectedData() {
        // A copy, so the caller can't change the selection through it.
        return new ArrayList<>(selected);
    }

    /** Position of channel among all channels (without the search row), -1 when it isn't listed. */
    public int getFindItemPosition(SsgGroupChannel channel) {
        // Index in items, not in shown; the adapter position is this plus one only while no search
        // narrows the list.
        return items.indexOf(channel);
    }

    /** Adds channel at the top, as the channel with the newest message. */
    public void addItem(SsgGroupChannel channel) {
        if (channel == null) return;
        // Removing first moves a listed channel to the top instead of listing it twice.
        items.remove(channel);
        items.add(0, channel);
        applyFilter();
        notifyDataSetChanged();
    }

    public void updateItem(SsgGroupChannel channel) {
        int pos = items.indexOf(channel);
        if (pos < 0) return;
        // The incoming object takes its check state from selected, since indexOf matches by equals
        // and it may be another instance of a listed channel.
        channel.setSelected(selected.contains(channel));
        items.set(pos, channel);
        applyFilter();
        notifyDataSetChanged();
    }

    public void removeItem(SsgGroupChannel channel) {
        // Only when the channel was listed are the selection and rows updated.
        if (items.remove(channel)) {
            selected.remove(channel);
            applyFilter();
            notifyDataSetChanged();
        }
    }

    public void removeList(List<SsgGroupChannel> channels) {
        if (channels == null) return;
        items.removeAll(channels);
        selected.removeAll(channels);
        applyFilter();
        notifyDataSetChanged();
    }

    /** Replaces all channels; the selection keeps the channels still listed. */
    public void setItems(List<SsgGroupChannel> channels) {
        items.clear();
        if (channels != null) items.addAll(channels);
        // Drops checked channels that the new list lacks, compared by equals.
        selected.retainAll(items);
        applyFilter();
        notifyDataSetChanged();
    }

    private void applyFilter() {
        shown.clear();
        // Trimmed and lowercased with Locale.ROOT, so the search " TEA " matches the name "Steam,
        // Joy" on any device language.
        String query = searchText.trim().toLowerCase(Locale.ROOT);
        for (SsgGroupChannel channel : items) {
            if (query.isEmpty() || channelName(channel).toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(channel);
            }
        }
    }

    /** The channel's title: the nicknames of its members. */
    static String channelName(SsgGroupChannel channel) {
        // Members without a nickname are skipped; nicknames A and B give "A, B", and no named
        // members give an empty string, which only an empty search matches.
        GroupChannel groupChannel = channel.getGroupChannel();
        List<User> members = groupChannel.getMembers();
        ArrayList<String> names = new ArrayList<>();
        if (members != null) {
            for (User user : members) {
                if (user != null && !TextUtils.isEmpty(user.getNickname())) names.add(user.getNickname());
            }
        }
        return TextUtils.join(", ", names);
    }

    @Override
    public int getItemCount() {
        // Plus one for the search row, so an empty channel list still shows the search field.
        return shown.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_SEARCH : TYPE_CHANNEL;
    }

    @Override
    public long getItemId(int position) {
        // Channel ids are int hash codes or positions, so Long.MIN_VALUE can never equal one of
        // them.
        if (position == 0) return Long.MIN_VALUE;
        String url = shown.get(position - 1).getGroupChannel().getUrl();
        return url != null ? url.hashCode() : position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_SEARCH ? new SearchHolder(parent.getContext()) : new ChannelHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Channel rows get position - 1, the index into shown, and that index is what onSelect
        // reports as pos.
        if (holder instanceof SearchHolder) {
            ((SearchHolder) holder).bind();
        } else {
            ((ChannelHolder) holder).bind(shown.get(position - 1), position - 1);
        }
    }

    /**
     * Rounded to whole pixels: 12dp at density 3.0 gives 36 px.
     */
    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private class SearchHolder extends RecyclerView.ViewHolder {
        private final EditText input;

        SearchHolder(Context ctx) {
            super(new EditText(ctx));
            input = (EditText) itemView;
            input.setSingleLine(true);
            int p = dp(ctx, 12);
            input.setPadding(p, p, p, p);
            input.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString();
                    // bind writes searchText back with setText, which fires this watcher; text
                    // equal to searchText is not reported as a new search.
                    if (text.equals(searchText)) return;
                    // Only reported; searchText and the filter change when the screen calls
                    // setSearchText.
                    if (searchListener != null) searchListener.onSearch(text);
                }
            });
        }

        void bind() {
            // 0 means setSearchHint was never called, so the field keeps its default hint.
            if (searchHint != 0) input.setHint(searchHint);
            // Writing only differing text keeps the cursor of a field being typed in where it is.
            if (!input.getText().toString().equals(searchText)) input.setText(searchText);
        }
    }

    private class ChannelHolder extends RecyclerView.ViewHolder {
        private final CheckBox check;
        private final TextView name;

        ChannelHolder(Context ctx) {
            // ChatListAdapter.createRow must return a LinearLayout, or the cast below throws.
            super(ChatListAdapter.createRow(ctx));
            LinearLayout row = (LinearLayout) itemView;
            check = new CheckBox(ctx);
            // Not clickable, so a tap reaches the row's listener, which sets the box itself.
            check.setClickable(false);
            row.addView(check);
            name = new TextView(ctx);
            name.setSingleLine(true);
            name.setEllipsize(TextUtils.TruncateAt.END);
            // Width 0 with weight 1 gives the name the rest of the row, ending in an ellipsis when
            // too long.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        void bind(SsgGroupChannel channel, int dataPos) {
            name.setText(channelName(channel));
            check.setChecked(selected.contains(channel));
            // The box shows the new state at once, but selected changes only if the listener calls
            // addSelectedItem or removeSelectedItem; a rebind before that shows the old state.
            itemView.setOnClickListener(v -> {
                boolean checked = !selected.contains(channel);
                check.setChecked(checked);
                if (selectListener != null) selectListener.onSelect(dataPos, channel, checked);
            });
        }
    }
}
