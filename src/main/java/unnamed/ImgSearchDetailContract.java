package unnamed;

/**
 * What the style detail screen asks of its presenter: the labels of one image category detail code.
 */
public interface ImgSearchDetailContract {
    void loadImgSearchDetail(String imgCtgDtlCd);
}
