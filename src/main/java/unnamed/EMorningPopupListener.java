package unnamed;

/**
 * The early-morning popup's click callbacks; the same contract as {@link PopupEventListener}.
 */
public interface EMorningPopupListener extends PopupEventListener {
}
