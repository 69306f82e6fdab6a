package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.packitem.ProdOptHeaderPackItemControl;

/**
 * Data-binding base for layout_pd_opt_header_pack_item_control: the pack item's count and the
 * box its freebies are added to. vm and item are set through setVariable by the owning
 * ProdOptHeaderPackItemControl; the concrete subclass is ProdOptHeaderPackItemBinding.
 */
public abstract class ProdOptHeaderPackItemBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout layoutFreebie;

  @Bindable
  @Nullable
  public ProdOptHeaderPackItemControl vm;

  @Bindable
  @Nullable
  public ProductStockInfo item;

  public ProdOptHeaderPackItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, LinearLayout layoutFreebie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.layoutFreebie = layoutFreebie;
  }

  public abstract void setVm(@Nullable ProdOptHeaderPackItemControl vm);

  @Nullable
  public ProdOptHeaderPackItemControl getVm() {
    return vm;
  }

  public abstract void setItem(@Nullable ProductStockInfo item);

  @Nullable
  public ProductStockInfo getItem() {
    return item;
  }
}
