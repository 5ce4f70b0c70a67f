/*
 * An ArrayList whose positional get wraps any index around the list, so lookups past either end
 * cycle back. getNext and getPrevious use this to step from an element to its neighbour, with the
 * last element followed by the first.
 */
package dev.garvafen.ihatecores.util.data_structures;

import java.util.ArrayList;
import java.util.Collection;

public class WrappedList<E> extends ArrayList<E> {

    public WrappedList(int initialCapacity) {
        super(initialCapacity);
    }

    public WrappedList() {
        super();
    }

    public WrappedList(Collection<? extends E> c) {
        super(c);
    }

    // Wraps any index (including negative ones) into the range [0, size)
    protected int correctIndex(int index) {
        int size = size();
        if (size == 0) return 0;
        // Java's % keeps the dividend's sign, so adding size makes it non-negative: index -1 with
        // size 3 gives 2, index 4 gives 1. An empty list maps to 0, and ArrayList.get(0) then
        // throws IndexOutOfBoundsException.
        return ((index % size) + size) % size;
    }

    @Override
    public E get(int index) {
        return super.get(correctIndex(index));
    }

    public E get(E e) {
        int i = indexOf(e);
        if (i == -1) return null;
        return get(i);
    }

    public E getNext(E e) {
        // Unknown elements give null. indexOf finds the first equal entry, so duplicates resolve
        // to the first one's neighbours.
        int i = indexOf(e);
        if (i == -1) return null;
        return get(i + 1);
    }

    public E getPrevious(E e) {
        int i = indexOf(e);
        if (i == -1) return null;
        return get(i - 1);
    }
}
