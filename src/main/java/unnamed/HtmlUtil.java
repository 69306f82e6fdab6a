package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Texts of the talk chats, plain or HTML-escaped for the HTML views.
 */
public final class HtmlUtil {

    private static final String NAME_SEPARATOR = ", ";

    private HtmlUtil() {
    }

    /**
     * The chat's title: the nicknames of its members other than the user, in member order, joined
     * with ", " (the user's own when the user is alone in it). html true escapes them for an HTML
     * text. Empty for no channel; the names need nothing from context.
     */
    public static String getDisplayMemberNames(Context context, GroupChannel channel, boolean html) {
        if (channel == null || channel.getMembers() == null) {
            return "";
        }
        String myUserId = TalkManager.getInstance().getUserId();
        List<String> names = new ArrayList<>();
        String myName = null;
        for (User member : channel.getMembers()) {
            if (member == null) {
                continue;
            }
            if (TextUtils.equals(member.getUserId(), myUserId)) {
                myName = member.getNickname();
            } else if (!TextUtils.isEmpty(member.getNickname())) {
                names.add(member.getNickname());
            }
        }
        if (names.isEmpty() && !TextUtils.isEmpty(myName)) {
            names.add(myName);
        }
        String joined = TextUtils.join(NAME_SEPARATOR, names);
        return html ? TextUtils.htmlEncode(joined) : joined;
    }

    /**
     * Shows text in the view with every occurrence of highlight in the colour, a "#rrggbb" string.
     */
    public static void setHighLightTextView(TextView view, String highlight, String text, String color) {
        view.setText(SpannableUtil.applyColor(new SpannableString(text), Color.parseColor(color), highlight));
    }
}
