package com.taltavel.in.API.sliderMenuApi;

/**
 * Keys of the return-code object that every store response carries.
 */
public class SliderCategoryConst {
    private static SliderCategoryConst instance;
    public String returnCode = "returnCode";
    public String resultText = "resultText";

    public static SliderCategoryConst getinstance() {
        if (instance == null) {
            instance = new SliderCategoryConst();
        }
        return instance;
    }
}
