package unnamed;

import com.minolio.feature.category.module.presentation.screen.CategoryModuleFragment;

/** Entry point through which the fragment component injects CategoryModuleFragment. */
public interface CategoryModuleComponent {
    void injectCategoryModuleFragment(CategoryModuleFragment categoryModuleFragment);
}
