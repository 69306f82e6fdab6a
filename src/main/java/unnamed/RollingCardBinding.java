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

import com.tool.viewpager2.GlobalRollingViewPager;

/**
 * Binding for R.layout.rolling_card; bind returns one only if every child view below is found.
 */
public final class RollingCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlobalRollingViewPager vpPager;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTagNm;

  private RollingCardBinding(@NonNull FrameLayout rootView, @NonNull GlobalRollingViewPager vpPager, @NonNull TextView tvTitle, @NonNull TextView tvTagNm) {
    this.rootView = rootView;
    this.vpPager = vpPager;
    this.tvTitle = tvTitle;
    this.tvTagNm = tvTagNm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.rolling_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollingCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vpPager;
      GlobalRollingViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTagNm;
      TextView tvTagNm = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNm == null) {
        break missingId;
      }

      return new RollingCardBinding((FrameLayout) rootView, vpPager, tvTitle, tvTagNm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
