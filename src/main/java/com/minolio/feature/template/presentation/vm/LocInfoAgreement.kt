/*
 * Sends the location-info agreement through the location helper and collects the resulting flow
 * with LocInfoAgreementCollector, passing the callback along.
 */
package com.minolio.feature.template.presentation.vm

class LocInfoAgreement(
    private val model: TemplateViewModel,
    private val callback: (String) -> Unit
) {
    suspend operator fun invoke() {
        model.locationHelper.sendLocInfoAgreement().collect(
            LocInfoAgreementCollector(
                model = model,
                callback = callback
            )
        )
    }
}
