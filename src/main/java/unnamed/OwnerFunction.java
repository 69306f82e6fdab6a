/*
 * Adapts StateHolder.applyName to ParamFunction, binding the stored owner and casting each
 * argument to Name.
 */
package unnamed;

public class OwnerFunction implements ParamFunction {
    public final StateHolder owner;

    public OwnerFunction(StateHolder stateHolder) {
        this.owner = stateHolder;
    }

    @Override
    public Object invoke(Object o) {
        return StateHolder.applyName(this.owner, (Name) o);
    }
}
