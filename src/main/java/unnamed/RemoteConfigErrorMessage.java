/*
 * Builds a log message for a failed remote config update from the captured exception, only when
 * invoked.
 */
package unnamed;

public final class RemoteConfigErrorMessage extends BaseLambda implements NoArgFunction {
    public final Exception $e;

    public RemoteConfigErrorMessage(Exception exc) {
        super(0);
        this.$e = exc;
    }

    @Override
    public final Object invoke() {
        return "Error updating config from remote: " + this.$e;
    }
}
