package unnamed;

import com.google.common.base.Preconditions;

/**
 * The argument, state and index checks the copied Guava and gRPC helpers call under this name;
 * each one delegates to Guava's {@link Preconditions}, so the messages and exceptions are Guava's.
 */
public final class Preconditions7 {

    private Preconditions7() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        Preconditions.checkArgument(expression, errorMessageTemplate, errorMessageArgs);
    }

    public static int checkElementIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    public static int checkPositionIndex(int index, int size) {
        return Preconditions.checkPositionIndex(index, size);
    }
}
