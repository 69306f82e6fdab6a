/*
 * Builds a CardViewModel from the context, data source and config, returned as a CardView2.
 */
package unnamed;

import android.content.Context;

public abstract class ProductCardFactory {

    // timeSource is not used
    public static CardView2 create(Context context , CardDataSource cardDataSource, CardConfig cardConfig , TimeSource timeSource){
        return new CardViewModel(context,cardDataSource,cardConfig) ;
    }
}
