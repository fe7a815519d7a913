/*
 * Holds one AppComponent in a final field that is fixed at construction.
 */
package unnamed;

public final class ValueWrapper {
  public final AppComponent value;

  public ValueWrapper(AppComponent value) {
    this.value = value;
  }
}
