/*
 * Holds a registration error and builds the message "Error registering activity lifecycle
 * callbacks: " plus that error's toString only when invoke is called.
 */
package unnamed;

public final class LifecycleRegistrationFailure extends RenderableLambda implements Producer {
    public final Throwable cause;

    public LifecycleRegistrationFailure(Throwable error) {
        super(0);
        this.cause = error;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Error registering activity lifecycle callbacks: ");
        sb.append(this.cause);
        return sb.toString();
    }
}
