package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkSellerBookmarkUpdate;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import com.minolio.base.presentation.ssgtalk.view.TalkBaseFragment;

import java.util.ArrayList;
import java.util.Collections;

import data.entity.SellerList;

/**
 * Bookmarks or un-bookmarks one seller of the member's talk contacts, as HideManager hides one.
 * The callback hears of the result only while the screen is still attached; no row view takes
 * part, so the callbacks get a null view.
 */
public final class BookmarkUpdater {

    private BookmarkUpdater() {
    }

    public interface BookmarkCallback {
        void onBookMark(@Nullable View view, @NonNull ContactData contact, boolean bookmark);

        void onBookMarkError(@Nullable View view);
    }

    /**
     * Bookmarks (bookmark true) or un-bookmarks contact; the seller as the server answers with it
     * replaces its copy in the shared talk contact list, and contact takes the new state.
     */
    public static void bookMarkUpdate(@NonNull TalkBaseFragment fragment, @NonNull ContactData contact, boolean bookmark, @NonNull BookmarkCallback callback) {
        new ReqTalkSellerBookmarkUpdate(TalkRequestBodies.getSellerUpdateBody(Collections.singletonList(contact), bookmark))
                .send(new ApiRequest.MallSiteInfo(fragment.getDisplayMall().getSiteNo()), null, false,
                        new DataRequest.ResultCallback<ReqTalkSellerBookmarkUpdate, SellerList>() {
                            @Override
                            public boolean onResultError(ReqTalkSellerBookmarkUpdate request, SellerList result) {
                                super.onResultError(request, result);
                                if (fragment.getActivity() != null) {
                                    callback.onBookMarkError(null);
                                }
                                return true;
                            }

                            @Override
                            public void onResultSuccess(boolean success, ReqTalkSellerBookmarkUpdate request, SellerList result) {
                                super.onResultSuccess(success, request, result);
                                if (fragment.getActivity() == null) {
                                    return;
                                }
                                contact.setBookmarked(bookmark);
                                ArrayList<ContactData> changed = result == null ? new ArrayList<>() : ContactData.getSellerToContactData(result, ContactData.GROUP.SELLER);
                                for (ContactData seller : changed) {
                                    TalkManager.getInstance().updateList(seller);
                                }
                                callback.onBookMark(null, changed.isEmpty() ? contact : changed.get(0), bookmark);
                            }
                        });
    }
}
