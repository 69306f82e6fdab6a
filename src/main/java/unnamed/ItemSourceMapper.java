/*
 * Casts its argument to ItemSource and returns ItemSourceMapping.map of it; the shared INSTANCE
 * keeps no state.
 */
package unnamed;

public class ItemSourceMapper implements ParamFunction {

    public static final ItemSourceMapper INSTANCE = new ItemSourceMapper();

    @Override
    public Object invoke(Object obj) {
        ItemSource item = (ItemSource) obj;
        return ItemSourceMapping.map(item);
    }
}
