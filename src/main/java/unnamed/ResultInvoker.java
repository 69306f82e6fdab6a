/*
 * Adapts a Dispatcher2 to ParamFunction: each invoke casts its input to Dispatcher2.Event2 and
 * dispatches it through the stored dispatcher.
 */
package unnamed;

public class ResultInvoker implements ParamFunction {

        public final Dispatcher2 dispatcher;

        public ResultInvoker(Dispatcher2 dispatcher) {
            this.dispatcher = dispatcher;
        }

        @Override
        public Object invoke(Object input) {
            return Dispatcher2.dispatch(dispatcher, (Dispatcher2.Event2) input);
        }
}
