package unnamed

/**
 * The log helper of the deal option bar's boxes; their logs go out with the deal page's id.
 */
interface OptFooterTextBoxHelper : TextBoxHelper
