/*
 * Holds one entry of the category menu. A header has isParent set and lists its children in
 * listChild, each itself a SliderCategoryModel. Flags such as is_active and level arrive as
 * strings and must be compared as text.
 */
package com.taltavel.in.API.sliderMenuApi;

import java.util.List;

/**
 * One entry of the category menu: a top-level category (a header) or one of its children.
 */
public class SliderCategoryModel {
    private String category_id;
    private String name;
    private String child_name;
    private String child_is_active;
    private String is_active;
    private String level;
    /**
     * A missing key reads as false, so an entry is treated as a child unless the answer marks it
     * as a parent.
     */
    private boolean isParent;
    private List<SliderCategoryModel> listChild;

    public String getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }

    public String getChild_name() {
        return child_name;
    }

    public String getChild_is_active() {
        return child_is_active;
    }

    public String getIs_active() {
        return is_active;
    }

    public String getLevel() {
        return level;
    }

    public boolean getIsParent() {
        return isParent;
    }

    public List<SliderCategoryModel> getListChild() {
        return listChild;
    }
}
