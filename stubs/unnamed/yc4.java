// Stand-in for the ads SDK's (obfuscated) request data a builder collects.
package unnamed;

import java.util.ArrayList;

public final class yc4 {
    public final ArrayList<String> keywords = new ArrayList<>();
}
