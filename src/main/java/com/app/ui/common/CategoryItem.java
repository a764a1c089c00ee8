/*
 * Immutable pair of an image URL and a display name for one category row, read by
 * CategoryListAdapter when it binds the row.
 */
package com.app.ui.common;

/**
 * One category row: its image URL and name.
 */
public class CategoryItem {
    private final String imageUrl;
    private final String name;

    public CategoryItem(String imageUrl, String name) {
        this.imageUrl = imageUrl;
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
