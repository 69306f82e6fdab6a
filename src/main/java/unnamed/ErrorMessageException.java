package unnamed;

/**
 * Exception carrying an error message.
 */
public class ErrorMessageException extends BaseException {

    /**
     * The message goes unchanged to BaseException, and no cause is attached.
     */
    public ErrorMessageException(String errorMessage) {
        super(errorMessage);
    }
}
