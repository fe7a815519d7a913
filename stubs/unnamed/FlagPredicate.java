// Stand-in for a library's test of an int type (unidentified).
package unnamed;

public interface FlagPredicate {
    boolean isValidType(int type);
}
