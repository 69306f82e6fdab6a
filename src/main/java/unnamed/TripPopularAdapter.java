/*
 * Builds the rows of the popular tab on top of BaseUnitAdapter, adding view types 12 to 17. Types
 * it does not create itself go to the base. Flight, hotel and product unit rows share the base
 * product holder and differ only in how their ProductUnit is taken from the item. The wheel's last
 * data is state shared between binds and refresh, which decides whether a wheel is set up again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.trip.FlightItemUnit;
import com.minolio.base.data.entity.trip.HotelItemUnit;
import com.minolio.base.data.entity.trip.TripPopularItem;
import com.minolio.base.presentation.common.banner.ImageBannerLayout;
import com.minolio.base.presentation.malltemplate.trip.view.TripPopularityWheelView;

import kr.co.minolio.R;

/**
 * Rows of the trip "popular now" tab (TripPopularPresenter): the title banner (12), the tab and
 * area wheel (13, the TripPopularItem, whose taps go to the two listeners), the flight, product
 * and hotel units of the chosen area (14, 15, 17; flights and hotels carry their product unit) and
 * the notice when the area has none (16). The wheel keeps the user's choice while the same data is
 * bound again; refresh lets the next bind start over.
 */
public class TripPopularAdapter extends BaseUnitAdapter {
    public static final int VIEW_TYPE_TITLE = 12;
    public static final int VIEW_TYPE_WHEEL = 13;
    public static final int VIEW_TYPE_FLIGHT = 14;
    public static final int VIEW_TYPE_PRODUCT_UNIT = 15;
    public static final int VIEW_TYPE_EMPTY = 16;
    public static final int VIEW_TYPE_HOTEL = 17;

    private final TripTabClickListener tabClickListener;
    private final WheelClickListener wheelClickListener;
    /** The data the wheel was last set up with. */
    private TripPopularItem wheelData;

    public TripPopularAdapter(DisplayMall displayMall, TripTabClickListener tabClickListener, WheelClickListener wheelClickListener) {
        super(displayMall);
        this.tabClickListener = tabClickListener;
        this.wheelClickListener = wheelClickListener;
    }

    /** The next bind of the wheel sets it up again from its data. */
    public void refresh() {
        // With the reference cleared, the wheel condition in onBindItemViewHolder is true on the
        // next bind even for the same data object, so setData runs again.
        wheelData = null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case VIEW_TYPE_TITLE: {
                ImageBannerLayout banner = new ImageBannerLayout(context);
                banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(banner);
            }
            case VIEW_TYPE_WHEEL: {
                TripPopularityWheelView wheel = new TripPopularityWheelView(context);
                wheel.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Listeners are set once, when the holder is created; binding only changes the
                // wheel's data.
                wheel.setListener(tabClickListener, wheelClickListener);
                return new RecyclerAdapter.FixedViewHolder(wheel);
            }
            case VIEW_TYPE_FLIGHT:
            case VIEW_TYPE_PRODUCT_UNIT:
            case VIEW_TYPE_HOTEL:
                // All three kinds are created as the base VIEW_TYPE_PRODUCT holder, so their views
                // are interchangeable. Binding then picks how to reach the ProductUnit from the
                // item's own view type, not from the holder.
                return super.onCreateItemViewHolder(parent, VIEW_TYPE_PRODUCT);
            case VIEW_TYPE_EMPTY: {
                TextView notice = new TextView(context);
                // 40 dp is converted to pixels for the top and bottom padding, so the notice keeps
                // the same height on every screen density.
                int padding = DensityUtils.dpToPx(context, 40);
                notice.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                notice.setPadding(0, padding, 0, padding);
                notice.setGravity(Gravity.CENTER);
                notice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                notice.setText(R.string.no_products);
                return new RecyclerAdapter.FixedViewHolder(notice);
            }
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_TITLE:
                // The instanceof checks on both the view and the data mean a mismatched holder or
                // item leaves the row unbound instead of throwing a ClassCastException.
                if (holder.itemView instanceof ImageBannerLayout && data instanceof BannerList) {
                    BannerList title = (BannerList) data;
                    ((ImageBannerLayout) holder.itemView).setImageBanner(title, title, TripPopularAdapter.class.getSimpleName(), 0, 0f);
                    // A banner with an empty link gets a null listener. This also clears a
                    // listener left on this recycled view by an earlier bind.
                    holder.itemView.setOnClickListener(TextUtils.isEmpty(title.getLnkdUrl()) ? null : v -> UrlOpener.INSTANCE.openUrl(title.getLnkdUrl()));
                }
                break;
            case VIEW_TYPE_WHEEL:
                if (holder.itemView instanceof TripPopularityWheelView && data instanceof TripPopularItem
                        && (data != wheelData || holder.itemView.getTag() != data)) {
                    wheelData = (TripPopularItem) data;
                    // The tag records which data this view shows, since wheelData is a single
                    // field shared by every wheel holder.
                    holder.itemView.setTag(wheelData);
                    ((TripPopularityWheelView) holder.itemView).setData(wheelData, displayMall);
                }
                break;
            case VIEW_TYPE_FLIGHT:
                if (data instanceof FlightItemUnit) {
                    bindProductUnit(holder, item, ((FlightItemUnit) data).getProductUnit(), position);
                }
                break;
            case VIEW_TYPE_HOTEL:
                if (data instanceof HotelItemUnit) {
                    bindProductUnit(holder, item, ((HotelItemUnit) data).getProductUnit(), position);
                }
                break;
            case VIEW_TYPE_PRODUCT_UNIT:
                if (data instanceof ProductUnit) {
                    bindProductUnit(holder, item, (ProductUnit) data, position);
                }
                break;
            // The empty notice needs no binding, because its text is set at creation. Other view
            // types get no binding here, since the default branch does not call the base class.
            default:
                break;
        }
    }
}
