package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for bottom_sheet_web. The root is the sheet itself and holds the web fragment, so
 * flContainer is the root view.
 */
public final class BottomSheetWebBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView flContainer;

  public BottomSheetWebBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent gives layout params only.
    View root = inflater.inflate(R.layout.bottom_sheet_web, parent, false);
    // With attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWebBinding bind(@NonNull View rootView) {
    // The root carries the flContainer id itself, so no child lookup is needed.
    FragmentContainerView flContainer = (FragmentContainerView) rootView;
    return new BottomSheetWebBinding(flContainer, flContainer);
  }
}
