package com.braze.models.inappmessage

/**
 * Represents all the data for an In-App Message with HTML content.
 */
interface IInAppMessageHtml : IInAppMessage {
    /**
     * Returns the url to the local assets directory for this in-app message.
     */
    var localAssetsDirectoryUrl: String?

    /**
     * Logs a button click event for this in-app message with the specified [buttonId].
     */
    fun logButtonClick(buttonId: String): Boolean
}
