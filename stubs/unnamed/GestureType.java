// Stand-in for Play services ads' ad inspector gesture kinds.
package unnamed;

public enum GestureType {
    NONE,
    SHAKE,
    FLICK
}
