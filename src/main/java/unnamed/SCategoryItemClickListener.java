package unnamed;

import com.minolio.base.data.entity.specialstore.CtgTree;

/**
 * A click on a category row of a special store's category tree.
 */
public interface SCategoryItemClickListener {

    void OnItemClick(CtgTree dispCtg);
}
