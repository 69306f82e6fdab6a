package unnamed;

import kr.co.minolio.activity.etc.MainActivity;

/** Injects the launcher activity from the activity component. */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
