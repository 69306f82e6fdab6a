/*
 * Adapts ActionHost.handleAction to the one-argument ParamFunction shape, passing along the owner
 * and state captured at construction.
 */
package unnamed;

public class ActionInvoker implements ParamFunction {
    public final ActionHost owner;
    public final LazyContext state;

    public ActionInvoker(ActionHost owner, LazyContext state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public Object invoke(Object arg) {
        return ActionHost.handleAction(this.owner, this.state, (ActionHost.Action)arg);
    }
}
