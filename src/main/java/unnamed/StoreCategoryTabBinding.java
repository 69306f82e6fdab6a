/*
 * Binds the views of the store_category_tab layout. inflate builds the view tree and passes its
 * root to bind. bind looks up five child views by id, in the order rvCtg, btnMore, layoutMoreBtn,
 * ivShadow, layoutSticky, and keeps them in final fields next to the root. The root has to be a
 * FrameLayout, because bind casts it. The first view that is not found stops the lookups and
 * raises a NullPointerException naming it, so a binding is never returned with some views missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.blur.BlurView;
import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton;
import com.tool.sticky.StickyLayout;

/**
 * Binding for R.layout.store_category_tab; bind returns one only if every child view below is
 * found.
 */
public final class StoreCategoryTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCtg;

  @NonNull
  public final SheetButton btnMore;

  @NonNull
  public final LinearLayout layoutMoreBtn;

  @NonNull
  public final BlurView ivShadow;

  @NonNull
  public final StickyLayout layoutSticky;

  /**
   * Private, so bind is the only caller, and it passes the views only after every lookup has
   * succeeded.
   */
  private StoreCategoryTabBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCtg, @NonNull SheetButton btnMore, @NonNull LinearLayout layoutMoreBtn, @NonNull BlurView ivShadow, @NonNull StickyLayout layoutSticky) {
    this.rootView = rootView;
    this.rvCtg = rvCtg;
    this.btnMore = btnMore;
    this.layoutMoreBtn = layoutMoreBtn;
    this.ivShadow = ivShadow;
    this.layoutSticky = layoutSticky;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes give it no layout params until it is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCategoryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.store_category_tab, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCategoryTabBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvCtg;
      RecyclerView rvCtg = ViewBindings.findChildViewById(rootView, id);
      if (rvCtg == null) {
        break missingId;
      }

      id = R.id.btnMore;
      SheetButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.layoutMoreBtn;
      LinearLayout layoutMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreBtn == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      BlurView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.layoutSticky;
      StickyLayout layoutSticky = ViewBindings.findChildViewById(rootView, id);
      if (layoutSticky == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; another root type fails here with
      // ClassCastException, even after all five lookups succeed.
      return new StoreCategoryTabBinding((FrameLayout) rootView, rvCtg, btnMore, layoutMoreBtn, ivShadow, layoutSticky);
    }
    // getResourceName returns the id's full package:type/entry name, so the message shows which
    // child of the layout was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
