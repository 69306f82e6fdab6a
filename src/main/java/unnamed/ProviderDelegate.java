/*
 * Wraps another Producer and, on each invoke, returns the result of passing it to
 * Providers.resolveScope.
 */
package unnamed;

public class ProviderDelegate implements Producer {

    public final Producer delegate;

    public ProviderDelegate(Producer delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        return Providers.resolveScope(delegate);
    }
}
