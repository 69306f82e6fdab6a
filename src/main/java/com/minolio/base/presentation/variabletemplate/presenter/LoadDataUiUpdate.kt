/*
 * Applies a loaded VariableTemplateAreaList's page options to the view. Its steps are: hide the
 * title bar when the unfreeze option is present, set the screen name, categories and title
 * buttons, and set a plain title only when no left title block exists. It then picks the list
 * layout and logs the result. It only pushes state to the view and the presenter's pageOptn; it
 * adds no list data.
 */
package com.minolio.base.presentation.variabletemplate.presenter

import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaList
import unnamed.StringUtils as CBaseUtils
import unnamed.Logger
import unnamed.LayoutType as QLayoutType

class LoadDataUiUpdate(
    private val list: VariableTemplateAreaList,
    private val presenter: VariableTemplatePresenter<*>
){


    suspend operator fun invoke(){
        // Set whenever titleLeft exists, even with an empty option list, which still suppresses
        // the plain title below.
        var haveTitle = false
        list.pageOptn?.let {
            presenter.pageOptn = it

            it.titlebar?.let { bardata ->
                bardata.optnList?.let{ optns ->
                    optns.firstOrNull { it.optnId == presenter.TITLEBAR_UNFREEZE }?.let{
                        presenter.view.updateTitleBarHidden()
                    }
                }
            }
            (list.reaTeryNm ?: "").takeIf { CBaseUtils.isValid(it) }?.let{
                presenter.view.updateScreenName(it)
            }

            it.titleLeft?.let{ titleLeft ->
                titleLeft.optnList?.let{ list ->
                    if(list.size>0){
                        presenter.view.updateCategory(list)
                    }
                }
                haveTitle = true
            }

            it.titleBtn?.let {titleBtn ->
                titleBtn.optnList?.let{ list ->
                    if(list.size>0){
                        presenter.view.updateTitleBtn(list)
                    }
                }
            }
        }

        // Evaluated after pageOptn handling so haveTitle is final; a missing pageOptn leaves it
        // false.
        list.title?.takeIf { !it.isNullOrEmpty() }?.let{
            if(!haveTitle){
                presenter.view.updateTitle(list.title)
            }
        }

        // 리사이클러 뷰 타입 셋팅
        if(list.layoutType == QLayoutType.STAGGER.type) {
            presenter.view.setRecyclerView(QLayoutType.STAGGER)
        }else {
            presenter.view.setRecyclerView(QLayoutType.GRID)
        }
        Logger.d("\nTEMPLATE > (${presenter.menuDispNm}): loadData:"+
                "\nurl = ${presenter.vtNetObject.apiUrl}"+
                "\npage = ${presenter.currentPage}"+
                "\nlistType = ${list.layoutType}"+
                "\n> RecyclerView 세팅 완료")
    }
}
