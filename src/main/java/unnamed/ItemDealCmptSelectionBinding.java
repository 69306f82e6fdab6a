package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.detail.presentation.common.cmpt.list.DealCmptSelectionLayout;

/**
 * Binding for R.layout.item_deal_cmpt_selection: the section title (an included R.layout.title)
 * above the deal component strip. bind returns one only if every child view below is found.
 */
public final class ItemDealCmptSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBinding lyTitle;

  @NonNull
  public final DealCmptSelectionLayout slCmpt;

  private ItemDealCmptSelectionBinding(@NonNull LinearLayout rootView, @NonNull TitleBinding lyTitle,
      @NonNull DealCmptSelectionLayout slCmpt) {
    this.rootView = rootView;
    this.lyTitle = lyTitle;
    this.slCmpt = slCmpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealCmptSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealCmptSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_deal_cmpt_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealCmptSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.lyTitle;
      View lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }
      // The included layout is bound through its own binding. A missing child inside it fails
      // there.
      TitleBinding binding_lyTitle = TitleBinding.bind(lyTitle);

      id = R.id.slCmpt;
      DealCmptSelectionLayout slCmpt = ViewBindings.findChildViewById(rootView, id);
      if (slCmpt == null) {
        break missingId;
      }

      return new ItemDealCmptSelectionBinding((LinearLayout) rootView, binding_lyTitle, slCmpt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
