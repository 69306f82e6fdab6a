package unnamed;

/**
 * The LNB brand filter screen as its presenter (LnbFilterBrandPresenter) holds it.
 */
public interface BrandView {
}
