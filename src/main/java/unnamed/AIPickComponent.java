package unnamed;

import com.minolio.feature.search.aipick.presentation.screen.AIPickFragment;

/** Entry point through which the fragment component injects AIPickFragment. */
public interface AIPickComponent {
    void injectAIPickFragment(AIPickFragment aIPickFragment);
}
