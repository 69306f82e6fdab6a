package unnamed;

/**
 * Listener of the search button of a menu bar shown on a search module (template) screen.
 */
public interface ModuleSearchListener {

    void onModuleTemplateSearchClick();
}
