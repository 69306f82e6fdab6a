package com.minolio.base.data.entity.style;

import java.util.ArrayList;

/**
 * The image upload response of the style search: a message and the uploaded images.
 */
public class GetStyleImgUploadResult {

    public String result_message;

    public ArrayList<StyleImgUploadResult> result_data;

    public String getResult_message() {
        return result_message;
    }

    public ArrayList<StyleImgUploadResult> getResult_data() {
        return result_data;
    }
}
