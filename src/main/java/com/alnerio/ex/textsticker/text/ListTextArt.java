/*
 * Describes one text-art style as plain public fields: font and thumbnail paths, label frame and
 * placement, text, border and shadow gradients or patterns, shadow offset and radius, blur mask
 * settings, text alpha and an ad flag.
 */
package com.alnerio.ex.textsticker.text;

import java.util.List;

public class ListTextArt {
    public String blur_mask_filter_color;
    public int blur_mask_filter_radius;
    public boolean is_blur_mask_filter;
    /**
     * Gradient colors are kept as strings; each gradient list has a matching int type field, which
     * nothing here interprets.
     */
    public List<String> border_gradient;
    public int border_gradient_type;
    public String border_pattern;
    public int border_width;
    public boolean is_border;
    public String description;
    public String font_path;
    public boolean is_label;
    /**
     * Label values mirror the LabelItem constructor arguments.
     */
    public int label_alpha;
    public String label_frame;
    public int label_left;
    public int label_text_height;
    public int label_text_width;
    public int label_top;
    public String name;
    public List<String> shadow_gradient;
    public int shadow_gradient_type;
    public String shadow_pattern;
    public int shadow_radius;
    public int shadow_x;
    public int shadow_y;
    public boolean is_shadow;
    public int text_alpha;
    public List<String> text_gradient;
    public int text_gradient_type;
    public String text_pattern;
    public String thumb_path;
    public boolean watch_ads;
}
