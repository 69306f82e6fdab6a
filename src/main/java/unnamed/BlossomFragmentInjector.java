/*
 * Declares a single method that receives a BlossomTemplateFragment.
 */
package unnamed;

import com.minolio.feature.brandstore.template.blossom.BlossomTemplateFragment;

public interface BlossomFragmentInjector {
	void injectBlossomTemplateFragment(BlossomTemplateFragment templateFragment);

}
