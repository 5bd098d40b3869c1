/*
 * Intent extra keys and the two list-mode values, all-items and favourites.
 */
package com.belvetix.fishFryRecipe.interfaces;

public interface Extras {
    String DATA = "id";
    String SELECTION = "from";
    int ALL_LIST = 0;
    int FAVOURITE_LIST = 1;
}
