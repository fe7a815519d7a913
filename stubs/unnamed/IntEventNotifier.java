// Stand-in for a Play services ads event notifier that carries an int event kind.
package unnamed;

public class IntEventNotifier {
    public final int kind;

    public IntEventNotifier(int kind) {
        this.kind = kind;
    }
}
