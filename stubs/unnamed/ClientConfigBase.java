// Stand-in for play-services' telemetry client options: a type and a flag value.
package unnamed;

public class ClientConfigBase {
    public final int type;
    public final int flags;

    public ClientConfigBase(int type, int flags) {
        this.type = type;
        this.flags = flags;
    }
}
