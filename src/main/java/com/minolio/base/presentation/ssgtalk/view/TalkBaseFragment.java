/*
 * Base for the talk screens. It shows and hides one shared, non-cancelable progress dialog around
 * network and store-opening work. It turns API and SendBird error codes into alert dialogs whose
 * buttons close fragments or call a TalkErrorListener, and it opens a seller's store page from an
 * id, a SellerHome or a ContactData. Whether the fragment came from the app main or from settings
 * is read only from argumentBundle, which is set through setArgumentBundle. Back press and onClose
 * both go through closeFragment, which hides the keyboard and then removes this fragment by its
 * tag.
 */
package com.minolio.base.presentation.ssgtalk.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.environs.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkMoveHome;
import com.minolio.base.data.entity.result.IResult;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import data.entity.RecSellerHomeResult;
import com.minolio.base.data.entity.ssgtalk.RecSellerPostData;
import data.entity.SellerHome;
import com.minolio.base.data.entity.ssgtalk.SsgGroupChannel;
import com.minolio.base.data.entity.openmarket.StoreInfo;
import com.minolio.base.data.entity.ssgtalk.event.TalkMessageEvent;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.widget.component.button.LikeButton;
import com.minolio.base.presentation.ssgtalk.database.ChannelUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import unnamed.AlertDialogBuilder;
import unnamed.CloseListener;
import unnamed.LikeStore2;
import unnamed.DataRequest;
import com.melvetix.data.DisplayMall;
import unnamed.FragmentNavigator;
import unnamed.FragmentUtils;
import unnamed.KeyboardUtils;
import unnamed.LikeListener;
import unnamed.LikeUtils;
import unnamed.MallManager;
import unnamed.OptionReacting;
import unnamed.RequestCallback;
import unnamed.StoreOpenCallback;
import kr.co.minolio.R;
import unnamed.TalkErrorListener;
import unnamed.TalkManager;
import unnamed.TalkNavigationListener;
import unnamed.SsgTalkCloseListener;
import unnamed.ChatEventNotifier;
import unnamed.TalkUnreadChecker;

public class TalkBaseFragment extends BaseFragment implements FragmentNavigator.Listener, CloseListener, SsgTalkCloseListener, RequestCallback<ApiRequest, IResult>, TalkNavigationListener {
    /**
     * Boolean argument keys read by isFromAppMain and isFromSettingFragment from argumentBundle;
     * createSubFragmentArgs sets the second one to true.
     */
    public static final String KEY_IS_FROM_MAIN = "fromAppMain";
    public static final String KEY_IS_SUB_FRAGMENT = "fromSettingFragment";
    /**
     * Kept apart from the Fragment arguments: both origin checks read only this bundle, so a
     * fragment given its flags only through setArguments reports false for both.
     */
    public Bundle argumentBundle;
    /**
     * Captured in onCreate so that createProgressDialog can build the dialog later.
     */
    public Context context;
    /**
     * Built on the first showProgress and reused after that; hideProgress and onDestroy dismiss it
     * but never clear the field.
     */
    public ProgressDialog progressDialog;

    /**
     * Counter of store clicks in progress; this class only ever resets it to zero, through
     * resetPendingClicks.
     */
    public AtomicInteger pendingClickCount = new AtomicInteger(0);

    public boolean isEnterAim() {
        return true;
    }

    public int getLayoutResId() {
        return 0;
    }

    /**
     * 클릭 횟수 초기화
     */
    public void resetPendingClicks() {
        pendingClickCount.set(0);
    }

