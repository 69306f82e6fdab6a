package unnamed;

/**
 * The choices of the talk (SendBird) error dialogs: the user no longer exists, the screen is to
 * be left, or the failed call is to be retried or given up.
 */
public interface TalkErrorListener {

    void onUserNotFound();

    void onExit();

    void onRetry();

    void onCancel();
}
