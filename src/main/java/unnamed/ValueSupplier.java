/*
 * Each invoke call returns CacheOwner.createValue applied to the owner given at construction.
 */
package unnamed;

public class ValueSupplier implements lz6 {

    public final CacheOwner owner;

    public ValueSupplier(CacheOwner cacheOwner) {
        this.owner = cacheOwner;
    }

    @Override
    public Object invoke() {
        return CacheOwner.createValue(this.owner);
    }
}
