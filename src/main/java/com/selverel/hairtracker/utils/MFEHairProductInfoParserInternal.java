package com.selverel.hairtracker.utils;

import com.selverel.hairtracker.api.HairColoringBlendEffect;
import com.selverel.hairtracker.api.HairColoringLook;
import com.selverel.hairtracker.api.MFEHairColorHistogram;
import com.selverel.hairtracker.api.MFEHairProductInfo;
import com.selverel.hairtracker.api.MFEHairProductInfoParser;
import com.selverel.hairtracker.api.MFEHairShadeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hair product information info data parser internal for Android.
 * @hide
 */
public class MFEHairProductInfoParserInternal {

	/**
	 * Latest version of cms
	 */
	private static final String kCmsVersion = "v3.5";

	// Key definitions
	private static final String kKeyCmsVersion 						= "cmsVersion";
    private static final String kKeyProducts 						= "products";
	private static final String kKeyHaircolor 						= "haircolor";
	private static final String kKeyShadeArray 						= "shadeArray";
	private static final String kKeyHistogram 						= "histogram";
	private static final String kKeyR 								= "r";
	private static final String kKeyG 								= "g";
	private static final String kKeyB 								= "b";
	private static final String kKeyC 								= "c";
	private static final String kKeyTotalpixels 					= "totalpixels";
	private static final String kKeyShine 							= "shine";
	private static final String kKeyIntensity 						= "intensity";
	private static final String kKeyEffect 							= "effect";
	private static final String kKeyBlendGradientTopOffset 			= "blendGradientTopOffset";
	private static final String kKeyBlendGradientBottomOffset 		= "blendGradientBottomOffset";
	private static final String kKeyRenderingVersion 				= "renderingVersion";
	private static final String kKeyEnableRootRecoloring 			= "enableRootRecoloring";
	private static final String kKeyFamily 							= "family";
	private static final String kKeyShazamColorFamily 				= "shazamColorFamily";
	private static final String kKeyPlacementDisplayName 			= "placementDisplayName";

	/**
	 * Parses specified string to an array of integer values.
	 * @param string Original string containing numeric values separated with one space.
	 * @return Parsed values as an array of int.
	 * @throws MFEHairProductInfoParser.ParserException
	 */
	private static int[] convertToIntArray(String string) throws MFEHairProductInfoParser.ParserException {
		
		// Values must be separated by exactly one space; a double space yields an empty token,
		// which fails parseInt below.
		String[] values = string.split(" ");
		// At most 256 values are accepted, and fewer are allowed; for example "1 2 3" becomes {1,
		// 2, 3}.
		if (values.length > 256) {
			throw new MFEHairProductInfoParser.ParserException(MFEHairProductInfoParser.ErrorCode.DataFormat,
					"Invalid length of data.");
		}
		
		int[] valuesInt = new int[values.length];
		for (int i = 0; i < values.length; ++i) {
			try {
				// Signed values such as "-5" are accepted; numbers outside the int range or
				// non-numeric tokens raise DataFormat.
				valuesInt[i] = Integer.parseInt(values[i]);
			}
			catch (Exception e) {
				throw new MFEHairProductInfoParser.ParserException(MFEHairProductInfoParser.ErrorCode.DataFormat,
						"Value conversion error.");
			}
		}
		
		return valuesInt;
	}

