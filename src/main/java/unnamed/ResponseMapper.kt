/*
 * Fixes RequestInvoker to MemberLoginApi.Params input and ObservableResult output.
 */
package unnamed

interface ResponseMapper : RequestInvoker<MemberLoginApi.Params, ObservableResult<*>>
