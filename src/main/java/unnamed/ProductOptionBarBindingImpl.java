/*
 * Data binding implementation for the product option bar layout; it locates 27 views and hands
 * them to PdOptBarBinding. The static table maps view ids to slots in the array that mapBindings
 * fills. The second constructor casts those slots or wraps included layouts in their own bindings.
 * No variables or observed fields are declared, so a rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.feature.product.detail.presentation.optionbar.common.view.flicking.SwipeBackLayout;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.PDOptBarBtnDepth1Layout;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.PDOptBarBtnDepth2Layout;
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.packitem.ProdOptHeaderPackItemControl;
import com.tool.appbar.view.AppBarViewAchvBar;

public class ProductOptionBarBindingImpl extends PdOptBarBinding {

    /**
     * Left null, so mapBindings is given no included-layout information.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    // View ids mapped to their index in the bindings array
    static {
        // Slots 0 to 2 have no entry here; mapBindings fills them from view tags instead, which
        // the constructor clears once binding is done.
        viewsWithIds.put(ViewIds.layout_depth1_promotion_info, 3);
        viewsWithIds.put(ViewIds.layout_floating, 4);
        viewsWithIds.put(ViewIds.layout_depth1_same_item_info, 5);
        viewsWithIds.put(ViewIds.layout_depth1_alternative_info, 6);
        viewsWithIds.put(ViewIds.layout_close_btn, 7);
        viewsWithIds.put(ViewIds.clDepth2GiftNotice, 8);
        viewsWithIds.put(ViewIds.layout_depth2_sum, 9);
        viewsWithIds.put(ViewIds.layout_depth2_package_item, 10);
        viewsWithIds.put(ViewIds.layout_depth2_promotion, 11);
        viewsWithIds.put(ViewIds.v_touch_detector, 12);
        viewsWithIds.put(ViewIds.space_margin, 13);
        viewsWithIds.put(ViewIds.view_same_blank, 14);
        viewsWithIds.put(ViewIds.view_alternative_blank, 15);
        viewsWithIds.put(ViewIds.vAchvBar, 16);
        viewsWithIds.put(ViewIds.btn_depth1, 17);
        viewsWithIds.put(ViewIds.swipeContainer, 18);
        viewsWithIds.put(ViewIds.btn_depth2, 19);
        viewsWithIds.put(ViewIds.layout_depth2_pack_item_control, 20);
        viewsWithIds.put(ViewIds.sv_opt_contents, 21);
        viewsWithIds.put(ViewIds.layout_opt_header, 22);
        viewsWithIds.put(ViewIds.sDivider, 23);
        viewsWithIds.put(ViewIds.rv_opt_selected, 24);
        viewsWithIds.put(ViewIds.layout_opt_footer, 25);
        viewsWithIds.put(ViewIds.layout_keyboard_area, 26);
    }

    // Data Binding
    public long dirtyFlags = -1L;

    // Constructor
    public ProductOptionBarBindingImpl(@Nullable DataBindingComponent databindingcompsource, @NonNull View view) {
        // 27 is the slot count: indexes 0 to 26 cover the three tagged views plus the 24 ids in
        // the table.
        this(databindingcompsource, view, mapBindings(databindingcompsource, view, 27, includedLayouts, viewsWithIds));
    }

    // Constructor 2
    public ProductOptionBarBindingImpl(DataBindingComponent databindingcompsource, View view,
                                        Object objs[]) {

        // Each objs index must match the table above; for example btn_depth1 maps to 17 and is
        // cast as PDOptBarBtnDepth1Layout. Included-layout slots are null-checked because
        // mapBindings leaves a slot null when its view is not found, and the sub-binding is then
        // null too.
        super(databindingcompsource, view, 0,
                (PDOptBarBtnDepth1Layout) objs[17],
                (PDOptBarBtnDepth2Layout) objs[19],
                objs[8] != null ? Depth2GiftNoticeBinding.bind((View) objs[8]) : null,
                objs[7] != null ? CloseButtonBinding.bind((View) objs[7]) : null,
                objs[6] != null ? AlternativeInfoBinding.bind((View) objs[6]) : null,
                objs[3] != null ? LayoutPdOptBarDepth1PromotionBinding.bind((View) objs[3]) : null,
                objs[5] != null ? Depth1SameItemInfoLayout.bind((View) objs[5]) : null,
                (ProdOptHeaderPackItemControl) objs[20],
                objs[10] != null ? PackageItemBinding.bind((View) objs[10]) : null,
                objs[11] != null ? Depth2PromotionBinding.bind((View) objs[11]) : null,
                objs[9] != null ? SumBarBinding.bind((View) objs[9]) : null,
                objs[4] != null ? AppBarFloatingBinding.bind((View) objs[4]) : null,
                (LinearLayout) objs[26],
                (LinearLayout) objs[2],
                (LinearLayout) objs[25],
                (LinearLayout) objs[22],
                (ConstraintLayout) objs[1],
                (RelativeLayout) objs[0],
                (RecyclerView) objs[24],
                (Space) objs[23],
                (View) objs[13],
                (NestedScrollView) objs[21],
                (SwipeBackLayout) objs[18],
                (AppBarViewAchvBar) objs[16],
                (View) objs[12],
                (View) objs[15],
                (View) objs[14]);

        // Clears the tags mapBindings used to find the three views without ids, then tags the root
        // so this binding can be retrieved from it.
        this.layoutOptContents.setTag(null);
        this.layoutOptnLayer.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);

        // Marks the binding dirty so the first pass runs executeBindings.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x1 is the only nonzero value set here and means a full rebind is pending.
            this.dirtyFlags = 0x1L;
        }

        // requestRebind schedules executeBindings, which resets the flag.
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings.
            return this.dirtyFlags != 0x0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; the id is reported as handled whatever its value.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            // Only clears the flag; there are no bound values to evaluate.
            this.dirtyFlags = 0x0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int FieldId) {

        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;

    }

}
