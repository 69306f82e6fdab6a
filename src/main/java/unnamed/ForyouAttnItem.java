package unnamed;

import com.minolio.feature.legacy.data.entity.CategoryForyouFilter;

/**
 * A filter entry that can be registered as a "for you" attention target: it names the target by
 * two identifiers and keeps the CategoryForyouFilter that records its attention sequence.
 */
public interface ForyouAttnItem {
    String getAttnTgtIdnfNo1();

    String getAttnTgtIdnfNo2();

    CategoryForyouFilter getCategoryForyouFilter();

    void setCategoryForyouFilter(CategoryForyouFilter categoryForyouFilter);

    /**
     * Stores the attention detail sequence the server gave this target.
     */
    void setAttnDtlcSeq(String attnDtlcSeq);
}
