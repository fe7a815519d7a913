// Stand-in for a Play services ads listener that hears an int value (an event code).
package unnamed;

public interface IntValueListener {
    void onValue(int value);
}
