package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tool.edittext.SsgEditText;

/**
 * Data-binding base for item_memo_note_add, the memo keyword input row: its title, the delete-all
 * button, and the input box with its add button. AddItemBinding is the concrete class built for
 * the layout.
 */
public abstract class AddItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final SsgEditText etAdd;

  @NonNull
  public final TextView tvAddBtn;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  public AddItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAdd, SsgEditText etAdd, TextView tvAddBtn, TextView tvDelete,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAdd = clAdd;
    this.etAdd = etAdd;
    this.tvAddBtn = tvAddBtn;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AddItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AddItemBindingBase>inflateInternal(inflater, LayoutIds.item_memo_note_add, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
