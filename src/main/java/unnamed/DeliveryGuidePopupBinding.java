/*
 * Finds the popup's six child views once, in bind, and keeps them in final fields for the popup
 * code to fill. Both inflate and a direct bind on an existing view end in the private constructor.
 * The only variable, data, is stored by setVariable, which marks the binding dirty and asks for a
 * rebind. executeBindings then only clears that flag, and hasPendingBindings reports it. The flag
 * is read and written under this binding's lock, so a rebind request and its execution see one
 * value.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Data binding for R.layout.view_delivery_guide_popup with one variable, data. The layout has no
 * expressions: DeliveryGuidePopupLayout fills the texts and buttons itself, so a rebind only
 * clears the pending flag.
 */
public final class DeliveryGuidePopupBinding extends ViewDataBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutPopup;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvButton2;

  @Nullable
  private Object mData;

  /**
   * Starts true, so a new binding reports pending bindings until its first executeBindings runs.
   */
  private boolean dirty = true;

  private DeliveryGuidePopupBinding(@Nullable DataBindingComponent component,
      @NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutPopup,
      @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2,
      @NonNull TextView tvSubTitle,
      @NonNull TextView tvButton1,
      @NonNull TextView tvButton2) {
    // The 0 is the count of observable local fields, which fits onFieldChange never following one.
    super(component, rootView, 0);
    this.rootView = rootView;
    this.layoutPopup = layoutPopup;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvSubTitle = tvSubTitle;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public Object getData() {
    return mData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id returns false and leaves mData and the dirty flag untouched.
    if (variableId == BR.data) {
      mData = variable;
      // Setting the same object again still marks the binding dirty and schedules a rebind.
      invalidateAll();
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    // Called after the flag is set, so the rebind it schedules finds dirty already true.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The only variable is a plain object, so there are no observable fields to follow.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // mData is never read here, so a rebind changes no view.
      dirty = false;
    }
  }

  @NonNull
  public static DeliveryGuidePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.view_delivery_guide_popup, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent; a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryGuidePopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.layoutPopup;
      LinearLayout layoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopup == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvButton1;
      TextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tvButton2;
      TextView tvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new DeliveryGuidePopupBinding(DataBindingUtil.getDefaultComponent(),
          (FrameLayout) rootView, layoutPopup, tvTitle1, tvTitle2, tvSubTitle, tvButton1, tvButton2);
    }
    // getResourceName gives the full package:type/entry name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
