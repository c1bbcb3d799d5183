package com.fenromex.ranbheriapp.models;

/**
 * One child of the "Categories" node. The no-arg constructor leaves both fields null until the
 * database reader fills them through the setters.
 */
public class CategoriesModel {


    String categoryName, categoryImage;

    public CategoriesModel() {
    }

    /**
     * Accessors keep the field name unchanged after get or set, as in NewsModel, so the bean
     * reader maps categoryName and categoryImage straight onto them.
     */
    public String getcategoryName() {
        return categoryName;
    }

    public void setcategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getcategoryImage() {
        return categoryImage;
    }

    public void setcategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }
}
