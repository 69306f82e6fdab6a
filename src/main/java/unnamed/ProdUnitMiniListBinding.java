package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.dummy.MaxHeightDummyView;
import com.minolio.feature.product.unit.view.ProdUnitMiniListSwipeView;

/**
 * Binding for R.layout.prod_unit_mini_list; bind returns one only if every child view below is
 * found.
 */
public final class ProdUnitMiniListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProdUnitMiniListSwipeView pvList;

  @NonNull
  public final MaxHeightDummyView vDummy;

  private ProdUnitMiniListBinding(@NonNull FrameLayout rootView, @NonNull ProdUnitMiniListSwipeView pvList, @NonNull MaxHeightDummyView vDummy) {
    this.rootView = rootView;
    this.pvList = pvList;
    this.vDummy = vDummy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdUnitMiniListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdUnitMiniListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.prod_unit_mini_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdUnitMiniListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.pvList;
      ProdUnitMiniListSwipeView pvList = ViewBindings.findChildViewById(rootView, id);
      if (pvList == null) {
        break missingId;
      }

      id = R.id.vDummy;
      MaxHeightDummyView vDummy = ViewBindings.findChildViewById(rootView, id);
      if (vDummy == null) {
        break missingId;
      }

      return new ProdUnitMiniListBinding((FrameLayout) rootView, pvList, vDummy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
