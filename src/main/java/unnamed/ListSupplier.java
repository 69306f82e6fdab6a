/*
 * Producer that returns ListUtils.evaluate applied to the stored list each time invoke runs.
 */
package unnamed;

import java.util.List;

public class ListSupplier implements Producer {
    public final List list;

    public ListSupplier(List list) {
        this.list = list;
    }

    @Override
    public Object invoke() {
        return ListUtils.evaluate(this.list);
    }
}
