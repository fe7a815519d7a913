/*
 * One Comparator class whose kind, fixed at construction, picks one of fifteen orderings for
 * different element types, ranging from single-field comparisons to multi-field chains. Kind 9
 * compares lists of br5 by their largest elements under kinds 11 and 12, and creates new
 * SortComparator instances for those. Each element must be of the type its kind casts to, or a
 * ClassCastException is thrown.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final gw4 start = iw4.a;
        final int kind = this.kind;
        final int n = 1;
        switch (kind) {
            case 0: {
                final vt2 first = (vt2) o;
                final vt2 second = (vt2) o2;
                return Integer.compare(first.a.b, second.a.b);
            }
            case 1: {
                final tt2 first = (tt2) o;
                final tt2 second = (tt2) o2;
                return Long.compare(first.b, second.b);
            }
            case 2: {
                // Byte arrays order by length, shortest first; lengths are never negative, so the
                // subtraction cannot overflow.
                return ((byte[]) o).length - ((byte[]) o2).length;
            }
            case 3: {
                final b23 first = (b23) o;
                final b23 second = (b23) o2;
                // Orders by c first; equal c values fall back to comparing a.
                final int difference = first.c - second.c;
                if (difference == 0) {
                    return Long.compare(first.a, second.a);
                }
                return difference;
            }
            case 4: {
                final z13 first = (z13) o;
                final z13 second = (z13) o2;
                final float top = first.b;
                final float otherTop = second.b;
                // Example: tops 1 and 2 put the first box ahead at once; with equal tops and equal
                // lefts, areas 6 and 4 return -1.
                if (top < otherTop) {
                    return -1;
                }
                if (top > otherTop) {
                    return n;
                }
                final float left = first.a;
                final float otherLeft = second.a;
                if (left < otherLeft) {
                    return -1;
                }
                if (left > otherLeft) {
                    return n;
                }
                final float area = (first.d - top) * (first.c - left);
                final float otherArea = (second.d - otherTop) * (second.c - otherLeft);
                // the larger area sorts first
                if (area > otherArea) {
                    return -1;
                }
                if (area < otherArea) {
                    return n;
                }
                return 0;
            }
            case 5: {
                // Subtracting o from o2 reverses the order, so larger i values come first.
                return ((ap2) o2).i - ((ap2) o).i;
            }
            case 6: {
                final Integer first = (Integer) o;
                final Integer second = (Integer) o2;
                final dw4 j = fr5.j;
                // -1 sorts before every other value, and two -1s are equal; other values order
                // ascending, so [3, -1, 1] sorts to [-1, 1, 3].
                if (first == -1) {
                    if (second == -1) {
                        return 0;
                    }
                    return -1;
                }
                else {
                    if (second == -1) {
                        return n;
                    }
                    return (int) first - (int) second;
                }
            }
            case 7: {
                final List list = (List) o;
                final List list2 = (List) o2;
                // Only each list's first element is compared, so an empty list throws
                // IndexOutOfBoundsException.
                return Integer.compare(((tq5) list.get(0)).z, ((tq5) list2.get(0)).z);
            }
            case 8: {
                final List list = (List) o;
                final List list2 = (List) o2;
                // Collections.max uses the elements' natural ordering and throws
                // NoSuchElementException on an empty list.
                return ((sq5) Collections.max(list)).c((sq5) Collections.max(list2));
            }
            case 9: {
                final List list3 = (List) o;
                final List list4 = (List) o2;
                // The chain gets, in order, the two maxima under kind 11, then the two list sizes,
                // then the two maxima under kind 12, compared with kind 12.
                final br5 firstMax = (br5) Collections.max(list3, new SortComparator(11));
                final br5 secondMax = (br5) Collections.max(list4, new SortComparator(11));
                return gw4.f(new SortComparator(11).compare(firstMax, secondMax)).b(list3.size(), list4.size()).c((br5) Collections.max(list3, new SortComparator(12)), (br5) Collections.max(list4, new SortComparator(12)), new SortComparator(12)).a();
            }
            case 10: {
                final List list5 = (List) o;
                final List list6 = (List) o2;
                return ((yq5) list5.get(0)).c((yq5) list6.get(0));
            }
            case 11: {
                final br5 first = (br5) o;
                final br5 second = (br5) o2;
                // Field pairs join the chain in the order B, G, H, C, y, A, then F under zx4.u,
                // then J and K; L joins only when first has both J and K set.
                final iw4 chain = start.d(first.B, second.B).b(first.G, second.G).d(first.H, second.H).d(first.C, second.C).d(first.y, second.y).d(first.A, second.A);
                px4.u.getClass();
                final iw4 d = chain.c(first.F, second.F, zx4.u).d(first.J, second.J).d(first.K, second.K);
                return (first.J && first.K ? d.b(first.L, second.L) : d).a();
            }
            case 12: {
                final br5 first = (br5) o;
                final br5 second = (br5) o2;
                final dw4 j2 = fr5.j;
                qx4 qx4;
                // E and D are compared with j2 itself when first has both y and B set, and with j2
                // wrapped in ay4 otherwise.
                if (first.y && first.B) {
                    qx4 = j2;
                }
                else {
                    j2.getClass();
                    qx4 = new ay4(j2);
                }
                first.z.getClass();
                return start.c(first.E, second.E, qx4).c(first.D, second.D, qx4).a();
            }
            case 13: {
                final cs5 first = (cs5) o;
                final cs5 second = (cs5) o2;
                return first.a - second.a;
            }
            default: {
                final cs5 first = (cs5) o;
                final cs5 second = (cs5) o2;
                // Any kind other than 0 to 13 orders cs5 values by c with Float.compare.
                return Float.compare(first.c, second.c);
            }
        }
    }

    // the second argument is ignored
    public SortComparator(int kind, int ignored) {
        this.kind = kind;
    }
}
