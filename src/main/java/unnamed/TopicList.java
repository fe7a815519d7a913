/*
 * Wraps a non-null list of topics whose equality and hash ignore element order and repeats.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class TopicList {

  public final List topics;

  public TopicList(List topics) {
    Preconditions.checkNotNull(topics, "topics");
    this.topics = topics;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TopicList)) return false;
    TopicList other = (TopicList) o;
    // Lengths are checked first, so [a, b] and [a, b, b] differ even with the same elements.
    if (topics.size() != other.topics.size()) {
      return false;
    }
    return Preconditions.areEqual(new HashSet(topics), new HashSet(other.topics));
  }

  @Override
  public int hashCode() {
    // Hashed from the same HashSet used in equals, so equal lists share a hash.
    return Objects.hash(new HashSet(topics));
  }

  @Override
  public String toString() {
    return "Topics=" + topics;
  }
}
