// Stand-in for a Play services ads object that holds a loading-state controller.
package unnamed;

public class LoadingControllerHolder {
    public LoadingStateController controller;
}
