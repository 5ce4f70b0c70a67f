// Stand-in for Minecraft 1.16.5 (not the real code): a list refusing nulls; clear() refills with the default if there is one.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E defaultElement;

    protected NonNullList() { this(new ArrayList<>(), null); }

    protected NonNullList(List<E> delegate, @Nullable E defaultElement) {
        this.delegate = delegate;
        this.defaultElement = defaultElement;
    }

    public static <E> NonNullList<E> func_191196_a() { return new NonNullList<>(); }

    /**
     * Backed by a growable ArrayList here, so add and remove work; Minecraft backs it with a
     * fixed-size array list, where they throw.
     */
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Validate.notNull(fill);
        List<E> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) list.add(fill);
        return new NonNullList<>(list, fill);
    }

    @SafeVarargs
    public static <E> NonNullList<E> func_193580_a(E defaultElement, E... elements) {
        // Copies into an ArrayList here, so the list can grow; Minecraft wraps the varargs array
        // directly and keeps it fixed in size.
        return new NonNullList<>(new ArrayList<>(Arrays.asList(elements)), defaultElement);
    }

    @Override
    public E get(int index) { return delegate.get(index); }

    @Override
    public E set(int index, E element) { return delegate.set(index, Validate.notNull(element)); }

    @Override
    public void add(int index, E element) { delegate.add(index, Validate.notNull(element)); }

    @Override
    public E remove(int index) { return delegate.remove(index); }

    @Override
    public int size() { return delegate.size(); }

    @Override
    public void clear() {
        if (defaultElement == null) delegate.clear();
        else for (int i = 0; i < size(); i++) set(i, defaultElement);
    }
}
