package unnamed;

import java.util.Observable;

/**
 * Passes talk chat events to the screens that watch them. An event is a Bundle: its kind under
 * {@link #TYPE} ("CHANGE", "JOIN_USER", "LEFT_USER"), the channel under {@link #DATA} and the
 * talk id of the user concerned under {@link #TALK_ID}.
 */
public final class TalkEventBus extends Observable {

    public static final String TYPE = "TYPE";
    public static final String DATA = "DATA";
    public static final String TALK_ID = "TALK_ID";

    private static final TalkEventBus INSTANCE = new TalkEventBus();

    private TalkEventBus() {
    }

    public static TalkEventBus getInstance() {
        return INSTANCE;
    }

    /**
     * Every event reaches the observers; Observable would otherwise drop it unless marked changed.
     */
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
