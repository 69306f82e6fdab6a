/*
 * Gives typed access to four child views of the fold web layout plus its ConstraintLayout root.
 * inflate creates the layout and passes it to bind. bind finds each child by id in order and
 * either builds the binding or throws, naming the first one it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.detail.presentation.common.fold.DoNotInterceptEventRecyclerView;
import com.tool.component.ButtonComponent;

public final class FoldWebBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final ButtonComponent bcFold;

  @NonNull public final DoNotInterceptEventRecyclerView rvFold;

  @NonNull public final View vBlurBg;

  @NonNull public final View vPaddingTop40;

  public FoldWebBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent bcFold,
      @NonNull DoNotInterceptEventRecyclerView rvFold, @NonNull View vBlurBg,
      @NonNull View vPaddingTop40) {
    this.root = rootView;
    this.bcFold = bcFold;
    this.rvFold = rvFold;
    this.vBlurBg = vBlurBg;
    this.vPaddingTop40 = vPaddingTop40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FoldWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attached during inflation. With attachToParent true the view is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.pd_layout_fold_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldWebBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the absent view.
    missingId: {
      id = ViewIds.bcFold;
      ButtonComponent bcFold = ViewBindings.findChildViewById(rootView, id);
      if (bcFold == null) {
        break missingId;
      }

      id = ViewIds.rvFold;
      DoNotInterceptEventRecyclerView rvFold = ViewBindings.findChildViewById(rootView, id);
      if (rvFold == null) {
        break missingId;
      }

      id = ViewIds.vBlurBg;
      View vBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (vBlurBg == null) {
        break missingId;
      }

      id = ViewIds.vPaddingTop40;
      View vPaddingTop40 = ViewBindings.findChildViewById(rootView, id);
      if (vPaddingTop40 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FoldWebBinding((ConstraintLayout) rootView, bcFold, rvFold, vBlurBg, vPaddingTop40);
    }
    // Only reached by a break; the message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
