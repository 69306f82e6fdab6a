/*
 * Holds typed references to the views of the fragment_app_static_viewer layout so callers avoid
 * repeated lookups. Both inflate methods end in bind, and a caller that already has an inflated
 * root can call bind directly. bind looks up the three required children by ID and builds the
 * holder only when every one is found; otherwise it throws, naming the first ID that was not
 * found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAppStaticViewerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView vContainer;

  @NonNull
  public final Space vSpace;

  @NonNull
  public final TextView vTitle;

  public FragmentAppStaticViewerBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull FragmentContainerView vContainer,
                                        @NonNull Space vSpace, @NonNull TextView vTitle) {
    this.rootView = rootView;
    this.vContainer = vContainer;
    this.vSpace = vSpace;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppStaticViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppStaticViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards makes inflate return the layout's own root
    // rather than the parent, which bind needs. The parent is still passed so the root gets layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_app_static_viewer, parent, false);
    // Parent must be non-null whenever attachToParent is true. The single-argument inflate passes
    // null with false, so this branch never runs for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppStaticViewerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor, and id still holds
    // the ID that failed, so the error names the absent view.
    missingId: {
      id = R.id.vContainer;
      FragmentContainerView vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.vSpace;
      Space vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      return new FragmentAppStaticViewerBinding((ConstraintLayout) rootView, vContainer, vSpace,
          vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
