/*
 * Holds typed references to the three title texts and the tab image of item_sub_tab under a
 * FrameLayout root. inflate hands the inflated root to bind, which finds each child in order and
 * throws on the first absent one, so every field of a built instance refers to a found view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.item_sub_tab; bind returns one only if every child view below is found.
 */
public final class ItemSubTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Typed as AppCompatTextView, unlike tvTitle1 and tvTitle3, so the view under this id must be
   * that class or a subclass or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final SimpleDraweeView sdvTab;

  private ItemSubTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle1, @NonNull AppCompatTextView tvTitle2, @NonNull TextView tvTitle3, @NonNull SimpleDraweeView sdvTab) {
    this.rootView = rootView;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.sdvTab = sdvTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and its layout_ attributes get no parent to make
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_sub_tab, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTabBinding bind(@NonNull View rootView) {
    // Order is tvTitle1, tvTitle2, tvTitle3, sdvTab: if only sdvTab is absent, three lookups
    // succeed and the message names sdvTab.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.sdvTab;
      SimpleDraweeView sdvTab = ViewBindings.findChildViewById(rootView, id);
      if (sdvTab == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new ItemSubTabBinding((FrameLayout) rootView, tvTitle1, tvTitle2, tvTitle3, sdvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
