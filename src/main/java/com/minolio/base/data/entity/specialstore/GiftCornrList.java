package com.minolio.base.data.entity.specialstore;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A gift (holiday) corner of a special store: layout codes, title exposure type, the "more" link
 * and its product sets.
 */
public class GiftCornrList implements Serializable {
    public String cornrId;
    public String cornrCmptTypeCd;
    public String cornrCmptTypeDtlCd;
    public String cornrTitleExpsrTypeCd;
    public String semoUrl;
    public ArrayList<GiftCornrSet> cornrSet;

    public String getCornrCmptTypeCd() {
        return cornrCmptTypeCd;
    }

    public String getCornrCmptTypeDtlCd() {
        return cornrCmptTypeDtlCd;
    }

    public String getCornrId() {
        return cornrId;
    }

    public ArrayList<GiftCornrSet> getCornrSet() {
        return cornrSet;
    }

    public String getCornrTitleExpsrTypeCd() {
        return cornrTitleExpsrTypeCd;
    }

    public String getSemoUrl() {
        return semoUrl;
    }
}
