package unnamed;

/**
 * Data source that the left menu's presenter is built with. The presenter keeps it but calls
 * none of it: the menu groups are built from the cached left-menu JSON.
 */
public interface LeftMenuInteractor {
}
