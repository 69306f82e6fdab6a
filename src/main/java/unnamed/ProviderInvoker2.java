/*
 * Producer that calls ComponentRegistry.ComponentBuilder.create with the stored builder on every
 * invoke and returns its result without caching it.
 */
package unnamed;

/*
 * 實現 Producer：
 * ProviderInvoker2 實現了 Producer 介面，這表示它是一個生產者，負責透過 invoke() 方法生成一個物件實例。
 */
public class ProviderInvoker2 implements Producer {
    public final ComponentRegistry.ComponentBuilder provider;

    public ProviderInvoker2(ComponentRegistry.ComponentBuilder provider) {
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return ComponentRegistry.ComponentBuilder.create(provider);
    }
}
