/*
 * Groups the four optional title and GNB button sets for one template page.
 */
package com.minolio.feature.template.data.entity

data class TemplatePageOptionDiData(
    val titleBtn: TemplateTitleButtonDiData?,
    val titleLeft: TemplateTitleButtonDiData?,
    val titlebar: TemplateTitleButtonDiData?,
    val gnbArea: TemplateTitleButtonDiData?
)
