/*
 * Zero-argument function that recomputes the held property's value through Property.computeValue
 * on every invoke, with no caching.
 */
package unnamed;

public class ProviderInvoker implements Function0 {
    public final Property property;

    public ProviderInvoker(Property property) {
        this.property = property;
    }

    @Override
    public Object invoke() {
        return Property.computeValue(this.property);
    }
}