	/**
	 * Parses a data provided in the JSON Dictionary format, which contains hair product information.
	 * It's important to note that string values for parameters of histogram object (<b>r</b>, <b>g</b>,
	 * <b>b</b> and <b>c</b>) should be specified as integer values, at most 256 of them, in a single
	 * string and separated with space (" "). <b>totalpixels</b> should be specified as integer.
	 * 
	 * Here is the smallest configuration with hair color information which can be provided in the brand category:
	 * 
	 * <pre>
	 * {
	 *     "cmsVersion": "v3.5",
	 *     "products": {
	 *         "BrandA": {
	 *             "haircolor": {
	 *                 "1234567890": {
	 *                     "shadeArray": [
	 *                         {
	 *                             "histogram": {
	 *                                 "r": "0 0 0 ...",
	 *                                 "g": "0 0 0 ...",
	 *                                 "b": "0 0 0 ...",
	 *                                 "c": "0 0 0 ...",
	 *                                 "totalpixels": 42083
	 *                             }
	 *                         }
	 *                     ]
	 *                 }
	 *             }
	 *         }
	 *     }
	 * }
	 * </pre>
	 * 
	 * @param data String containing whole data in JSON format with product information.
	 *        It should be provided in accordance to the description above.
	 * @return Made special result of parsing process as a structure with properly filled
	 *         arrays.
	 * @throws MFEHairProductInfoParser.ParserException Throws in case of invalid or incorrectly
	 *         composed string data.
	 */
	public static MFEHairProductInfoParser.Result parse(String data) throws MFEHairProductInfoParser.ParserException {
		
		// Initialize the result arrays
		final ArrayList<MFEHairProductInfo> parsedArray = new ArrayList<MFEHairProductInfo>();
		final HashMap<String, MFEHairProductInfo> parsedDictionary = new HashMap<String, MFEHairProductInfo>();
		
		try {
			JSONObject parsedData = new JSONObject(data);
			
			// The version is required to be present but is not checked
			final String cmsVersion = parsedData.getString(kKeyCmsVersion);
			
			final JSONObject products = parsedData.getJSONObject(kKeyProducts);
			
			if (products.length() == 0) {
				throw new MFEHairProductInfoParser.ParserException(MFEHairProductInfoParser.ErrorCode.DataFormat,
						"No values for brands");
			}
			
			// Build arrays for all possible brand names
			Iterator<?> itBrands = products.keys();
			while (itBrands.hasNext()) {
				
				final String brandName = (String) itBrands.next();
				// A brand whose value is an empty array is skipped; a non-empty array falls
				// through and fails in getJSONObject with a JSONException.
				final JSONArray category = products.optJSONArray(brandName);
				if (category != null) {
					if (category.length() == 0) {
						continue;
					}
				}
				
				final JSONObject brand = products.getJSONObject(brandName);
				
				// An empty brand object is skipped silently, whereas an empty "products" object or
				// an empty UPC set throws.
				if (brand.length() == 0) {
					continue;
				}
				
				Iterator<?> itCategories = brand.keys();
				while (itCategories.hasNext()) {
					
					final String categoryName = (String) itCategories.next();
					
					// Any category key other than "haircolor" aborts the whole parse rather than
					// skipping that category.
					if(!categoryName.equals(kKeyHaircolor)) {
						// Only the hair color category is defined
						throw new MFEHairProductInfoParser.ParserException(MFEHairProductInfoParser.ErrorCode.DataFormat,
								"Undefined category");
					}
					
					final JSONObject categoryObjectSet = brand.getJSONObject(categoryName);
					
					if (categoryObjectSet.length() == 0) {
						throw new MFEHairProductInfoParser.ParserException(MFEHairProductInfoParser.ErrorCode.DataFormat,
								"No values for UPCs");
					}
					
					// Make list of objects of special MFEHairProductInfo class type
					// which are containing information for UPCs attached to brand names.
					
					Iterator<?> itUPCs = categoryObjectSet.keys();
					
					while (itUPCs.hasNext()) {
						final String upcCode = (String) itUPCs.next();
						
						final JSONObject upcHead = categoryObjectSet.getJSONObject(upcCode);
						
						// Each UPC must have a non-empty "shadeArray"; an empty one aborts the
						// whole parse instead of skipping that UPC.
						final JSONArray shadeArray = upcHead.getJSONArray(kKeyShadeArray);
						
						if (shadeArray.length() == 0) {
							throw new MFEHairProductInfoParser.ParserException(MFEHairProductInfoParser.ErrorCode.DataFormat,
									"No values for shades");
						}
						
						// Make list of objects of special MFEHairShadeInfo class type
						// which are containing information for one UPC attached to brand name.
						
						final ArrayList<MFEHairShadeInfo> looksArray = new ArrayList<MFEHairShadeInfo>();
						
						for (int shade = 0; shade < shadeArray.length(); ++shade) {
							final JSONObject item = shadeArray.getJSONObject(shade);
							
							final HairColoringLook productShade = parseLook(item);
							if (productShade != null) {
								final MFEHairShadeInfo look = new MFEHairShadeInfo(productShade);
								// These optional shade fields default to false or an empty string
								// when absent, matching parseLookFromJsonArray.
								look.enableRootRecoloring = item.optBoolean(kKeyEnableRootRecoloring, false);
								look.family = item.optString(kKeyFamily, "");
								look.shazamColorFamily = item.optString(kKeyShazamColorFamily, "");
								look.placementDisplayName = item.optString(kKeyPlacementDisplayName, "");
								
								looksArray.add(look);
							}
						}
						
						final MFEHairProductInfo product = new MFEHairProductInfo(brandName, categoryName, upcCode, looksArray);
						parsedArray.add(product);
						// A UPC repeated under another brand replaces the earlier entry in the
						// dictionary, while parsedArray keeps both products.
						parsedDictionary.put(upcCode, product);
					} // End of "while (itUPCs.hasNext())"
				} // End of "while (itCategories.hasNext())"
			} // End of "while (itBrands.hasNext())"
		}
		catch (JSONException|MFEHairProductInfoParser.ParserException exception) {
			// Both JSON errors and the parser's own ParserExceptions are rewrapped here, so
			// callers always see DataFormat with "JSON exception thrown" and must read the cause
			// for the specific message.
			throw new MFEHairProductInfoParser.ParserException(MFEHairProductInfoParser.ErrorCode.DataFormat,
					"JSON exception thrown", exception);
		}
		
		final MFEHairProductInfoParser.Result result = new MFEHairProductInfoParser.Result(parsedArray, parsedDictionary);
		return result;
	}
	
