package unnamed;

/**
 * Joins a slideshow export to its two screens: owner leads back to the editor
 * (ProjectFragmentHolder), host is the export screen (ExportProgressFragment). The export screen
 * tells the editor through owner when it closes; the editor hides the export screen's loading
 * view through host when it comes back.
 */
public final class ExportManager {
    public final Object owner;
    public final Object host;

    public ExportManager(Object owner, Object host) {
        this.owner = owner;
        this.host = host;
    }
}
