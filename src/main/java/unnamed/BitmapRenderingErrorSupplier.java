/*
 * A no-argument function whose invoke returns the same fixed error message string on every call;
 * INSTANCE is a shared instance, so callers need not construct their own.
 */
package unnamed;

public final class BitmapRenderingErrorSupplier extends RenderableLambda implements NoArgFunction {
    public static final BitmapRenderingErrorSupplier INSTANCE = new BitmapRenderingErrorSupplier();

    public BitmapRenderingErrorSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "AndroidViewBitmapRendering: Error getting base64 for bitmap rendering";
    }
}