	/**
	 * Parses JSON data container for information related to product color. Returned
	 * object of HairColoringLook contains all the needed information for proper color visualization.
	 * 
	 * It's important to note that string values for <b>histogram</b> dictionary (<b>r</b>, <b>g</b>,
	 * <b>b</b> and <b>c</b>) should be specified as integer values, at most 256 of them, in a single
	 * string and separated with space (" "). <b>totalpixels</b> should be specified as integer.
	 * 
	 * Example of minimal JSON object which can be processed is provided below:
	 * 
	 * <pre>
	 * {
	 *     "histogram": {
	 *         "r": "0 0 0 ...",
	 *         "g": "0 0 0 ...",
	 *         "b": "0 0 0 ...",
	 *         "c": "0 0 0 ...",
	 *         "totalpixels": 42083
	 *     }
	 * }
	 * </pre>
	 * 
	 * @param json Data container with product-related information in {@link JSONObject} format.
	 * @return Object of {@link HairColoringLook} with loaded color information.
	 * @throws {@link MFEHairProductInfoParser.ParserException}
	 * @throws {@link JSONException}
	 */
	private static HairColoringLook parseLook(JSONObject json) throws JSONException,
			MFEHairProductInfoParser.ParserException {
		
		HairColoringLook look = null;
		final JSONObject lookHistogram = json.getJSONObject(kKeyHistogram);
		// An empty histogram object is rejected here; a missing r, g, b, c or totalpixels key
		// raises JSONException from getString or getInt.
		if (lookHistogram.length() == 0) {
			throw new MFEHairProductInfoParser.ParserException(MFEHairProductInfoParser.ErrorCode.DataFormat,
					"No values for color histogram");
		}

		final int[] r = convertToIntArray(lookHistogram.getString(kKeyR));
		final int[] g = convertToIntArray(lookHistogram.getString(kKeyG));
		final int[] b = convertToIntArray(lookHistogram.getString(kKeyB));
		final int[] c = convertToIntArray(lookHistogram.getString(kKeyC));
		final int totalpixels = lookHistogram.getInt(kKeyTotalpixels);

		if ((r != null) && (g != null) && (b != null) && (c != null)) {
			
			// The constructor takes the coverage channel first (c, r, g, b), unlike the r, g, b, c
			// order in which the channels are read.
			final MFEHairColorHistogram colorHistogram = new MFEHairColorHistogram(c, r, g, b, totalpixels);
			look = new HairColoringLook(colorHistogram);
		}
		
		// Extract and apply all data parameters
		
		// Parameter "intensity" is responsible for power of effect. Value is limited to [0.0, 1.0].
        final double dIntensityLimited = Math.max(0.0, Math.min(1.0, json.optDouble(kKeyIntensity, 1.0)));
		// When "intensity" is absent the colour is applied at full strength 1.0; for example 1.7
		// is stored as 1.0f and -0.2 as 0.0f.
		look.hairColorIntensity = (float) dIntensityLimited;
		
		// Parameter "shine" is responsible for power of effect of shine imitation over the whole surface of the hair.
		// Value of this parameter is limited to [0.0, 1.0].
		final double dShineLimited = Math.max(0.0, Math.min(1.0, json.optDouble(kKeyShine, 0.0)));
		look.shineIntensity = (float) dShineLimited;
		
		// Parameter "effect" selects the blend effect. Allowed range is [0, 9].
		final int iEffectLimited = Math.max(0, Math.min(9, json.optInt(kKeyEffect, 0)));
		// Clamping keeps the lookup index within 0..9, so 12 selects effect 9 and an absent value
		// selects effect 0.
		look.blendEffect = HairColoringBlendEffect.getEffect(iEffectLimited);
		
		// Parameter "blendGradientTopOffset" is the top offset of the blend effect.
		// Value of this parameter is limited to [-1.0, 1.0].
		final double dBlendGradientTopOffset = Math.max(-1.0, Math.min(1.0, json.optDouble(kKeyBlendGradientTopOffset, 0.0)));
		// An offset of 2.5 is stored as 1.0f and -3 as -1.0f; when the key is absent the offset is
		// 0.
		look.blendEffectParams.blendGradientOffsetTop = (float)dBlendGradientTopOffset;
		
		// Parameter "blendGradientBottomOffset" is the bottom offset of the blend effect.
		// Value of this parameter is limited to [-1.0, 1.0].
		final double dBlendGradientBottomOffset = Math.max(-1.0, Math.min(1.0, json.optDouble(kKeyBlendGradientBottomOffset, 0.0)));
		look.blendEffectParams.blendGradientOffsetBottom = (float)dBlendGradientBottomOffset;
		
		// When "renderingVersion" is absent, the value set by the HairColoringLook constructor is
		// kept.
		look.renderingVersion = json.optInt(kKeyRenderingVersion, look.renderingVersion);
		// forceHairColor is true only when the rendering version is exactly 2.
		look.forceHairColor = look.renderingVersion == 2;
		
		return look;
	}
	
