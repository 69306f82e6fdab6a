/*
 * Gives typed access to the views of the progress_bar_sheet layout. The ConstraintLayout root
 * doubles as clBottomSheet, and the children are a LinearProgressIndicator, two TextViews, a
 * SimpleDraweeView, a RecyclerView and one more TextView. inflate creates the tree and passes it
 * to bind, which checks six child IDs in order and builds the binding only when all six are found.
 * rootView and clBottomSheet always refer to the same view object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for R.layout.progress_bar_sheet; bind returns one only if every child view below is
 * found.
 */
public final class ProgressBarSheetBinding implements ViewBinding {
  /**
   * Same object as clBottomSheet; kept separately so getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final LinearProgressIndicator vIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final SimpleDraweeView sdImage;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView btnCartPage;

  private ProgressBarSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomSheet, @NonNull LinearProgressIndicator vIndicator,
      @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull SimpleDraweeView sdImage,
      @NonNull RecyclerView rvItems, @NonNull TextView btnCartPage) {
    this.rootView = rootView;
    this.clBottomSheet = clBottomSheet;
    this.vIndicator = vIndicator;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.sdImage = sdImage;
    this.rvItems = rvItems;
    this.btnCartPage = btnCartPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ProgressBarSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.progress_bar_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarSheetBinding bind(@NonNull View rootView) {
    // The root cast at the top of the block runs before any lookup, so a root that is not a
    // ConstraintLayout throws ClassCastException at once rather than the missing-view error.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The root itself is clBottomSheet, so it needs no lookup.
      ConstraintLayout clBottomSheet = (ConstraintLayout) rootView;

      // Lookups search only the root's descendants, so the root's own ID could never be found this
      // way.
      id = R.id.vIndicator;
      LinearProgressIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.sdImage;
      SimpleDraweeView sdImage = ViewBindings.findChildViewById(rootView, id);
      if (sdImage == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.btnCartPage;
      TextView btnCartPage = ViewBindings.findChildViewById(rootView, id);
      if (btnCartPage == null) {
        break missingId;
      }

      // The second cast repeats the first on the same view, so it cannot fail at this point.
      return new ProgressBarSheetBinding((ConstraintLayout) rootView, clBottomSheet, vIndicator,
          tvTitle, tvSubTitle, sdImage, rvItems, btnCartPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id still holding the lookup that came back null;
    // getResourceName turns that ID into its package:id/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
