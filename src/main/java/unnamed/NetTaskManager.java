package unnamed;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Keeps the requests that failed while a retry dialog is offered. Retry sends all of them
 * again; cancel reports the error to each of them. Either way the list is emptied.
 */
public class NetTaskManager {

    private static final NetTaskManager INSTANCE = new NetTaskManager();

    private final List<BaseNetCall> tasks = new ArrayList<>();

    public static NetTaskManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addSsgNetTask(BaseNetCall task) {
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
    }

    public void sendAllSsgNetTask() {
        for (BaseNetCall task : takeTasks()) {
            task.retry();
        }
    }

    public void sendNetError(int errorCode, Response response) {
        for (BaseNetCall task : takeTasks()) {
            // onNetFinish was already reported when the call failed.
            if (task.completeListener != null) {
                task.completeListener.onNetError(errorCode, response);
            }
        }
    }

    private synchronized List<BaseNetCall> takeTasks() {
        List<BaseNetCall> taken = new ArrayList<>(tasks);
        tasks.clear();
        return taken;
    }
}