    /**
     * child fragment 여부 : 설정 페이지에서 생성된 fragment 이면 true
     */
    public boolean isSubFragment() {
        // True only when argumentBundle holds KEY_IS_SUB_FRAGMENT set to true.
        return isFromSettingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a top-level fragment switches the activity window to adjust-resize for the soft
        // keyboard; nested child fragments leave the host's setting alone.
        if (getParentFragment() == null) {
            SsgApplication.sActivityContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onDestroy() {
        // A progress dialog that is still showing is dismissed before teardown; any exception from
        // that is printed and ignored, so super.onDestroy still runs.
        try {
            hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @NotNull
    @Override
    public String getEnterAnimationDirection() {
        return "TOP";
    }

    @NotNull
    @Override
    public String getExitAnimationDirection() {
        return "BOTTOM";
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the back press after removing this fragment.
        closeFragment();
        return true;
    }

    /**
     * 전체 talk fragment 닫기
     */
    @Override
    public void onCloseSsgTalkAll() {
        closeAllFragment();
    }

    @Override
    public void onClose() {
        closeFragment();
    }

    @Override
    public void closeFragment() {
        KeyboardUtils.hide(getActivity());
        FragmentUtils.remove(getActivity(), getTag());
    }

    public void closeAllFragment() {
        KeyboardUtils.hide(getActivity());
        // Unlike closeFragment, this clears every fragment through the navigator, not only this
        // one.
        FragmentNavigator.clearAllFragment(getActivity(), true);
    }

    public void errorProc(final @Nullable String code, @Nullable String errMsg) {
        // No dialog is built once the fragment has lost its activity.
        if (getActivity() == null) {
            return;
        }

        // Code "1070" gets a fixed message whose OK button closes all talk fragments; any other
        // code shows errMsg as given, with an OK that only dismisses the dialog.
        if ("1070".equals(code)) {
            new AlertDialogBuilder.Builder(getContext())
                    .setMessage(R.string.sendbird_error_code_400201)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        closeAllOnError(dialog, which);
                    })
                    .show();
        } else {
            new AlertDialogBuilder.Builder(getContext())
                    .setMessage(errMsg)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }

    }

    /**
     * 에러 발생 시 모든 토크 fragment 닫기
     */
    private void closeAllOnError(DialogInterface dialog, int which) {
        closeAllFragment();
    }

    @Override
    public boolean onResultError(ApiRequest request, IResult error) {
        // The progress dialog is hidden first; a null error only hides it, and the error counts as
        // handled either way.
        hideProgress();
        if (error != null) {
            errorProc(error.getCode(), error.getMsg());
        }
        return true;
    }

    @Override
    public void onResultSuccess(boolean success, ApiRequest request, IResult result) {
        // Success only hides the progress dialog here.
        hideProgress();
    }

    public void checkInvalidChannel(final @Nullable GroupChannel groupChannel, @Nullable SendBirdException e) {
        // Only a SendBirdException with code 400108 and a non-null channel raises a prompt, whose
        // OK button removes the channel and closes; a null exception or any other code does
        // nothing.
        if (e != null) {
            ChannelUtil channelUtil = new ChannelUtil();
            if (e.getCode() == 400108 && groupChannel != null) {
                new AlertDialogBuilder.Builder(getContext())
                        .setMessage(R.string.talk_invalid_chat)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            removeChannelAndClose(channelUtil, groupChannel, dialog, which);
                        })
                        .show();
            }
        }
    }

    private void removeChannelAndClose(ChannelUtil channelUtil, GroupChannel groupChannel, DialogInterface dialog, int which) {
        // Steps run in order: ChannelUtil deletes the channel, ChatEventNotifier observers get a
        // REMOVE bundle, TalkUnreadChecker drops the channel's message event, and only then is
        // this fragment closed.
        channelUtil.remove(groupChannel, getContext());

        Bundle bundle = new Bundle();
        ArrayList<SsgGroupChannel> ssgGroupChannelList = new ArrayList<>();

        ssgGroupChannelList.add(new SsgGroupChannel(groupChannel));
        // Observers get the list under ChatEventNotifier.REMOVE and the "REMOVE" marker under TYPE in
        // the same bundle.
        bundle.putParcelableArrayList(ChatEventNotifier.REMOVE, ssgGroupChannelList);
        bundle.putString(ChatEventNotifier.TYPE, "REMOVE");
        ChatEventNotifier.getInstance().notifyObservers(bundle);

        TalkUnreadChecker.getInstance().removeMessage(new TalkMessageEvent(groupChannel));

        closeFragment();
    }

