/*
 * Maps one view of an Android hierarchy to a trace node, either a div or an iframe, paired with
 * its mapped children. Web views first get a tracker session once per view id. Hidden views give
 * the empty result, and every other node is attached to the parent's node. The mask comes from the
 * parent or from view tags. Blocked views, unmasked web views and non-group views stop the walk.
 * Other groups pass their children to ViewToComposeMapper, which is given this mapper and the new
 * node.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;

import androidx.core.view.ViewGroupKt;

public final class ViewHierarchyMapper {

    public final ErrorLogger logger;
    /**
     * Supplies view ids and bitmap snapshots; each id lookup gets a ViewAttachCallback built with
     * this mapper.
     */
    public final BitmapCache viewCache;
    public final WebViewSessionTracker webViewManager;

    public ViewHierarchyMapper(ErrorLogger logger, BitmapCache viewCache, WebViewSessionTracker webViewManager){
        yt8.checkNotNullParameter(logger, "logger");
        yt8.checkNotNullParameter(viewCache, "viewCache");
        yt8.checkNotNullParameter(webViewManager, "webViewManager");
        this.logger = logger;
        this.viewCache = viewCache;
        this.webViewManager = webViewManager;
    }

    public final iyc buildNode(InteropViewNode hierarchyNode){
        yt8.checkNotNullParameter(hierarchyNode, "hierarchyNode");

        View view = hierarchyNode.view;
        if (view instanceof WebView) {
            WebViewSessionTracker tracker = webViewManager;
            WebView webView = (WebView) view;
            // The session is created before the visibility check, so even a hidden WebView gets
            // one.
            int viewId = viewCache.getViewId(view, new ViewAttachCallback(view, this));
            // One session per WebView id
            if (!tracker.sessions.containsKey(viewId)) {
                tracker.sessions.put(viewId, tracker.createSession(webView, viewId));
            }
        }

        View view2 = hierarchyNode.view;
        yt8.checkNotNullParameter(view2, "<this>");
        // Dropped when detached, not VISIBLE, zero-sized, below alpha 0.001 or a ViewStub; for
        // example alpha 0.0005 is hidden.
        if (!view2.isAttachedToWindow() || view2.getVisibility() != View.VISIBLE || view2.getWidth() <= 0 || view2.getHeight() <= 0 || !(view2.getAlpha() >= 0.001) || view2 instanceof ViewStub) {
            logger.log(new HiddenViewMessage(hierarchyNode));
            return HierarchyResults.EMPTY;
        }

        View view3 = hierarchyNode.view;
        TraceSection traceSection = hierarchyNode.traceSection;
        // Stays {0, 0} when the parent is a View, so non-root views keep parent-relative left and
        // top.
        int[] location = new int[2];
        yt8.checkNotNullParameter(view3, "<this>");
        // Only root views are offset by their position on screen
        if (!(view3.getParent() instanceof View)) {
            view3.getLocationOnScreen(location);
        }
        Resources resources = view3.getContext().getResources();
        // Density turns pixels into dp for the WebView node only; for example, 1080 px at density
        // 2.75 gives 392.
        float f = resources.getDisplayMetrics().density;

        int viewId = viewCache.getViewId(view3, new ViewAttachCallback(view3, this));
        // The node starts from the parent's mask; an amp-mask tag beats amp-unmask, which beats
        // the texture and surface default.
        String mask = traceSection != null
                ? traceSection.getMask()
                : null;
        yt8.checkNotNullParameter(view3, "<this>");
        String str = ViewTags.has(view3, "amp-mask") ? "amp-mask" : null;
        if (str == null) {
            yt8.checkNotNullParameter(view3, "<this>");
            str = ViewTags.has(view3, "amp-unmask") ? "amp-unmask" : null;
            if (str == null) {
                // Texture and surface views take the parent's mask, or are masked when there is none
                str = ((view3 instanceof TextureView) || (view3 instanceof SurfaceView)) ? (mask != null ? mask : "amp-mask") : null;
            }
        }
        // Only a non-null choice replaces the inherited mask, so untagged ordinary views keep the
        // parent's.
        if (str != null) {
            mask = str;
        }

        TraceSection traceSection2;
        if (view3 instanceof WebView) {
            String name = view3.getClass().getName();
            yt8.checkNotNullParameter(view3, "<this>");
            boolean blocked = ViewTags.has(view3, "amp-block");
            WebView webView = (WebView) view3;
            // WebView bounds are in dp, relative to the parent, with no screen offset, scroll or
            // clip flag, and the node keeps the density.
            int left = (int) (webView.getLeft() / f);
            int top = (int) (webView.getTop() / f);
            float z = webView.getZ();
            int width = (int) (webView.getWidth() / f);
            int height = (int) (webView.getHeight() / f);
            Matrix matrix = new Matrix(webView.getMatrix());
            float alpha2 = webView.getAlpha();
            yt8.checkNotNull(name);
            traceSection2 = new TraceSection(viewId, name, blocked, "iframe", left, top, z, width, height, 0, 0, matrix, mask, null, false, f, alpha2, 0.0f, 477609996);
        } else {
            String name2 = view3.getClass().getName();
            yt8.checkNotNullParameter(view3, "<this>");
            boolean blocked = ViewTags.has(view3, "amp-block");
            // Raw pixels plus the screen offset, which is nonzero only for root views.
            int left2 = view3.getLeft() + location[0];
            int top2 = view3.getTop() + location[1];
            float z2 = view3.getZ();
            int width2 = view3.getWidth();
            int height2 = view3.getHeight();
            int scrollX = view3.getScrollX();
            int scrollY = view3.getScrollY();
            Matrix matrix2 = new Matrix(view3.getMatrix());
            boolean z3 = view3 instanceof ViewGroup ? ((ViewGroup) view3).getClipChildren() : false;
            float alpha3 = view3.getAlpha();
            yt8.checkNotNull(name2);
            traceSection2 = new TraceSection(viewId, name2, blocked, "div", left2, top2, z2, width2, height2, scrollX, scrollY, matrix2, mask, null, z3, null, alpha3, 0.0f, 494387212);
        }
        // A root call has no parent node, so its node is only returned.
        if (traceSection != null) {
            traceSection.addChild(traceSection2);
        }
        // A blocked view keeps its node but gets no bitmap and no children.
        if (traceSection2.isBlocked()) {
            iyc emptyResult = HierarchyResults.EMPTY;
            return new iyc(traceSection2, y93.emptyList());
        }
        // An unmasked WebView is handed to the tracker by node id rather than captured; other
        // WebViews continue below as view groups.
        if (hierarchyNode.view instanceof WebView && yt8.areEqual(traceSection2.getMask(), "amp-unmask")) {
            webViewManager.unmask((WebView) hierarchyNode.view, traceSection2.getId());
            iyc emptyResult2 = HierarchyResults.EMPTY;
            return new iyc(traceSection2, y93.emptyList());
        }
        View view4 = hierarchyNode.view;
        if (!(view4 instanceof ViewGroup)) {
            // Non-group views are always captured with the effective mask and end the walk here.
            traceSection2.getSnapshot().bitmap = viewCache.getBitmap(hierarchyNode.view, traceSection2.getId(), traceSection2.getMask());
            iyc emptyResult3 = HierarchyResults.EMPTY;
            return new iyc(traceSection2, y93.emptyList());
        }
        view4 = (ViewGroup)view4;
        Drawable background = view4.getBackground();
        ColorDrawable background2 = background instanceof ColorDrawable ? (ColorDrawable) background : null;
        Integer color = background2 != null ? Integer.valueOf(background2.getColor()) : null;
        // Views without a plain color background are captured as an image
        if (color == null) {
            traceSection2.getSnapshot().bitmap = viewCache.getBitmap(view4, traceSection2.getId(), traceSection2.getMask());
        } else {
            traceSection2.setBackgroundColor(color.intValue());
        }
        iyc emptyResult4 = HierarchyResults.EMPTY;
        // Children are mapped in order, and any the mapper turns into null are dropped from the
        // list paired with this node.
        return m9k.to(traceSection2, pjg.toList(pjg.mapNotNull(ViewGroupKt.getChildren((ViewGroup) hierarchyNode.view), new ViewToComposeMapper(hierarchyNode, traceSection2, this))));
    }
}
