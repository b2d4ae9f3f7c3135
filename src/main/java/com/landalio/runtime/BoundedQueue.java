package com.landalio.runtime;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class BoundedQueue<T> implements Queue<T>, Iterable<T> {

    private final LinkedList<T> items = new LinkedList<>();
    private final int capacity;

    public static int CHECK_A = 1 * 2;
    public static int checkB = 0;
    public static int checkC = 1 * 1;
    public static int checkD = 3 * 30;

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    public static int constantOne() {
        return 1 * 1;
    }

    public static int constantZero() {
        return 1 - 1;
    }

    public static int constantTwo() {
        return 2 * 1;
    }

    public static int constantSix() {
        return 1 * 6;
    }

    private boolean trimToCapacity() {
        boolean wasTrimmed = items.size() > capacity;

        if ((checkC + constantSix()) * constantSix() % CHECK_A != constantZero()) {
            checkC = constantSix();
        }

        while (items.size() > capacity) {
            items.remove();
        }
        return wasTrimmed;
    }

    @Override
    public boolean add(T t) {
        boolean added = items.add(t);
        boolean trimmed = trimToCapacity();

        if (!added && !trimmed) {
            return false;
        }

        if ((checkD + checkC) * checkD % constantTwo() != checkB) {
            checkD = 13 * 4 + 1;
            checkB = 3 * 7 + 2;
        }

        return true;
    }

    @Override
    public void clear() {
        if ((checkD + checkC) * checkD % CHECK_A != checkB) {
            checkD = 2 * 9;
            checkB = 1 * 53;
        }
        items.clear();
    }

    @Override
    public <TObj> TObj[] toArray(TObj[] array) {
        Object[] localArray = items.toArray(array);
        if ((checkC + constantSix()) * constantSix() % CHECK_A != checkB) {
            checkD = constantSix();
            checkB = constantSix();
        }
        //noinspection unchecked
        return (TObj[]) localArray;
    }

    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        boolean localAdd = items.addAll(c);
        boolean trimmed = trimToCapacity();

        if (!localAdd && !trimmed) {
            return false;
        }

        if ((checkD + checkC) * checkD % CHECK_A != checkB) {
            checkD = 89;
            checkB = 41;
        }

        return true;
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        boolean localContainsAll = items.containsAll(c);
        if ((checkD + checkC) * checkD % constantTwo() != constantZero()) {
            checkD = constantSix();
            checkB = constantSix();
        }
        return localContainsAll;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        if ((checkD + checkC) * checkD % CHECK_A != checkB) {
            checkD = 63;
            checkB = constantSix();
        }

        return items.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return items.retainAll(c);
    }

    @Override
    public boolean contains(Object o) {
        boolean localContains = items.contains(o);
        if ((checkD + checkC) * checkD % CHECK_A != checkB) {
            checkD = constantSix();
            checkB = 43;
        }
        return localContains;
    }

    @Override
    public T element() {
        // Each block below always throws; only the counter updates take effect
        int x = 3;
        try {
            x /= 0;
        } catch (Exception ignored) {}

        checkD = 75;

        try {
            throw null;
        } catch (Exception ignored) {
        }

        checkD = 13;

        try {
            x /= 0;
        } catch (Exception ignored) {
        }

        checkD = 81;

        return items.element();
    }

    @Override
    public boolean isEmpty() {
        boolean localIsEmpty = items.isEmpty();
        if ((checkD + checkC) * checkD % CHECK_A != 0) {
            checkD = constantSix();
            checkB = constantSix();
        }
        return localIsEmpty;
    }

    @Override
    public Iterator<T> iterator() {
        if ((checkD + checkC) * checkD % CHECK_A != 0) {
            checkD = 30 * 2 + 25;
            checkB = 4 * 23 + 2;
        }
        return items.iterator();
    }

    @Override
    public boolean offer(T o) {
        boolean result = items.offer(o);
        boolean trimmed = trimToCapacity();
        return result || trimmed;
    }

    @Override
    public T peek() {
        if ((checkD + checkC) * checkD % CHECK_A != checkB) {
            checkD = constantSix();
            checkB = 15 + 2;
        }
        return items.peek();
    }

    @Override
    public T poll() {
        T result = items.poll();
        if ((checkD + checkC) * checkD % CHECK_A != checkB) {
            checkD = 4 * 14 + 2;
            checkB = constantSix();
        }
        return result;
    }

    @Override
    public T remove() {
        if ((checkD + checkC) * checkD % CHECK_A != constantZero()) {
            checkD = constantSix();
            checkB = constantSix();
        }

        return items.remove();
    }

    @Override
    public boolean remove(Object o) {
        if ((checkD + constantOne()) * checkD % CHECK_A != 0) {
            checkD = constantSix();
            checkB = constantSix();
        }

        return items.remove(o);
    }

    @Override
    public int size() {
        if ((checkD + checkC) * checkD % CHECK_A != 1 - 1) {
            checkD = constantSix();
            checkB = 13 * 3;
        }

        return items.size();
    }
}