    public void sendbirdError(SendBirdException e, TalkErrorListener callback) {
        // Returns early when the fragment is not added or has no activity, so no dialog is built
        // on a detached fragment.
        if (!isAdded()) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        // Codes 400201 and 400300 show the same message, but OK calls onUserNotFound for the first
        // and onExit for the second; a code outside the six listed here shows nothing and calls no
        // callback.
        if (e.getCode() == 400201) {
            new AlertDialogBuilder.Builder(getContext())
                    .setMessage(R.string.sendbird_error_code_400201)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        handleUserNotFound(callback, dialog, which);
                    })
                    .show();
        } else if (e.getCode() == 400300) {
            new AlertDialogBuilder.Builder(getContext())
                    .setMessage(R.string.sendbird_error_code_400201)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        handleExit(callback, dialog, which);
                    })
                    .show();
        } else if (e.getCode() == 800101 ||
                e.getCode() == 800200 ||
                e.getCode() == 800210 ||
                e.getCode() == 800220) {
            // The four 800xxx codes share a retry dialog: the positive button calls onRetry and
            // the negative calls onCancel.
            new AlertDialogBuilder.Builder(getContext())
                    .setMessage(R.string.sendbird_error_code_800101)
                    .setPositiveButton(R.string.talk_net_retry, (dialog, which) -> {
                        handleRetry(callback, dialog, which);
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        handleCancel(callback, dialog, which);
                    })
                    .show();
        }
    }

    /**
     * Dialog-button handlers: each ignores the dialog and the button index and calls one
     * TalkErrorListener method on the callback it is given.
     */
    public static void handleUserNotFound(TalkErrorListener callback, DialogInterface dialog, int which) {
        callback.onUserNotFound();
    }

    public static void handleExit(TalkErrorListener callback, DialogInterface dialog, int which) {
        callback.onExit();
    }

    public static void handleRetry(TalkErrorListener callback, DialogInterface dialog, int which) {
        callback.onRetry();
    }

    public static void handleCancel(TalkErrorListener callback, DialogInterface dialog, int which) {
        callback.onCancel();
    }


    public boolean isFromSettingFragment() {
        // A null argumentBundle or a missing key gives false.
        Bundle bundle = getArgumentBundle();

        if (bundle != null) {
            return bundle.getBoolean(KEY_IS_SUB_FRAGMENT, false);
        }

        return false;
    }

    public boolean isFromAppMain() {
        Bundle bundle = getArgumentBundle();

        if (bundle != null) {
            return bundle.getBoolean(KEY_IS_FROM_MAIN, false);
        }

        return false;
    }

    @Override
    public void onRetryCancel() {
        // A cancelled retry only hides the progress dialog.
        hideProgress();
    }

    public Bundle getArgumentBundle() {
        return argumentBundle;
    }

    public void setArgumentBundle(Bundle argumentBundle) {
        this.argumentBundle = argumentBundle;
    }

    public Bundle createSubFragmentArgs() {
        // The flag takes effect only once this bundle is passed to setArgumentBundle, since
        // isFromSettingFragment does not read the Fragment arguments.
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_SUB_FRAGMENT, true);
        return args;
    }

    public void createProgressDialog() {
        // Uses the context captured in onCreate; setCancelable(false) stops the back key and
        // outside touches from dismissing the dialog, so hideProgress is how it closes.
        progressDialog = new ProgressDialog(context, R.style.SSGTalkTheme);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(android.R.style.Widget_Holo_ProgressBar_Small);
    }

    public void showProgress() {
        // Does nothing without an activity or while the dialog is already up, so repeated calls
        // still show a single dialog.
        if (getActivity() == null) {
            return;
        }

        if (progressDialog != null && progressDialog.isShowing())
            return;

        if (progressDialog == null) {
            createProgressDialog();
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // Dismissal is skipped unless the dialog is showing; an IllegalArgumentException from
        // dismiss, such as when its window is no longer attached, is printed and ignored.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public void setSellerPostClip(final LikeButton likeButton, final OptionReacting message, final TextView likeCount, final RecSellerPostData sellerPostDataItem, DisplayMall mall) {
        // LikeUtils performs the like toggle; on insert or removal the stored count for the post's
        // like id moves by one and the TextView is redrawn from the store. Example: a stored count
        // of 4 becomes 5 after a like and the view shows "5". A failure leaves both unchanged.
        LikeUtils.onLikeClick(sellerPostDataItem, message, this, likeButton, new LikeListener() {
            @Override
            public void onLikeInserted() {
                int likeC = LikeStore2.INSTANCE.getSellerPostLikeCount(sellerPostDataItem.getLikeId()) + 1;
                LikeStore2.INSTANCE.updateLikeCountWithSellerPostCount(sellerPostDataItem.getLikeId(), likeC);
                refreshLikeCount(TalkBaseFragment.this, sellerPostDataItem, likeCount);
            }

            @Override
            public void onLikeRemoved() {
                int likeC = LikeStore2.INSTANCE.getSellerPostLikeCount(sellerPostDataItem.getLikeId()) - 1;
                LikeStore2.INSTANCE.updateLikeCountWithSellerPostCount(sellerPostDataItem.getLikeId(), likeC);
                refreshLikeCount(TalkBaseFragment.this, sellerPostDataItem, likeCount);
            }

            @Override
            public void onFail() {
            }
        });
    }

    public static void refreshLikeCount(TalkBaseFragment talkBaseFragment, RecSellerPostData sellerPostDataItem, TextView likeCount) {
        // Lets the anonymous listener redraw through the fragment instance.
        talkBaseFragment.showLikeCount(sellerPostDataItem, likeCount);
    }

    public final void showLikeCount(RecSellerPostData sellerPostDataItem, TextView likeCount) {
        // A positive count makes the view visible and shows the number; zero or a negative count
        // writes "0" without changing visibility.
        int likeL = LikeStore2.INSTANCE.getSellerPostLikeCount(sellerPostDataItem.getLikeId());
        if (likeL > 0) {
            likeCount.setVisibility(View.VISIBLE);
            likeCount.setText(likeL + "");
        } else {
            likeCount.setText("0");
        }
    }

    @Override
    public void onStoreClick(String sellerHomeId) {
        // An empty id resets the click counter and stops before any progress dialog or request.
        if (TextUtils.isEmpty(sellerHomeId)) {
            resetPendingClicks();
            return;
        }

        showProgress();

        ReqTalkMoveHome req = new ReqTalkMoveHome(sellerHomeId);
        // Looks up the seller home for this id using the top display mall's site number, then
        // opens the store page from the SellerHome it returns. The error callback and both
        // store-open callbacks reset the click counter and hide the progress dialog.
        req.setIdentifier("seller_home").send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), null, false, new DataRequest.ResultCallback<ReqTalkMoveHome, RecSellerHomeResult>() {
            @Override
            public boolean onResultError(ReqTalkMoveHome request, RecSellerHomeResult result) {
                super.onResultError(request, result);

                resetPendingClicks();
                hideProgress();
                return true;
            }

            @Override
            public void onResultSuccess(boolean success, ReqTalkMoveHome request, RecSellerHomeResult result) {
                super.onResultSuccess(success, request, result);
                SellerHome sellerHome = result.getSellerHome();

                TalkManager.getInstance().openStoreWeb(sellerHome, MallManager.getTopDisplayMall(), new StoreOpenCallback() {
                    @Override
                    public void onOpenFail() {
                        resetPendingClicks();
                        hideProgress();
                    }

                    @Override
                    public void onOpenSuccess() {
                        resetPendingClicks();
                        hideProgress();
                    }
                });
            }
        });
    }

    @Override
    public void onStoreClick(StoreInfo storeInfo) {
        // Opens the store straight from StoreInfo; no progress dialog is shown on this path.
        TalkManager.getInstance().openStoreWeb(storeInfo);
    }

    @Override
    public void onStoreClick(SellerHome sellerHome) {
        // A null SellerHome only resets the click counter.
        if (sellerHome == null) {
            resetPendingClicks();
            return;
        }

        // A non-empty SplVenId opens the store straight from this SellerHome. Otherwise a
        // non-empty seller home id falls back to the API lookup in the String overload, and with
        // neither, only the click counter is reset.
        if (!TextUtils.isEmpty(sellerHome.getSplVenId())) {
            showProgress();
            TalkManager.getInstance().openStoreWeb(sellerHome, MallManager.getTopDisplayMall(), new StoreOpenCallback() {
                @Override
                public void onOpenFail() {
                    resetPendingClicks();
                    hideProgress();
                }

                @Override
                public void onOpenSuccess() {
                    resetPendingClicks();
                    hideProgress();
                }
            });
        } else if (!TextUtils.isEmpty(sellerHome.getSellerHomeId())) {
            onStoreClick(sellerHome.getSellerHomeId());
        } else {
            resetPendingClicks();
        }
    }

    @Override
    public void onStoreClick(ContactData contactData) {
        // Same three-way choice as the SellerHome overload: open directly by SplVenId, else look
        // up by the contact's id, else only reset the counter.
        if (contactData == null) {
            resetPendingClicks();
            return;
        }

        if (!TextUtils.isEmpty(contactData.getSplVenId())) {
            showProgress();
            TalkManager.getInstance().openStoreWeb(contactData, MallManager.getTopDisplayMall(), new StoreOpenCallback() {
                @Override
                public void onOpenFail() {
                    resetPendingClicks();
                    hideProgress();
                }

                @Override
                public void onOpenSuccess() {
                    resetPendingClicks();
                    hideProgress();
                }
            });
        } else if (!TextUtils.isEmpty(contactData.getId())) {
            onStoreClick(contactData.getId());
        } else {
            resetPendingClicks();
        }
    }
}
