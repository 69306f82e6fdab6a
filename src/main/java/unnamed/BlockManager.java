package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkBlockUpdate;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import com.minolio.base.presentation.ssgtalk.view.TalkBaseFragment;
import com.sendbird.android.User;

import data.entity.ContactDataResult;
import view.widget.AddProgressView;

/**
 * Blocks or unblocks one talk contact (a buddy, a seller or a chat member) for the talk screens.
 * The row's button view, when it is an AddProgressView, shows progress while the request runs;
 * the listener hears of the result only while the screen is still attached.
 */
public final class BlockManager {

    private BlockManager() {
    }

    /**
     * What a screen hears of a block request: the contact as the server changed it, or an error.
     */
    public interface BlockListener {
        void onBlocked(@Nullable View targetView, @NonNull ContactData contact, boolean block);

        void onBlockError(@Nullable View targetView);
    }

    /** A one-off listener of a block request. */
    public interface BlockCallback extends BlockListener {
    }

    /**
     * Blocks (block true) or unblocks contact; the changed contact also replaces its copy in the
     * shared talk contact list.
     */
    public static void blockUpdate(@NonNull TalkBaseFragment fragment, @Nullable View targetView, @NonNull ContactData contact, boolean block, @NonNull BlockListener listener) {
        if (targetView instanceof AddProgressView) {
            ((AddProgressView) targetView).startProgress();
        }
        JsonObject body = new JsonObject();
        body.addProperty("value", block);
        new ReqTalkBlockUpdate(contact, body).send(new ApiRequest.MallSiteInfo(fragment.getDisplayMall().getSiteNo()), null, false,
                new DataRequest.ResultCallback<ReqTalkBlockUpdate, ContactDataResult>() {
                    @Override
                    public boolean onResultError(ReqTalkBlockUpdate request, ContactDataResult result) {
                        super.onResultError(request, result);
                        if (fragment.getActivity() != null) {
                            if (targetView instanceof AddProgressView) {
                                ((AddProgressView) targetView).refresh();
                            }
                            listener.onBlockError(targetView);
                        }
                        return true;
                    }

                    @Override
                    public void onResultSuccess(boolean success, ReqTalkBlockUpdate request, ContactDataResult result) {
                        super.onResultSuccess(success, request, result);
                        if (fragment.getActivity() == null) {
                            return;
                        }
                        ContactData changed = result != null && result.getData() != null ? result.getData() : contact;
                        TalkManager.getInstance().updateList(changed);
                        listener.onBlocked(targetView, changed, block);
                    }
                });
    }

    /**
     * Blocks or unblocks the chat member user, known as contact when the screen has its contact;
     * a contact without a talk id is addressed by the member's id.
     */
    public static void blockUpdate(@NonNull TalkBaseFragment fragment, @Nullable View targetView, @Nullable ContactData contact, @NonNull User user, boolean block, @NonNull BlockListener listener) {
        ContactData target = contact != null ? contact : new ContactData();
        if (TextUtils.isEmpty(target.getTalkId())) {
            target.setTalkId(user.getUserId());
        }
        if (TextUtils.isEmpty(target.getNickName())) {
            target.setNickName(user.getNickname());
        }
        blockUpdate(fragment, targetView, target, block, listener);
    }
}
