// Stand-in for a Play services ads controller whose state a flag switches on or off.
package unnamed;

public class StateController {
    public final State state = new State();

    /** The switched state; update runs onUpdate when one is set. */
    public static class State {
        public boolean enabled;
        public Runnable onUpdate;

        public void update() {
            if (onUpdate != null) {
                onUpdate.run();
            }
        }
    }
}
