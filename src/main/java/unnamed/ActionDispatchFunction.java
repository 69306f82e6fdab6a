/*
 * Adapts an ActionDispatcher to SingleArgFunction: invoke casts its argument to ValueEntry and
 * passes it, with the stored dispatcher, to ActionDispatcher.onEntry.
 */
package unnamed;

public class ActionDispatchFunction implements SingleArgFunction {
    public final ActionDispatcher owner;

    public ActionDispatchFunction(ActionDispatcher actionDispatcher) {
        this.owner = actionDispatcher;
    }

    @Override
    public Object invoke(Object obj) {
        return ActionDispatcher.onEntry(this.owner, (ValueEntry) obj);
    }
}
