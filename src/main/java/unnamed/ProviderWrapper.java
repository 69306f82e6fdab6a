/*
 * Creates a new ContextClient on each get from the wrapped delegate's context. The delegate must
 * also be a ContextHolder, or get throws ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ProviderWrapper implements Provider {

    public final Provider delegate;

    public ProviderWrapper(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Context context = ((ContextHolder) this.delegate).getContext();
        return new ContextClient(context);
    }
}
