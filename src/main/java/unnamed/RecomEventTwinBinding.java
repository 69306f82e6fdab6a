/*
 * View binding for the twin recommended-event item layout, holding its root ConstraintLayout and
 * nine required child views. The inflate overloads inflate the layout and pass it to bind. bind
 * looks up each child by id, and if any one is missing it throws, naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class RecomEventTwinBinding implements ViewBinding {
	/**
	 * This is the view passed to bind, cast to ConstraintLayout.
	 */
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ConstraintLayout clEventInfo;

	@NonNull
	public final View sBackPanel;

	@NonNull
	public final SimpleDraweeView sdImage;

	@NonNull
	public final TextView tvDesc;

	@NonNull
	public final TextView tvEndDate;

	@NonNull
	public final TextView tvEvent;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final View vDivider;

	@NonNull
	public final View vMiddleDivider;

	public RecomEventTwinBinding(@NonNull ConstraintLayout root,
								  @NonNull ConstraintLayout clEventInfo, @NonNull View sBackPanel, @NonNull SimpleDraweeView sdImage,
								  @NonNull TextView tvDesc, @NonNull TextView tvEndDate, @NonNull TextView tvEvent, @NonNull TextView tvTitle,
								  @NonNull View vDivider, @NonNull View vMiddleDivider) {
		this.root = root;
		this.clEventInfo = clEventInfo;
		this.sBackPanel = sBackPanel;
		this.sdImage = sdImage;
		this.tvDesc = tvDesc;
		this.tvEndDate = tvEndDate;
		this.tvEvent = tvEvent;
		this.tvTitle = tvTitle;
		this.vDivider = vDivider;
		this.vMiddleDivider = vMiddleDivider;
	}

	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static RecomEventTwinBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root gets no layout params from a container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RecomEventTwinBinding inflate(@NonNull LayoutInflater inflater,
												@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against the parent with attach set to false lets the root take the parent's
		// layout params; it is added by hand only when asked.
		View root = inflater.inflate(LayoutIds.pd_layout_recom_event_twin, parent, false);
		if (attachToParent) {
			// parent must be non-null whenever attachToParent is true, or this call throws a
			// NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RecomEventTwinBinding bind(@NonNull View view) {
		int id;
		// Each step stores the id before the lookup, so a break leaves id naming the view that was
		// not found. For example, if tvEndDate is absent, the lookups for clEventInfo through
		// tvDesc succeed and id is left as ViewIds.tvEndDate.
		missingId: {
			id = ViewIds.clEventInfo;
			// findChildViewById searches the views beneath view and returns null when there is no
			// match.
			ConstraintLayout clEventInfo = ViewBindings.findChildViewById(view, id);
			if (clEventInfo == null) {
				break missingId;
			}

			id = ViewIds.sBackPanel;
			View sBackPanel = ViewBindings.findChildViewById(view, id);
			if (sBackPanel == null) {
				break missingId;
			}

			id = ViewIds.sdImage;
			SimpleDraweeView sdImage = ViewBindings.findChildViewById(view, id);
			if (sdImage == null) {
				break missingId;
			}

			id = ViewIds.tvDesc;
			TextView tvDesc = ViewBindings.findChildViewById(view, id);
			if (tvDesc == null) {
				break missingId;
			}

			id = ViewIds.tvEndDate;
			TextView tvEndDate = ViewBindings.findChildViewById(view, id);
			if (tvEndDate == null) {
				break missingId;
			}

			id = ViewIds.tvEvent;
			TextView tvEvent = ViewBindings.findChildViewById(view, id);
			if (tvEvent == null) {
				break missingId;
			}

			id = ViewIds.tvTitle;
			TextView tvTitle = ViewBindings.findChildViewById(view, id);
			if (tvTitle == null) {
				break missingId;
			}

			id = ViewIds.vDivider;
			View vDivider = ViewBindings.findChildViewById(view, id);
			if (vDivider == null) {
				break missingId;
			}

			id = ViewIds.vMiddleDivider;
			View vMiddleDivider = ViewBindings.findChildViewById(view, id);
			if (vMiddleDivider == null) {
				break missingId;
			}

			// The root cast throws ClassCastException if the layout's root is not a
			// ConstraintLayout.
			return new RecomEventTwinBinding((ConstraintLayout) view, clEventInfo, sBackPanel,
					sdImage, tvDesc, tvEndDate, tvEvent, tvTitle, vDivider, vMiddleDivider);
		}
		String missingId = view.getResources().getResourceName(id);
		// Every missing required view ends here with a NullPointerException, so a caller never
		// gets a binding that has null fields.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
