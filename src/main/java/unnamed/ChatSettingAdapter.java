package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import com.minolio.base.data.entity.ssgtalk.SsgGroupChannel;
import com.sendbird.android.User;
import kr.co.minolio.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import view.widget.AddProgressView;

/**
 * The member list of a chat's settings drawer, in the order the screen sorted it. Each row shows
 * the member (profile image when the member is a talk contact, nickname) and, for members other
 * than the user, an add button when the member is not a contact yet and a block button. The
 * seller bot ("B" user) is blocked as the channel's seller. The team channel ("ssgTeam") shows no
 * buttons. Rows are built in code, as the talk contact lists do.
 */
public class ChatSettingAdapter extends BaseAdapter {

    private static final String CHANNEL_TYPE_TEAM = "ssgTeam";

    private final Context context;
    private final SsgGroupChannel groupChannel;
    private final ContactAddListener addListener;
    private final BlockActions blockActions;
    private final Set<String> blockedUserIds = new HashSet<>();
    private ArrayList<User> users;
    @Nullable
    private User sellerBot;

    /**
     * displayMall is the screen's mall; the rows' actions go through the listeners, which log
     * under it.
     */
    public ChatSettingAdapter(Context context, @Nullable User sellerBot, ArrayList<User> users, SsgGroupChannel groupChannel,
                              ContactAddListener addListener, BlockActions blockActions, DisplayMall displayMall) {
        this.context = context;
        this.sellerBot = sellerBot;
        this.users = users == null ? new ArrayList<>() : users;
        this.groupChannel = groupChannel;
        this.addListener = addListener;
        this.blockActions = blockActions;
    }

    public void setSellerBot(@Nullable User sellerBot) {
        this.sellerBot = sellerBot;
    }

    public void setUser(ArrayList<User> users) {
        this.users = users == null ? new ArrayList<>() : users;
    }

    /** Replaces the whole list and redraws it. */
    public void setReplace(ArrayList<User> users) {
        setUser(users);
        notifyDataSetChanged();
    }

    /** Removes the member with the user's id and redraws the list. */
    public void setDeleteUser(User user) {
        if (user == null) {
            return;
        }
        for (int i = 0; i < users.size(); i++) {
            if (TextUtils.equals(users.get(i).getUserId(), user.getUserId())) {
                users.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public User getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberHolder holder;
        if (convertView == null) {
            holder = new MemberHolder(parent.getContext());
            convertView = holder.row;
            convertView.setTag(holder);
        } else {
            holder = (MemberHolder) convertView.getTag();
        }
        bind(holder, users.get(position));
        return convertView;
    }

    private void bind(MemberHolder holder, User user) {
        String userId = user.getUserId();
        ContactData contact = findContact(userId);
        holder.profile.setImageURI(contact == null ? null : contact.getProfileUrl());
        holder.name.setText(user.getNickname());

        boolean isMe = TextUtils.equals(userId, TalkManager.getInstance().getUserId());
        boolean isTeamChannel = groupChannel != null && groupChannel.getGroupChannel() != null
                && CHANNEL_TYPE_TEAM.equals(groupChannel.getGroupChannel().getCustomType());
        if (isMe || isTeamChannel) {
            holder.addButton.setVisibility(View.GONE);
            holder.blockButton.setVisibility(View.GONE);
            return;
        }

        boolean isSellerBot = sellerBot != null && TextUtils.equals(userId, sellerBot.getUserId());
        holder.addButton.refresh();
        holder.addButton.setVisibility(contact == null && !isSellerBot ? View.VISIBLE : View.GONE);
        holder.addButton.preButton.setOnClickListener(v -> addListener.onAdd(holder.addButton, userId));

        boolean blocked = blockedUserIds.contains(userId);
        holder.blockButton.setVisibility(View.VISIBLE);
        holder.blockButton.refresh();
        holder.blockButton.setImageResource(blocked ? R.drawable.a_ssgtalk_chat_setting_restore : R.drawable.a_ssgtalk_chat_setting_block);
        holder.blockButton.preImage.setOnClickListener(v -> {
            // The state asked for is kept, so the row shows it when the screen redraws the list.
            boolean block = !blockedUserIds.contains(userId);
            if (block) {
                blockedUserIds.add(userId);
            } else {
                blockedUserIds.remove(userId);
            }
            if (isSellerBot) {
                blockActions.blockSeller(holder.blockButton, contact, block);
            } else if (contact != null) {
                blockActions.blockFriendByUserId(holder.blockButton, contact, block);
            } else {
                blockActions.blockFriendByTalkId(holder.blockButton, null, user, block);
            }
        });
    }

    /** The member's talk contact (by the chat's user id), or null when the member isn't one. */
    @Nullable
    private static ContactData findContact(String userId) {
        for (ContactData contact : TalkManager.getInstance().getChatList()) {
            if (!TextUtils.isEmpty(userId) && TextUtils.equals(userId, contact.getTalkId())) {
                return contact;
            }
        }
        return null;
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static final class MemberHolder {
        final LinearLayout row;
        final SimpleDraweeView profile;
        final TextView name;
        final AddProgressView addButton;
        final AddProgressView blockButton;

        MemberHolder(Context ctx) {
            row = new LinearLayout(ctx);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int p = dp(ctx, 12);
            row.setPadding(p, p, p, p);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            profile = new SimpleDraweeView(ctx);
            int size = dp(ctx, 40);
            row.addView(profile, new LinearLayout.LayoutParams(size, size));
            name = ChatListAdapter.addName(row, ctx);
            addButton = new AddProgressView(ctx);
            addButton.btnVisible = true;
            addButton.preButton.setText(R.string.add_friend);
            addButton.refresh();
            row.addView(addButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            blockButton = new AddProgressView(ctx);
            blockButton.refresh();
            row.addView(blockButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
