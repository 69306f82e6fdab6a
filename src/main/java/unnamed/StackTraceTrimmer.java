/*
 * Shortens stack traces by collapsing runs of frames that repeat back to back. trimRepeats walks
 * the trace once and maps each frame to the index where it was last seen. It asks
 * isRepeatingSequence whether the frames since then recur right away. getTrimmedStackTrace applies
 * it with the configured depth, which defaults to 1.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StackTraceTrimmer implements TrimmingStrategy {

    public final int stackTraceDepth;

    public StackTraceTrimmer() {
        this(1);
    }

    public StackTraceTrimmer(int stackTraceDepth) {
        this.stackTraceDepth = stackTraceDepth;
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        final StackTraceElement[] trimmedStackTrace = trimRepeats(stackTrace, stackTraceDepth);
        // When nothing was removed, the input array itself is returned rather than the copy.
        if (trimmedStackTrace.length < stackTrace.length) {
            return trimmedStackTrace;
        }
        return stackTrace;
    }

    /** Checks whether the entries from {@code previousIndex} up to {@code currentIndex} repeat right after {@code currentIndex}. */
    public static boolean isRepeatingSequence(
        final StackTraceElement[] array, int previousIndex, int currentIndex) {
        final int period = currentIndex - previousIndex;
        // A match needs a whole period of frames left: with 7 frames, indexes 4 and 6 give period
        // 2, and 6 + 2 > 7 rejects it.
        if (currentIndex + period > array.length) {
            return false;
        }

        for (int i = 0; i < period; i++) {
            if (!array[previousIndex + i].equals(array[currentIndex + i])) {
                return false;
            }
        }

        return true;
    }

    /** Collapses repeated sequences of frames, keeping at most {@code allowedRepeats} copies of each. */
    public static StackTraceElement[] trimRepeats(
        final StackTraceElement[] stackTrace, int allowedRepeats) {

        final Map<StackTraceElement, Integer> seen = new HashMap<>();
        final StackTraceElement[] result = new StackTraceElement[stackTrace.length];

        int consecutiveRepeatCount = 1, resultIndex = 0;

        for (int i = 0; i < stackTrace.length; i++) {
            final StackTraceElement element = stackTrace[i];
            final Integer lastSeenAt = seen.get(element);
            final int index = i;

            // Example with allowedRepeats 1 and frames A,B,A,B,A,B,C: at index 2, A was seen at 0
            // and frames 0..1 equal 2..3, so the run is skipped; at index 4 the same holds against
            // index 2; C is kept, giving A,B,C.
            if (lastSeenAt != null && isRepeatingSequence(stackTrace, lastSeenAt, i)) {
                int period = i - lastSeenAt;
                // The count already includes the copy emitted earlier, so an allowedRepeats of 1
                // drops every repeat.
                if (consecutiveRepeatCount < allowedRepeats) {
                    System.arraycopy(stackTrace, i, result, resultIndex, period);
                    resultIndex += period;
                    consecutiveRepeatCount += 1;
                }

                // skip the rest of the repeated sequence
                i += period - 1;

            } else {
                result[resultIndex] = stackTrace[i];
                resultIndex += 1;

                consecutiveRepeatCount = 1;
            }


            seen.put(element, index);
        }


        final StackTraceElement[] trimmedResult = new StackTraceElement[resultIndex];
        System.arraycopy(result, 0, trimmedResult, 0, resultIndex);
        return trimmedResult;
    }
}
