// Stand-in for the IGAWorks AdBrix Remastered SDK (com.igaworks.v2.core), which no package
// registry serves. Commerce events are written to the log; nothing is sent anywhere.
package com.igaworks.v2.core;

import java.util.List;

/**
 * Unlike the SDK, which queues these commerce events for upload, each method here only builds one
 * debug line from its arguments' toString text.
 */
public class AbxCommerce {

    public static void cartView(List<AdBrixRm.CommerceProductModel> list, AdBrixRm.AttrModel attr) {
        AdBrixRm.log("abx:cart_view", list + " " + attr);
    }

    public static void addToCart(List<AdBrixRm.CommerceProductModel> list) {
        AdBrixRm.log("abx:add_to_cart", list);
    }

    public static void search(String keyword, List<AdBrixRm.CommerceProductModel> list) {
        AdBrixRm.log("abx:search", keyword + " " + list);
    }

    public static void categoryView(AdBrixRm.CommerceCategoriesModel category, List<AdBrixRm.CommerceProductModel> list) {
        AdBrixRm.log("abx:category_view", category + " " + list);
    }

    public static void viewHome(AdBrixRm.AttrModel attr) {
        AdBrixRm.log("abx:view_home", attr);
    }

    public static void productView(AdBrixRm.CommerceProductModel product) {
        AdBrixRm.log("abx:product_view", product);
    }

    public static void refund(String orderId, List<AdBrixRm.CommerceProductModel> list, double penaltyCharge) {
        AdBrixRm.log("abx:refund", orderId + " " + list + " penalty " + penaltyCharge);
    }
}
