package unnamed;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.ssgtalk.ContactData;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the talk's bot contacts as the talk start-up lists them; the CS bot (the customer center
 * chat's bot) is the first of them. Empty until the start-up answered.
 */
public final class CsBotManager {

    private static final CsBotManager INSTANCE = new CsBotManager();

    private final List<ContactData> botContacts = new ArrayList<>();

    private CsBotManager() {
    }

    public static CsBotManager getInstance() {
        return INSTANCE;
    }

    /** Replaces the bot contacts with the start-up's bot list (null clears them). */
    public synchronized void setBotContacts(@Nullable List<ContactData> bots) {
        botContacts.clear();
        if (bots != null) {
            botContacts.addAll(bots);
        }
    }

    /** The CS bot's contact, or null before the start-up listed a bot. */
    @Nullable
    public synchronized ContactData getCsBotContactData() {
        return botContacts.isEmpty() ? null : botContacts.get(0);
    }

    /**
     * The HappyTalk bot's contact (the bot that joins a CS bot chat when a counselor takes over):
     * the listed bot whose id or talk id names HappyTalk, or null when the start-up listed none.
     */
    @Nullable
    public synchronized ContactData getHappyTalkBotContactData() {
        for (ContactData bot : botContacts) {
            if (namesHappyTalk(bot.getId()) || namesHappyTalk(bot.getTalkId())) {
                return bot;
            }
        }
        return null;
    }

    private static boolean namesHappyTalk(@Nullable String id) {
        return id != null && id.toLowerCase(java.util.Locale.ROOT).contains("happytalk");
    }
}
