/*
 * Sets a ButtonComponent's text to the captured data's storeName each time it is invoked.
 */
package unnamed

import com.tool.component.ButtonComponent

class ButtonTextBinder(
    private val info: TDeliveryQuickTitleUiData,
) : Function1<ButtonComponent, Unit>
{
    override fun invoke(button: ButtonComponent)
    {
        button.setText(info.storeName)
    }
}
