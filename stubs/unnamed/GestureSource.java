// Stand-in for Play services ads' ad inspector gesture settings: which gesture opens the inspector, and test mode.
package unnamed;

public class GestureSource {
    public GestureType gesture = GestureType.NONE;
    public boolean testModeEnabled;

    public void setGesture(GestureType gesture, boolean save) {
        this.gesture = gesture;
    }

    public void setTestModeEnabled(boolean enabled) {
        this.testModeEnabled = enabled;
    }
}
