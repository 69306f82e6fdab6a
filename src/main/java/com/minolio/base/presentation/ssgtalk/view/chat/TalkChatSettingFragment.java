/*
 * Runs the settings drawer of a single chat channel: a member list with a member-count header,
 * plus close, report and leave buttons whose visibility depends on the channel's custom type.
 * onViewCreated reads the channel and seller from the arguments and builds the sorted member list.
 * That sort also fills the shared sellerBot field, so it must run before the adapter is created.
 * Adapter callbacks come back here for adding contacts and for blocking, which is handed to
 * BlockManager and answered in onBlocked. Profile changes arrive through the Observer registration
 * made in onViewCreated and removed in onDestroy.
 */
package com.minolio.base.presentation.ssgtalk.view.chat;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.environs.SsgApplication;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import com.minolio.base.data.entity.ssgtalk.SsgGroupChannel;
import com.minolio.base.presentation.ssgtalk.view.TalkBaseFragment;
import view.widget.AddProgressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AnalyticsLogger;
import unnamed.BlockManager;
import unnamed.ChatSettingAdapter;
import unnamed.ContactAdder;
import kr.co.minolio.R;
import unnamed.FragmentNavigator;
import unnamed.FragmentUtils;
import unnamed.MemberActionListener;
import unnamed.ProfileNotifier;
import unnamed.AlertDialogBuilder;
import unnamed.TalkManager;
import unnamed.ToastManager;
import unnamed.ViewIds;
import unnamed.ContactAddListener;
import unnamed.BlockActions;

public class TalkChatSettingFragment extends TalkBaseFragment implements View.OnClickListener, ContactAddListener, BlockActions, BlockManager.BlockListener, MemberActionListener, Observer {

    /**
     * Argument keys: SELLER holds a Serializable ContactData and GROUP_CHANNEL a Parcelable
     * channel; GROUP_CHANNEL and TALK_ID are also the keys of the bundle sent to the report
     * screen.
     */
    public static String SELLER = "seller_contactdata";
    public static String KEY_BUNDLE = "chat_setting";
    public static String GROUP_CHANNEL = "group_channel";
    public static String TALK_ID = "talk_id";

    public ImageView closeButton;
    public FrameLayout drawerBackground;
    public ListView rightDrawerList;
    public ImageView reportButton;
    public ImageView exitButton;

    public View rootView;
    public RelativeLayout drawerLayout;
    public RelativeLayout topLayout;
    /**
     * Read from the arguments in onViewCreated and set to null after a successful leave; most
     * methods here dereference it.
     */
    public SsgGroupChannel groupChannel;
    /**
     * Replaced on every getSortedMembers call with a nickname-sorted copy of the channel's
     * members.
     */
    public ArrayList<User> members;
    /**
     * Assigned by getSortedMembers when a member id starts with "B"; that method never clears it,
     * so a bot found once stays set across later sorts.
     */
    public User sellerBot;
    public ContactData seller;
    public ChatSettingAdapter adapter;
    public TextView memberCountView;

    /**
     * Set in onViewCreated only for a "seller" channel with more than one member and a bot, or for
     * a "default" channel; it is passed to the report screen and otherwise stays null.
     */
    public String talkId;

    @Nullable
    @Override
    public View getAnimatableContentView() {
        // The drawer panel and the dim background are the two views the base fragment animates;
        // both are null until onViewCreated has run.
        return drawerLayout;
    }

