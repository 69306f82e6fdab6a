package unnamed

import com.minolio.feature.template.presentation.vm.TemplateEventHandler

/**
 * The template screen's event handler, reached through the holder's custom property; null when the
 * holder is shown outside a template screen.
 */
val BaseUnitViewHolder.eventHandler: TemplateEventHandler?
    get() = (property.customProperty as? TemplateProperty)?.iVM
