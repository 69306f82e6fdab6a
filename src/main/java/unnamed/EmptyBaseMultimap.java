/*
 * Empty multimap backed by an empty BaseImmutableMap, with one shared INSTANCE.
 */
package unnamed;

public class EmptyBaseMultimap extends BaseImmutableMultimap<Object, Object> {

    private static final long serialVersionUID = 0;

    public static final EmptyBaseMultimap INSTANCE = new EmptyBaseMultimap();

    public EmptyBaseMultimap() {
        super(BaseImmutableMap.of(), 0);
    }

    /**
     * Java serialization calls readResolve, so a deserialized copy is replaced by INSTANCE.
     */
    private Object readResolve() {
        return EmptyBaseMultimap.INSTANCE;
    }
}
