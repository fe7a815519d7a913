/*
 * Holds one art category: its name, folder, sort priority and its list of text-art entries.
 */
package com.alnerio.ex.textsticker.text;

import java.util.List;

public class CategoriesTextArt {
    public String category_name;
    public String category_folder;
    public int category_priority;
    public List<ListTextArt> list_text_art;
}
