/*
 * Producer whose invoke resolves the stored action against the stored target through
 * ScreenOwner.Action.resolve.
 */
package unnamed;

public class BoundCallable implements Producer {
	public final ScreenOwner.Action action;
	public final ScreenOwner target;

	public BoundCallable(ScreenOwner.Action action, ScreenOwner target) {
		this.action = action;
		this.target = target;
	}

	@Override
	public Object invoke() {
		return ScreenOwner.Action.resolve(action, target);
	}
}
