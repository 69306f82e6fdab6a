/*
 * Wraps the header web view layout: a FrameLayout root holding a CSHeaderView, a loading
 * ProgressBar, a back button and a WebView. inflate builds the view tree and hands it to bind.
 * bind looks up each child by id in a fixed order and either returns a binding holding all four or
 * throws. The final fields are set once in the private constructor and never change afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.presentation.csbot.widget.CSHeaderView;
import com.tool.appbar.view.AppBarViewBack;

/**
 * Binding for R.layout.c_s_header_web_view; bind returns one only if every child view below is
 * found.
 */
public final class CSHeaderWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CSHeaderView vHeader;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppBarViewBack btnBack;

  @NonNull
  public final WebView wvWeb;

  private CSHeaderWebViewBinding(@NonNull FrameLayout rootView, @NonNull CSHeaderView vHeader, @NonNull ProgressBar pbLoading, @NonNull AppBarViewBack btnBack, @NonNull WebView wvWeb) {
    this.rootView = rootView;
    this.vHeader = vHeader;
    this.pbLoading = pbLoading;
    this.btnBack = btnBack;
    this.wvWeb = wvWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the FrameLayout that bind cast from its rootView argument.
    return rootView;
  }

  @NonNull
  public static CSHeaderWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CSHeaderWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.c_s_header_web_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CSHeaderWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vHeader;
      CSHeaderView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppBarViewBack btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.wvWeb;
      WebView wvWeb = ViewBindings.findChildViewById(rootView, id);
      if (wvWeb == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout, even after every
      // child was found.
      return new CSHeaderWebViewBinding((FrameLayout) rootView, vHeader, pbLoading, btnBack, wvWeb);
    }
    // getResourceName returns the full package:type/entry name. For example, a layout with vHeader
    // but no pbLoading reports a name ending in id/pbLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
