/*
 * Holds the views of an LNB contents set. inflate builds the layout and passes the root to bind,
 * which finds the rvQuickMenu list, the tvQuickMenuTitle text and the sdvEmoji image and stores
 * them in final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.baro_quick_lnb_contents_set; bind returns one only if every child view
 * below is found.
 */
public final class BaroQuickLnbContentsSetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvQuickMenu;

  @NonNull
  public final TextView tvQuickMenuTitle;

  @NonNull
  public final SimpleDraweeView sdvEmoji;

  /**
   * Private: the only way to an instance is bind, which passes views already checked for null.
   */
  private BaroQuickLnbContentsSetBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvQuickMenu, @NonNull TextView tvQuickMenuTitle, @NonNull SimpleDraweeView sdvEmoji) {
    this.rootView = rootView;
    this.rvQuickMenu = rvQuickMenu;
    this.tvQuickMenuTitle = tvQuickMenuTitle;
    this.sdvEmoji = sdvEmoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaroQuickLnbContentsSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaroQuickLnbContentsSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.baro_quick_lnb_contents_set, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaroQuickLnbContentsSetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The search order follows the fields. When rvQuickMenu is absent, id stays R.id.rvQuickMenu
      // and the other two lookups are skipped.
      id = R.id.rvQuickMenu;
      RecyclerView rvQuickMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickMenu == null) {
        break missingId;
      }

      id = R.id.tvQuickMenuTitle;
      TextView tvQuickMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMenuTitle == null) {
        break missingId;
      }

      id = R.id.sdvEmoji;
      SimpleDraweeView sdvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (sdvEmoji == null) {
        break missingId;
      }

      return new BaroQuickLnbContentsSetBinding((FrameLayout) rootView, rvQuickMenu, tvQuickMenuTitle, sdvEmoji);
    }
    // getResourceName gives the full resource name for the message and throws
    // Resources.NotFoundException for an id without a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
