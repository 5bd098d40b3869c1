/*
 * Plain holder for one recipe's id, title, description and favourite flag, returned by
 * DataBaseHelper and read by the screens for display.
 */
package com.belvetix.fishFryRecipe.models;

/**
 * One recipe row of the valentine table.
 */
public class ItemDetails {

    /**
     * Held as text, matching the String ids that getRecordUsingid and Extras.DATA carry.
     */
    private String id;
    private String title;
    private String description;
    private boolean favorite;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
