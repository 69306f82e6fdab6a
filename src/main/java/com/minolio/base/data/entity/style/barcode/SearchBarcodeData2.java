package com.minolio.base.data.entity.style.barcode;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * The barcode scan response: the products found for the barcode, the barcode's type ("ESL" for
 * an electronic shelf label) and a message to show when nothing was found, whose line breaks come
 * as a literal "\n".
 */
public class SearchBarcodeData2 {

    public String barcodeType;

    public String resultMsg;

    public ArrayList<ItemUnit> itemList;

    public String getBarcodeType() {
        return barcodeType;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }
}
