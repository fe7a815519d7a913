/*
 * Hands the SeekMap to its base class and reads upstream's duration on every call, so later
 * changes show through.
 */
package unnamed;

public final class DelegatingSource extends BaseSource {
    public final SourceInfo upstream;

    public DelegatingSource(SourceInfo extractorOutput, SeekMap seekMap) {
        super(seekMap);
        this.upstream = extractorOutput;
    }

    @Override
    public final long getDuration() {
        return this.upstream.duration;
    }
}
