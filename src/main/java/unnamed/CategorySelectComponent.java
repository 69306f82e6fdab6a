package unnamed;

import com.minolio.feature.category.presentation.sub.select.CategorySelectFragmentKt;

/** Entry point through which the fragment component injects CategorySelectFragmentKt. */
public interface CategorySelectComponent {
    void injectCategorySelectFragmentKt(CategorySelectFragmentKt categorySelectFragmentKt);
}
