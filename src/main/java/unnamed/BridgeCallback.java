package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * The screen context that screens hand to their presenters, view models and views. Besides the
 * display mall, activity and fragment it exposes the lifecycle owner of the screen's view;
 * fragments get it from Fragment.getViewLifecycleOwner(), a bridge without a view returns null.
 */
public interface BridgeCallback extends ScreenContext {
    LifecycleOwner getViewLifecycleOwner();
}
