package com.minolio.base.presentation.variabletemplate.presenter

import unnamed.ListItem

/**
 * 엔드리스 스크롤일때 데이터를 넣는 아이템
 */
class EndlessDataInsert(
    private val presenter: VariableTemplatePresenter<*>,
    private val items:ArrayList<ListItem>
){
    /**
     * Always appends at the end; no group lookup or page reset.
     */
    suspend operator fun invoke(){

        // 엔드리스 데이터 어댑터에 추가
        presenter.notifyDataSetInserted(items)

        // 로딩중 해제
        presenter.setLoading(false)

    }
}
