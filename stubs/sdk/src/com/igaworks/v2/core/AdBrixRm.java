// Stand-in for the IGAWorks AdBrix Remastered SDK (com.igaworks.v2.core), which no package
// registry serves. It holds only the members the app calls; events are written to the log and
// nothing is sent anywhere.
package com.igaworks.v2.core;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdBrixRm {

    static final String TAG = "AdBrixRm";

    public enum Currency {
        KR_KRW
    }

    public enum CommercePaymentMethod {
        CreditCard
    }

    public enum AdBrixEventUploadCountInterval {
        MIN
    }

    public enum AdBrixEventUploadTimeInterval {
        MAX
    }

    /** Event attributes, name to value, in the order they were set. */
    public static class AttrModel {
        final Map<String, String> attrs = new LinkedHashMap<>();

        public AttrModel setAttrs(String key, String value) {
            attrs.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            return attrs.toString();
        }
    }

    public static class CommerceCategoriesModel {
        final List<String> categories = new ArrayList<>();

        public CommerceCategoriesModel setCategory(String category) {
            categories.add(category);
            return this;
        }

        @Override
        public String toString() {
            return String.join(">", categories);
        }
    }

    public static class CommerceProductModel {
        String productId;
        String productName;
        double price;
        int quantity;
        double discount;
        Currency currency;
        CommerceCategoriesModel category;

        public CommerceProductModel setProductID(String productId) {
            this.productId = productId;
            return this;
        }

        public CommerceProductModel setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public CommerceProductModel setPrice(double price) {
            this.price = price;
            return this;
        }

        public CommerceProductModel setQuantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public CommerceProductModel setDiscount(double discount) {
            this.discount = discount;
            return this;
        }

        public CommerceProductModel setCurrency(Currency currency) {
            this.currency = currency;
            return this;
        }

        public CommerceProductModel setCategory(CommerceCategoriesModel category) {
            this.category = category;
            return this;
        }

        @Override
        public String toString() {
            return productId + "(" + productName + ", " + price + " " + currency + " x" + quantity
                    + ", -" + discount + ", " + category + ")";
        }
    }

    static String userId;
    static AdBrixEventUploadCountInterval uploadCountInterval = AdBrixEventUploadCountInterval.MIN;
    static AdBrixEventUploadTimeInterval uploadTimeInterval = AdBrixEventUploadTimeInterval.MAX;

    static void log(String event, Object detail) {
        Log.d(TAG, event + " " + detail);
    }

    public static void event(String eventName, AttrModel attr) {
        log(eventName, attr);
    }

    /** Logs the deep link the activity was opened with, if any. */
    public static void deeplinkEvent(Activity activity) {
        Uri data = activity == null || activity.getIntent() == null ? null : activity.getIntent().getData();
        if (data != null) log("deeplink_open", data);
    }

    /**
     * The SDK keeps this ID to tag later events; here it is stored and logged, but event() adds it
     * to nothing.
     */
    public static void login(String userId) {
        AdBrixRm.userId = userId;
        log("login", userId);
    }

    /**
     * The SDK reads these intervals to decide when batched events are uploaded; here they are only
     * stored, and each event is logged at once.
     */
    public static void setEventUploadCountInterval(AdBrixEventUploadCountInterval interval) {
        uploadCountInterval = interval;
    }

    public static void setEventUploadTimeInterval(AdBrixEventUploadTimeInterval interval) {
        uploadTimeInterval = interval;
    }
}
