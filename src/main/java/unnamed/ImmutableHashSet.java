/*
 * Base for immutable sets backed by an open-addressing hash table. chooseTableSize picks a
 * power-of-two table kept under 70 percent full. fromArray uses it to drop duplicates, build the
 * table and return an empty, single-element or hashed set. Equality compares the two as sets, with
 * a hash-code shortcut between two hashed sets, and asList is built once and cached.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableHashSet extends ImmutableCollectionBase implements Set {
    /**
     * Filled on the first asList call and reused after that; it is transient, so it is rebuilt
     * rather than serialized.
     */
    public transient ImmutableList cachedAsList;

    public static final int ZERO = 0;

    /**
     * Example: 5 gives highestOneBit(4) = 4, doubled to 8, and 5.6 >= 5 stops there; 6 needs 16.
     * Inputs below 2 are treated as 2, giving 4. 751619276 is 0.7 times 2^30 rounded down, so
     * larger sizes get the 2^30 cap after a check that they are under it.
     */
    public static int chooseTableSize( int setSize ) {
        int expectedSize = Math.max( setSize, 2 );
        if ( expectedSize < 751619276 ) {
            int tableSize = Integer.highestOneBit( expectedSize - 1 );

            // Double the table at least once, until the load factor drops below 0.7.
            do {
                tableSize += tableSize;
            } while ( (double) tableSize * 0.7 < expectedSize );
            return tableSize;

        } else {
            LocalBroadcaster.checkArgument( "collection too large", expectedSize < 1073741824 );
            return 1073741824;
        }
    }

    public static ImmutableSetBuilder builder( int expectedSize ) {
        ImmutableSetBuilder immutableSetBuilder = new ImmutableSetBuilder( expectedSize, 0 );
        immutableSetBuilder.d = new Object[chooseTableSize( expectedSize )];
        return immutableSetBuilder;
    }

    /**
     * Reads the first j elements of objArr and rewrites the array in place: distinct elements move
     * to the front in first-seen order and the rest are set to null. A null element throws
     * NullPointerException naming its index.
     */
    public static ImmutableHashSet fromArray( int j, Object... objArr ) {
        if ( j != 0 ) {
            if ( j != 1 ) {
                int tableSize = chooseTableSize( j );

                Object[] objArr2 = new Object[tableSize];
                int i7 = tableSize - 1;
                int i8 = 0;
                int i9 = 0;
                int i1 = 0;
                while ( i1 < j ) {
                    Object obj = objArr[i1];
                    if ( obj == null ) {
                        throw new NullPointerException( ErrorReporter.format( "at index ", i1 ) );

                    } else {
                        int hashCode = obj.hashCode();
                        int smear = FileUtils.smear(hashCode);
                        while ( true ) {
                            // Linear probing: the smeared hash masked by tableSize - 1 gives a
                            // slot, and a slot holding a different element sends the search to the
                            // next one. An equal element is a duplicate and is skipped.
                            int i3 = smear & i7;
                            Object obj2 = objArr2[i3];
                            if ( obj2 == null ) {
                                objArr[i9] = obj;
                                objArr2[i3] = obj;
                                // Sums the hash codes of kept elements only, and the total is
                                // passed to the hashed set.
                                i8 += hashCode;
                                i9++;
                                break;
                            } else if (obj2.equals(obj)) {
                                break;
                            }
                            smear = i3 + 1;
                        }
                        i1++;
                    }
                }

                Arrays.fill(objArr, i9, j, null);

                if ( i9 == 1 ) {
                    Object obj3 = objArr[0];
                    Objects.requireNonNull( obj3 );
                    return new SingletonImmutableSet( obj3 );
                } else if ( chooseTableSize( i9 ) < tableSize / 2 ) {
                    return fromArray( i9, objArr );
                } else {
                    int length2 = objArr.length;
                    // Trims the element array when less than three quarters of it is used. For
                    // example, 3 distinct of 10 (16 slots, 3 needs 8, so no rebuild) is copied to
                    // length 3.
                    if ( i9 < (length2 >> 1) + (length2 >> 2) )
                        objArr = Arrays.copyOf( objArr, i9 );
                    return new HashedImmutableSet( i8, i7, i9, objArr, objArr2 );
                }
            } else {
                Object obj4 = objArr[0];
                Objects.requireNonNull( obj4 );
                return new SingletonImmutableSet( obj4 );
            }
        } else {
            return HashedImmutableSet.EMPTY;
        }
    }

    /**
     * testNames must hold at least four elements or arraycopy throws, and extras beyond four are
     * ignored. The ten values then go through fromArray, so duplicates collapse.
     */
    public static ImmutableHashSet of( EntryItem E, EntryItem E2, EntryItem E3, EntryItem E4, ValueHolder E5, SequenceItem E6, Object... testNames ) {
        Object[] objArr = new Object[10];
        objArr[0] = E;
        objArr[1] = E2;
        objArr[2] = E3;
        objArr[3] = E4;
        objArr[4] = E5;
        objArr[5] = E6;
        System.arraycopy( testNames, 0, objArr, 6, 4 );
        return fromArray( 10, objArr );
    }

    @Override
    public ImmutableList asList() {
        ImmutableList immutableList = this.cachedAsList;
        if ( immutableList == null ) {
            ImmutableList createAsList = createAsList();
            immutableList = createAsList;
            this.cachedAsList = createAsList;
        }
        return immutableList;
    }

    @Override
    public final boolean equals( Object obj ) {
        if ( obj == this ) {
            return true;
        }
        boolean z = obj instanceof ImmutableHashSet;
        // Hash codes are compared only when both sets are hashed; otherwise, or when the codes
        // match, the full set comparison decides.
        if ( z && (this instanceof HashedImmutableSet) ) {
            ImmutableHashSet immutableSet = (ImmutableHashSet) obj;
            immutableSet.getClass();
            if ( (immutableSet instanceof HashedImmutableSet) && ( hashCode() != obj.hashCode() ) ) {
                return false;
            }
        }
        return Preconditions.setEquals( this, obj );
    }

    @Override
    public int hashCode() {
        return Preconditions.hashUnordered( this );
    }

    public ImmutableList createAsList() {
        Object[] array = toArray( ImmutableCollectionBase.EMPTY_ARRAY );
        ListHolder v = ImmutableList.emptyIterator;
        return ImmutableList.createWithArray( array.length, array );
    }
}
