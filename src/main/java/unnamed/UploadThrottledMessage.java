/*
 * A Producer whose invoke returns the fixed message "Upload throttled" on every call; INSTANCE
 * lets callers reuse one object.
 */
package unnamed;

public final class UploadThrottledMessage extends RenderableLambda implements Producer {

    public static final UploadThrottledMessage INSTANCE = new UploadThrottledMessage();

    public UploadThrottledMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Upload throttled";
    }
}
