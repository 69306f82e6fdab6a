package com.minolio.base.presentation.template.vm

/**
 * States the template screen reports into [TemplateViewModel]'s channel; the channel hands each one
 * to its receiver together with the last [TemplateEvent] sent.
 */
sealed interface TemplateState
