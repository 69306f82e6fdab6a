/*
 * View binding for a ConstraintLayout item with seventeen required child views of mixed types,
 * among them Fresco's SimpleDraweeView and several custom components. Callers either inflate
 * LayoutIds.item_t_talk_img_swipe, which then flows into bind, or call bind on a view they already
 * have. bind must find every child before it builds the binding, so every instance it returns has
 * all seventeen child fields set. getRoot returns the outer ConstraintLayout that bind received.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.component.LabelComponent;
import com.tool.viewpager2.GlobalRollingViewPager;

public final class ItemTalkImgSwipeBinding implements ViewBinding {

    /**
     * Each child field is assigned once, in the constructor, with the view that bind found under
     * the ViewIds constant of the same name.
     */
    @NonNull
    public final ButtonComponent bcLike;

    @NonNull
    public final ButtonComponent bcMore;

    @NonNull
    public final ButtonComponent bcReply;

    @NonNull
    public final ConstraintLayout clAnimContainer;

    /**
     * Guidelines are zero-size ConstraintLayout helpers, but bind still requires both to be
     * present in the layout.
     */
    @NonNull
    public final Guideline glLeft;

    @NonNull
    public final Guideline glRight;

    @NonNull
    public final LabelComponent lcBadge;

    @NonNull
    public final GlobalRollingViewPager rvpList;

    /**
     * The three Spaces draw nothing, yet each is required: removing one from the layout makes bind
     * throw.
     */
    @NonNull
    public final Space sBottom;

    @NonNull
    public final Space sMiddle;

    @NonNull
    public final Space sTop;

    @NonNull
    public final SimpleDraweeView sdvBgImg;

    /**
     * The view passed to bind itself, not a looked-up child; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView tvAuthor;

    @NonNull
    public final AppCompatTextView tvContentTitle;

    @NonNull
    public final AppCompatTextView tvMainTitle1;

    @NonNull
    public final AppCompatTextView tvMainTitle2;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    /**
     * Arguments follow bind's lookup order with root first, which differs from the field
     * declaration order. A new child therefore has to be added at the same position in this
     * parameter list and in the constructor call inside bind.
     */
    public ItemTalkImgSwipeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ButtonComponent buttonComponent, @NonNull ButtonComponent buttonComponent2, @NonNull ButtonComponent buttonComponent3, @NonNull ConstraintLayout constraintLayout2, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull LabelComponent labelComponent, @NonNull GlobalRollingViewPager globalRollingViewPager, @NonNull Space space, @NonNull Space space2, @NonNull Space space3, @NonNull SimpleDraweeView simpleDraweeView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5) {
        this.root = constraintLayout;
        this.bcLike = buttonComponent;
        this.bcMore = buttonComponent2;
        this.bcReply = buttonComponent3;
        this.clAnimContainer = constraintLayout2;
        this.glLeft = guideline;
        this.glRight = guideline2;
        this.lcBadge = labelComponent;
        this.rvpList = globalRollingViewPager;
        this.sBottom = space;
        this.sMiddle = space2;
        this.sTop = space3;
        this.sdvBgImg = simpleDraweeView;
        this.tvAuthor = appCompatTextView;
        this.tvContentTitle = appCompatTextView2;
        this.tvMainTitle1 = appCompatTextView3;
        this.tvMainTitle2 = appCompatTextView4;
        this.tvSubTitle = appCompatTextView5;
    }

    @NonNull
    public static ItemTalkImgSwipeBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the ID
        // that failed, and the throw at the end reads it.
        int id = ViewIds.bcLike;
        // findChildViewById searches the descendants of view for the ID. A null result skips every
        // remaining lookup and falls through to the throw.
        ButtonComponent buttonComponent = (ButtonComponent) ViewBindings.findChildViewById(view, id);
        if (buttonComponent != null) {
            id = ViewIds.bcMore;
            ButtonComponent buttonComponent2 = (ButtonComponent) ViewBindings.findChildViewById(view, id);
            if (buttonComponent2 != null) {
                id = ViewIds.bcReply;
                ButtonComponent buttonComponent3 = (ButtonComponent) ViewBindings.findChildViewById(view, id);
                if (buttonComponent3 != null) {
                    id = ViewIds.clAnimContainer;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null) {
                        id = ViewIds.glLeft;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (guideline != null) {
                            id = ViewIds.glRight;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
                            if (guideline2 != null) {
                                id = ViewIds.lcBadge;
                                LabelComponent labelComponent = (LabelComponent) ViewBindings.findChildViewById(view, id);
                                if (labelComponent != null) {
                                    id = ViewIds.rvpList;
                                    GlobalRollingViewPager globalRollingViewPager = (GlobalRollingViewPager) ViewBindings.findChildViewById(view, id);
                                    if (globalRollingViewPager != null) {
                                        id = ViewIds.sBottom;
                                        Space space = (Space) ViewBindings.findChildViewById(view, id);
                                        if (space != null) {
                                            id = ViewIds.sMiddle;
                                            Space space2 = (Space) ViewBindings.findChildViewById(view, id);
                                            if (space2 != null) {
                                                id = ViewIds.sTop;
                                                Space space3 = (Space) ViewBindings.findChildViewById(view, id);
                                                if (space3 != null) {
                                                    id = ViewIds.sdvBgImg;
                                                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                                                    if (simpleDraweeView != null) {
                                                        id = ViewIds.tvAuthor;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (appCompatTextView != null) {
                                                            id = ViewIds.tvContentTitle;
                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (appCompatTextView2 != null) {
                                                                id = ViewIds.tvMainTitle1;
                                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (appCompatTextView3 != null) {
                                                                    id = ViewIds.tvMainTitle2;
                                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (appCompatTextView4 != null) {
                                                                        id = ViewIds.tvSubTitle;
                                                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (appCompatTextView5 != null) {
                                                                            // Reached only after all seventeen lookups succeed.
                                                                            // The cast requires the view itself to be a
                                                                            // ConstraintLayout, otherwise ClassCastException is
                                                                            // thrown here.
                                                                            return new ItemTalkImgSwipeBinding((ConstraintLayout) view, buttonComponent, buttonComponent2, buttonComponent3, constraintLayout, guideline, guideline2, labelComponent, globalRollingViewPager, space, space2, space3, simpleDraweeView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if bcLike and bcMore are found but bcReply is not, control leaves the third if
        // with id equal to ViewIds.bcReply, and the message names that resource. Only the first
        // missing view is ever reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemTalkImgSwipeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater has no parent to build layout params from, and the view is
        // left detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemTalkImgSwipeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false is passed even when attaching, because inflate with true would return the parent
        // rather than the item root, and bind needs the item root. The parent is still used to
        // build the root's layout params.
        View viewInflate = layoutInflater.inflate(LayoutIds.item_t_talk_img_swipe, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but viewGroup is null.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
