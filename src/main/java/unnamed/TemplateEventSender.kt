/*
 * Turns template data into TemplateAction events sent through the channel helper. Events go out
 * only on the initial load of page 1. Null data or any other call sends nothing. The order is
 * fixed: screen name, left title options, title, page option, title buttons, layout type. Each
 * step checks its own field and skips its event when that field is missing.
 */
package unnamed

import com.minolio.feature.template.data.entity.TemplateDiData
import unnamed.LayoutType as ActionType

class TemplateEventSender(private val channelHelper: TemplateChannelHelper) {
    fun process(data: TemplateDiData?, isInit: Boolean, pageIndex: Int) {
        if (data == null) return
        if (isInit) {
            if (pageIndex == 1) {
                sendReaTeryName(data)
                sendTitleLeftOptions(data)
                sendTitle(data)
                sendPageOption(data)
                sendTitleButtonOptions(data)
                sendLayoutType(data)
            }
        }
    }

    private fun sendTitle(data: TemplateDiData) {
        val isValidList = !(data.pageOptn?.titleLeft?.optnList.isNullOrEmpty())
        val isValidTitle = StringUtils2.isValid(data.title)

        // A valid title is sent only when there are no left title options.
        if (isValidList || !isValidTitle) return
        channelHelper.sendEvent(TemplateAction.TitleAction(data.title))
    }

    private fun sendReaTeryName(data: TemplateDiData) {
        data.reaTeryNm?.let {
            if (StringUtils2.isValid(it)) {
                channelHelper.sendEvent(TemplateAction.ScreenNameAction(it))
            }
        }
    }

    private fun sendPageOption(data: TemplateDiData) {
        data.pageOptn?.let {
            channelHelper.sendEvent(TemplateAction.PageOptionAction(it))
        }
    }

    private fun sendTitleLeftOptions(data: TemplateDiData) {
        // An empty source list sends no event. A list holding only nulls is filtered into an empty
        // ArrayList and is still sent.
        data.pageOptn?.titleLeft?.optnList?.takeIf { it.isNotEmpty() }?.filterNotNullTo(ArrayList())?.let {
            channelHelper.sendEvent(TemplateAction.CategoryListAction(it))
        }
    }

    private fun sendTitleButtonOptions(data: TemplateDiData) {
        data.pageOptn?.titleBtn?.optnList?.takeIf { it.isNotEmpty() }?.filterNotNullTo(ArrayList())?.let {
            channelHelper.sendEvent(TemplateAction.ButtonListAction(it))
        }
    }

    private fun sendLayoutType(data: TemplateDiData) {
        // Only the STAGGER and GRID type values produce an action. Any other value sends nothing.
        val action = when (data.layoutType) {
            ActionType.STAGGER.type -> TemplateAction.TypeAction(ActionType.STAGGER)
            ActionType.GRID.type -> TemplateAction.TypeAction(ActionType.GRID)
            else -> null
        }
        action?.also { channelHelper.sendEvent(it) }
    }
}
