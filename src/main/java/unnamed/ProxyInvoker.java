/*
 * Adapts ActionController.invokeAction to UnaryFunction, casting each argument to TypeConstructor2
 * and pairing it with the stored owner.
 */
package unnamed;

public class ProxyInvoker implements UnaryFunction {
    public final ActionController owner;

    public ProxyInvoker(ActionController owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        return ActionController.invokeAction(this.owner, (TypeConstructor2) obj);
    }
}
