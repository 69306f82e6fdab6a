package unnamed

import com.minolio.feature.template.presentation.vm.TemplateEventHandler

/**
 * The template screen's event handler, carried by the holder's TemplateProperty; null for holders
 * built with another custom property.
 */
val BaseUnitViewHolder.templateEventHandler: TemplateEventHandler?
    get() = (property.customProperty as? TemplateProperty)?.iVM
