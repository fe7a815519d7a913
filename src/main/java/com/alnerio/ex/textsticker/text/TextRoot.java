/*
 * Top-level wrapper whose single field holds the text catalog info.
 */
package com.alnerio.ex.textsticker.text;

public class TextRoot {
    public TextInfo text_info;
}
