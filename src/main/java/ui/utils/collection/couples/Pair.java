/*
 * Holds two values, with equality, hashing and text built from both; the first/second, obj1/obj2
 * and key/value getters all read the same two fields.
 */
package ui.utils.collection.couples;

import java.util.Objects;

/**
 * Two values held together. The values are read as first/second or as obj1/obj2.
 */
public class Pair<A, B> {
    /**
     * Protected and not final, so subclasses may change them; a pair changed while used as a hash
     * key is no longer found.
     */
    protected A m_obj1;
    protected B m_obj2;

    public Pair(A obj1, B obj2) {
        m_obj1 = obj1;
        m_obj2 = obj2;
    }

    public A getFirst() {
        return m_obj1;
    }

    public B getSecond() {
        return m_obj2;
    }

    public A getObj1() {
        return m_obj1;
    }

    public B getObj2() {
        return m_obj2;
    }

    public A getKey() {
        return m_obj1;
    }

    public B getValue() {
        return m_obj2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any Pair subclass with equal values compares equal, since only the two fields are
        // checked.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p = (Pair<?, ?>) o;
        return Objects.equals(m_obj1, p.m_obj1) && Objects.equals(m_obj2, p.m_obj2);
    }

    @Override
    public int hashCode() {
        return Objects.hash(m_obj1, m_obj2);
    }

    @Override
    public String toString() {
        return "(" + m_obj1 + ", " + m_obj2 + ")";
    }
}
