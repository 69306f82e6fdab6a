/*
 * Builds an "airbridge.iap" event whose semantic attributes copy the purchase's own and add an iap
 * entry with the parsed purchase JSON and environment.
 */
package co.ab180.airbridge.internal.util

import co.ab180.airbridge.AirbridgeInAppPurchase
import co.ab180.airbridge.AirbridgeInAppPurchaseEnvironment
import co.ab180.airbridge.common.Event
import org.json.JSONObject

internal fun buildIapEvent(
    inAppPurchase: AirbridgeInAppPurchase,
    inAppPurchaseEnvironment: AirbridgeInAppPurchaseEnvironment,
): Event {
    // The purchase's map is copied, so it stays unchanged; an existing iap key is overwritten.
    val customAttributes = inAppPurchase.semanticAttributes?.toMutableMap() ?: mutableMapOf()
    customAttributes["iap"] = mapOf(
        "purchaseResult" to JSONObject(inAppPurchase.purchase.originalJson).toMap(),
        "environment" to inAppPurchaseEnvironment.value
    )
    return Event("airbridge.iap", customAttributes, inAppPurchase.customAttributes)
}
