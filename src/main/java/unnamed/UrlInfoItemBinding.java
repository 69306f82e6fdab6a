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
 * Binding for R.layout.url_info_item; bind returns one only if every child view below is found.
 */
public final class UrlInfoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSamples;

  @NonNull
  public final ButtonComponent bcInfo;

  @NonNull
  public final TextView tvTitle;

  private UrlInfoItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSamples, @NonNull ButtonComponent bcInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSamples = tvSamples;
    this.bcInfo = bcInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.url_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvSamples;
      TextView tvSamples = ViewBindings.findChildViewById(rootView, id);
      if (tvSamples == null) {
        break missingId;
      }

      id = R.id.bcInfo;
      ButtonComponent bcInfo = ViewBindings.findChildViewById(rootView, id);
      if (bcInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UrlInfoItemBinding((FrameLayout) rootView, tvSamples, bcInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
