// Stand-in for Play services' app set id result callback; nothing here delivers a result to it.
package unnamed;

public class AppSetIdCallback {
}
