/*
 * Wraps the inflated layout item_event_no_event in typed fields. Either inflate overload builds
 * the view tree and hands it to bind, which looks up the one image view and throws if it is
 * absent. The root must be a ConstraintLayout, because bind casts it to that type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEventNoEventBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivNoEvent;

  public ItemEventNoEventBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivNoEvent) {
    this.root = root;
    this.ivNoEvent = ivNoEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEventNoEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventNoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so a null parent is allowed
    // only when attachToParent is false; otherwise parent.addView throws.
    View root = inflater.inflate(R.layout.item_event_no_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventNoEventBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    missingId: {
      id = R.id.ivNoEvent;
      AppCompatImageView ivNoEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivNoEvent == null) {
        // Leaves the labelled block with id still holding R.id.ivNoEvent, so the exception below
        // can name that resource.
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemEventNoEventBinding((ConstraintLayout) rootView, ivNoEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing child with a NullPointerException whose message ends with the full
    // resource name looked up from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
