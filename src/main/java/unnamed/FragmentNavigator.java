package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.minolio.base.data.entity.ssgtalk.event.TalkMessageEvent;
import com.minolio.base.presentation.ssgtalk.view.TalkMessageHeaderFragment;
import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.ssgtalk.view.album.ImageCropFragment;
import com.minolio.base.presentation.ssgtalk.view.search.chat.TalkSearchCollectionLayerFragment;
import com.minolio.feature.search_old.data.entity.collection.BaseCollection;
import com.minolio.feature.search_old.presentation.result.SearchResultFragment;
import com.minolio.base.presentation.ssgtalk.view.album.SinglePhotoViewFragment;
import com.minolio.base.presentation.ssgtalk.view.chat.TalkChatBaseFragment;
import com.minolio.base.presentation.ssgtalk.view.chat.TalkEditChatListFragment;
import com.minolio.base.presentation.ssgtalk.view.seller.TalkEditSellerListFragment;

import java.util.List;

import view.seller.TalkBlockSellerFragment;
import view.setting.TalkProfileModifyFragment;
import view.setting.TalkProposalFragment;
import view.setting.TalkSettingFragment;

/**
 * The screen stack of {@link FragmentStackManager2} plus the talk screens. Talk screens are not
 * stacked: they are added straight to the activity's FragmentManager, over everything, under
 * fixed tags that all start with {@link #TALK_TAG_PREFIX}.
 */
public final class FragmentNavigator extends FragmentStackManager2 {

    private static final String TALK_TAG_PREFIX = "FRAGMENT_TAG_";

    public static final String FRAGMENT_TAG_TALK_MAIN = "FRAGMENT_TAG_TALK_MAIN";
    public static final String FRAGMENT_TAG_CHAT = "FRAGMENT_TAG_CHAT";
    public static final String FRAGMENT_TAG_TALK_CHAT_SETTING = "FRAGMENT_TAG_TALK_CHAT_SETTING";
    private static final String FRAGMENT_TAG_TALK_MESSAGE_HEADER = "FRAGMENT_TAG_TALK_MESSAGE_HEADER";
    private static final String FRAGMENT_TAG_TALK_SETTING = "FRAGMENT_TAG_TALK_SETTING";
    private static final String FRAGMENT_TAG_TALK_EDIT_CHAT_LIST = "FRAGMENT_TAG_TALK_EDIT_CHAT_LIST";
    private static final String FRAGMENT_TAG_TALK_EDIT_SELLER_LIST = "FRAGMENT_TAG_TALK_EDIT_SELLER_LIST";
    private static final String FRAGMENT_TAG_TALK_PROPOSAL = "FRAGMENT_TAG_TALK_PROPOSAL";
    private static final String FRAGMENT_TAG_TALK_PROFILE_MODIFY = "FRAGMENT_TAG_TALK_PROFILE_MODIFY";
    private static final String FRAGMENT_TAG_TALK_BLOCK_SELLER = "FRAGMENT_TAG_TALK_BLOCK_SELLER";
    private static final String FRAGMENT_TAG_TALK_PHOTO_VIEW = "FRAGMENT_TAG_TALK_PHOTO_VIEW";
    private static final String FRAGMENT_TAG_TALK_IMAGE_CROP = "FRAGMENT_TAG_TALK_IMAGE_CROP";
    private static final String FRAGMENT_TAG_TALK_SEARCH_COLLECTION_LAYER = "FRAGMENT_TAG_TALK_SEARCH_COLLECTION_LAYER";
    private static final String FRAGMENT_TAG_TALK_SEARCH_RESULT = "FRAGMENT_TAG_TALK_SEARCH_RESULT";

    /**
     * A talk screen that can be closed from the talk navigation.
     */
    public interface Listener {
        void closeFragment();
    }

    private FragmentNavigator() {
    }

    public static boolean isTalkFragmentByTag(@Nullable String tag) {
        return tag != null && tag.startsWith(TALK_TAG_PREFIX);
    }

    public static boolean existFragmentByTag(@Nullable FragmentManager fragmentManager, String tag) {
        return fragmentManager != null && !TextUtils.isEmpty(tag) && fragmentManager.findFragmentByTag(tag) != null;
    }

