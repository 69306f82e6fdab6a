/*
 * Wraps the list_item_review_reward layout and exposes an inner CheckFocusConstraintLayout, a
 * title TextView, a ConstraintLayout Group and an IconComponent as final fields. The inflate
 * overloads inflate the layout unattached, optionally add it to the parent, and hand the root to
 * bind. bind finds the four children by id in field order and constructs the binding only when
 * every one is present. A binding therefore holds all five views, or a NullPointerException names
 * the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.review.presentation.view.CheckFocusConstraintLayout;
import com.tool.component.IconComponent;

/**
 * Binding for R.layout.list_item_review_reward; bind returns one only if every child view below is found.
 */
public final class ReviewRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * vRoot is a child found by id inside the layout. It is not the object getRoot returns.
   */
  @NonNull
  public final CheckFocusConstraintLayout vRoot;

  @NonNull
  public final TextView tvRewardTitle;

  /**
   * A Group is itself a View, so findChildViewById finds it by id just like the other children.
   */
  @NonNull
  public final Group groupTitle;

  @NonNull
  public final IconComponent icChevronIcon;

  private ReviewRewardBinding(@NonNull FrameLayout rootView, @NonNull CheckFocusConstraintLayout vRoot, @NonNull TextView tvRewardTitle, @NonNull Group groupTitle, @NonNull IconComponent icChevronIcon) {
    this.rootView = rootView;
    this.vRoot = vRoot;
    this.tvRewardTitle = tvRewardTitle;
    this.groupTitle = groupTitle;
    this.icChevronIcon = icChevronIcon;
  }

  /**
   * Returns the outer FrameLayout passed to bind, not the inner vRoot.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.list_item_review_reward, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewRewardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // vRoot is checked first, so a layout lacking both vRoot and tvRewardTitle reports
      // R.id.vRoot.
      id = R.id.vRoot;
      CheckFocusConstraintLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      Group groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.icChevronIcon;
      IconComponent icChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (icChevronIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Otherwise it throws
      // ClassCastException after all four lookups have succeeded.
      return new ReviewRewardBinding((FrameLayout) rootView, vRoot, tvRewardTitle, groupTitle, icChevronIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
