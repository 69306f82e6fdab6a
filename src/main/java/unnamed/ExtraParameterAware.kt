/*
 * Contract for objects that accept optional extra request parameters.
 */
package unnamed

interface ExtraParameterAware {

    fun setExtraParameters(params: RequestParams2?)

}
