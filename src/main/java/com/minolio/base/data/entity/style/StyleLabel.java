package com.minolio.base.data.entity.style;

import java.io.Serializable;
import java.util.Objects;

/**
 * A style label: its category (labelCd, labelNm) and the detail value within it (labelDtlCd,
 * labelDtlNm). selected marks the labels the user has picked on the detail filter screen; it is
 * screen state, not server data. Serializable, as the screens pass a label in their arguments.
 */
public class StyleLabel implements Serializable {

    private static final long serialVersionUID = 1L;

    public String labelCd;

    public String labelNm;

    public String labelDtlCd;

    public String labelDtlNm;

    public transient boolean selected;

    public String getLabelCd() {
        return labelCd;
    }

    public void setLabelCd(String labelCd) {
        this.labelCd = labelCd;
    }

    public String getLabelNm() {
        return labelNm;
    }

    public void setLabelNm(String labelNm) {
        this.labelNm = labelNm;
    }

    public String getLabelDtlCd() {
        return labelDtlCd;
    }

    public void setLabelDtlCd(String labelDtlCd) {
        this.labelDtlCd = labelDtlCd;
    }

    public String getLabelDtlNm() {
        return labelDtlNm;
    }

    public void setLabelDtlNm(String labelDtlNm) {
        this.labelDtlNm = labelDtlNm;
    }

    /** True for a label with the same category and detail codes. */
    public boolean isEqual(StyleLabel other) {
        return other != null && Objects.equals(labelCd, other.labelCd) && Objects.equals(labelDtlCd, other.labelDtlCd);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
