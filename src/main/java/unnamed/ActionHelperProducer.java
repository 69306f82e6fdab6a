/*
 * Captures a helper, a flag and options when built, and defers the call to ActionHelper.runAction
 * until invoke runs.
 */
package unnamed;

public class ActionHelperProducer implements Producer {

	private final ActionHelper target;

	private final boolean enabled;

	private final ProtoValue options;

	public ActionHelperProducer(ActionHelper target, boolean enabled, ProtoValue options) {
		this.target = target;
		this.enabled = enabled;
		this.options = options;
	}

	@Override
	public Object invoke() {
		return ActionHelper.runAction(target, enabled, options);
	}
}
