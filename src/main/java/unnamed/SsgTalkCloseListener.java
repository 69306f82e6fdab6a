package unnamed;

/**
 * Told by the talk headers which close was asked for: onClose for the back and close buttons
 * (the current screen), onCloseSsgTalkAll for the dimmed area (every talk screen).
 */
public interface SsgTalkCloseListener {

    void onClose();

    void onCloseSsgTalkAll();
}
