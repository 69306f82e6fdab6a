package unnamed

/**
 * The characters a typed custom-info field accepts: NUMBER for digits only (permitCharTypeVal
 * "10"), TEXT for anything else.
 */
enum class CustomInfoInputType {
    TEXT,
    NUMBER
}
