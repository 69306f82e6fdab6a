/*
 * Checked exception carrying only an integer error code, with no message.
 */
package unnamed;

public final class CodedException extends Exception {
    public final int errorCode;

    public CodedException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }
}
