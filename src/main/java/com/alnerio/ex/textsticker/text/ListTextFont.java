/*
 * Describes one font entry with its name, file path, thumbnail path, an ad flag and whether it is
 * bundled in assets.
 */
package com.alnerio.ex.textsticker.text;

public class ListTextFont {
    public String font_name;
    public String font_path;
    public String thumb_path;
    public boolean watch_ads;
    public boolean isAssets;
    /**
     * The constructor does not set the URLs, so both stay empty strings unless assigned later.
     */
    public String url_download = "";
    public String url_preview = "";

    public ListTextFont(String font_name, String font_path, String thumb_path, boolean watch_ads, boolean isAssets) {
        this.font_name = font_name;
        this.font_path = font_path;
        this.thumb_path = thumb_path;
        this.watch_ads = watch_ads;
        this.isAssets = isAssets;
    }
}
