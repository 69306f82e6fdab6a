/*
 * Public entry point for parsing hair product data: both parse methods forward to
 * MFEHairProductInfoParserInternal and return its results unchanged. Result pairs the parsed
 * product list with a lookup map keyed by string, and failures surface as ParserException, which
 * carries an ErrorCode that callers can branch on.
 */
package com.selverel.hairtracker.api;

import androidx.annotation.NonNull;

import com.selverel.hairtracker.utils.MFEHairProductInfoParserInternal;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class MFEHairProductInfoParser {

    public static class Result {
        @NonNull public final ArrayList<MFEHairProductInfo> productInfoList;
        @NonNull public final HashMap<String, MFEHairProductInfo> upcToProductInfoMap;

        /**
         * Both collections are stored as passed in, without copying, so later changes the caller
         * makes to them show through this Result.
         */
        public Result(@NonNull ArrayList<MFEHairProductInfo> productInfoList,
                      @NonNull HashMap<String, MFEHairProductInfo> productInfoMap) {
            this.productInfoList = productInfoList;
            this.upcToProductInfoMap = productInfoMap;
        }

    }

    @NonNull
    public static Result parse(@NonNull String hairLooksJson) throws ParserException {
        return MFEHairProductInfoParserInternal.parse(hairLooksJson);
    }

    public static ArrayList<MFEHairShadeInfo> parseLookFromJsonArray(JSONArray colorsJson) throws ParserException {
        return MFEHairProductInfoParserInternal.parseLookFromJsonArray(colorsJson);
    }

    /* Exceptions and Error codes */

    public static class ParserException extends Exception {
        @NonNull public final ErrorCode errorCode;

        public ParserException(@NonNull ErrorCode errorCode, @NonNull String debugMsg) {
            super(constructMessage(errorCode, debugMsg));
            this.errorCode = errorCode;
        }

        @NonNull
        private static String constructMessage(@NonNull ErrorCode errorCode, @NonNull String debugMsg) {
            // For DataFormat with debugMsg "bad key" this gives "Parser Error: Invalid data
            // format(DataFormat)" followed by a newline and "bad key"; no space comes before the
            // parenthesis.
            return "Parser Error: " + errorCode.message + "(" + errorCode.name() + ")" + "\n" + debugMsg;
        }

        public ParserException(@NonNull ErrorCode errorCode, @NonNull String debugMsg, Throwable cause) {
            super(constructMessage(errorCode, debugMsg), cause);
            this.errorCode = errorCode;
        }
    }

    public enum ErrorCode {
        DataFormat("Invalid data format"),
        VersionMismatch("Incompatible data version")
        ;

        /**
         * Package-private and read only by constructMessage to build the human-readable part of
         * the exception text.
         */
        String message;

        ErrorCode(String message) {
            this.message = message;
        }
    }

}
