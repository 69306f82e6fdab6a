// Stand-in for the IGAWorks AdBrix Remastered SDK (com.igaworks.v2.core), which no package
// registry serves. The purchase is written to the log; nothing is sent anywhere.
package com.igaworks.v2.core;

import java.util.List;

public class AbxCommon {

    public static void purchase(String orderId, List<AdBrixRm.CommerceProductModel> productList, double orderSales,
                                double discount, double deliveryCharge, AdBrixRm.CommercePaymentMethod paymentMethod) {
        AdBrixRm.log("abx:purchase", orderId + " " + productList + " sales " + orderSales + " discount " + discount
                + " delivery " + deliveryCharge + " " + paymentMethod);
    }
}
