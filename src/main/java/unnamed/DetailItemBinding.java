/*
 * Exposes the detail item layout's title text and three ButtonComponent views as typed fields.
 * inflate builds the layout and defers to bind, which looks up the four children in field order
 * and throws on the first one missing, so a caller never sees a partly filled binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.detail_item; bind returns one only if every child view below is found.
 */
public final class DetailItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonComponent btnDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ButtonComponent btnIcon;

  @NonNull
  public final ButtonComponent btnText;

  private DetailItemBinding(@NonNull FrameLayout rootView, @NonNull ButtonComponent btnDetail, @NonNull TextView tvTitle, @NonNull ButtonComponent btnIcon, @NonNull ButtonComponent btnText) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.tvTitle = tvTitle;
    this.btnIcon = btnIcon;
    this.btnText = btnText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout object that bind received, not the parent it may have been
    // attached to.
    return rootView;
  }

  @NonNull
  public static DetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.detail_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.btnDetail;
      // The found view is assigned as a ButtonComponent; a view with this id of another class
      // throws ClassCastException here.
      ButtonComponent btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: if btnDetail and tvTitle exist but btnIcon does not, the break leaves id at
      // R.id.btnIcon and the exception text ends with its resource name.
      id = R.id.btnIcon;
      ButtonComponent btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.btnText;
      ButtonComponent btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DetailItemBinding((FrameLayout) rootView, btnDetail, tvTitle, btnIcon, btnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
