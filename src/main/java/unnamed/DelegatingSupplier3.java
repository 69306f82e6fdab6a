package unnamed;

/**
 * Zero-argument function that returns ScreenStateHolder.provideValue for the holder captured at
 * construction, on each call.
 */
public class DelegatingSupplier3 implements Function0 {
    public final ScreenStateHolder owner;

    public DelegatingSupplier3(ScreenStateHolder screenStateHolder) {
        this.owner = screenStateHolder;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return ScreenStateHolder.provideValue(this.owner);
    }
}
