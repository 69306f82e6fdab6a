package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProvider;

import com.environs.SsgApplication;
import com.google.gson.JsonObject;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkAccount;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkMoveHome;
import com.minolio.base.data.entity.UserInfo;
import com.minolio.base.data.entity.openmarket.StoreInfo;
import com.minolio.base.data.entity.ssgtalk.AccountDefaultInfoData;
import com.minolio.base.data.entity.ssgtalk.Banner;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.ssgtalk.presentation.vm.SsgTalkViewModel;

import java.util.ArrayList;

import data.entity.RecSellerHomeResult;
import data.entity.SellerHome;
import kotlin.Unit;
import view.setting.TalkProfileModifyFragment;
import view.setting.TalkSettingFragment;

/**
 * The talk state the old talk screens share: the user's own talk profile, the cached chat list
 * banner and the seller contacts the screens changed. Talk info, the unread count and opening the
 * talk itself are kept by {@link SsgTalkManager}; this class hands those on to it.
 */
public final class TalkManager {

    private static final TalkManager INSTANCE = new TalkManager();

    private AccountDefaultInfoData myProfile;
    private Banner banner;
    private final ArrayList<ContactData> chatList = new ArrayList<>();
    /** The id the talk requests authorize with in place of the member's own, when set. */
    private String mbrId;

    private TalkManager() {
    }

