/*
 * View binding for the item_category_ctg_header layout, whose root must be a StickyLayout holding
 * a CategoryModuleTitleBarView with id vHeader. The inflate overloads create the view and hand it
 * to bind, which looks up that child and fails fast if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.category.module.presentation.unit.ctgheader.view.CategoryModuleTitleBarView;
import com.tool.sticky.StickyLayout;

public final class CategoryCtgHeaderBinding implements ViewBinding {
  @NonNull
  public final StickyLayout rootView;

  @NonNull
  public final CategoryModuleTitleBarView vHeader;

  public CategoryCtgHeaderBinding(@NonNull StickyLayout rootView,
      @NonNull CategoryModuleTitleBarView vHeader) {
    this.rootView = rootView;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public StickyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryCtgHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryCtgHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent, so
    // bind receives the right view, while parent still supplies layout params. When attachToParent
    // is true, parent must be non-null.
    View view = inflater.inflate(R.layout.item_category_ctg_header, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CategoryCtgHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vHeader;
      CategoryModuleTitleBarView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      // The cast throws if the inflated root is not a StickyLayout.
      return new CategoryCtgHeaderBinding((StickyLayout) rootView, vHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
