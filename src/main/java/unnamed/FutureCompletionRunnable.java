package unnamed;

/**
 * Completes the owner future with the value of another future, if the owner is still
 * waiting on this runnable.
 */
public final class FutureCompletionRunnable implements Runnable {
  public final AbstractFutureBase owner;
  public final PendingFuture future;

  public FutureCompletionRunnable(AbstractFutureBase owner, PendingFuture future) {
    this.owner = owner;
    this.future = future;
  }

  @Override
  public final void run() {
    // Acts only if the owner still holds this runnable as its value. The CAS lets a concurrent
    // completion or cancellation win, and then nothing happens.
    if (this.owner.value == this) {
      Object obj = AbstractFutureBase.getFutureValue(future);
      if (AbstractFutureBase.ATOMIC_HELPER.casValue(this.owner, this, obj)) {
        AbstractFutureBase.complete(this.owner, false);
      }
    }
  }
}
