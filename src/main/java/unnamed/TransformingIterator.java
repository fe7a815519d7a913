/*
 * Iterator that passes each element of a wrapped iterator through transform, while hasNext and
 * remove go straight to the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

/** An iterator that transforms the elements of an underlying iterator. */
public abstract class TransformingIterator implements Iterator {
  public final Iterator delegate;

  public TransformingIterator(Iterator delegate) {
    // Fails at construction with NullPointerException when the delegate is null.
    delegate.getClass();
    this.delegate = delegate;
  }

  public abstract Object transform(Object obj);

  @Override
  public final boolean hasNext() {
    return this.delegate.hasNext();
  }

  @Override
  public final Object next() {
    return transform(this.delegate.next());
  }

  @Override
  public final void remove() {
    this.delegate.remove();
  }
}
