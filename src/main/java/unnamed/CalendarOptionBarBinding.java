/*
 * Holds typed references to the views of a data-bound calendar option bar layout, plus the
 * bindable vm property. It creates itself either by inflating that layout or by binding a view
 * that is already inflated. Each static factory ends in one of the ViewDataBinding helpers, bind
 * or inflateInternal, with the same layout id, and casts the result back to this type. Concrete
 * subclasses supply setVm, while getVm only reads the field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minolio.feature.product.detail.presentation.optionbar.common.view.calendar.CalendarView;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.layer.CalendarSelectLayer;

public abstract class CalendarOptionBarBinding extends ViewDataBinding {

  /**
   * All view fields are final and set once in the constructor, so they refer to the views of one
   * inflated layout for the binding's lifetime.
   */
  @NonNull
  public final RelativeLayout btnCloseCalendar;

  @NonNull
  public final FrameLayout btnSelect;

  @NonNull
  public final RelativeLayout layoutCalendar;

  @NonNull
  public final RelativeLayout layoutOptLayer;

  @NonNull
  public final LinearLayout layoutOptionPrice;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView shadowOptnLayer;

  @NonNull
  public final TextView tvBuyTitle;

  @NonNull
  public final TextView tvOptionPrice;

  @NonNull
  public final View vTouchDetector;

  @NonNull
  public final CalendarView viewCalendar;

  @Bindable
  public CalendarSelectLayer vm;

  public CalendarOptionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RelativeLayout btnCloseCalendar, FrameLayout btnSelect,
                                     RelativeLayout layoutCalendar,
                                     RelativeLayout layoutOptLayer,
                                     LinearLayout layoutOptionPrice, FrameLayout layoutTitle,
                                     ConstraintLayout rootLayout, ImageView shadowOptnLayer,
                                     TextView tvBuyTitle, TextView tvOptionPrice, View vTouchDetector,
                                     CalendarView viewCalendar) {
    // The superclass must be initialised first; it records the binding component, the root view
    // and how many observable local fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseCalendar = btnCloseCalendar;
    this.btnSelect = btnSelect;
    this.layoutCalendar = layoutCalendar;
    this.layoutOptLayer = layoutOptLayer;
    this.layoutOptionPrice = layoutOptionPrice;
    this.layoutTitle = layoutTitle;
    this.rootLayout = rootLayout;
    this.shadowOptnLayer = shadowOptnLayer;
    this.tvBuyTitle = tvBuyTitle;
    this.tvOptionPrice = tvOptionPrice;
    this.vTouchDetector = vTouchDetector;
    this.viewCalendar = viewCalendar;
  }

  /**
   * Abstract: the concrete subclass decides what assigning a new vm does.
   */
  public abstract void setVm(@Nullable CalendarSelectLayer vm);

  @Nullable
  public CalendarSelectLayer getVm() {
    return vm;
  }

  /**
   * Binds an already inflated view with the default component from DataBindingUtil, by delegating
   * to the two-argument overload.
   */
  public static CalendarOptionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarOptionBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id and returns the base type,
    // hence the cast.
    return (CalendarOptionBarBinding)bind(component, view, LayoutIds.layout_option_bar_calendar);
  }

  @NonNull
  public static CalendarOptionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; root and attachToRoot go
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarOptionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarOptionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; with attachToRoot true, the
    // inflated layout is added to root.
    return (CalendarOptionBarBinding)inflateInternal(inflater, LayoutIds.layout_option_bar_calendar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CalendarOptionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout's root has no parent to take layout
    // params from.
    return (CalendarOptionBarBinding)inflateInternal(inflater, LayoutIds.layout_option_bar_calendar, null, false, component);
  }
}
