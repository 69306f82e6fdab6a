/*
 * View binding for the search-result multi-banner item, holding its root ConstraintLayout and
 * seven required children, including a guideline, a spacer and a badge component. The inflate
 * methods inflate the layout without attaching it, add it to the parent if asked, and pass it to
 * bind. bind resolves each child in a fixed order and stops at the first one that is missing,
 * reporting its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.LabelComponent;

public final class SearchResultMultiBannerBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final Guideline glEnd;

	@NonNull
	public final LabelComponent lcBadge;

	@NonNull
	public final Space sGap;

	@NonNull
	public final SimpleDraweeView sdIcon;

	@NonNull
	public final TextView tvMainTitle;

	@NonNull
	public final TextView tvSubTitle;

	@NonNull
	public final View vPanel;

	public SearchResultMultiBannerBinding(@NonNull ConstraintLayout root,
										   @NonNull Guideline glEnd, @NonNull LabelComponent lcBadge, @NonNull Space sGap,
										   @NonNull SimpleDraweeView sdIcon, @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle,
										   @NonNull View vPanel) {
		this.root = root;
		this.glEnd = glEnd;
		this.lcBadge = lcBadge;
		this.sGap = sGap;
		this.sdIcon = sdIcon;
		this.tvMainTitle = tvMainTitle;
		this.tvSubTitle = tvSubTitle;
		this.vPanel = vPanel;
	}

	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static SearchResultMultiBannerBinding inflate(@NonNull LayoutInflater inflater) {
		// Without a parent the inflated root has no container layout params, and it is not
		// attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SearchResultMultiBannerBinding inflate(@NonNull LayoutInflater inflater,
														 @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against the parent with attach set to false lets the root use the parent's
		// layout params while it is added separately.
		View root = inflater.inflate(LayoutIds.item_search_result_multi_banr, parent, false);
		if (attachToParent) {
			// When attachToParent is true, a null parent causes a NullPointerException here.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SearchResultMultiBannerBinding bind(@NonNull View view) {
		int id;
		// The id is set before each lookup, so if glEnd is found but lcBadge is not, the break
		// leaves id equal to ViewIds.lcBadge for the error message.
		missingId: {
			id = ViewIds.glEnd;
			Guideline glEnd = ViewBindings.findChildViewById(view, id);
			if (glEnd == null) {
				break missingId;
			}

			id = ViewIds.lcBadge;
			LabelComponent lcBadge = ViewBindings.findChildViewById(view, id);
			if (lcBadge == null) {
				break missingId;
			}

			id = ViewIds.sGap;
			Space sGap = ViewBindings.findChildViewById(view, id);
			if (sGap == null) {
				break missingId;
			}

			id = ViewIds.sdIcon;
			SimpleDraweeView sdIcon = ViewBindings.findChildViewById(view, id);
			if (sdIcon == null) {
				break missingId;
			}

			id = ViewIds.tvMainTitle;
			TextView tvMainTitle = ViewBindings.findChildViewById(view, id);
			if (tvMainTitle == null) {
				break missingId;
			}

			id = ViewIds.tvSubTitle;
			TextView tvSubTitle = ViewBindings.findChildViewById(view, id);
			if (tvSubTitle == null) {
				break missingId;
			}

			id = ViewIds.vPanel;
			View vPanel = ViewBindings.findChildViewById(view, id);
			if (vPanel == null) {
				break missingId;
			}

			// The root is cast to ConstraintLayout, and the cast fails with ClassCastException if
			// the layout's root is of another type.
			return new SearchResultMultiBannerBinding((ConstraintLayout) view, glEnd, lcBadge, sGap,
					sdIcon, tvMainTitle, tvSubTitle, vPanel);
		}
		// Turns the last id tried into its full resource name, so the exception names the exact
		// view that is missing.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
