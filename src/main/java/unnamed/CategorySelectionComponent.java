package unnamed;

import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.presentation.screen.CategorySelectionFragment;

/** Entry point through which the fragment component injects CategorySelectionFragment. */
public interface CategorySelectionComponent {
    void injectCategorySelectionFragment(CategorySelectionFragment categorySelectionFragment);
}
