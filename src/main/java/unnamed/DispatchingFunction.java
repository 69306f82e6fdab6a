/*
 * Adapts a Dispatcher to ParamFunction: invoke casts its argument to Pair2 and passes both to
 * Dispatcher.dispatch.
 */
package unnamed;

public class DispatchingFunction implements ParamFunction {
    public final Dispatcher dispatcher;

    public DispatchingFunction(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public Object invoke(Object _request) {
        // An argument that is not a Pair2 throws ClassCastException before dispatch runs.
        return Dispatcher.dispatch(dispatcher, (Pair2) _request);
    }
}
