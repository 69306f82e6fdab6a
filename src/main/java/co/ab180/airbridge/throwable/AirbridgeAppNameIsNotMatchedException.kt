/*
 * Throwable for an app name mismatch; a null name appears as "null" in the message.
 */
package co.ab180.airbridge.throwable

class AirbridgeAppNameIsNotMatchedException(appName: String?) :
    Throwable("AppName is not matched. $appName")
