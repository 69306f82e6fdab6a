/*
 * Declares the data-binding fields for view_appbar_live: a ConstraintLayout button, a
 * SimpleDraweeView, a badge text, two Space anchors, a label and a bottom cover view, plus the
 * appbar variable. setAppbar is abstract and left to a subclass. The static inflate and bind
 * methods go through ViewDataBinding's internal paths using this layout id. The overloads that
 * take no component fall back to DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.appbar.view.AppBarViewLive;

/**
 * Abstract data-binding type for view_appbar_live (a merge layout); AppbarLiveBinding is the
 * concrete one that DataBinderMapperImpl builds.
 */
public abstract class ViewAppbarLiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnSsgLive;

  @NonNull
  public final SimpleDraweeView floatingLive;

  @NonNull
  public final TextView lcBadge;

  @NonNull
  public final Space sBadgeAnchor;

  @NonNull
  public final Space sLiveAnchor;

  @NonNull
  public final AppCompatTextView tvLive;

  @NonNull
  public final View vBottomCover;

  /** The appbar whose onSsgLiveOnClicked handles clicks on the floating button and the label. */
  @Bindable
  protected AppBarViewLive appbar;

  /**
   * The child views arrive already resolved, so this constructor only stores them and passes the
   * local field count up.
   */
  protected ViewAppbarLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnSsgLive, SimpleDraweeView floatingLive, TextView lcBadge,
      Space sBadgeAnchor, Space sLiveAnchor, AppCompatTextView tvLive, View vBottomCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSsgLive = btnSsgLive;
    this.floatingLive = floatingLive;
    this.lcBadge = lcBadge;
    this.sBadgeAnchor = sBadgeAnchor;
    this.sLiveAnchor = sLiveAnchor;
    this.tvLive = tvLive;
    this.vBottomCover = vBottomCover;
  }

  /**
   * getAppbar reads the protected appbar field, so an implementation must assign that field for
   * the getter to return what was set.
   */
  public abstract void setAppbar(@Nullable AppBarViewLive appbar);

  @Nullable
  public AppBarViewLive getAppbar() {
    return appbar;
  }

  @NonNull
  public static ViewAppbarLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAppbarLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding class that comes back is the one built for R.layout.view_appbar_live.
    return ViewDataBinding.<ViewAppbarLiveBinding>inflateInternal(inflater, R.layout.view_appbar_live, root, attachToRoot, component);
  }

  public static ViewAppbarLiveBinding bind(@NonNull View view) {
    // Like inflate, this uses the default component when none is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAppbarLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // It uses the same layout id as inflate, so both paths resolve to the binding class for this
    // layout.
    return (ViewAppbarLiveBinding)bind(component, view, R.layout.view_appbar_live);
  }
}
