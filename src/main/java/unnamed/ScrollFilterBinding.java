/*
 * Wraps the scroll_filter layout so callers reach its root and five child views as typed fields
 * instead of looking them up. Either inflate form builds the view tree and passes its root to
 * bind, which looks up each child by id in a fixed order. bind then either builds the binding from
 * all five views or throws, naming the first id it could not find. Once built, every field holds a
 * view that was found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.comm.unit.optionlist.ScrollFilterView;

/**
 * Binding for R.layout.scroll_filter; bind returns one only if every child view below is found.
 */
public final class ScrollFilterBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout whose root is another view type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout filterStickyLayout;

  @NonNull
  public final ScrollFilterView filterBar;

  @NonNull
  public final TextView tvChildFilter;

  @NonNull
  public final TextView textPriceInfo;

  @NonNull
  public final ImageView ivChildInfo;

  private ScrollFilterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout filterStickyLayout, @NonNull ScrollFilterView filterBar, @NonNull TextView tvChildFilter, @NonNull TextView textPriceInfo, @NonNull ImageView ivChildInfo) {
    this.rootView = rootView;
    this.filterStickyLayout = filterStickyLayout;
    this.filterBar = filterBar;
    this.tvChildFilter = tvChildFilter;
    this.textPriceInfo = textPriceInfo;
    this.ivChildInfo = ivChildInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.scroll_filter, parent, false);
    // attachToParent true needs a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the last id tried is still readable after a break.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.filterStickyLayout;
      FrameLayout filterStickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterStickyLayout == null) {
        break missingId;
      }

      id = R.id.filterBar;
      ScrollFilterView filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.tvChildFilter;
      TextView tvChildFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvChildFilter == null) {
        break missingId;
      }

      id = R.id.textPriceInfo;
      TextView textPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPriceInfo == null) {
        break missingId;
      }

      id = R.id.ivChildInfo;
      ImageView ivChildInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivChildInfo == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. For example, if textPriceInfo is absent,
      // bind leaves at the fourth check and the exception carries textPriceInfo's resource name.
      return new ScrollFilterBinding((FrameLayout) rootView, filterStickyLayout, filterBar, tvChildFilter, textPriceInfo, ivChildInfo);
    }
    // getResourceName turns the int id into its full "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
