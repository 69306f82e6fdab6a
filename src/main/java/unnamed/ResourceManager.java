package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Keeps the most recent captured API calls for the API history screen. Calls are offered from
 * OkHttp's threads and read on the main thread, so every access is synchronized.
 */
public class ResourceManager {

    public static final int MAX_SIZE = 200;

    private static ResourceManager instance;

    private final LinkedList<LogEvent> events = new LinkedList<>();

    public static synchronized ResourceManager getInstance() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    /**
     * Adds a call; the oldest one is dropped once MAX_SIZE calls are kept.
     *
     * @return false when the event is null and nothing was added
     */
    public synchronized boolean offer(LogEvent event) {
        if (event == null) {
            return false;
        }
        if (events.size() >= MAX_SIZE) {
            events.removeFirst();
        }
        return events.offer(event);
    }

    /**
     * A copy of the kept calls, oldest first; changing it does not change what is kept.
     */
    public synchronized ArrayList<LogEvent> getData() {
        return new ArrayList<>(events);
    }

    public synchronized void release() {
        events.clear();
    }
}
