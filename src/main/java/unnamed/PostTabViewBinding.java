package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * This abstract data-binding type is for view_review_post_tab_item, a merge layout holding the
 * post name and reward texts. Concrete instances (ViewReviewPostTabItemBinding) come from the
 * binder mapper.
 */
public abstract class PostTabViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPostName;

  @NonNull
  public final TextView tvReward;

  public PostTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPostName, TextView tvReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPostName = tvPostName;
    this.tvReward = tvReward;
  }

  @NonNull
  public static PostTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A merge layout can only be inflated into a parent, so attachToRoot must be true with a
    // non-null root.
    return ViewDataBinding.<PostTabViewBinding>inflateInternal(inflater, R.layout.view_review_post_tab_item, root, attachToRoot, component);
  }
}
