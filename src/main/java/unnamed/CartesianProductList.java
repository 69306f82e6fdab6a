/*
 * Presents the Cartesian product of several lists as a read-only random-access list without
 * building the tuples. A flat index is decoded in mixed-radix form: strides[k] is the product of
 * the sizes of axes k onward, the last axis varies fastest, and tuple i takes from axis k the item
 * at (i / strides[k+1]) % size(k). get returns a tuple view that redoes this decoding on each
 * access, while indexOf and lastIndexOf run it in reverse by summing axis positions times strides.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class CartesianProductList<E> extends AbstractList<List<E>> implements RandomAccess {
    public final transient ImmutableList<List<E>> axes;
    public final transient int[] strides;

    public CartesianProductList(ImmutableList<List<E>> immutableList) {
        this.axes = immutableList;
        // One slot more than the axis count so the last entry can be 1; axis sizes [2,3] give
        // strides [6,3,1] and size 6, while no axes give strides [1], one empty tuple.
        int[] products = new int[immutableList.size() + 1];
        products[immutableList.size()] = 1;
        try {
            for (int size = immutableList.size() - 1; size >= 0; size--) {
                // checkedMultiply throws on int overflow, which is turned into
                // IllegalArgumentException instead of letting the size wrap.
                products[size] = IntMath.checkedMultiply(products[size + 1], immutableList.get(size).size());
            }
        } catch (ArithmeticException unused) {
            throw new IllegalArgumentException("Cartesian product too large; must have size at most Integer.MAX_VALUE");
        }
        this.strides = products;
    }

    /**
     * With sizes [2,3], index 4 gives axis 0 position (4/3)%2 = 1 and axis 1 position (4/1)%3 = 1.
     */
    public final int indexInAxis(int i, int i2) {
        return (i / this.strides[i2 + 1]) % this.axes.get(i2).size();
    }

    public static ImmutableList axesOf(CartesianProductList cartesianProductList) {
        return cartesianProductList.axes;
    }

    public static int indexInAxisOf(CartesianProductList cartesianProductList, int i, int i2) {
        return cartesianProductList.indexInAxis(i, i2);
    }

    /**
     * Copies each input list first; one empty axis makes the whole product empty, so an empty list
     * is returned instead of a CartesianProductList.
     */
    public static <E> List<List<E>> cartesianProduct(List<? extends List<? extends E>> list) {
        ImmutableList.Builder builder = new ImmutableList.Builder<>(list.size());
        for (List<? extends E> list2 : list) {
            List copyOf = ImmutableList.copyOf(list2);
            if (copyOf.isEmpty()) {
                return ImmutableList.of();
            }
            builder.add(copyOf);
        }
        return new CartesianProductList<>(builder.build());
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public boolean contains(Object obj) {
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        // A candidate matches only with one element per axis, each found in the axis at the same
        // position.
        if (list.size() != this.axes.size()) {
            return false;
        }
        int i = 0;
        for (Object obj2 : list) {
            if (!this.axes.get(i).contains(obj2)) {
                return false;
            }
            i++;
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public ImmutableList<E> get(int i) {
        // The tuple is recomputed from i on every access rather than stored; isPartialView reports
        // it as backed by this list.
        Preconditions7.checkElementIndex(i, size());
        return new ImmutableList<E>() {
            @Override // java.util.List
            public E get(int i2) {
                // Here size() is the tuple's own size, the axis count, not the product size.
                Preconditions7.checkElementIndex(i2, size());
                return (E) ((List) CartesianProductList.axesOf(CartesianProductList.this).get(i2)).get(CartesianProductList.indexInAxisOf(CartesianProductList.this, i, i2));
            }

            @Override
            public boolean isPartialView() {
                return true;
            }

            @Override // java.util.List
            public int size() {
                return CartesianProductList.axesOf(CartesianProductList.this).size();
            }
        };
    }

    @Override // java.util.AbstractList, java.util.List
    public int indexOf(Object obj) {
        if (!(obj instanceof List)) {
            return -1;
        }
        List list = (List) obj;
        if (list.size() != this.axes.size()) {
            return -1;
        }
        ListIterator listIterator = list.listIterator();
        int i = 0;
        while (listIterator.hasNext()) {
            int nextIndex = listIterator.nextIndex();
            // First occurrences give the smallest matching flat index; positions (1,1) with
            // strides [6,3,1] give 1*3 + 1*1 = 4.
            int indexOf = this.axes.get(nextIndex).indexOf(listIterator.next());
            if (indexOf == -1) {
                return -1;
            }
            i += indexOf * this.strides[nextIndex + 1];
        }
        return i;
    }

    @Override // java.util.AbstractList, java.util.List
    public int lastIndexOf(Object obj) {
        if (!(obj instanceof List)) {
            return -1;
        }
        List list = (List) obj;
        if (list.size() != this.axes.size()) {
            return -1;
        }
        ListIterator listIterator = list.listIterator();
        int i = 0;
        while (listIterator.hasNext()) {
            int nextIndex = listIterator.nextIndex();
            // Last occurrences give the largest matching flat index when an axis holds duplicates.
            int lastIndexOf = this.axes.get(nextIndex).lastIndexOf(listIterator.next());
            if (lastIndexOf == -1) {
                return -1;
            }
            i += lastIndexOf * this.strides[nextIndex + 1];
        }
        return i;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public int size() {
        return this.strides[0];
    }
}
