/*
 * Holds the position and message of a parse error; one constructor builds the message with
 * String.format.
 */
package unnamed;

public class ParseErrorInfo {

    public int position;
    public String message;

    /**
     * A format string that does not match args makes String.format throw IllegalFormatException.
     */
    public ParseErrorInfo(int position, String format, Object... args) {
        this.message = String.format(format, args);
        this.position = position;
    }

    public ParseErrorInfo(int position, String message) {
        this.position = position;
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        // Position 12 with message "bad token" gives "12: bad token".
        return position + ": " + message;
    }
}
