package unnamed

/**
 * Extends qak without adding any members of its own.
 */
interface ddk : qak
