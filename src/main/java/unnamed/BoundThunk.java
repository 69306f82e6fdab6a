/*
 * Stores a helper, input and options when built, and invoke passes all three to the static
 * ActionHelper.invokeWith and returns its result unchanged.
 */
package unnamed;

// Defers a call to ActionHelper with the captured arguments.
public class BoundThunk implements Producer {
    public final ActionHelper helper;
    public final ActionInput input;
    public final ActionOptions options;

    public BoundThunk(ActionHelper helper, ActionInput input, ActionOptions options) {
        this.helper = helper;
        this.input = input;
        this.options = options;
    }

    @Override
    public Object invoke() {
        return ActionHelper.invokeWith(this.helper, this.input, this.options);
    }
}
