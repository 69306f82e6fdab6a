package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.feature.product.detail.presentation.optionbar.common.view.BaseOptSelectLayout;
import com.tool.edittext.SsgEditText;

/**
 * Data-binding base for layout_common_opt_select, the option select layer of the common
 * BaseOptSelectLayout: a search box with its clear button, a sold-out filter and the option list.
 * The deal BaseOptSelectLayout has its own layout and binding (LayoutBaseOptSelectBinding).
 * A subclass supplies setVm.
 */
public abstract class BaseOptSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSoldout;

  @NonNull
  public final SsgEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RelativeLayout layoutOptLayer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final View vTouchDetector;

  @Bindable
  @Nullable
  public BaseOptSelectLayout vm;

  public BaseOptSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSoldout, SsgEditText etSearch, ImageView ivClear, RelativeLayout layoutOptLayer,
      ConstraintLayout rootLayout, RecyclerView rvOption, View vTouchDetector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSoldout = cbSoldout;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutOptLayer = layoutOptLayer;
    this.rootLayout = rootLayout;
    this.rvOption = rvOption;
    this.vTouchDetector = vTouchDetector;
  }

  public abstract void setVm(@Nullable BaseOptSelectLayout vm);

  @Nullable
  public BaseOptSelectLayout getVm() {
    return vm;
  }
}