    @Nullable
    @Override
    public View getAnimatableDimLayer() {
        return drawerBackground;
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    @NotNull
    @Override
    public String getEnterAnimationDirection() {
        return "LEFT";
    }

    @NotNull
    @Override
    public String getExitAnimationDirection() {
        return "RIGHT";
    }

    @Override
    public void onAdd(View addButton, String talkId) {
        String addTalkId = talkId;
        // A talk id starting with "S" is swapped for the seller bot's user id, so adding a seller
        // entry adds the bot account; this needs getSortedMembers to have found a "B" member
        // first.
        if (talkId.startsWith("S")){
            addTalkId = sellerBot.getUserId();
        }
        new ContactAdder().addContact(this, addButton, addTalkId, new ContactAdder.Listener() {
            @Override
            public void onFriendAddResult(View item, int pos, ContactData contact) {
                // The callback can arrive after the fragment has detached, so the item refresh,
                // toast and list redraw run only while a context exists; the analytics event is
                // sent either way.
                if (getContext() != null) {
                    ((AddProgressView)item).refresh();
                    ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_add_friend), 3000L);
                    adapter.notifyDataSetChanged();
                }
                AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "", "", "", "", "", "", "친구_대화방|설정|친구추가_클릭");
            }

            @Override
            public void onSellerAddResult(View item, int pos, ContactData contact) {
                if (getContext() != null) {
                    ((AddProgressView)item).refresh();
                    ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_add_friend), 3000L);
                    adapter.notifyDataSetChanged();
                }
                // For a seller, the analytics event is sent only when the channel exists and has a
                // non-empty custom type.
                if (groupChannel != null && groupChannel.getGroupChannel() != null && !TextUtils.isEmpty(groupChannel.getGroupChannel().getCustomType())) {
                    AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "", "", "", "", "", "", "친구_대화방|설정|친구추가_클릭");
                }
            }

            @Override
            public void onAddFail() {
                // On failure the list is only redrawn, with no toast and no analytics.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        FragmentUtils.back(getFragmentActivity());
        // Returning true marks the back press as handled after FragmentUtils has navigated back.
        return true;
    }

    @Override
    public void onBlockError(@androidx.annotation.Nullable View item) {

    }

    @Override
    public void onBlocked(@androidx.annotation.Nullable View item, ContactData contact, boolean isBlock) {

        if(item != null) {
            if (item instanceof AddProgressView) {
                // The finished button shows the opposite action: after blocking it gets the
                // restore drawable, after unblocking the block drawable, each with a matching
                // toast.
                if (isBlock) {
                    ((AddProgressView) item).complete(R.drawable.a_ssgtalk_chat_setting_restore);
                    ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_block_on), 3000L);
                }
                else {
                    ((AddProgressView) item).complete(R.drawable.a_ssgtalk_chat_setting_block);
                    ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_block_off), 3000L);
                }
            }
        }
        // The list is redrawn even when no item view was passed in.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The close icon and a tap on the dim background both close the drawer through the back
        // path.
        if (v.getId() == ViewIds.setting_close || v.getId() == ViewIds.setting_drawer_bg){
            onBackPressed();
        }
        else if (v.getId() == ViewIds.chat_out) {
            // Leaving needs confirmation; only the positive button calls leaveChannel.
            new AlertDialogBuilder.Builder(getContext())
                    .setMessage(R.string.talk_room_out)
                    .setPositiveButton(R.string.ok, this::leaveChannel)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
        else if (v.getId() == ViewIds.chat_report) {
            // The report bundle carries the channel and talkId, which is null for channel types
            // that never set it.
            Bundle bundle = new Bundle();
            bundle.putParcelable(GROUP_CHANNEL, groupChannel);
            bundle.putString(TALK_ID, talkId);
            AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "", "", "", "", "", "", "친구_대화방|설정|신고하기");
            FragmentNavigator.talkChatReportFragment(getActivity(), bundle, this);
        }
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_talkchats_setting, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in onViewCreated, so profile updates stop reaching a
        // destroyed fragment.
        try {
            ProfileNotifier.getInstance().deleteObserver(this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onUserJoined(User user) {
        // A join rebuilds the whole sorted list and replaces the adapter's data, while a leave
        // only recounts and deletes that one user; both need the adapter and the count view
        // created in onViewCreated.
        ArrayList<User> members = getSortedMembers();
        updateMemberCount(members);
        adapter.setReplace(members);
    }

    public void onUserLeft(User user) {
        ArrayList<User> members = getSortedMembers();
        updateMemberCount(members);
        adapter.setDeleteUser(user);
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before any view exists; update() uses the adapter, so a notification that
        // arrives before the adapter is built would reach a null field.
        ProfileNotifier.getInstance().addObserver(this);
        groupChannel = getArgumentBundle().getParcelable(GROUP_CHANNEL);
        seller = (ContactData)getArgumentBundle().getSerializable(SELLER);

        rightDrawerList = view.findViewById(ViewIds.right_drawer_list);
        drawerLayout = view.findViewById(ViewIds.setting_drawer);
        topLayout = view.findViewById(ViewIds.setting_top_layout);
        topLayout.setOnClickListener(this);
        drawerBackground = view.findViewById(ViewIds.setting_drawer_bg);
        drawerBackground.setOnClickListener(this);
        // Must come before the adapter is built, because this call assigns sellerBot, which the
        // adapter constructor receives.
        ArrayList<User> users = getSortedMembers();
        adapter = new ChatSettingAdapter(getContext(), sellerBot, users, groupChannel, this, this, this.getDisplayMall());
        rightDrawerList.setAdapter(adapter);

        closeButton = view.findViewById(ViewIds.setting_close);
        closeButton.setOnClickListener(this);
        reportButton = view.findViewById(ViewIds.chat_report);
        reportButton.setOnClickListener(this);
        exitButton = view.findViewById(ViewIds.chat_out);
        exitButton.setOnClickListener(this);

        // The header is inflated without a parent; memberCountView has to be looked up before
        // updateMemberCount writes to it.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.talkchats_setting_header, null);
        memberCountView = header.findViewById(ViewIds.chat_member_count);
        updateMemberCount(users);
        // Button rules by custom type: "ssgTeam" hides report and leave, "me" hides report,
        // "seller" and "default" decide by member count, "cartShare" keeps the layout's defaults,
        // and any other type hides report.
        if (groupChannel.getGroupChannel().getCustomType().equals("ssgTeam")){
            reportButton.setVisibility(View.GONE);
            exitButton.setVisibility(View.GONE);
        }
        else if (groupChannel.getGroupChannel().getCustomType().equals("me")){
            reportButton.setVisibility(View.GONE);
        }
        else if (groupChannel.getGroupChannel().getCustomType().equals("seller")){
            // A one-member seller channel hides report; otherwise report is shown and aimed at the
            // bot only if one was found.
            if(groupChannel.getGroupChannel().getMemberCount() == 1) {
                reportButton.setVisibility(View.GONE);
            }else {
                if (sellerBot != null) {
                    talkId = sellerBot.getUserId();
                    reportButton.setVisibility(View.VISIBLE);
                }
            }
        }
        else if (groupChannel.getGroupChannel().getCustomType().equals("default")){
            if (groupChannel.getGroupChannel().getMemberCount() > 1){
                reportButton.setVisibility(View.VISIBLE);
            }
            else
            {
                reportButton.setVisibility(View.GONE);
            }

            // The report target is the last sorted member. For example, [own user, X] gives X, and
            // when "T" members exist the last of them is chosen because they are appended at the
            // end.
            talkId = users.get(users.size() - 1).getUserId();
        }
        else if (!groupChannel.getGroupChannel().getCustomType().equals("cartShare")) {
            reportButton.setVisibility(View.GONE);
        }
        // The header is added after the adapter is set, so it appears above the members as the
        // list's first row.
        rightDrawerList.addHeaderView(header);
    }

    public Comparator<User> nicknameComparator = new Comparator<User>() {
        @Override
        public int compare(User o1, User o2) {
            // Plain String ordering of nicknames, so it is case-sensitive.
            return o1.getNickname().compareTo(o2.getNickname());
        }
    };

    // Own user first, then members by nickname with "T" users last;
    // a "B" user is kept as the seller bot and placed second unless an "S" user is present.
    public final ArrayList<User> getSortedMembers(){
        // Example with own user "Kim", S1 "Ann", T1 "Bob" and U1 "Cho": the nickname order is Ann,
        // Bob, Cho, Kim; the loop builds [Kim, S1, U1] and others [T1], so the result is [Kim, S1,
        // U1, T1].
        members = new ArrayList<User>(groupChannel.getGroupChannel().getMembers());
        Collections.sort(members, nicknameComparator);
        ArrayList<User> others = new ArrayList<User>();
        ArrayList<User> admins = new ArrayList<User>();
        boolean hasB = false;
        boolean hasBot = false;
        for (User user : members) {
            // The own-user check comes first, so the own account is placed first whatever prefix
            // its id has.
            if (user.getUserId().equals(TalkManager.getInstance().getUserId())) {
                admins.add(0, user);
            }
            else if (user.getUserId().startsWith("B")) {
                // A "B" member is kept out of the list; if several exist, the last one in nickname
                // order wins.
                sellerBot = user;
                hasBot = true;
            }
            else if (user.getUserId().startsWith("S")){
                admins.add(user);
                hasB = true;
            }
            else if (user.getUserId().startsWith("T")) {
                others.add(user);
            }
            else {
                admins.add(user);
            }
        }
        admins.addAll(others);
        // The bot is reinserted at index 1 only when no "S" member exists. For example, [own, U1]
        // becomes [own, bot, U1], and a single-element [own] becomes [own, bot].
        if (sellerBot != null && hasBot && hasB == false) {
            if (admins.size() > 0)
                admins.add(1, sellerBot);
        }
        return admins;
    }

    private void leaveChannel(DialogInterface dialogInterface, int i){
        // The leave runs asynchronously, and its result is handled in onLeaveResult with the
        // dialog that started it.
        groupChannel.getGroupChannel().leave((e) -> onLeaveResult(dialogInterface, e));
    }

    private void onLeaveResult(final DialogInterface dialogInterface, final SendBirdException e) {
        // On a failed leave nothing else happens: the dialog is not dismissed, no event is logged
        // and the drawer stays open.
        if (e != null) {
            return;
        }
        dialogInterface.dismiss();
        AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "", "", "", "", "", "", "친구_대화방|설정|나가기");
        // The channel reference is cleared before both the chat screen and this drawer are
        // removed.
        groupChannel = null;
        closeRoomAndOut();
    }

    @Override
    public void update(Observable o, Object arg) {
        if(o instanceof ProfileNotifier){
            // The adapter receives the current sellerBot before the list is re-sorted, and
            // getSortedMembers may then assign it again.
            adapter.setSellerBot(sellerBot);
            adapter.setUser(getSortedMembers());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void blockFriendByUserId(View item, ContactData contact, boolean isBlock) {
        if (isBlock){
            AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "", "", "", "", "", "", "친구_대화방|설정|차단");
        }
        else{
            AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "", "", "", "", "", "", "친구_대화방|설정|차단해제");
        }
        // Every block path logs either a block or an unblock event, then hands the change to
        // BlockManager with this fragment as listener, so the results land in onBlocked or
        // onBlockError.
        BlockManager.blockUpdate(this, item,contact,isBlock,this);
    }

    @Override
    public void blockSeller(View item, ContactData fromContactData, boolean isBlock) {
        if (isBlock){
            AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "", "", "", "", "", "", "친구_대화방|설정|차단");
        }
        else{
            AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "", "", "", "", "", "", "친구_대화방|설정|차단해제");
        }
        // The passed contact is not used here; the seller from the arguments and the current
        // sellerBot are sent instead.
        BlockManager.blockUpdate(this, item,seller,sellerBot,isBlock,this);
    }

    @Override
    public void blockFriendByTalkId(final View item, final ContactData contact, final User member, final boolean isBlock) {
        if (isBlock){
            AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "", "", "", "", "", "", "친구_대화방|설정|차단");
        }
        else{
            AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "", "", "", "", "", "", "친구_대화방|설정|차단해제");
        }
        BlockManager.blockUpdate(this, item,contact,member,isBlock,this);
    }

    @Override
    public void onAdd(View v, final int position, ContactData fromContactData) {

    }

    @Override
    public void closeRoomAndOut() {
        // Both removals go through the app-wide activity context: first the chat screen's tag,
        // then this drawer's tag.
        FragmentUtils.remove(SsgApplication.sActivityContext,FragmentNavigator.FRAGMENT_TAG_CHAT);
        FragmentUtils.remove(SsgApplication.sActivityContext,FragmentNavigator.FRAGMENT_TAG_TALK_CHAT_SETTING);
    }

    public final void updateMemberCount(ArrayList<User> users) {
        // The count includes the bot when getSortedMembers reinserted it. For example, own user,
        // bot and one friend format the string with 3.
        memberCountView.setText(String.format(getString(R.string.talk_chat_member_count), users.size()));
    }
}
