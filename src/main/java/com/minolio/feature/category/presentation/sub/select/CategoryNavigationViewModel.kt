/*
 * Loads the child categories of a parent category through the repository and publishes them as
 * LiveData for the screen to observe. loadSubCategory turns loading on and sends the parent id as
 * the request parameter. Either callback then posts a list and turns loading off, so loading is
 * cleared on both success and failure.
 */
package com.minolio.feature.category.presentation.sub.select

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.minolio.base.data.entity.category.SiblingCtg
import com.minolio.base.presentation.BaseViewModel
import com.minolio.feature.category.data.entity.CategoryNavData
import unnamed.CategoryRepository
import unnamed.RequestParams

class CategoryNavigationViewModel(
    private val categoryRepository: CategoryRepository,
    private val viewLifecycleOwner: LifecycleOwner
) : BaseViewModel() {

    /****************************************************************************
     * [X. LiveData]
     ***************************************************************************/
    private val _siblingCtg = MutableLiveData<List<SiblingCtg>>()
    /**
     * Read-only view of _siblingCtg, so only this view model can publish values.
     */
    val siblingCtg: LiveData<List<SiblingCtg>>
        get() = _siblingCtg

    /****************************************************************************
     * [X. Function]
     ***************************************************************************/
    fun loadSubCategory(parentCtgId: String) {
        setLoading(true)

        val param = RequestParams.create().apply {
            put("dispCtgId", parentCtgId)
        }

        categoryRepository.getCategoryLeafData(param,
            { data: CategoryNavData ->
                _siblingCtg.postValue(data.siblingsList)
                setLoading(false)
            },
            {
                // On failure an empty list is posted instead of keeping the old value, so
                // observers still get a value and can clear stale entries.
                _siblingCtg.postValue(arrayListOf())
                setLoading(false)
            }
        )
    }

}
