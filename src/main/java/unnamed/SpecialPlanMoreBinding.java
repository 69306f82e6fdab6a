/*
 * Holds an inflated special_plan_more layout so its FrameLayout root and four child views can be
 * reached as typed fields. Both inflate overloads inflate the layout and then call bind, which
 * looks the children up in a fixed order and builds the instance only after all four are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.special_plan_more; bind returns one only if every child view below is
 * found.
 */
public final class SpecialPlanMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lyMore;

  @NonNull
  public final View tripMoreBg;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space spaceBottom;

  /**
   * Private, so instances come only through bind, and every field is already checked to be
   * non-null.
   */
  private SpecialPlanMoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lyMore, @NonNull View tripMoreBg, @NonNull Space spaceTop, @NonNull Space spaceBottom) {
    this.rootView = rootView;
    this.lyMore = lyMore;
    this.tripMoreBg = tripMoreBg;
    this.spaceTop = spaceTop;
    this.spaceBottom = spaceBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialPlanMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialPlanMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.special_plan_more, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialPlanMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run lyMore, tripMoreBg, spaceTop, spaceBottom, so with both tripMoreBg and
      // spaceBottom absent, the message names tripMoreBg.
      id = R.id.lyMore;
      LinearLayout lyMore = ViewBindings.findChildViewById(rootView, id);
      if (lyMore == null) {
        break missingId;
      }

      id = R.id.tripMoreBg;
      View tripMoreBg = ViewBindings.findChildViewById(rootView, id);
      if (tripMoreBg == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException, after all four lookups succeed.
      return new SpecialPlanMoreBinding((FrameLayout) rootView, lyMore, tripMoreBg, spaceTop, spaceBottom);
    }
    // getResourceName gives the full package:type/entry form of the id, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