    public static TalkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the talk after the login check, the same as {@link SsgTalkManager#openTalk}.
     */
    public static void openTalk() {
        SsgTalkManager.openTalk(null);
    }

    /**
     * Opens the chat with the seller of talkId about itemUnit. Talk chats are web pages and no seller
     * chat has a page of its own, so this opens the talk as {@link #openTalk} does.
     */
    public static void openTalkSellerChat(String talkId, ItemUnit itemUnit, boolean useDialog) {
        SsgTalkManager.openTalk(null);
    }

    public static void openTalkProfile() {
        FragmentStackManager2.addScreen(SsgApplication.sActivityContext, new TalkProfileModifyFragment());
    }

    public static void openTalkSetting() {
        FragmentStackManager2.addScreen(SsgApplication.sActivityContext, new TalkSettingFragment());
    }

    /**
     * Asks for the user's talk account (profile and push settings); the reply goes to callback.
     */
    public static void requestAccountTokenAndProfile(DataRequest.ResultCallback callback) {
        ReqTalkAccount.makeAccountQuery().send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), callback);
    }

    /**
     * Sends the push on/off setting to the talk account and keeps the talk info in step with it.
     */
    public static void requestPushSettingUpdate(boolean pushed) {
        JsonObject body = new JsonObject();
        body.addProperty("pushed", pushed);
        ReqTalkAccount.makeAccountUpdate(body).send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()));
        SsgTalkManager.INSTANCE.updateTalkInfo(pushed);
    }

    public AccountDefaultInfoData getMyProfile() {
        return myProfile;
    }

    public void setMyProfile(AccountDefaultInfoData myProfile) {
        this.myProfile = myProfile;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    /**
     * A user is invalid for the talk when logged out, without a talk profile, or when the talk
     * terms were never agreed to.
     */
    public boolean checkInvalidUser(Context context) {
        return !LoginChecker.isLogin() || myProfile == null || !myProfile.isExistTermsAgreeTime();
    }

    /**
     * The push setting is worth sending only when there is a profile and the device lets this
     * app show notifications.
     */
    public boolean checkPushUpdate(Context context) {
        return context != null && myProfile != null
                && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * The seller contacts the talk screens changed, in the order they were first put in.
     */
    public ArrayList<ContactData> getChatList() {
        return new ArrayList<>(chatList);
    }

    /**
     * Puts the contact in place of the one with the same id, or adds it at the end.
     */
    public void updateList(ContactData contactData) {
        if (contactData == null) {
            return;
        }
        for (int i = 0; i < chatList.size(); i++) {
            if (TextUtils.equals(chatList.get(i).getId(), contactData.getId())) {
                chatList.set(i, contactData);
                return;
            }
        }
        chatList.add(contactData);
    }

    /**
     * Asks the talk for the unread count again; observers of the count get the new value.
     */
    public void updateChatListUnreadCount() {
        SsgTalkManager.INSTANCE.assertInit(() -> {
            new ViewModelProvider(SsgApplication.sActivityContext).get(SsgTalkViewModel.class).requestUnreadMessageCount();
            return Unit.INSTANCE;
        });
    }

    /**
     * The id the chat server knows this user by.
     */
    public String getUserId() {
        return SsgTalkManager.INSTANCE.getTalkId();
    }

    /**
     * The logged-in member's id, or an empty text when no member is known.
     */
    public String getMbrIdText() {
        if (!TextUtils.isEmpty(mbrId)) {
            return mbrId;
        }
        UserInfo userInfo = AppDataStore.getUserInfo();
        return userInfo == null || userInfo.getXxMbrId() == null ? "" : userInfo.getXxMbrId();
    }

    public String getMemberId() {
        return getMbrIdText();
    }

    /**
     * Makes the talk requests authorize with mbrId (a new user's activation token while the
     * account is created); null or empty goes back to the member's own id.
     */
    public void setMbrId(String mbrId) {
        this.mbrId = mbrId;
    }

    /**
     * The token of the talk activation flow, empty until the activation token request answered.
     */
    public String getActivationToken() {
        return TalkRequestBodies.activationToken;
    }

    /**
     * Opens the store page the seller home links to. Without a link the open fails.
     */
    public void openStoreWeb(SellerHome sellerHome, DisplayMall displayMall, StoreOpenCallback callback) {
        String url = sellerHome == null ? null : sellerHome.getStoreLinkUrl();
        if (TextUtils.isEmpty(url) && sellerHome != null && sellerHome.getStoreInfo() != null) {
            url = sellerHome.getStoreInfo().getStoreUrl();
        }
        boolean opened = !TextUtils.isEmpty(url) && UrlOpener.INSTANCE.openUrl(url, null);
        if (callback != null) {
            if (opened) {
                callback.onOpenSuccess();
            } else {
                callback.onOpenFail();
            }
        }
    }

    /**
     * Opens the store page of a seller home's store info. Without a store url nothing opens.
     */
    public void openStoreWeb(StoreInfo storeInfo) {
        String url = storeInfo == null ? null : storeInfo.getStoreUrl();
        if (!TextUtils.isEmpty(url)) {
            UrlOpener.INSTANCE.openUrl(url, null);
        }
    }

    /**
     * Opens the store page of a seller contact: its seller home (the contact id is the seller-home
     * id) is fetched first, then opened as above. A failed fetch fails the open.
     */
    public void openStoreWeb(ContactData contactData, DisplayMall displayMall, StoreOpenCallback callback) {
        if (contactData == null || TextUtils.isEmpty(contactData.getId())) {
            if (callback != null) {
                callback.onOpenFail();
            }
            return;
        }
        new ReqTalkMoveHome(contactData.getId()).send(new ApiRequest.MallSiteInfo(displayMall == null ? null : displayMall.getSiteNo()), null, false,
                new DataRequest.ResultCallback<ReqTalkMoveHome, RecSellerHomeResult>() {
                    @Override
                    public boolean onResultError(ReqTalkMoveHome request, RecSellerHomeResult result) {
                        super.onResultError(request, result);
                        if (callback != null) {
                            callback.onOpenFail();
                        }
                        return true;
                    }

                    @Override
                    public void onResultSuccess(boolean success, ReqTalkMoveHome request, RecSellerHomeResult result) {
                        super.onResultSuccess(success, request, result);
                        openStoreWeb(result == null ? null : result.getSellerHome(), displayMall, callback);
                    }
                });
    }

    /**
     * After the device was reset the talk starts over: its cached data goes and the talk session
     * is closed.
     */
    public void whenTalkDeviceAuthCompletion(Context context) {
        clearAll();
        SsgTalkManager.logout();
    }

    /**
     * Drops the cached profile, banner and contacts.
     */
    public void clearAll() {
        myProfile = null;
        banner = null;
        mbrId = null;
        chatList.clear();
    }
}
