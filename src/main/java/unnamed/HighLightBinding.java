/*
 * Wraps an inflated high_light layout as a ViewBinding. Both inflate paths end in bind, which
 * looks up the four child views by id and stores them, with the root, as final fields. If any of
 * those ids is absent, creation fails with a NullPointerException that names the first missing id,
 * so a binding never exists with a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.high_light; bind returns one only if every child view below is found.
 */
public final class HighLightBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts it to FrameLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view is found by ViewBindings.findChildViewById in the subtree of one of the
   * root's children, and is non-null once the constructor has run.
   */
  @NonNull
  public final ConstraintLayout clHighLightLink;

  @NonNull
  public final TextView tvHighLightLink;

  @NonNull
  public final ConstraintLayout clHighLightRepeat;

  @NonNull
  public final TextView tvHighLightRepeat;

  /**
   * Only bind calls this, after every lookup has succeeded, so nothing is checked here.
   */
  private HighLightBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clHighLightLink, @NonNull TextView tvHighLightLink, @NonNull ConstraintLayout clHighLightRepeat, @NonNull TextView tvHighLightRepeat) {
    this.rootView = rootView;
    this.clHighLightLink = clHighLightLink;
    this.tvHighLightLink = tvHighLightLink;
    this.clHighLightRepeat = clHighLightRepeat;
    this.tvHighLightRepeat = tvHighLightRepeat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.high_light, parent, false);
    // attachToParent with a null parent throws a NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighLightBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.clHighLightLink;
      ConstraintLayout clHighLightLink = ViewBindings.findChildViewById(rootView, id);
      if (clHighLightLink == null) {
        break missingId;
      }

      id = R.id.tvHighLightLink;
      TextView tvHighLightLink = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLightLink == null) {
        break missingId;
      }

      id = R.id.clHighLightRepeat;
      ConstraintLayout clHighLightRepeat = ViewBindings.findChildViewById(rootView, id);
      if (clHighLightRepeat == null) {
        break missingId;
      }

      id = R.id.tvHighLightRepeat;
      TextView tvHighLightRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLightRepeat == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast is the last thing that can fail.
      return new HighLightBinding((FrameLayout) rootView, clHighLightLink, tvHighLightLink, clHighLightRepeat, tvHighLightRepeat);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
