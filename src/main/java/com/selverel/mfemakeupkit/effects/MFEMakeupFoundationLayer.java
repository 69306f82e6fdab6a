/*
 * Extends the base makeup layer with one optional extra product, shadeMatchedProduct, which stays
 * null unless the two-product constructor sets it; clone builds a new layer, runs the base-class
 * copy helper on it, then handles that product.
 */
package com.selverel.mfemakeupkit.effects;

import androidx.annotation.NonNull;

@SuppressWarnings("WeakerAccess")
public class MFEMakeupFoundationLayer extends MFEMakeupLayer implements Cloneable{
    public MFEMakeupProduct shadeMatchedProduct = null;

    public MFEMakeupFoundationLayer(){
        super();
    }
    public MFEMakeupFoundationLayer(MFEMakeupProduct product){
        super(product);
    }
    @SuppressWarnings("SameParameterValue")
    public MFEMakeupFoundationLayer(MFEMakeupProduct product, MFEMakeupProduct shadeMatchedProduct){
        this(product);
        this.shadeMatchedProduct = shadeMatchedProduct;
    }

    @Override
    @NonNull
    public MFEMakeupFoundationLayer clone(){
        MFEMakeupFoundationLayer other = new MFEMakeupFoundationLayer();
        copyBasePropertiesToOther(other);
        // Null stays null; otherwise the copy gets its own clone instead of sharing the reference.
        other.shadeMatchedProduct = shadeMatchedProduct == null ? null : shadeMatchedProduct.clone();
        return other;
    }
}
