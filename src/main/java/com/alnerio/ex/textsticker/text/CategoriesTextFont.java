/*
 * Holds one font category: its name, numeric id, sort priority and its list of font entries.
 */
package com.alnerio.ex.textsticker.text;

import java.util.List;

public class CategoriesTextFont {
    public String category_name;
    public int category_priority;
    public int category_id;
    public List<ListTextFont> list_text_font;
}
