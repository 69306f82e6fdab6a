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
 * This abstract data-binding type is for view_review_post_tab_bubble, a merge layout whose single
 * view is tvBubble. Concrete instances (BubbleDataBinding) come from the binder mapper.
 */
public abstract class PostTabBubbleViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBubble;

  public PostTabBubbleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBubble = tvBubble;
  }

  @NonNull
  public static PostTabBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostTabBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A merge layout can only be inflated into a parent, so attachToRoot must be true with a
    // non-null root.
    return ViewDataBinding.<PostTabBubbleViewBinding>inflateInternal(inflater, R.layout.view_review_post_tab_bubble, root, attachToRoot, component);
  }
}
