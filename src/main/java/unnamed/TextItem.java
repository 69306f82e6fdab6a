/*
 * A Gson-mapped text item that passes its view ID and the Text type's value to BaseItem and always
 * starts styled.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class TextItem extends BaseItem{
    @SerializedName("textContent")
    private String textContent;
    @SerializedName("isStyle")
    private Boolean styled;


    public TextItem(String textContent, int viewId) {
        super(viewId, ItemType.Text.getValue());

        this.styled = true;
        this.textContent = textContent;
    }
}
