/*
 * Wraps a layout whose root view is a GlobalFilterView and gives typed access to that root.
 * Inflation never lets the inflater attach the view. It adds the view to the parent only when
 * asked, then binds it. Binding casts the given view, so a root of any other type fails with
 * ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tool.filter.GlobalFilterView;

public final class ItemMarketFilterBinding implements ViewBinding {
	@NonNull
	public final GlobalFilterView root;
	
	public ItemMarketFilterBinding(@NonNull GlobalFilterView rootView) {
		this.root = rootView;
	}
	
	@NonNull
	public static ItemMarketFilterBinding bind(@NonNull View rootView) {
		// Explicit check, so a null view fails with the argument name rather than inside the cast.
		if (rootView == null)
			throw new NullPointerException("rootView"); 
		return new ItemMarketFilterBinding((GlobalFilterView)rootView);
	}
	
	@NonNull
	public static ItemMarketFilterBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent and no attaching, so the view comes back detached.
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static ItemMarketFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(LayoutIds.list_item_itemmarket_filter, parent, false);
		// With attachToParent true, parent must be non-null or addView throws
		// NullPointerException.
		if (attachToParent)
			parent.addView(root); 
		return bind(root);
	}
	
	@Override
	@NonNull
	public GlobalFilterView getRoot() {
		return this.root;
	}
}
