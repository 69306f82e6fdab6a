/*
 * Wraps a Callable as a lazily fetched string; fetch runs the callable and casts its result to
 * String.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ComputedStringSource extends LazyValue {

    public final Callable callable;

    public ComputedStringSource(Callable callable, SourceOptions options) {
        super(
                false, 1, 5, null, null, null
        );
        this.callable = callable;
    }

    @Override
    public final String fetch() {
        try {
            return (String) this.callable.call();
        } catch (Exception e) {
            // Checked exceptions from the callable are rethrown unchecked, with the original as
            // cause.
            throw new RuntimeException(e);
        }
    }

}
