/*
 * Holds three values, with equality, hashing and text built from all three in order.
 */
package ui.utils.collection.couples;

import java.util.Objects;

/**
 * Three values held together.
 */
public class Triplet<A, B, C> {
    protected A m_obj1;
    protected B m_obj2;
    protected C m_obj3;

    public Triplet(A obj1, B obj2, C obj3) {
        m_obj1 = obj1;
        m_obj2 = obj2;
        m_obj3 = obj3;
    }

    public A getObj1() {
        return m_obj1;
    }

    public B getObj2() {
        return m_obj2;
    }

    public C getObj3() {
        return m_obj3;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another Triplet can be equal; a Pair never is, even with the same first two values.
        if (!(o instanceof Triplet)) {
            return false;
        }
        Triplet<?, ?, ?> t = (Triplet<?, ?, ?>) o;
        return Objects.equals(m_obj1, t.m_obj1) && Objects.equals(m_obj2, t.m_obj2)
            && Objects.equals(m_obj3, t.m_obj3);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, so a triplet of nulls hashes without failing.
        return Objects.hash(m_obj1, m_obj2, m_obj3);
    }

    @Override
    public String toString() {
        return "(" + m_obj1 + ", " + m_obj2 + ", " + m_obj3 + ")";
    }
}
