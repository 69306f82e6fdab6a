package unnamed;

import com.minolio.base.presentation.productlist.specialstore.family.FamilyTemplateFragment;

/** Entry point through which the fragment component injects FamilyTemplateFragment. */
public interface FamilyComponent {
    void injectFamilyTemplateFragment(FamilyTemplateFragment familyTemplateFragment);
}
