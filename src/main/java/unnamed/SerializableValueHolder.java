package unnamed;

import java.io.Serializable;

public final class SerializableValueHolder extends TimeSource implements Serializable {

  /**
   * Takes its order from TimeSource.SYSTEM instead of defining its own.
   */
  @Override
  public final int getOrder() {
    return TimeSource.SYSTEM.getOrder();
  }
}
