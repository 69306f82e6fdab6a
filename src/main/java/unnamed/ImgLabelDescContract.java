package unnamed;

/**
 * What the style label description screen asks of its presenter: the descriptions of one label
 * within an image category detail code.
 */
public interface ImgLabelDescContract {
    void loadImgLabelDesc(String imgCtgDtlCd, String imgLabelCd);
}
