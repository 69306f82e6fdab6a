/*
 * Holds a replaceable TaskDecorator, starting as a pass-through instance and read through
 * getCurrent.
 */
package unnamed;

public final class DelegateHolder {

    public static TaskDecorator getCurrent() {
        return DelegateHolder.current;
    }

    public static final TaskDecorator defaultImpl = new PassThroughTaskDecorator();

    public static TaskDecorator current = DelegateHolder.defaultImpl;

}
