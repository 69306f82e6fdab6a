package unnamed;

import com.minolio.feature.brandstore.template.family.FamilyTemplateFragment;

/** Entry point through which the fragment component injects FamilyTemplateFragment. */
public interface FamilyTemplateInjector {
    void injectFamilyTemplateFragment(FamilyTemplateFragment familyTemplateFragment);
}
