package unnamed;

/**
 * The screen a brand home list (BrandAdapter) hands its rows' taps to.
 */
public interface BrandBridge extends BrandHomeListener {
}