    @Nullable
    public static Fragment getTalkMessageHeader(@Nullable FragmentActivity activity) {
        return activity == null ? null : activity.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_TALK_MESSAGE_HEADER);
    }

    /**
     * Shows the event in the talk message header, reusing the header already shown.
     */
    public static void talkMessageHeader(@Nullable FragmentActivity activity, TalkMessageEvent event) {
        Fragment header = getTalkMessageHeader(activity);
        if (header instanceof TalkMessageHeaderFragment && header.getView() != null) {
            ((TalkMessageHeaderFragment) header).show(event);
        } else {
            addTalkFragment(activity, TalkMessageHeaderFragment.newInstance(event), FRAGMENT_TAG_TALK_MESSAGE_HEADER);
        }
    }

    public static void talkSettingFragment(@Nullable FragmentActivity activity) {
        addTalkFragment(activity, new TalkSettingFragment(), FRAGMENT_TAG_TALK_SETTING);
    }

    /** 고객센터톡 건의하기 screen. */
    public static void talkSettingProposalFragment(@Nullable FragmentActivity activity) {
        addTalkFragment(activity, new TalkProposalFragment(), FRAGMENT_TAG_TALK_PROPOSAL);
    }

    /** Profile edit screen, opened from the talk settings with their navigation bundle. */
    public static void talkSettingProfileModifyFragment(@Nullable FragmentActivity activity, @Nullable Bundle bundle) {
        TalkProfileModifyFragment fragment = new TalkProfileModifyFragment();
        fragment.setArguments(bundle);
        addTalkFragment(activity, fragment, FRAGMENT_TAG_TALK_PROFILE_MODIFY);
    }

    /** Blocked sellers screen, opened from the talk settings with their navigation bundle. */
    public static void talkBlockSellerFragment(@Nullable FragmentActivity activity, @Nullable Bundle bundle) {
        TalkBlockSellerFragment fragment = new TalkBlockSellerFragment();
        fragment.setArguments(bundle);
        addTalkFragment(activity, fragment, FRAGMENT_TAG_TALK_BLOCK_SELLER);
    }

    public static void talkEditChatListFragment(@Nullable FragmentActivity activity) {
        addTalkFragment(activity, new TalkEditChatListFragment(), FRAGMENT_TAG_TALK_EDIT_CHAT_LIST);
    }

    public static void talkEditSellerListFragment(@Nullable FragmentActivity activity) {
        addTalkFragment(activity, new TalkEditSellerListFragment(), FRAGMENT_TAG_TALK_EDIT_SELLER_LIST);
    }

    /**
     * Opens the layer with a whole search collection over the talk search result, under its title
     * and the search's area log depth.
     */
    public static void talkSearchCollectionLayer(@Nullable FragmentActivity activity, DisplayMall displayMall, @Nullable String title,
                                                 BaseCollection<?> collection, @Nullable String reactingDepth1) {
        addTalkFragment(activity, TalkSearchCollectionLayerFragment.newInstance(displayMall, title, collection, reactingDepth1),
                FRAGMENT_TAG_TALK_SEARCH_COLLECTION_LAYER);
    }

    /**
     * Opens the search result over the talk chat. The bundle carries the result screen's "query"
     * and its "from"; a talk origin makes the screen offer its collections for sharing to the chat
     * through the talk collection layer, so the listener's chat is not told directly.
     */
    public static void talkChatSearchResultFragment(@Nullable FragmentActivity activity, Bundle bundle,
                                                    @Nullable TalkChatBaseFragment.ShareSearchListener listener) {
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(bundle);
        addTalkFragment(activity, fragment, FRAGMENT_TAG_TALK_SEARCH_RESULT);
    }

    /**
     * Opens the photo or video viewer; viewMode (SinglePhotoViewFragment.MODE_*) goes into the
     * bundle, as the viewer's bundle builders leave it out.
     */
    public static void singlePhotoViewFragment(@Nullable FragmentActivity activity, int viewMode, Bundle bundle, SinglePhotoViewFragment.SendClickListener listener) {
        bundle.putInt(SinglePhotoViewFragment.KEY_VIEW_MODE, viewMode);
        SinglePhotoViewFragment fragment = new SinglePhotoViewFragment();
        fragment.setArguments(bundle);
        fragment.setOnSendButtonClickListener(listener);
        addTalkFragment(activity, fragment, FRAGMENT_TAG_TALK_PHOTO_VIEW);
    }

    /** The same viewer for the talk profile forms (view.album's photo fragment and listener). */
    public static void singlePhotoViewFragment(@Nullable FragmentActivity activity, int viewMode, Bundle bundle, view.album.SinglePhotoViewFragment.SendClickListener listener) {
        bundle.putInt(view.album.SinglePhotoViewFragment.KEY_VIEW_MODE, viewMode);
        view.album.SinglePhotoViewFragment fragment = new view.album.SinglePhotoViewFragment();
        fragment.setArguments(bundle);
        fragment.setOnSendButtonClickListener(listener);
        addTalkFragment(activity, fragment, FRAGMENT_TAG_TALK_PHOTO_VIEW);
    }

    public static void talkProfileImageCrop(@Nullable FragmentActivity activity, Bundle bundle, ImageCropFragment.CropListener listener) {
        ImageCropFragment fragment = new ImageCropFragment();
        fragment.setArgumentBundle(bundle);
        fragment.setOnCropListener(listener);
        addTalkFragment(activity, fragment, FRAGMENT_TAG_TALK_IMAGE_CROP);
    }

    /** The same crop screen for the talk profile forms (view.album's crop fragment and callback). */
    public static void talkProfileImageCrop(@Nullable FragmentActivity activity, Bundle bundle, view.album.ImageCropFragment.CropCallback callback) {
        view.album.ImageCropFragment fragment = new view.album.ImageCropFragment();
        fragment.setArgumentBundle(bundle);
        fragment.setOnCropListener(callback);
        addTalkFragment(activity, fragment, FRAGMENT_TAG_TALK_IMAGE_CROP);
    }

    /**
     * Opens the chat of a talk channel from a talk screen. Talk chats are web pages: a channel type
     * with its own page (ChannelUrls) opens that page; any other channel opens the talk after the
     * login check, loginCallback replacing its default step as in SsgTalkManager.openTalk (null
     * keeps it).
     */
    public static void talkGoToChatFragment(@Nullable FragmentActivity activity, @Nullable String channelUrl, @Nullable String channelType,
                                            @Nullable LoginCallback3 loginCallback) {
        if (activity == null || TextUtils.isEmpty(channelUrl)) {
            return;
        }
        if (!UrlOpener.INSTANCE.openUrl(ChannelUrls.getChannelUrl(channelType))) {
            SsgTalkManager.openTalk(loginCallback);
        }
    }

    /**
     * Closes every talk screen; the message header stays.
     */
    public static void clearAllFragment(@Nullable FragmentActivity activity, boolean allowStateLoss) {
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        removeTalkFragments(fragmentManager, fragmentManager.getFragments(), allowStateLoss);
    }

    /**
     * Closes the talk screens stacked under the one with the given tag (added before it); that
     * one stays.
     */
    public static void clearUnderFragment(@Nullable FragmentActivity activity, String tag) {
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        Fragment base = fragmentManager.findFragmentByTag(tag);
        int index = fragments.indexOf(base);
        if (index < 0) {
            return;
        }
        removeTalkFragments(fragmentManager, fragments.subList(0, index), true);
    }

    private static void removeTalkFragments(FragmentManager fragmentManager, List<Fragment> fragments, boolean allowStateLoss) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        boolean removed = false;
        for (Fragment fragment : fragments) {
            String tag = fragment.getTag();
            if (isTalkFragmentByTag(tag) && !FRAGMENT_TAG_TALK_MESSAGE_HEADER.equals(tag)) {
                transaction.remove(fragment);
                removed = true;
            }
        }
        if (!removed) {
            return;
        }
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    private static void addTalkFragment(@Nullable FragmentActivity activity, Fragment fragment, String tag) {
        if (activity == null || !isLive(activity.getSupportFragmentManager())) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(SsgContainers.SSG_ALWAYS_TOP_CONTAINER, fragment, tag)
                .commitAllowingStateLoss();
    }
}
