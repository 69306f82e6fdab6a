package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding type for item_collapse, a layout whose root is all it holds; its one
 * variable is the item's MapperUiData, which MapperView reads back through
 * DataBindingUtil.getBinding to place the view.
 */
public abstract class ItemCollapseBinding extends ViewDataBinding {
  @Bindable
  protected MapperUiData data;

  protected ItemCollapseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable MapperUiData data);

  @Nullable
  public MapperUiData getData() {
    return data;
  }

  @NonNull
  public static ItemCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // item_collapse is not in the app's DataBinderMapperImpl, so the binding is built here
    // rather than through inflateInternal; the Impl tags the root so getBinding finds it.
    View view = inflater.inflate(R.layout.item_collapse, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ItemCollapseBindingImpl(DataBindingUtil.getDefaultComponent(), view);
  }
}
