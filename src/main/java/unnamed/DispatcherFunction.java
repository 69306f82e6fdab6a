/*
 * Binds one Dispatcher2 into a ParamFunction that casts each argument to AbstractSimpleType and
 * hands it to Dispatcher2.handle.
 */
package unnamed;

public class DispatcherFunction implements ParamFunction {
  public final Dispatcher2 dispatcher;

  public DispatcherFunction(Dispatcher2 dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public Object invoke(Object stateInfo) {
    return Dispatcher2.handle(dispatcher, (AbstractSimpleType) stateInfo);
  }
}
