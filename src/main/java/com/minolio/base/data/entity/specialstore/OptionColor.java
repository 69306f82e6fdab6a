package com.minolio.base.data.entity.specialstore;

import java.io.Serializable;

/**
 * Colours of a special store's menu bar and footer, as hex strings without the leading '#'
 * (e.g. "0f0f0f"). Any of them may be null when the store sets no colour.
 */
public class OptionColor implements Serializable {
    public String font;
    public String footer;
    public String footerFont;
    public String menu;
    public String menuLayer;
    public String menuLayerButton;

    public String getFont() {
        return font;
    }

    public String getMenu() {
        return menu;
    }

    public String getMenuLayer() {
        return menuLayer;
    }

    public String getMenuLayerButton() {
        return menuLayerButton;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setFooterFont(String footerFont) {
        this.footerFont = footerFont;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public void setMenuLayer(String menuLayer) {
        this.menuLayer = menuLayer;
    }

    public void setMenuLayerButton(String menuLayerButton) {
        this.menuLayerButton = menuLayerButton;
    }
}
