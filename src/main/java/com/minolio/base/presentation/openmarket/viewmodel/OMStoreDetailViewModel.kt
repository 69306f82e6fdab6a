/*
 * Loads a post's detail screen in two stages and publishes it to the recycler list. loadAllData
 * fetches the top section on the IO dispatcher and maps it. It then either shows that section or,
 * when the response carries an end message, may raise a popup instead. A shown top section records
 * the seller id and share info, then triggers loadItems. loadItems fetches the lower unit list for
 * the current page using that seller id and posts it with the paging flag. Wrapping flows and
 * collectors map each response and drive the loading and footer state as results arrive.
 */
package com.minolio.base.presentation.openmarket.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.minolio.base.data.entity.category.ShareInfoUI
import com.minolio.base.data.entity.openmarket.PostDetailRoot
import com.minolio.base.data.entity.openmarket.PostUnitDataRoot
import com.minolio.base.presentation.BaseRecyclerViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.environs.SsgApplication
import unnamed.BridgeCallbackWrapper
import com.melvetix.data.DisplayMall as DisplayMallInfo
import unnamed.ListItem
import unnamed.MallManager
import unnamed.OMStoreRepository
import unnamed.Pair2
import unnamed.PostDetailItemMapper
import unnamed.PostDetailTopMapper
import unnamed.RecyclerModel
import kr.co.minolio.R
import unnamed.isValid

