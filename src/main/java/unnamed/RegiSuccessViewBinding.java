/*
 * Holds typed references to the views of the regi_success_view layout. inflate builds the layout
 * and hands its root to bind, which looks up each required child by id and then either wraps the
 * root and the four children in one binding or throws. Instances are made only through bind, so
 * every field is set once and is never null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.regi_success_view; bind returns one only if every child view below is
 * found.
 */
public final class RegiSuccessViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final View vTitleDivider;

  /**
   * This binding only holds the list; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private RegiSuccessViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvReward, @NonNull View vTitleDivider, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvReward = tvReward;
    this.vTitleDivider = vTitleDivider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the FrameLayout a caller adds to a hierarchy or sets as content.
    return rootView;
  }

  @NonNull
  public static RegiSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the root element are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegiSuccessViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.regi_success_view, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, and the same root is bound and returned either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegiSuccessViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvTitle;
      // findChildViewById searches the views below rootView, not rootView itself.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.vTitleDivider;
      View vTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTitleDivider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout, and any other root type fails here
      // with ClassCastException.
      return new RegiSuccessViewBinding((FrameLayout) rootView, tvTitle, tvReward, vTitleDivider, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package-qualified id name, in the form package:id/tvReward when
    // tvReward is the view that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
