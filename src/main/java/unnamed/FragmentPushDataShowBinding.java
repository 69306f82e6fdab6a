/*
 * Declares the data-binding base for fragment_push_data_show, holding the two views with ids, rv
 * and bcBack, as fields. Every inflate and bind overload ends in ViewDataBinding with this layout
 * id. The data-binding mapper picks the concrete subclass from that id. Overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.component.ButtonComponent;

/**
 * This abstract data-binding type is for fragment_push_data_show. Concrete instances come only from
 * inflateInternal or bind, never from direct construction here.
 */
public abstract class FragmentPushDataShowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ButtonComponent bcBack;

  /**
   * Called by the concrete subclass with its mapped views. _localFieldCount is the number of
   * observed fields it tracks, passed on to ViewDataBinding.
   */
  public FragmentPushDataShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, ButtonComponent bcBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.bcBack = bcBack;
  }

  @NonNull
  public static FragmentPushDataShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPushDataShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPushDataShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPushDataShowBinding>inflateInternal(inflater, R.layout.fragment_push_data_show, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPushDataShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Like the four-argument form with a null root and no attach, so the binding's root comes back
    // detached.
    return ViewDataBinding.<FragmentPushDataShowBinding>inflateInternal(inflater, R.layout.fragment_push_data_show, null, false, component);
  }

  public static FragmentPushDataShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPushDataShowBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's three-argument bind resolves the binding for this layout id and returns it
    // typed as ViewDataBinding, hence the cast.
    return (FragmentPushDataShowBinding)bind(component, view, R.layout.fragment_push_data_show);
  }
}
