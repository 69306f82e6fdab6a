/*
 * Forwards shopping and membership activity to the AdBrix Remastered analytics SDK. Each event
 * method first calls isAdbrixReady and returns without sending when it is false. Otherwise it
 * builds SDK attribute, product and category models from the app's order, item or cart data and
 * makes one SDK call. That work sits inside a try/catch that prints and swallows the exception, so
 * a failed event never reaches the caller. initSdk starts the SDK with the same app and secret
 * keys that isAdbrixReady checks, and registers the SDK's activity lifecycle callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.admin.feature.checker.CheckerManager;
import com.talmetec.adbrix.AdbrixEventData;
import com.api.order.OrderInfo;
import com.api.order.OrderInfoItem;
import com.environs.SsgApplication;
import com.igaworks.v2.core.AbxCommerce;
import com.igaworks.v2.core.AbxCommon;
import com.igaworks.v2.core.AdBrixRm;
import com.igaworks.v2.core.application.AbxActivityHelper;
import com.igaworks.v2.core.application.AbxActivityLifecycleCallbacks;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem;

import java.util.ArrayList;

public class AdbrixEvents {
    /**
     * True only when the config flag is on and both AdRm keys from SsgApplication are non-empty.
     * TextUtils.isEmpty treats null as empty, so a missing key makes every other method here
     * return early.
     */
    public static boolean isAdbrixReady() {
        if(!ConfigManager2.getAdbrixActive()) return false;

        if(TextUtils.isEmpty(((SsgApplication)SsgApplication.getContext()).getAdRmAppKey())
                || TextUtils.isEmpty(((SsgApplication)SsgApplication.getContext()).getAdRmSecKey())) return false;
        return true;
    }

    /**
     * Sends one cart-view event with a product per AdbrixEventData entry; a null or empty list
     * sends nothing. Each category is the fixed label followed by the item's category ID in
     * parentheses. pageCode goes out as the "datatype" attribute, or as an empty string when it is
     * null or empty.
     */
    public static void cartViewEvent(ArrayList<AdbrixEventData> model, String pageCode) {
        if(!isAdbrixReady()) return;

        if(model == null || model.isEmpty()) return;

        try {
            ArrayList<AdBrixRm.CommerceProductModel> list = new ArrayList<>();

            for (AdbrixEventData item : model) {
                AdBrixRm.CommerceCategoriesModel category1 = new AdBrixRm.CommerceCategoriesModel()
                        .setCategory(String.format("%s(%s)", "카테고리", item.getCategoryId()));
                AdBrixRm.CommerceProductModel product1 = new AdBrixRm.CommerceProductModel();
                product1
                        .setProductID(item.getItemId())
                        .setProductName(item.getItemNm())
                        .setDiscount(item.getDiscount() != null ? item.getDiscount().doubleValue() : 0.0)
                        .setCurrency(AdBrixRm.Currency.KR_KRW)
                        .setCategory(category1)
                        .setQuantity(item.getQty());

                list.add(product1);
            }

            // Send event to AdBrix Rm
            AdBrixRm.AttrModel attr = new AdBrixRm.AttrModel()
                    .setAttrs("datatype", TextUtils.isEmpty(pageCode) ? "" : pageCode);
            AbxCommerce.cartView(list, attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the custom "JoinComplete" event with the member type code and the pcid from
     * LoginChecker.
     */
    public static void completeJoinEvent(String mbrtypecd) {
        if(!isAdbrixReady()) return;

        try {
            // make params
            AdBrixRm.AttrModel atributes = new AdBrixRm.AttrModel();
            atributes.setAttrs("mbrtypecd", mbrtypecd);
            atributes.setAttrs("pcid", LoginChecker.getPcid());

            AdBrixRm.event("JoinComplete", atributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void completeMembershipEvent(String mbrtypecd, String mbrspjoinsitecd, String mbrspjoinrndseq) {
        if(!isAdbrixReady()) return;

        try {
            // make params
            AdBrixRm.AttrModel atributes = new AdBrixRm.AttrModel();
            atributes.setAttrs("mbrtypecd", mbrtypecd);
            atributes.setAttrs("pcid", LoginChecker.getPcid());
            atributes.setAttrs("mbrspjoinsitecd", mbrspjoinsitecd);
            atributes.setAttrs("mbrspjoinrndseq", mbrspjoinrndseq);
            // "MembershipComplete" is always sent; the second event reuses the same attribute
            // object.
            AdBrixRm.event("MembershipComplete", atributes);
            // Both codes must match exactly: ("10", "1") sends both events, while ("10", "2") or a
            // null code sends only the first.
            if ("10".equals(mbrspjoinsitecd) && "1".equals(mbrspjoinrndseq))
                AdBrixRm.event("MembershipComplete_ssg", atributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deeplinkEvent(Activity activity) {
        if(!isAdbrixReady()) return;

        try {
            // Hands the activity to the SDK's deeplink tracking; any exception is printed and
            // dropped.
            AdBrixRm.deeplinkEvent(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void directBuyEvent() {
        if(!isAdbrixReady()) return;

        try {
            // Send event to AdBrix Rm
            AdBrixRm.AttrModel attr = new AdBrixRm.AttrModel();
            // The event name comes from the appbar_btn_purchase string resource, so it follows the
            // app's resource text; no attributes are added.
            AdBrixRm.event(SsgApplication.getContext().getString(StringResourceIds.appbar_btn_purchase), attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void firstOrderEvent(OrderInfo orderInfo) {
        if(!isAdbrixReady()) return;

        try {
            if (orderInfo == null) {
                return;
            }

            // Only orders whose first-order flag equals "Y" (any case) are reported; "N" or null
            // sends nothing. The payment amount is sent as its String.valueOf text.
            if ("Y".equalsIgnoreCase(orderInfo.getOrderFirstYn())) {
                // Send event to AdBrix Rm
                AdBrixRm.AttrModel attr = new AdBrixRm.AttrModel();
                attr.setAttrs("pcid", LoginChecker.getPcid());
                attr.setAttrs("paymtamt", String.valueOf(orderInfo.getPaymtAmt()));

                AdBrixRm.event("Firstorder", attr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initSdk(Application application) {
        if(!isAdbrixReady()) return;

        try {
            // Initialize AdBrix App SDK
            AbxActivityHelper.initializeSdk(application, ((SsgApplication)SsgApplication.getContext()).getAdRmAppKey(), ((SsgApplication)SsgApplication.getContext()).getAdRmSecKey());
            application.registerActivityLifecycleCallbacks(new AbxActivityLifecycleCallbacks());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when SDK initialization threw, because it sits after the catch; it is skipped
        // only when isAdbrixReady returned false.
        CheckerManager.INSTANCE.checkAdbrixKey();
    }

    /**
     * Only a PDItem supplies data. Any other object leaves every field empty, so the event carries
     * empty ID and name, category "()" and no price. A non-numeric price makes parseDouble throw;
     * the catch below then drops the whole event.
     */
    public static void itemViewEvent(Object item) {
        if(!isAdbrixReady()) return;

        try {
            String categoryNm = "";
            String categoryId = "";
            String itemId = "";
            String itemNm = "";
            String sellprc = "";
            String bestAmt = "";

            // PDItem
            if (item instanceof PDItem) {
                PDItem item1 = (PDItem)item;

                categoryNm = item1.getCtgNm();
                categoryId = item1.getCtgId();
                itemId = item1.getItemId();
                itemNm = item1.getItemNm();
                sellprc = item1.getPrice().getSellprc();
                bestAmt = item1.getPrice().getBestAmt();
            }

            // Product Discount
            double productDiscount = 0.0;
            // The discount is the sell price minus the best price, and both must be present:
            // "10000" and "8000" give 2000.0. If either is empty, the discount stays 0.0.
            if (!StringUtils.isEmpty(sellprc) && !StringUtils.isEmpty(bestAmt)) {
                double sellPrice = Double.parseDouble(sellprc);
                double bestPrice = Double.parseDouble(bestAmt);
                productDiscount = sellPrice - bestPrice;
            }

            // Category Info
            AdBrixRm.CommerceCategoriesModel category1 = new AdBrixRm.CommerceCategoriesModel()
                    .setCategory(String.format("%s(%s)", categoryNm, categoryId));
            // Product Info
            AdBrixRm.CommerceProductModel product = new AdBrixRm.CommerceProductModel();
            product
                    .setProductID(itemId)
                    .setProductName(itemNm);
            // The price is set only when sellprc is non-empty, so the product may carry no price.
            if (!StringUtils.isEmpty(sellprc)) {
                product
                        .setPrice(Double.parseDouble(sellprc));
            }
            product
                    .setQuantity(1)
                    .setDiscount(productDiscount)
                    .setCurrency(AdBrixRm.Currency.KR_KRW)
                    .setCategory(category1);

            // Send event to AdBrix Rm
            AbxCommerce.productView(product);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loginEvent() {
        if(!isAdbrixReady()) return;

        try {
            // Links the SDK user to the current member ID from LoginChecker.
            AdBrixRm.login(LoginChecker.getMemberId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void orderEvent(OrderInfo orderInfo) {
        if(!isAdbrixReady()) return;

        // An order with a null or empty item list sends no purchase event.
        if (orderInfo.getOrdItemList() == null || orderInfo.getOrdItemList().size() == 0) {
            return;
        }

        try {
            // Get ordno
            String ordno = orderInfo.getOrdItemList().get(0).getOrdNo();
            ArrayList<AdBrixRm.CommerceProductModel> itemList = new ArrayList<>();

            for (OrderInfoItem orderInfoItem : orderInfo.getOrdItemList()) {
                // Product Price
                int productPrice = orderInfoItem.getOrdAmt() / orderInfoItem.getOrdQty();

                AdBrixRm.CommerceCategoriesModel category1 = new AdBrixRm.CommerceCategoriesModel()
                        .setCategory(orderInfoItem.getCategory());

                AdBrixRm.CommerceProductModel product1 = new AdBrixRm.CommerceProductModel();
                product1
                        .setProductID(orderInfoItem.getItemId())
                        .setProductName(orderInfoItem.getItemNm())
                        .setPrice(productPrice)
                        .setQuantity(orderInfoItem.getOrdQty())
                        .setDiscount(orderInfoItem.getDcAmt())
                        .setCurrency(AdBrixRm.Currency.KR_KRW)
                        .setCategory(category1);

                itemList.add(product1);
            }

            // The order's payment amount is sent with two 0.0 values, and the payment method is
            // always passed as CreditCard.
            AbxCommon.purchase(ordno, itemList, orderInfo.getPaymtAmt(), 0.0, 0.0, AdBrixRm.CommercePaymentMethod.CreditCard);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void orderMembershipEvent(OrderInfo orderInfo) // MembershipOrder
    {
        if(!isAdbrixReady()) return;

        try {
            // 회원사코드
            String mbrspMbrDivCd = "";
            // Falls back to an empty "mbcode" when the order has no member division code.
            if (!TextUtils.isEmpty(orderInfo.getMbrspMbrDivCd())) {
                mbrspMbrDivCd = orderInfo.getMbrspMbrDivCd();
            }

            // make params
            AdBrixRm.AttrModel atributes = new AdBrixRm.AttrModel();
            atributes.setAttrs("mbcode", mbrspMbrDivCd);
            atributes.setAttrs("pcid", LoginChecker.getPcid());

            AdBrixRm.event("MembershipOrder", atributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void refundOrder(String orderId, String itemPrice) {
        if(!isAdbrixReady()) return;

        try {
            // Product Info
            AdBrixRm.CommerceProductModel product = new AdBrixRm.CommerceProductModel();
            // The order ID also serves as the product ID; the name is empty and the quantity is 1.
            // A null or non-numeric itemPrice makes parseDouble throw, so nothing is sent.
            product
                    .setProductID(orderId)
                    .setProductName("")
                    .setPrice(Double.parseDouble(itemPrice))
                    .setQuantity(1)
                    .setDiscount(0.0)
                    .setCurrency(AdBrixRm.Currency.KR_KRW);

            ArrayList<AdBrixRm.CommerceProductModel> itemList = new ArrayList<>();
            itemList.add(product);

            AbxCommerce.refund(orderId, itemList, 0.0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveCartEvent(Object item) {
        if(!isAdbrixReady()) return;

        try {
            // Defaults from string resources; a PDItem overwrites them with its own category,
            // while an ItemUnit keeps them.
            String categoryNm = SsgApplication.getContext().getString(StringResourceIds.appbar_btn_cart);
            String categoryId = SsgApplication.getContext().getString(StringResourceIds.no_relevant);
            String itemId = "";
            String itemNm = "";
            String sellprc = "";
            String bestAmt = "";

            // PDItem
            if (item instanceof PDItem) {
                PDItem item1 = (PDItem)item;

                categoryNm = item1.getCtgNm();
                categoryId = item1.getCtgId();
                itemId = item1.getItemId();
                itemNm = item1.getItemNm();
                sellprc = item1.getPrice().getSellprc();
                bestAmt = item1.getPrice().getBestAmt();
            }

            // ItemUnit
            else if (item instanceof ItemUnit) {
                ItemUnit item1 = (ItemUnit)item;

                itemId = item1.getItemId();
                itemNm = item1.getItemNm();
                // An ItemUnit's strike-out price serves as the sell price and its display price as
                // the best price. For example, 12000 and 9000 give a price of 12000.0 and a
                // discount of 3000.0.
                sellprc = item1.getStrikeOutPrc();
                bestAmt = item1.getDisplayPrc();
            }

            // Product Discount
            double productDiscount = 0.0;
            if (!StringUtils.isEmpty(sellprc) && !StringUtils.isEmpty(bestAmt)) {
                double sellPrice = Double.parseDouble(sellprc);
                double bestPrice = Double.parseDouble(bestAmt);
                productDiscount = sellPrice - bestPrice;
            }

            // Category Info
            AdBrixRm.CommerceCategoriesModel category1 = new AdBrixRm.CommerceCategoriesModel()
                    .setCategory(String.format("%s(%s)", categoryNm, categoryId));
            // Product Info
            AdBrixRm.CommerceProductModel product = new AdBrixRm.CommerceProductModel();
            product
                    .setProductID(itemId)
                    .setProductName(itemNm);
            // The price is set only when sellprc passes the StringUtils.isEmpty check, so a
            // missing price does not abort the cart event.
            if (!StringUtils.isEmpty(sellprc)) {
                product
                        .setPrice(Double.parseDouble(sellprc));
            }
            product
                    .setQuantity(1)
                    .setDiscount(productDiscount)
                    .setCurrency(AdBrixRm.Currency.KR_KRW)
                    .setCategory(category1);

            ArrayList<AdBrixRm.CommerceProductModel> itemList = new ArrayList<>();
            itemList.add(product);

            // Send event to AdBrix Rm
            AbxCommerce.addToCart(itemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void searchProductEvent(ArrayList<ItemUnit> model, String searchKeyword) {
        if(!isAdbrixReady()) return;

        // A null or empty result list sends no search event.
        if(model == null || model.isEmpty()) return;

        try {
            ArrayList<AdBrixRm.CommerceProductModel> list = new ArrayList<>();

            for (ItemUnit item : model) {
                AdBrixRm.CommerceProductModel product1 = new AdBrixRm.CommerceProductModel();
                product1.setProductID(item.getItemId());
                product1.setProductName(item.getItemNm());
                // A bad price is caught per item and becomes 0.0, so one item cannot drop the
                // whole search event. Discount is fixed at 0.0 and quantity at 1.
                try {
                    product1.setPrice(Double.parseDouble(item.getDisplayPrc()));
                } catch (Exception e) {
                    product1.setPrice(0.0);
                }
                product1.setDiscount(0.0);
                product1.setCurrency(AdBrixRm.Currency.KR_KRW);
                product1.setQuantity(1);

                list.add(product1);
            }

            AbxCommerce.search(searchKeyword, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setSchedulingPreiod() {
        if(!isAdbrixReady()) return;

        try {
            // Sets event upload count interval
            AdBrixRm.setEventUploadCountInterval(AdBrixRm.AdBrixEventUploadCountInterval.MIN);
            // Sets event upload time interval
            AdBrixRm.setEventUploadTimeInterval(AdBrixRm.AdBrixEventUploadTimeInterval.MAX);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void viewCategoryEvent(ArrayList<ItemUnit> model, String category) {
        if(!isAdbrixReady()) return;

        // A null or empty list sends no category-view event.
        if(model == null || model.isEmpty()) return;

        try {
            ArrayList<AdBrixRm.CommerceProductModel> list = new ArrayList<>();

            for (ItemUnit item : model) {
                AdBrixRm.CommerceProductModel product1 = new AdBrixRm.CommerceProductModel();
                product1.setProductID(item.getItemId());
                product1.setProductName(item.getItemNm());
                try {
                    product1.setPrice(Double.parseDouble(item.getDisplayPrc()));
                } catch (Exception e) {
                    product1.setPrice(0.0);
                }
                product1.setDiscount(0.0);
                product1.setCurrency(AdBrixRm.Currency.KR_KRW);
                try {
                    // Quantity is the minimum orderable count parsed from text; a null or
                    // non-numeric value falls back to 1.
                    product1.setQuantity(Integer.parseInt(item.getMinOnetOrdPsblQty()));
                } catch (Exception e) {
                    product1.setQuantity(1);
                }

                list.add(product1);
            }

            AdBrixRm.CommerceCategoriesModel category1 = new AdBrixRm.CommerceCategoriesModel()
                    .setCategory(String.format("%s(%s)", "카테고리", category));
            AbxCommerce.categoryView(category1, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void viewHome(String siteno) {
        if(!isAdbrixReady()) return;

        try {
            // Send event to AdBrix Rm
            AdBrixRm.AttrModel attr = new AdBrixRm.AttrModel()
                    .setAttrs("siteno", siteno);
            AbxCommerce.viewHome(attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
