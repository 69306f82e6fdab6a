/*
 * Combines item listening, review request parameters, filter state and a full-case-test flag into
 * one contract.
 */
package unnamed

import unnamed.ProductFilterState as ReviewViewState

internal interface ReviewStateProvider :
    ItemListener,
    ReviewParamsState,
    FullCaseTestState {

    override val reviewParameters: RequestParams2
    override val state: ReviewViewState
    override val isFullCaseTest: Boolean
}
