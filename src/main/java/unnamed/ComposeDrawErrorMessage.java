/*
 * Builds a log message from a captured exception only when invoke runs, prefixing the exception's
 * message; a null message appears as the text "null".
 */
package unnamed;

public final class ComposeDrawErrorMessage extends RenderableLambda implements Producer {

    public final Exception error;

    public ComposeDrawErrorMessage(Exception error) {
        super(0);
        this.error = error;
    }

    @Override public final Object invoke() {
        return "Compose draw error: " + this.error.getMessage();
    }
}
