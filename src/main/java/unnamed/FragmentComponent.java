package unnamed;

import com.minolio.base.presentation.variabletemplate.VariableTemplateFragment;

/** Entry point through which the fragment component injects VariableTemplateFragment. */
public interface FragmentComponent {
    void injectVariableTemplateFragment(VariableTemplateFragment variableTemplateFragment);
}
