/*
 * Picks which location provider names to use. The default set is PASSIVE plus NETWORK, and a
 * non-empty custom list from configuration replaces it.
 */
package com.braze.managers

import com.braze.configuration.BrazeConfigurationProvider
import com.braze.enums.LocationProviderName
import com.braze.support.BrazeLogger.Priority.V
import com.braze.support.BrazeLogger.brazelog

import java.util.EnumSet

class n {
    /**
     * Returns [EnumSet] of [LocationProviderName] instances.
     */
    fun a(appConfigurationProvider: BrazeConfigurationProvider): EnumSet<LocationProviderName> {
        // The custom set replaces the default instead of adding to it. For example, a configured
        // set holding only GPS returns just GPS, without PASSIVE or NETWORK.
        var providerNames = EnumSet.of(LocationProviderName.PASSIVE, LocationProviderName.NETWORK)
        if (appConfigurationProvider.customLocationProviderNames.isNotEmpty()) {
            providerNames = appConfigurationProvider.customLocationProviderNames
            brazelog(V) { "Using location providers: $providerNames" }
        }
        return providerNames
    }
}
