package com.minolio.base.data.entity.common.leftmenu;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The left-menu JSON file of one site, as ReqLeftMenuJson streams it. CTG holds the category
 * tree; it stays null when the file leaves it out.
 */
public class GetLeftMenuJson implements Serializable {
    public ArrayList<LeftMenuJson> CTG;

    public ArrayList<LeftMenuJson> getCTG() {
        return this.CTG;
    }
}
