package unnamed;

public class InstallationIdListener implements AuthStateListener {
    public final ResultTaskSource<String> taskCompletionSource;

    public InstallationIdListener(ResultTaskSource<String> taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public boolean onStateReached(AuthStateInfo authStateInfo) {
        // Intermediate states return false; only unregistered, registered or errored states
        // complete the task with the installation id.
        if (!authStateInfo.isUnregistered()
                && !authStateInfo.isRegistered()
                && !authStateInfo.isErrored()) {
            return false;
        }
        taskCompletionSource.trySetResult(authStateInfo.getFirebaseInstallationId());
        return true;
    }

    @Override
    public boolean onException(Exception ex) {
        // Exceptions never complete the task here.
        return false;
    }
}
