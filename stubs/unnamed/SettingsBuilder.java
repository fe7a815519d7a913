// Stand-in for the play-services API settings builder: two slots, left null until set.
package unnamed;

public final class SettingsBuilder {
    public final int kind;
    public Object first;
    public Object second;

    public SettingsBuilder(int kind) {
        this.kind = kind;
    }
}
