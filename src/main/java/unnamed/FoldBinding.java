/*
 * Holds the views of the fold layout, found once by id so callers don't look them up again.
 * Callers get an instance only through inflate or bind. Both inflate overloads end in bind, which
 * checks each required child in turn and throws if one is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.detail.presentation.common.fold.DoNotInterceptEventRecyclerView;
import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.fold; bind returns one only if every child view below is found.
 */
public final class FoldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DoNotInterceptEventRecyclerView rvFold;

  @NonNull
  public final Group gFold;

  @NonNull
  public final ButtonComponent bcFold;

  @NonNull
  public final View vBlurBg;

  /**
   * The constructor is private so that every instance passes through bind's checks first.
   */
  private FoldBinding(@NonNull FrameLayout rootView, @NonNull DoNotInterceptEventRecyclerView rvFold, @NonNull Group gFold, @NonNull ButtonComponent bcFold, @NonNull View vBlurBg) {
    this.rootView = rootView;
    this.rvFold = rvFold;
    this.gFold = gFold;
    this.bcFold = bcFold;
    this.vBlurBg = vBlurBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fold, parent, false);
    // Attaching adds the root to the end of the parent's children, after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvFold;
      // The lookup searches the root's descendants, not the root view itself.
      DoNotInterceptEventRecyclerView rvFold = ViewBindings.findChildViewById(rootView, id);
      if (rvFold == null) {
        break missingId;
      }

      id = R.id.gFold;
      Group gFold = ViewBindings.findChildViewById(rootView, id);
      if (gFold == null) {
        break missingId;
      }

      id = R.id.bcFold;
      ButtonComponent bcFold = ViewBindings.findChildViewById(rootView, id);
      if (bcFold == null) {
        break missingId;
      }

      id = R.id.vBlurBg;
      View vBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (vBlurBg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new FoldBinding((FrameLayout) rootView, rvFold, gFold, bcFold, vBlurBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if rvFold is found but gFold is not, id still holds R.id.gFold and the message
    // ends with the full resource name of gFold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
