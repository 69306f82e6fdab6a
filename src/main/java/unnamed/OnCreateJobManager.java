package unnamed;

import android.app.Activity;

/**
 * Runs the jobs that the main screen starts at the end of its onCreate. The sources hold
 * none of those jobs (nothing registers or names one), so the main screen's call finds
 * nothing to run.
 */
public class OnCreateJobManager {

    private static final OnCreateJobManager INSTANCE = new OnCreateJobManager();

    public static OnCreateJobManager getInstance() {
        return INSTANCE;
    }

    public void doOnCreateJob(Activity activity) {
    }
}
