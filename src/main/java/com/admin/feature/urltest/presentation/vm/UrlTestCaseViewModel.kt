/*
 * Drives a two-level expandable list kept in section 0, where group rows carry an ExpandableNode
 * whose isExpand flag is changed in place. loadInit asks the loader for the first rows and
 * installs them as section 0. expandAll and collapseAll rebuild that whole section in one pass,
 * while onExpand and onCollapse splice only one group's children in or out. Every list change runs
 * inside processVM, and each group's isExpand flag has to change together with its rows.
 */
package com.admin.feature.urltest.presentation.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope

import com.melvetix.vm.GlobalViewModel

import unnamed.UrlTestCaseLoader as ApiWorker
import unnamed.BridgeCallback
import unnamed.UrlTestCaseGroupUiData as ExpandableNode
import unnamed.HolderInfo
import unnamed.ExpandCollapseListener as HolderListContract
import unnamed.UrlTestCaseRepository as SectionRepository
import unnamed.TaskController

@StabilityInferred(parameters = 0)
class UrlTestCaseViewModel(
    private val repository: SectionRepository,
    bridgeCallback: BridgeCallback,
) : GlobalViewModel(bridgeCallback), HolderListContract {
    /**
     * Built from the same repository that is exposed as iRepository, and bound to viewModelScope.
     */
    private val apiWorker = ApiWorker(repository, viewModelScope)

    override val iRepository: TaskController get() = repository

    fun expandAll() {
        // Walks the current rows in order, so children of groups that are already open pass
        // through unchanged; a group whose flag is false or null gets its childList appended right
        // after it.
        processVM {
            val updated = arrayListOf<HolderInfo>()
            // If section 0 is missing, updated stays empty and the section is set to an empty
            // list.
            findSection(0)?.bodyList?.forEach {
                val data = it.data
                updated += it
                (data as? ExpandableNode)?.run {
                    if (isExpand != true) {
                        isExpand = true
                        updated += childList
                    }
                }
            }
            setHolderInfoList(updated, 0)
        }
    }

    /**
     * Keeps only group rows and drops all other rows, so from [G1, c1, c2, G2] the result is [G1,
     * G2] with both flags false.
     */
    fun collapseAll() {
        processVM {
            val updated = arrayListOf<HolderInfo>()
            findSection(0)?.bodyList?.forEach {
                val data = it.data
                (data as? ExpandableNode)?.run {
                    if (isExpand == true) {
                        isExpand = false
                    }
                    updated += it
                }
            }
            setHolderInfoList(updated, 0)
        }
    }

    /**
     * Left empty, so all loading goes through loadInit.
     */
    override fun loadApi() {}

    /**
     * The three callbacks handle success with rows, a loading flag, and failure, in that order; on
     * success the rows replace section 0 before networkSuccess is reported.
     */
    override fun loadInit() = apiWorker.loadInit(
        {
            processVM { setHolderInfoList(it, 0) }
            networkSuccess()
        },
        { if (it) showLoading() else hideLoading() },
        { networkFail() }
    )

    /**
     * Removes the given child rows from the section named by indexInfo, then refreshes that
     * section.
     */
    override fun onCollapse(holderInfo: ArrayList<HolderInfo>, indexInfo: HolderInfo.IndexInfo) {
        processVM {
            removeHolderInfoList(holderInfo, indexInfo.sectionKey)
            updateSection(indexInfo.sectionKey)
        }
    }

    /**
     * Inserts the children right after the group row, so a group at itemIndex 3 gets its first
     * child at index 4.
     */
    override fun onExpand(holderInfo: ArrayList<HolderInfo>, indexInfo: HolderInfo.IndexInfo) {
        processVM {
            addHolderInfoList(holderInfo, indexInfo.sectionKey, indexInfo.itemIndex + 1)
            updateSection(indexInfo.sectionKey)
        }
    }
}
