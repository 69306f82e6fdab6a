/*
 * Shows a search row at adapter position 0 and, below it, the contacts in shown, so row p is
 * shown.get(p - 1). shown is rebuilt by applyFilter from items whenever the group, the keyword or
 * items change; it keeps contacts of the chosen group whose lowercased nickname contains the
 * trimmed, lowercased keyword. selected is separate from shown, so a selection outlives filtering.
 * A row tap does not change selected: the listener has to call addSelectedItem or
 * removeSelectedItem, and the check boxes follow selected on the next bind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.ssgtalk.ContactData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Edit list of talk contacts (the member's sellers): a search row on top, then one row per
 * contact of the group set with setGroup, with its profile image, nickname and a check box. The
 * search row hands its text to the screen (TalkSearchListener.onSearch), which filters the rows
 * through getFilter by nickname; a row tap toggles its check box and tells selectListener. The
 * selection is kept here.
 */
public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Position 0 is always TYPE_SEARCH and every other position is TYPE_CONTACT, as
     * getItemViewType decides.
     */
    private static final int TYPE_SEARCH = 0;
    private static final int TYPE_CONTACT = 1;

    /**
     * When not null, this is the caller's own list, so removeItems removes entries from that list
     * too.
     */
    private final ArrayList<ContactData> items;
    private final ArrayList<ContactData> shown = new ArrayList<>();
    /**
     * Filled from the contacts already flagged isSelected, and checked with contains, so it relies
     * on ContactData equality.
     */
    private final ArrayList<ContactData> selected = new ArrayList<>();
    private final TalkSearchListener searchListener;
    private final TalkSearchListener selectListener;
    /**
     * Null means no group filter.
     */
    private ContactData.GROUP group;
    @StringRes
    private int searchHint;
    /**
     * The raw text from the last published filter; applyFilter trims and lowercases it each time
     * it runs.
     */
    private String keyword = "";

    /** activity and recyclerView are the screen's; the rows need neither. */
    public ContactAdapter(Activity activity, ArrayList<ContactData> items, RecyclerView recyclerView,
                          TalkSearchListener searchListener, TalkSearchListener selectListener) {
        this.items = items != null ? items : new ArrayList<>();
        this.searchListener = searchListener;
        this.selectListener = selectListener;
        for (ContactData contact : this.items) {
            if (contact.isSelected()) selected.add(contact);
        }
        // Fills shown before the first layout, so every contact is listed while keyword is empty
        // and group is null.
        applyFilter();
    }

    /** Only the contacts of group are listed; null lists all. */
    public void setGroup(ContactData.GROUP group) {
        this.group = group;
        applyFilter();
        notifyDataSetChanged();
    }

    public void setSearchHint(@StringRes int searchHint) {
        this.searchHint = searchHint;
    }

    public void addSelectedItem(ContactData contact) {
        // Ignores null and contacts already selected, so getItemSelectedCount counts each contact
        // at most once.
        if (contact != null && !selected.contains(contact)) selected.add(contact);
    }

    public void removeSelectedItem(ContactData contact) {
        selected.remove(contact);
    }

    public int getItemSelectedCount() {
        return selected.size();
    }

    public ArrayList<ContactData> getSelectedData() {
        return new ArrayList<>(selected);
    }

    /** Drops the contacts with the ids of contacts (and their selection). */
    public void removeItems(List<ContactData> contacts) {
        if (contacts == null || contacts.isEmpty()) return;
        ArrayList<String> ids = new ArrayList<>();
        for (ContactData contact : contacts) ids.add(contact.getId());
        // Compares by id rather than by instance, so copies of a contact from elsewhere still
        // remove the matching rows and selections.
        items.removeIf(c -> ids.contains(c.getId()));
        selected.removeIf(c -> ids.contains(c.getId()));
        applyFilter();
        notifyDataSetChanged();
    }

    private boolean matches(ContactData contact, String query) {
        // A contact whose group is null passes any group filter.
        if (group != null && contact.getGroup() != null && contact.getGroup() != group) return false;
        if (query.isEmpty()) return true;
        String name = contact.getNickName();
        // Both sides are lowercased with Locale.ROOT, so the query "kim" matches the nickname "Kim
        // Seller"; a null nickname matches only an empty query.
        return name != null && name.toLowerCase(Locale.ROOT).contains(query);
    }

    private void applyFilter() {
        shown.clear();
        String query = keyword.trim().toLowerCase(Locale.ROOT);
        for (ContactData contact : items) {
            if (matches(contact, query)) shown.add(contact);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The rows are filtered when the result is published, on the main thread.
                FilterResults results = new FilterResults();
                // A null constraint becomes "", so publishResults always casts a String, and the
                // empty keyword lists every contact of the group.
                results.values = constraint != null ? constraint.toString() : "";
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                keyword = (String) results.values;
                applyFilter();
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the search row, so the count is 1 even when no contact matches.
        return shown.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_SEARCH : TYPE_CONTACT;
    }

    @Override
    public long getItemId(int position) {
        // The search row gets Long.MIN_VALUE; a contact gets the hash of its id string, or 0 for a
        // null id.
        if (position == 0) return Long.MIN_VALUE;
        return Objects.hashCode(shown.get(position - 1).getId());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_SEARCH ? new SearchHolder(parent.getContext()) : new ContactHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchHolder) {
            ((SearchHolder) holder).bind();
        } else {
            ((ContactHolder) holder).bind(shown.get(position - 1), position - 1);
        }
    }

    private static int dp(Context context, int dp) {
        // Converts dp to pixels, rounding to the nearest pixel: 12 dp at density 2.75 gives 33 px.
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
            input.setOnFocusChangeListener((v, hasFocus) -> {
                if (searchListener != null) searchListener.onSearchFocusChange(hasFocus);
            });
            input.setOnEditorActionListener((v, actionId, event) -> {
                if (searchListener != null) searchListener.onSearchClick(v, v.getText().toString());
                // Returning false leaves the editor action to its default handling after the
                // screen has been told.
                return false;
            });
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each text change goes to the screen, which is expected to call
                    // getFilter().filter; typing alone does not refilter here.
                    if (searchListener != null) searchListener.onSearch(s.toString());
                }
            });
        }

        void bind() {
            // 0 means no hint was set, and in that case the view keeps whatever hint it already
            // has.
            if (searchHint != 0) input.setHint(searchHint);
        }
    }

    private class ContactHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView profile;
        private final TextView name;
        private final CheckBox check;

        ContactHolder(Context ctx) {
            super(ChatListAdapter.createRow(ctx));
            LinearLayout row = (LinearLayout) itemView;
            profile = new SimpleDraweeView(ctx);
            int size = dp(ctx, 40);
            row.addView(profile, new LinearLayout.LayoutParams(size, size));
            name = ChatListAdapter.addName(row, ctx);
            check = new CheckBox(ctx);
            // The check box ignores taps, so a tap anywhere on the row reaches the row's click
            // listener.
            check.setClickable(false);
            row.addView(check);
        }

        void bind(ContactData contact, int dataPos) {
            profile.setImageURI(contact.getProfileUrl());
            name.setText(contact.getNickName());
            // Set from selected on every bind because holders are reused for other contacts.
            check.setChecked(selected.contains(contact));
            itemView.setOnClickListener(v -> {
                // The new state is the opposite of the contact's membership in selected, not of
                // the box; repeated taps give the same value until the listener updates selected.
                boolean checked = !selected.contains(contact);
                check.setChecked(checked);
                if (selectListener != null) selectListener.onSelect(dataPos, contact, checked);
            });
        }
    }
}
