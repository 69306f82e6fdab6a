/*
 * Data binding class for the view_review_step_tab_name_item layout. It holds the step icon, step
 * number area, step name and step number views. Each bind and inflate overload ends in
 * ViewDataBinding's bind or inflateInternal with that layout id. The overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ReviewStepTabNameItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStepIcon;

  @NonNull
  public final ConstraintLayout stepNumArea;

  @NonNull
  public final TextView tvStepName;

  @NonNull
  public final TextView tvStepNum;

  /**
   * The four views are passed in already found in the root view; the constructor only stores them
   * and the base class keeps the root and the local field count.
   */
  public ReviewStepTabNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStepIcon, ConstraintLayout stepNumArea, TextView tvStepName, TextView tvStepNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStepIcon = ivStepIcon;
    this.stepNumArea = stepNumArea;
    this.tvStepName = tvStepName;
    this.tvStepNum = tvStepNum;
  }

  /**
   * Binds an existing view that was inflated from this layout, using the default binding
   * component.
   */
  public static ReviewStepTabNameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root and attachToRoot arguments are used as in LayoutInflater.inflate, so with
   * attachToRoot false the root only supplies layout parameters.
   */
  @NonNull
  public static ReviewStepTabNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewStepTabNameItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning a binding made for this layout id.
    return (ReviewStepTabNameItemBinding)bind(component, view, LayoutIds.view_review_step_tab_name_item);
  }

  @Deprecated
  @NonNull
  public static ReviewStepTabNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ReviewStepTabNameItemBinding)inflateInternal(inflater, LayoutIds.view_review_step_tab_name_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewStepTabNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // someone adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewStepTabNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false matches the single-argument inflate above, apart from
    // the component.
    return (ReviewStepTabNameItemBinding)inflateInternal(inflater, LayoutIds.view_review_step_tab_name_item, null, false, component);
  }
}
