/*
 * Wraps a Callable as a named native function. Execution ignores the context and arguments, runs
 * the callable and passes its result to EvalResults.of.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class CallableFunction extends NativeFunction {

    public final Callable<Object> callable;

    public CallableFunction(final String name, final Callable<Object> callable) {
        super(name);

        this.callable = callable;
    }

    @Override
    public final Value execute(final CommandContext context, final List<Value> arguments) {
        try {
            // Any exception from call(), checked or unchecked, is rethrown wrapped in a
            // RuntimeException.
            return EvalResults.of(callable.call());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
