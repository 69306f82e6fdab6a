/*
 * Gives typed access to the eight child views of the custom info detail input layout: two edit
 * fields, two constraint groups and four text views. The inflate overloads create the layout and
 * pass its root to bind. bind resolves every child in a fixed order and either returns a binding
 * holding all of them or throws, naming the first id it could not resolve. Callers who already
 * have the inflated root can call bind directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.list_item_review_custom_info_detail_input; bind returns one only if every child view
 * below is found.
 */
public final class ReviewCustomInfoDetailInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etDetail1;

  @NonNull
  public final EditText etDetail2;

  /**
   * Group is a ConstraintLayout helper. It is looked up like any other child, so a layout without
   * it fails bind the same way a missing text field would.
   */
  @NonNull
  public final Group grDetail1;

  @NonNull
  public final Group grDetail2;

  @NonNull
  public final TextView tvDetailDesc1;

  @NonNull
  public final TextView tvDetailDesc2;

  @NonNull
  public final TextView tvDetailSubTitle;

  @NonNull
  public final TextView tvDetailTitle;

  /**
   * Only reachable from bind, after each of the eight lookups returned a view; the root is stored
   * as FrameLayout because bind casts to it.
   */
  private ReviewCustomInfoDetailInputBinding(@NonNull FrameLayout rootView, @NonNull EditText etDetail1, @NonNull EditText etDetail2, @NonNull Group grDetail1, @NonNull Group grDetail2, @NonNull TextView tvDetailDesc1, @NonNull TextView tvDetailDesc2, @NonNull TextView tvDetailSubTitle, @NonNull TextView tvDetailTitle) {
    this.rootView = rootView;
    this.etDetail1 = etDetail1;
    this.etDetail2 = etDetail2;
    this.grDetail1 = grDetail1;
    this.grDetail2 = grDetail2;
    this.tvDetailDesc1 = tvDetailDesc1;
    this.tvDetailDesc2 = tvDetailDesc2;
    this.tvDetailSubTitle = tvDetailSubTitle;
    this.tvDetailTitle = tvDetailTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewCustomInfoDetailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true presumes a non-null parent, since the view is added to it
   * before binding.
   */
  @NonNull
  public static ReviewCustomInfoDetailInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.list_item_review_custom_info_detail_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewCustomInfoDetailInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Edit fields are checked first, so if etDetail2 and tvDetailTitle are both absent, the
      // exception names etDetail2.
      id = R.id.etDetail1;
      EditText etDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (etDetail1 == null) {
        break missingId;
      }

      id = R.id.etDetail2;
      EditText etDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (etDetail2 == null) {
        break missingId;
      }

      id = R.id.grDetail1;
      Group grDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (grDetail1 == null) {
        break missingId;
      }

      id = R.id.grDetail2;
      Group grDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (grDetail2 == null) {
        break missingId;
      }

      id = R.id.tvDetailDesc1;
      TextView tvDetailDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDetailDesc2;
      TextView tvDetailDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDetailSubTitle;
      TextView tvDetailSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSubTitle == null) {
        break missingId;
      }

      id = R.id.tvDetailTitle;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here even though all children were found.
      return new ReviewCustomInfoDetailInputBinding((FrameLayout) rootView, etDetail1, etDetail2, grDetail1, grDetail2, tvDetailDesc1, tvDetailDesc2, tvDetailSubTitle, tvDetailTitle);
    }
    // Reached only through a break, with id still holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
