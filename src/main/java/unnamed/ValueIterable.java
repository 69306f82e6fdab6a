/*
 * Iterable over a ValueList that returns a fresh ListCursor on each iterator() call; the
 * two-argument constructor ignores its access argument.
 */
package unnamed;

import java.util.Iterator;

/**
 * ValueList的可遍歷視圖
 * <li>可快捷遍歷ValueList</li>
 */
public final class ValueIterable extends AbstractIterable {

    public final ValueList source;

    public ValueIterable(ValueList source) {
        super(source, null);
        this.source = source;
    }

    public ValueIterable(ValueList source, ValueListAccess access) {
        this(source);
    }

    @Override
    public final Iterator iterator() {
        return new ListCursor(source, null);
    }

}
