/*
 * Captures a helper, a value and options so that invoke can run ActionHelper.compute with them
 * later, only when the producer is asked.
 */
package unnamed;

public class StaticDelegateCall implements Producer {
    public final ActionHelper target;
    public final ProtoValue state;
    public final ActionOptions options;

    public StaticDelegateCall(ActionHelper actionHelper, ProtoValue value, ActionOptions options) {
        this.target = actionHelper;
        this.state = value;
        this.options = options;
    }

    @Override
    public Object invoke() {
        return ActionHelper.compute(target, state, options);
    }
}
