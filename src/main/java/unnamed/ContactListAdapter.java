package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import kr.co.minolio.R;

import java.util.List;

import view.widget.AddProgressView;

/**
 * The blocked sellers list: one row per seller (profile image, name) with a cancel button that
 * asks the listener to unblock it. The list given is shown as it is; the screen changes it and
 * notifies the adapter.
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ContactHolder> {

    protected final Context context;
    protected final List<ContactData> contacts;
    protected final ContactActionListener listener;

    public ContactListAdapter(Context context, List<ContactData> contacts, ContactActionListener listener) {
        this.context = context;
        this.contacts = contacts;
        this.listener = listener;
    }

    /** True when the rows also have a block button (the hidden sellers list). */
    protected boolean hasBlockButton() {
        return false;
    }

    /** The contact of the row at position. */
    public ContactData getItem(int position) {
        return contacts.get(position);
    }

    /**
     * Puts items in place of the rows of group: where the group's first row was, else at the end.
     * The rows of the other groups keep their order. The screen redraws with updateView.
     */
    public void addItem(ContactData.GROUP group, List<ContactData> items) {
        int insertAt = -1;
        for (int i = contacts.size() - 1; i >= 0; i--) {
            if (contacts.get(i).getGroup() == group) {
                contacts.remove(i);
                insertAt = i;
            }
        }
        if (items != null) {
            contacts.addAll(insertAt < 0 ? contacts.size() : insertAt, items);
        }
    }

    /** Redraws every row. */
    public void updateView() {
        notifyDataSetChanged();
    }

    /** Removes the contact's row; the screen redraws. */
    public void remove(ContactData contact) {
        contacts.remove(contact);
    }

    /**
     * Shows a seller search result as the rows of the not-yet-friend sellers: a further page of
     * the same query (sameQuery) is added under the rows shown, a new query replaces them.
     */
    public void setSeachResult(List<ContactData> result, boolean sameQuery) {
        if (sameQuery) {
            if (result != null) {
                contacts.addAll(result);
            }
        } else {
            addItem(ContactData.GROUP.NOT_FRIEND_SELLER, result);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    @NonNull
    @Override
    public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactHolder(parent.getContext(), hasBlockButton());
    }

    @Override
    public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
        ContactData contact = contacts.get(position);
        holder.profile.setImageURI(contact.getProfileUrl());
        holder.name.setText(contact.getNickName());
        holder.cancelButton.refresh();
        holder.cancelButton.preButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(holder.cancelButton, contact);
            }
        });
        if (holder.blockButton != null) {
            holder.blockButton.refresh();
            holder.blockButton.preButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBlock(holder.blockButton, contact);
                }
            });
        }
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static AddProgressView createButton(Context ctx, int textId) {
        AddProgressView button = new AddProgressView(ctx);
        button.btnVisible = true;
        button.preButton.setText(textId);
        button.refresh();
        return button;
    }

    public static class ContactHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView profile;
        final TextView name;
        final AddProgressView blockButton;
        final AddProgressView cancelButton;

        ContactHolder(Context ctx, boolean withBlockButton) {
            super(ChatListAdapter.createRow(ctx));
            LinearLayout row = (LinearLayout) itemView;
            profile = new SimpleDraweeView(ctx);
            int size = dp(ctx, 40);
            row.addView(profile, new LinearLayout.LayoutParams(size, size));
            name = ChatListAdapter.addName(row, ctx);
            if (withBlockButton) {
                blockButton = createButton(ctx, R.string.talk_btn_block);
                row.addView(blockButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                blockButton = null;
            }
            cancelButton = createButton(ctx, R.string.cancel);
            row.addView(cancelButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
