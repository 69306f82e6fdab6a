package com.minolio.base.presentation.variabletemplate.presenter

import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaList
import unnamed.ListItem

/**
 * 데이터 추가시
 */
class LoadMoreUnitInsert(
    private val list:VariableTemplateAreaList,
    private val presenter: VariableTemplatePresenter<*>,
    private val items:ArrayList<ListItem>
){

    suspend operator fun invoke(){

        // 다음 아이템 그룹 구하기 위한 값
        val pageSetId:String = list.areaList?.lastOrNull()?.lastOrNull()?.pageSetId ?: ""

        // Without a pageSetId on the last area's last entry, items go to the end of the list.
        if(pageSetId.isEmpty()){
            // 리스트 추가
            presenter.notifyDataSetInserted(items)

            // 로딩중 해제
            presenter.setLoading(false)

        } else {
            // 다음 아이템 구하기 위한 값
            val pageId:String = list.areaList?.lastOrNull()?.lastOrNull()?.pageId ?: ""

            var startIndex = -1

            var endIndex = -1

            // 추가 할 Item 들의 순서
            var oindex = 0
            // startIndex ends at the last item of the matching group. endIndex is the first later
            // item whose pageSetId and pageId both differ.
            for (item in presenter.model.items) {

                // 마지막 pageSetId와 pageId가 같으면 추가 할 Item 들의 순서 저장
                if(item.group?.pageSetId == pageSetId && item.group?.pageId == pageId) startIndex = oindex

                /**
                 * pageSetId 와 pageId 가 마지막 데이터와 일치하지 않는지 조건값과, startIndex 가 작동한 흔적(?)이 있어야함
                 */
                if(startIndex > -1 && item.group?.pageSetId != pageSetId && item.group?.pageId != pageId) {
                    endIndex = oindex
                    break
                }
                oindex++
            }

            // With no such item, as when the group runs to the end, items are appended instead.
            if(endIndex > -1) {
                // endIndex 번째에 추가해야함
                presenter.model.addItemsAtList(endIndex, items)
                presenter.view.updateListView(presenter.hasNext())

                // 로딩중 해제
                presenter.setLoading(false)
            }else {

                // 리스트 추가
                presenter.notifyDataSetInserted(items)

                // 로딩중 해제
                presenter.setLoading(false)
            }
        }
    }
}
