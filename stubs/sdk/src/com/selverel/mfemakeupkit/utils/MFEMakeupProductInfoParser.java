// Stand-in for the Selverel MFE makeup SDK (mfemakeupkit), which no registry serves: parses the makeup
// product data (the keys of MakeupParameterKeys: "products" by brand, then category, then UPC, each
// with a "shadeArray" of shades whose colour is given by "color_r/g/b/a", 0..255) into product infos.
// A "brow" shade becomes a BrowLayer coloured with its RGB; any other shade a layer painted with a
// product of its ARGB colour.
package com.selverel.mfemakeupkit.utils;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.selverel.mfemakeupkit.effects.BrowLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupProduct;
import com.selverel.mfemakeupkit.effects.MFEMakeupProductInfo;
import com.selverel.mfemakeupkit.effects.MFEMakeupShadeInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressWarnings("WeakerAccess")
public class MFEMakeupProductInfoParser {
    private static final String kKeyProducts = "products";
    private static final String kKeyShadeArray = "shadeArray";
    private static final String kKeyColorR = "color_r";
    private static final String kKeyColorG = "color_g";
    private static final String kKeyColorB = "color_b";
    private static final String kKeyColorA = "color_a";
    private static final String kCategoryBrow = "brow";

    public static class Result {
        @NonNull public final ArrayList<MFEMakeupProductInfo> productInfoList;

        public Result(@NonNull ArrayList<MFEMakeupProductInfo> productInfoList) {
            this.productInfoList = productInfoList;
        }
    }

    public static class ParserException extends Exception {
        public ParserException(@NonNull String message, Throwable cause) {
            super("Parser Error: " + message, cause);
        }
    }

    @NonNull
    public static Result parse(@NonNull String data) throws ParserException {
        ArrayList<MFEMakeupProductInfo> productInfoList = new ArrayList<>();
        try {
            JSONObject products = new JSONObject(data).getJSONObject(kKeyProducts);
            Iterator<String> brands = products.keys();
            while (brands.hasNext()) {
                JSONObject brand = products.optJSONObject(brands.next());
                if (brand == null) continue;
                Iterator<String> categories = brand.keys();
                while (categories.hasNext()) {
                    String category = categories.next();
                    JSONObject upcs = brand.getJSONObject(category);
                    Iterator<String> upcCodes = upcs.keys();
                    while (upcCodes.hasNext()) {
                        String upc = upcCodes.next();
                        JSONArray shadeArray = upcs.getJSONObject(upc).getJSONArray(kKeyShadeArray);
                        ArrayList<MFEMakeupShadeInfo> shades = new ArrayList<>();
                        for (int i = 0; i < shadeArray.length(); i++) {
                            shades.add(new MFEMakeupShadeInfo(parseLayer(category, shadeArray.getJSONObject(i))));
                        }
                        productInfoList.add(new MFEMakeupProductInfo(upc, category, shades));
                    }
                }
            }
        } catch (JSONException e) {
            throw new ParserException("Invalid data format\n" + e.getMessage(), e);
        }
        return new Result(productInfoList);
    }

    @NonNull
    private static MFEMakeupLayer parseLayer(@NonNull String category, @NonNull JSONObject shade) {
        float r = channel(shade, kKeyColorR, 0);
        float g = channel(shade, kKeyColorG, 0);
        float b = channel(shade, kKeyColorB, 0);
        if (kCategoryBrow.equalsIgnoreCase(category)) {
            BrowLayer layer = new BrowLayer();
            layer.coloringParams.colorR = r;
            layer.coloringParams.colorG = g;
            layer.coloringParams.colorB = b;
            return layer;
        }
        float a = channel(shade, kKeyColorA, 255);
        return new MFEMakeupLayer(new MFEMakeupProduct(Color.argb((int) a, (int) r, (int) g, (int) b)));
    }

    /** The channel value clamped to 0..255; a missing or non-numeric value gives the default. */
    private static float channel(@NonNull JSONObject shade, @NonNull String key, float defaultValue) {
        double value = shade.optDouble(key, defaultValue);
        if (Double.isNaN(value)) value = defaultValue;
        return (float) Math.max(0, Math.min(255, value));
    }
}
