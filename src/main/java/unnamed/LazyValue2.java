/*
 * Producer whose invoke hands owner and supplier to LazyOwner.produceValue and returns whatever
 * that call yields.
 */
package unnamed;

public class LazyValue2 implements Producer {
    public final LazyOwner owner;
    public final Producer supplier;

    public LazyValue2(LazyOwner owner, Producer supplier) {
        this.owner = owner;
        this.supplier = supplier;
    }

    @Override
    public Object invoke() {
        return LazyOwner.produceValue(owner, supplier);
    }
}
