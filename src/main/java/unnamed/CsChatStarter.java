package unnamed;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.environs.SsgApplication;

/**
 * Starts the CS chat from a talk screen: the login check first, then the CS bot, as
 * {@link SsgTalkManager#openTalk} does. The CS chat opens only while the activity given is the
 * current one.
 */
public final class CsChatStarter {

    private final FragmentActivity activity;

    public CsChatStarter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * loginCallback replaces the default step after login (opening the CS bot); null keeps it.
     */
    public void execute(@Nullable LoginCallback3 loginCallback) {
        if (activity == null || activity != SsgApplication.sActivityContext) {
            return;
        }
        SsgTalkManager.openTalk(loginCallback);
    }
}
