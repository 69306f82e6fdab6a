package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.RadioButtonComponent;

public final class ItemPlanshopDetailGroupInnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButtonComponent rbButton;

  public ItemPlanshopDetailGroupInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButtonComponent rbButton) {
    this.rootView = rootView;
    this.rbButton = rbButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanshopDetailGroupInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanshopDetailGroupInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflated root itself is returned; attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_planshop_detail_group_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanshopDetailGroupInnerBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still holding the failed lookup, which
    // names it in the exception.
    missingId: {
      id = ViewIds.rbButton;
      RadioButtonComponent rbButton =
          (RadioButtonComponent) ViewBindings.findChildViewById(rootView, id);
      if (rbButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this throws ClassCastException.
      return new ItemPlanshopDetailGroupInnerBinding((ConstraintLayout) rootView, rbButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
