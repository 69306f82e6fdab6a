package unnamed;

import android.view.View;

import com.minolio.base.data.entity.ssgtalk.SsgGroupChannel;

import java.util.ArrayList;

/**
 * Events of the search row on top of the talk lists (chats, sellers) and of the rows below it.
 * The chat search, which runs on the server, also reports its result; an edit list reports the
 * check box of a row. A screen overrides what its list sends.
 */
public interface TalkSearchListener {
    /** The text in the search row changed to keyword. */
    void onSearch(String keyword);

    /** The search button or the keyboard's search action was tapped. */
    void onSearchClick(View view, String keyword);

    void onSearchFocusChange(boolean hasFocus);

    /** The chat search was cleared. */
    default void onSearchEmpty() {
    }

    /** The channels the chat search found. */
    default void onChatSearchResult(ArrayList<SsgGroupChannel> channelList) {
    }

    /** The next page of channels the chat search found. */
    default void onChatSearchResultNext(ArrayList<SsgGroupChannel> channelList) {
    }

    /** The chat search failed. */
    default void onSearchError() {
    }

    /** The row at position, holding item, was checked (select) or unchecked. */
    default void onSelect(int position, Object item, boolean select) {
    }
}
