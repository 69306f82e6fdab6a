/*
 * Wraps the calendar header layout: a FrameLayout root holding the month TextView tvHeaderMonth
 * and the LinearLayout legendLayout. inflate builds the tree and passes it to bind. bind looks up
 * tvHeaderMonth, then legendLayout, and either returns a binding with both or throws
 * NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.calendar_header.
 */
public final class CalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvHeaderMonth;

  @NonNull
  public final LinearLayout legendLayout;

  private CalendarHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView tvHeaderMonth, @NonNull LinearLayout legendLayout) {
    this.rootView = rootView;
    this.tvHeaderMonth = tvHeaderMonth;
    this.legendLayout = legendLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.calendar_header, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvHeaderMonth;
      TextView tvHeaderMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMonth == null) {
        break missingId;
      }

      // This lookup runs only when tvHeaderMonth was found, so when both views are absent the
      // exception names tvHeaderMonth.
      id = R.id.legendLayout;
      LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a FrameLayout.
      return new CalendarHeaderBinding((FrameLayout) rootView, tvHeaderMonth, legendLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
