/*
 * Binds the views of the pd_layout_review_post_title layout to typed final fields through the
 * ViewBinding library. Each inflate overload creates the view tree and then calls bind. bind looks
 * up each required child by id and either builds the instance or throws, naming the missing view
 * by its resource name. getRoot returns the root that bind received, cast to ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

public final class ReviewPostTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Group grShowOnlyMyStore;

  @NonNull
  public final IconComponent icShowOnlyMyStore;

  @NonNull
  public final AppCompatTextView tvShowOnlyMyStore;

  @NonNull
  public final TextView tvTitle;

  public ReviewPostTitleBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull Group grShowOnlyMyStore,
      @NonNull IconComponent icShowOnlyMyStore, @NonNull AppCompatTextView tvShowOnlyMyStore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.grShowOnlyMyStore = grShowOnlyMyStore;
    this.icShowOnlyMyStore = icShowOnlyMyStore;
    this.tvShowOnlyMyStore = tvShowOnlyMyStore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewPostTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the three-argument overload never reaches
    // addView on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewPostTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then supplies
    // layout params, and attaching happens explicitly below.
    View root = inflater.inflate(LayoutIds.pd_layout_review_post_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewPostTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id being
    // searched. For example, if glStart is absent, id equals ViewIds.glStart when control reaches
    // the code after the block.
    missingId: {
      id = ViewIds.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = ViewIds.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = ViewIds.grShowOnlyMyStore;
      Group grShowOnlyMyStore = ViewBindings.findChildViewById(rootView, id);
      if (grShowOnlyMyStore == null) {
        break missingId;
      }

      id = ViewIds.icShowOnlyMyStore;
      IconComponent icShowOnlyMyStore = ViewBindings.findChildViewById(rootView, id);
      if (icShowOnlyMyStore == null) {
        break missingId;
      }

      id = ViewIds.tvShowOnlyMyStore;
      AppCompatTextView tvShowOnlyMyStore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOnlyMyStore == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout; a root of any other type throws
      // ClassCastException.
      return new ReviewPostTitleBinding((ConstraintLayout) rootView, glEnd, glStart,
          grShowOnlyMyStore, icShowOnlyMyStore, tvShowOnlyMyStore, tvTitle);
    }
    // This point is reached only through a break, so id names the first lookup that failed.
    // Resources.getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
