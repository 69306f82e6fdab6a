package unnamed;

import com.minolio.feature.search.home.autocomplete.presentation.screen.AutoCompleteQueryFragment;

/** Entry point through which the fragment component injects AutoCompleteQueryFragment. */
public interface AutoCompleteQueryComponent {
    void injectAutoCompleteQueryFragment(AutoCompleteQueryFragment autoCompleteQueryFragment);
}
