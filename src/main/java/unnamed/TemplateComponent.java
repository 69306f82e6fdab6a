package unnamed;

import com.minolio.feature.template.presentation.TemplateFragment;

/** Entry point through which the fragment component injects TemplateFragment. */
public interface TemplateComponent {
    void injectTemplateFragment(TemplateFragment templateFragment);
}
