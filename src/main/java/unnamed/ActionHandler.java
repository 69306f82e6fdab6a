/*
 * Adapts a Dispatcher2 into a ParamFunction by passing each action, cast to TypeConstructor2, to
 * Dispatcher2.handleAction with the stored owner.
 */
package unnamed;

public class ActionHandler implements ParamFunction {
	public final Dispatcher2 owner;

	public ActionHandler(Dispatcher2 owner) {
		this.owner = owner;
	}

	@Override
	public Object invoke(Object action) {
		return Dispatcher2.handleAction(owner, (TypeConstructor2) action);
	}
}
