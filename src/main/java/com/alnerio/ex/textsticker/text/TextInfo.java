/*
 * Holds the two catalog lists: font categories and art categories.
 */
package com.alnerio.ex.textsticker.text;

import java.util.List;

public class TextInfo {
    public List<CategoriesTextFont> categories_text_font;
    public List<CategoriesTextArt> categories_text_art;
}
