/*
 * A growable array of non-null Elements: add appends and grows the backing array, get reads by
 * position, and toArray hands out the contents. toArray may return the backing array itself, and
 * the copyOnWrite flag then makes the next add copy it first, so add never writes into an array
 * that has already been handed out.
 */
package com.solretix.crypto;

public final class ObjectList
{
    public static final Element[] EMPTY_ELEMENTS = new Element[0];
    public Element[] elements;
    public int size;
    public boolean copyOnWrite;

    public ObjectList()
    {
        this(10);
    }

    public ObjectList(int initialCapacity)
    {
        if (initialCapacity < 0)
        {
            throw new IllegalArgumentException("'initialCapacity' must not be negative");
        }

        this.elements = (initialCapacity == 0)
            ?   EMPTY_ELEMENTS
            :   new Element[initialCapacity];
        this.size = 0;
        this.copyOnWrite = false;
    }

    public final void add(Element element)
    {
        if (element == null)
        {
            throw new NullPointerException("'element' cannot be null");
        }

        int capacity = elements.length;
        int minCapacity = size + 1;
        if (copyOnWrite | (minCapacity > capacity))
        {
            // Grows by half: a full array of 10 with size 10 needs 11 slots and gets 11 + 5 = 16.
            // A zero-capacity list gets exactly 1 slot on its first add.
            Element[] copy = new Element[Math.max(elements.length, minCapacity + (minCapacity >> 1))];
            System.arraycopy(elements, 0, copy, 0, size);
            elements = copy;
            copyOnWrite = false;
        }

        this.elements[size++] = element;
    }

    public final Element get(
        int    index)
    {
        // Only the upper bound is checked here; a negative index fails on the array access itself.
        if (index >= size)
        {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + size);
        }

        return elements[index];
    }

    public final Element[] toArray()
    {
        int count = size;
        if (count == 0)
        {
            return EMPTY_ELEMENTS;
        }

        Element[] contents = elements;
        // An exactly full array is returned without a copy; otherwise a trimmed copy of the first
        // size slots is returned.
        if (contents.length == count)
        {
            copyOnWrite = true;
            return contents;
        }

        Element[] copy = new Element[count];
        System.arraycopy(contents, 0, copy, 0, count);
        return copy;
    }
}
