package unnamed;

/**
 * The presenter an LNB brand filter screen holds.
 */
public interface BrandPresenter {
}
