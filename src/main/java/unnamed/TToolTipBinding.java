package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.t_tool_tip; bind returns one only if every child view below is found.
 */
public final class TToolTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vUpDownArrow;

  @NonNull
  public final View vLeftRightArrow;

  @NonNull
  public final TextView tvToolTip;

  private TToolTipBinding(@NonNull View rootView, @NonNull View vUpDownArrow, @NonNull View vLeftRightArrow, @NonNull TextView tvToolTip) {
    this.rootView = rootView;
    this.vUpDownArrow = vUpDownArrow;
    this.vLeftRightArrow = vLeftRightArrow;
    this.tvToolTip = tvToolTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TToolTipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.t_tool_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static TToolTipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vUpDownArrow;
      View vUpDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (vUpDownArrow == null) {
        break missingId;
      }

      id = R.id.vLeftRightArrow;
      View vLeftRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (vLeftRightArrow == null) {
        break missingId;
      }

      id = R.id.tvToolTip;
      TextView tvToolTip = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTip == null) {
        break missingId;
      }

      return new TToolTipBinding(rootView, vUpDownArrow, vLeftRightArrow, tvToolTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
