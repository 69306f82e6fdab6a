package unnamed;

import com.minolio.feature.search.home.keyin.module.presentation.screen.SearchKeyInModuleFragment;

/** Entry point through which the fragment component injects SearchKeyInModuleFragment. */
public interface SearchKeyInModuleComponent {
    void injectSearchKeyInModuleFragment(SearchKeyInModuleFragment searchKeyInModuleFragment);
}
