package unnamed;

import com.minolio.feature.product.detail.presentation.common.cmm.widget.zoomable.ZoomableDraweeView;

/**
 * A pager page that shows its image in a {@link ZoomableDraweeView}, so the pager's transitions
 * can reset or read the page's zoom.
 */
public interface ZoomableDraweeHolder {
    ZoomableDraweeView getZoomableDraweeView();
}
