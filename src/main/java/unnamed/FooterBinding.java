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

import com.tool.footer.FooterAppInfoView;

/**
 * Binding for R.layout.footer; bind returns one only if every child view below is found.
 */
public final class FooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FooterAppInfoView vFooter;

  @NonNull
  public final TextView tvFooterMsg;

  @NonNull
  public final TextView tvFooterDesc;

  private FooterBinding(@NonNull FrameLayout rootView, @NonNull FooterAppInfoView vFooter, @NonNull TextView tvFooterMsg, @NonNull TextView tvFooterDesc) {
    this.rootView = rootView;
    this.vFooter = vFooter;
    this.tvFooterMsg = tvFooterMsg;
    this.tvFooterDesc = tvFooterDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vFooter;
      FooterAppInfoView vFooter = ViewBindings.findChildViewById(rootView, id);
      if (vFooter == null) {
        break missingId;
      }

      id = R.id.tvFooterMsg;
      TextView tvFooterMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterMsg == null) {
        break missingId;
      }

      id = R.id.tvFooterDesc;
      TextView tvFooterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterDesc == null) {
        break missingId;
      }

      return new FooterBinding((FrameLayout) rootView, vFooter, tvFooterMsg, tvFooterDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
