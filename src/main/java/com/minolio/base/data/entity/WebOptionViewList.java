package com.minolio.base.data.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The views a web page wants around it (CommonMenu's appPageOptionList, or sent by the page):
 * the app bar buttons, the floating buttons and the title bar buttons, each a list of button
 * type names ("BACK", ...). A list the data does not carry stays null.
 */
public class WebOptionViewList implements Serializable {
    public ArrayList<String> appBarOptionList;
    public ArrayList<String> floatingButtonList;
    public ArrayList<String> titleHeaderOptionList;

    public ArrayList<String> getAppBarOptionList() {
        return this.appBarOptionList;
    }

    public ArrayList<String> getFloatingButtonList() {
        return this.floatingButtonList;
    }

    public ArrayList<String> getTitleHeaderOptionList() {
        return this.titleHeaderOptionList;
    }
}
