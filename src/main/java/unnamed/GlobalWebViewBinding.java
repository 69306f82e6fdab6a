/*
 * View binding for the global_web_view layout. inflate creates the layout, and bind then finds the
 * pull-to-refresh, title bar and web view under its root, throwing if any of them is absent. Here
 * rootView is public, and so is the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.pulltorefresh.GlobalPullToRefreshView;
import com.tool.titlebar.GlobalTitleBarView;
import com.web.presentation.view.GlobalWebView;

/**
 * View binding for global_web_view: a title bar over a pull-to-refresh wrapping the web view. The
 * root is a FrameLayout so overlays can be added over the whole page.
 */
public final class GlobalWebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GlobalPullToRefreshView vPullToRefresh;

  @NonNull
  public final GlobalTitleBarView vTitleBar;

  @NonNull
  public final GlobalWebView vWebView;

  /**
   * Public, so a binding can also be assembled from views the caller already holds, with no
   * lookups.
   */
  public GlobalWebViewBinding(@NonNull FrameLayout rootView, @NonNull GlobalPullToRefreshView vPullToRefresh, @NonNull GlobalTitleBarView vTitleBar, @NonNull GlobalWebView vWebView) {
    this.rootView = rootView;
    this.vPullToRefresh = vPullToRefresh;
    this.vTitleBar = vTitleBar;
    this.vWebView = vWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. A non-null parent still
    // supplies the layout params, and attaching, when asked for, needs a non-null parent.
    View root = inflater.inflate(R.layout.global_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so on a miss the exception names the view that was not
    // found. The lookups stop at the first miss.
    missingId: {
      id = R.id.vPullToRefresh;
      GlobalPullToRefreshView vPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vPullToRefresh == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      GlobalTitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.vWebView;
      GlobalWebView vWebView = ViewBindings.findChildViewById(rootView, id);
      if (vWebView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new GlobalWebViewBinding((FrameLayout) rootView, vPullToRefresh, vTitleBar, vWebView);
    }
    // Reached only through a break, with id still holding the view that was not found.
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
