package unnamed;

import com.minolio.base.presentation.productlist.specialstore.blossom.BlossomTemplateFragment;

/** Entry point through which the fragment component injects BlossomTemplateFragment. */
public interface BlossomComponent {
    void injectBlossomTemplateFragment(BlossomTemplateFragment blossomTemplateFragment);
}
