package unnamed;

/**
 * A slideshow template of the older version; MyApplication only keeps the current one (none).
 */
public class TemplateItem {
}
