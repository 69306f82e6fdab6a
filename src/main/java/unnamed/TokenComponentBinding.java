/*
 * Binds a layout rooted in a LinearLayout to its list, tab and title-bar children. inflate creates
 * the view from the layout resource and passes it to bind, which looks up each required child by
 * ID; the binding keeps direct references so callers skip repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.tool.titlebar.GlobalTitleBarView;

public final class TokenComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvToken;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final GlobalTitleBarView vTitleBar;

  public TokenComponentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvToken,
      @NonNull TabLayout tlTab, @NonNull GlobalTitleBarView vTitleBar) {
    this.root = rootView;
    this.rvToken = rvToken;
    this.tlTab = tlTab;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TokenComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so addView runs only on request; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.admin_fragment_component_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so on a break the missing view's ID is
    // known; lookup stops at the first missing child.
    missingId: {
      id = R.id.rvToken;
      RecyclerView rvToken = ViewBindings.findChildViewById(rootView, id);
      if (rvToken == null) {
        break missingId;
      }

      id = R.id.tlTab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      GlobalTitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root is cast to LinearLayout.
      return new TokenComponentBinding((LinearLayout) rootView, rvToken, tlTab, vTitleBar);
    }
    // Turns the numeric ID into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
