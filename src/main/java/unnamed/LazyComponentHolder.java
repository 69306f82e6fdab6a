/*
 * Builds the generated component on first request and caches it, using double-checked locking so
 * concurrent callers all receive the same instance.
 */
package unnamed;

public final class LazyComponentHolder implements GeneratedComponentHolder<Object> {

    public final ComponentSupplier mComponentProvider;
    /**
     * volatile makes a fully assigned instance visible to threads that read it without taking the
     * lock.
     */
    public volatile Object mGeneratedInstance;
    public final Object lock = new Object();

    public LazyComponentHolder(ComponentSupplier componentProvider) {
        mComponentProvider = componentProvider;
    }

    @Override
    public Object generatedComponent() {
        if (mGeneratedInstance == null) {
            synchronized (lock) {
                // Checked again under the lock because another thread may have assigned it while
                // this one waited.
                if (mGeneratedInstance == null) {
                    mGeneratedInstance = mComponentProvider.get();
                }
            }
        }
        return mGeneratedInstance;
    }
}
