package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tool.mapper.DraweeMapperView;

/**
 * Binding for R.layout.ad_unit2: the ad unit is a single DraweeMapperView, so the root
 * is all it holds.
 */
public final class AdUnitBinding2 implements ViewBinding {
  @NonNull
  private final DraweeMapperView rootView;

  private AdUnitBinding2(@NonNull DraweeMapperView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DraweeMapperView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnitBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnitBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.ad_unit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnitBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AdUnitBinding2((DraweeMapperView) rootView);
  }
}
