package unnamed;

import androidx.annotation.Nullable;

import java.util.Stack;

/**
 * A (potentially trimmed) representation of the relevant data in a {@link Throwable}, its
 * cause(s), and their stack traces.
 */
public class TrimmedThrowableData {

    /**
     * May be null, because getLocalizedMessage returns null when the throwable has no message.
     */
    public final String localizedMessage;
    public final String className;
    public final StackTraceElement[] stacktrace;
    @Nullable
    public final TrimmedThrowableData cause;

    public TrimmedThrowableData(String localizedMessage, String className,
                                StackTraceElement[] stacktrace, @Nullable TrimmedThrowableData cause) {
        this.localizedMessage = localizedMessage;
        this.className = className;
        this.stacktrace = stacktrace;
        this.cause = cause;
    }

    /**
     * Create a {@link TrimmedThrowableData} from a {@link Throwable}.
     */
    public static TrimmedThrowableData makeTrimmedThrowableData(
        Throwable throwable, StackTraceTrimmer trimmer) {
        // 1. Traverse the chain of causes and push each throwable onto a stack.
        // 2. Starting at the end of the chain (i.e. root cause), iteratively create TrimmedThrowableData
        // objects, using each one as the cause of the next and passing down the trimmed stack trace
        // of the corresponding original Throwable collected in 1.
        Stack<Throwable> throwablesAndCauses = new Stack<>();
        // Pushes the outermost throwable first and its root cause last.
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            throwablesAndCauses.push(t);
        }
        TrimmedThrowableData last = null;
        // Pops the root cause first, so each new node can take the previously built node as its
        // cause. The final node corresponds to the throwable passed in.
        while (!throwablesAndCauses.isEmpty()) {
            Throwable nextOriginalThrowable = throwablesAndCauses.pop();
            last = new TrimmedThrowableData(
                nextOriginalThrowable.getLocalizedMessage(),
                nextOriginalThrowable.getClass().getName(),
                trimmer.getTrimmedStackTrace(nextOriginalThrowable.getStackTrace()),
                last);
        }
        // Null only when throwable is null, since nothing is pushed in that case.
        return last;
    }
}
