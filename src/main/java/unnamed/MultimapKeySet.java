/*
 * Shows the keys of a map whose values are collections as a Set, for an owner that keeps a running
 * total of values. Lookups, size, equality and hashing go to the map or its keySet. Removing a key
 * also empties its value collection and subtracts that count from owner.totalSize. Iteration walks
 * the map's entries through a KeyIterator, and clear removes keys one at a time through that
 * iterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class MultimapKeySet extends KeySetBase {
   public final MultimapOwner owner;
   public final Map map;

   public MultimapKeySet(MultimapOwner owner, Map map) {
      super(0);
      this.owner = owner;
      Objects.requireNonNull(map);
      this.map = map;
   }

   @Override
   public final void clear() {
      Iterator iterator = this.iterator();

      while(true) {
         KeyIterator keyIterator = (KeyIterator)iterator;
         if(!keyIterator.hasNext()) {
            return;
         }

         keyIterator.next();
         keyIterator.remove();
      }
   }

   @Override
   public final boolean contains(Object o) {
      return this.map.containsKey(o);
   }

   @Override
   public final boolean containsAll(Collection collection) {
      return this.map.keySet().containsAll(collection);
   }

   @Override
   public final boolean equals(Object o) {
      // Equal to any set holding the same keys, as decided by the map's own keySet.
      return this == o || this.map.keySet().equals(o);
   }

   @Override
   public final int hashCode() {
      return this.map.keySet().hashCode();
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return new KeyIterator(this, this.map.entrySet().iterator(), 1);
   }

   @Override
   public final boolean remove(Object o) {
      // The entry leaves the map even when its collection is empty, but true comes back only if
      // values were dropped: a key with 3 values lowers totalSize by 3 and returns true, a key
      // with none returns false.
      Collection values = (Collection)this.map.remove(o);
      if(values != null) {
         int count = values.size();
         // Empties the collection itself as well, so a caller still holding it sees it empty.
         values.clear();
         // keep the owner's total value count in step
         this.owner.totalSize -= count;
         if(count > 0) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int size() {
      return this.map.size();
   }
}
