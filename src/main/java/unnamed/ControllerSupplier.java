/*
 * Adapts a StateHolder to the Producer interface, so each invoke call delegates to
 * StateHolder.produce on the held controller.
 */
package unnamed;

public class ControllerSupplier implements Producer {
  public final StateHolder controller;

  public ControllerSupplier(StateHolder controller) {
    this.controller = controller;
  }

  @Override
  public Object invoke() {
    return StateHolder.produce(controller);
  }
}