class OMStoreDetailViewModel(
    private val omStoreRepository: OMStoreRepository,
    savedStateHandle: SavedStateHandle
) : BaseRecyclerViewModel() {

    companion object {
        const val TAG = "OMStoreDetailViewModel "
        const val EXTRA_KEY_POST_ID = "postId"
    }

    //포스트 ID
    private val postId: String

    //전달된 몰, 없으면 상단 몰
    private val displayMall: DisplayMallInfo

    /**
     * Filled from the top response before loadItems runs, so the lower request is sent with ""
     * when the response has no seller.
     */
    private var sellerId: String = ""

    /**
     * Posted from the IO context, only when the top response carries share info.
     */
    private val _titleShare = MutableLiveData<ShareInfoUI>()
    fun getTitleShare() : LiveData<ShareInfoUI> = _titleShare

    init {
        displayMall =
            savedStateHandle.get<String>("displayMall")?.let { DisplayMallInfo.toDisplayMall(it) }
                ?: MallManager.topDisplayMall
        // A missing post id becomes an empty string, which is still sent to both repository calls.
        postId = savedStateHandle.get<String>(EXTRA_KEY_POST_ID) ?: ""
    }

    /**
     * Built on first use, so bridgeCallback is read when the first response is mapped, not when
     * the view model is constructed.
     */
    private val mapperTop: PostDetailTopMapper by lazy {
        PostDetailTopMapper(
            BridgeCallbackWrapper(bridgeCallback),
            "포스트상세"
        )
    }

    private val mapperItem: PostDetailItemMapper by lazy {
        PostDetailItemMapper(
            BridgeCallbackWrapper(bridgeCallback),
            "포스트상세",
            { "포스트유닛" }
        )
    }

    /**
     * Adapts the repository's unit flow to list items by wrapping the downstream collector, so
     * mapping runs inside the IO context of loadItems.
     */
    private inner class ItemDataFlow(private val source: Flow<PostUnitDataRoot>) :
        Flow<List<ListItem>> {
        override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
            source.collect(ItemDataMappingCollector(collector))
        }
    }

    private inner class ItemDataMappingCollector(private val collector: FlowCollector<List<ListItem>>) :
        FlowCollector<PostUnitDataRoot> {
        override suspend fun emit(load: PostUnitDataRoot) {
            // Stores the paging flag before emitting, so the paging state holds this page's
            // hasNext when LoadItemsCollector posts the result.
            saveHasNext(load)   //paging
            collector.emit(
                mapperItem.mapToPresentation(
                    load,
                    bridgeCallback
                )
            )
        }
    }

    private inner class LoadItemsCollector : FlowCollector<List<ListItem>> {
        override suspend fun emit(value: List<ListItem>) {
            // postValue is needed because this runs inside withContext(Dispatchers.IO); hasNext
            // reflects the saveHasNext call made just before mapping.
            get_items().postValue(
                RecyclerModel.Items(
                    value,
                    recyclerViewModel.hasNext
                )
            )

            // Loading ends here for both the first load and paging, after the footer is set for an
            // empty or a filled page.
            if (value.isNullOrEmpty()) {
                setFooterType(4)
            } else {
                setFooterType(2)
            }

            setLoading(false)
        }
    }

    /**
     * Takes the view model and the shared holder explicitly because a nested class has no outer
     * reference; the holder carries the end message from the IO mapping step to the final
     * collector.
     */
    private class PostListFlow(
        private val source: Flow<PostDetailRoot>,
        private val model: OMStoreDetailViewModel,
        private val endMessage: Ref.ObjectRef<String?>
    ) : Flow<List<ListItem>> {
        override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
            source.collect(PostMappingCollector(collector, model, endMessage))
        }
    }

    private class PostMappingCollector(
        private val collector: FlowCollector<List<ListItem>>,
        private val model: OMStoreDetailViewModel,
        private val endMessage: Ref.ObjectRef<String?>
    ) : FlowCollector<PostDetailRoot> {
        override suspend fun emit(value: PostDetailRoot) {
            // A null or "" postEndMessage is mapped normally; any non-empty message stores the
            // message and yields an empty list, which leads to the popup branch.
            val mapper = if (value.postEndMessage.isNullOrEmpty()) {
                value.postUnit?.shareInfo?.let {
                    model._titleShare.postValue(it)
                }

                // Must be set before the list is emitted, since PostListCollector then calls
                // loadItems, which sends sellerId.
                model.sellerId = value.selrh?.selrhId?: ""

                model.mapperTop.mapToPresentation(
                    value,
                    model.bridgeCallback
                )
            } else {
                endMessage.element = value.postEndMessage
                emptyList()
            }

            collector.emit(mapper)
        }
    }

    private class PostListCollector(
        private val model: OMStoreDetailViewModel,
        private val endMessage: Ref.ObjectRef<String?>
    ) : FlowCollector<List<ListItem>> {
        override suspend fun emit(load: List<ListItem>) {
            when {
                // value is set directly because this collector runs on viewModelScope's main
                // dispatcher, and flowOn only moves the upstream. The return skips
                // setLoading(false), leaving LoadItemsCollector to clear loading after the lower
                // list arrives.
                load.isNullOrEmpty().not() -> {
                    model.get_items().value = RecyclerModel.Items(load)
                    model.loadItems()
                    return
                }
                // Reached with an empty list; the popup shows only when the stored message passes
                // isValid, otherwise loading just ends.
                endMessage.element.isValid() -> {
                    model._popup.value = Pair2(
                        SsgApplication.getContext().getString(R.string.post_detail_title),
                        endMessage.element.toString()
                    )
                }
            }
            model.setLoading(false)
        }
    }

    fun loadAllData() {
        initModel()
        setLoading(true)
        // A fresh holder per call keeps a message from an earlier load out of this one.
        val endMessage = Ref.ObjectRef<String?>()
        viewModelScope.launch {
            PostListFlow(
                omStoreRepository.getPostDetailTop(displayMall, postId),
                this@OMStoreDetailViewModel,
                endMessage
            )
                .flowOn(
                    Dispatchers.IO
                )
                .collect(PostListCollector(this@OMStoreDetailViewModel, endMessage))

        }
    }

    //하단 데이터....
    suspend fun loadItems(
        isPaging: Boolean = false
    ) {
        withContext(Dispatchers.IO) {
            // When paging, the page count is raised before the request, so the repository receives
            // the new page number as a string; the first load uses the current page.
            if (isPaging) {
                addPageCount()
                setLoading(true)
            }
            ItemDataFlow(
                omStoreRepository
                    .getPostDetailData(
                        displayMall,
                        sellerId,
                        postId,
                        recyclerViewModel.page.toString()
                    )
            ).collect(LoadItemsCollector())
        }
    }

}
