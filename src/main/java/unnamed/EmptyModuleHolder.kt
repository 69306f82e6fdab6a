/*
 * Declares a holder class built from a ModuleHolderSource, with no body.
 */
package unnamed

class EmptyModuleHolder(source: ModuleHolderSource)
