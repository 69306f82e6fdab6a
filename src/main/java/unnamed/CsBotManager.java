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
}