	/**
	 * Parses a look from a JSON array, and provides an array of MFEHairShadeInfo for each item.
	 * 
	 * It's important to note that string values for <b>histogram</b> dictionary (<b>r</b>, <b>g</b>,
	 * <b>b</b> and <b>c</b>) should be specified as integer values, at most 256 of them, in a single
	 * string and separated with space (" "). <b>totalpixels</b> should be specified as integer.
	 * 
	 * Example of minimal JSON string which can be processed is provided below:
	 * 
	 * <pre>
	 * [
	 *     {
	 *         "histogram": {
	 *             "r": "0 0 0 ...",
	 *             "g": "0 0 0 ...",
	 *             "b": "0 0 0 ...",
	 *             "c": "0 0 0 ...",
	 *             "totalpixels": 42083
	 *         }
	 *     }
	 * ]
	 * </pre>
	 * @param look {@link JSONArray} with data.
	 * @return Array of {@link MFEHairShadeInfo} composed out of parsed JSON data.
	 * @throws {@link MFEHairProductInfoParser.ParserException}
	 */
	public static ArrayList<MFEHairShadeInfo> parseLookFromJsonArray(JSONArray look) throws MFEHairProductInfoParser.ParserException {
		
		// This check sits outside the try, and only JSONException is wrapped below, so
		// ParserExceptions from here and from parseLook reach the caller with their own messages.
		if (look.length() == 0) {
			throw new MFEHairProductInfoParser.ParserException(MFEHairProductInfoParser.ErrorCode.DataFormat,
					"No values for look products");
		}
		
		ArrayList<MFEHairShadeInfo> array = new ArrayList<MFEHairShadeInfo>();
		
		try {
			for (int i = 0; i < look.length(); i++) {
				final JSONObject item = look.getJSONObject(i);

				final HairColoringLook lookItem = parseLook(item);
				if (lookItem != null) {
					MFEHairShadeInfo shade = new MFEHairShadeInfo(lookItem);
					shade.enableRootRecoloring = item.optBoolean(kKeyEnableRootRecoloring, false);
					shade.family = item.optString(kKeyFamily, "");
					shade.shazamColorFamily = item.optString(kKeyShazamColorFamily, "");
					shade.placementDisplayName = item.optString(kKeyPlacementDisplayName, "");

					array.add(shade);
				}
			}
		}
		catch (JSONException e) {
			throw new MFEHairProductInfoParser.ParserException(MFEHairProductInfoParser.ErrorCode.DataFormat,
					"JSON exception thrown", e);
		}
		
		return array;
	}
}
