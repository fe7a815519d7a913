// Stand-in for the ads helper's registry of ad resources to release when the home screen of the
// older version closes.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AdRegistry {
    public static volatile AdRegistry instance;
    public final List<Disposable> entries = new ArrayList<>();
}
