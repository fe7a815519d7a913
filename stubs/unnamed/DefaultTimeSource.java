// Stand-in for the Kotlin runtime's default platform source: draws from the platform's
// thread-local random generator.
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public final class DefaultTimeSource extends TimeSource {
    @Override
    public final int getOrder() {
        return ThreadLocalRandom.current().nextInt();
    }
}
