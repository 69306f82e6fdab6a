package unnamed;

import java.util.Observable;

/**
 * Tells the open talk chat lists that channels changed. Observers get a Bundle whose TYPE entry
 * names the change ("REFRESH", "MOVE", "INSERT", "CHANGE" or "REMOVE"): the changed channel is
 * under DATA, a refreshed list under DATAS and removed channels under REMOVE.
 */
public class ChatEventNotifier extends Observable {

    public static final String TYPE = "type";
    public static final String DATA = "data";
    public static final String DATAS = "datas";
    public static final String REMOVE = "remove";

    private static final ChatEventNotifier INSTANCE = new ChatEventNotifier();

    private ChatEventNotifier() {
    }

    public static ChatEventNotifier getInstance() {
        return INSTANCE;
    }

    /** Every call reaches the observers: the state is marked changed first. */
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
