/*
 * Adapts an ActionController to ValueProvider: each invoke passes the held owner to the static
 * ActionController.supplyValue.
 */
package unnamed;

public class FieldSupplier implements ValueProvider {

    public final ActionController owner;

    public FieldSupplier(ActionController actionController) {
        this.owner = actionController;
    }

    @Override
    public Object invoke() {
        return ActionController.supplyValue(owner);
    }

}
