package com.braze.models.inappmessage

/**
 * Represents all the data for an In-App Message with HTML content from a downloaded asset ZIP.
 */
interface IInAppMessageZippedAssetHtml : IInAppMessageHtml {
    /**
     * Returns the remote url of the zipped assets for this in-app message.
     */
    var assetsZipRemoteUrl: String
}
