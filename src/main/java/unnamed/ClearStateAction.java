/*
 * Resets the target's state in three steps: it clears the values, drops any pending value and
 * marks the state inactive.
 */
package unnamed;

public final class ClearStateAction extends BaseAction {
    public final ActionTarget target;

    public ClearStateAction(final ActionTarget target) {
        this.target = target;
    }

    @Override
    public final void execute() {
        ActionTargetHelper.clearValues(target.state);
        ActionTargetHelper.setPendingValue(target.state, null);
        ActionTargetHelper.setActive(target.state, false);
    }
}
