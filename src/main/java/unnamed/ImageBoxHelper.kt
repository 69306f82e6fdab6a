package unnamed

/**
 * The log helper of the product (not deal) option bar's boxes.
 */
interface ImageBoxHelper : TextBoxHelper
