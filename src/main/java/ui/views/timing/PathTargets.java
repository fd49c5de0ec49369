package ui.views.timing;

import java.util.Objects;

import ui.data.timing.constr.sdc.RiseFall;

/**
 * The targets of a timing path: where it starts, what it passes through and where it ends.
 */
public class PathTargets
{
    /** How one target of a path is given. */
    public static class Specifier
    {
        /** A target (object names or a Tcl query) with the transition taken at it. */
        public static class TargetSpecifier
        {
            private final String m_target;
            private final RiseFall m_transition;

            public TargetSpecifier(String target, RiseFall transition)
            {
                m_target = target;
                m_transition = transition;
            }

            public String getTarget()
            {
                return m_target;
            }

            public RiseFall getTransition()
            {
                return m_transition;
            }

            @Override
            public boolean equals(Object o)
            {
                if (!(o instanceof TargetSpecifier))
                {
                    return false;
                }
                TargetSpecifier other = (TargetSpecifier) o;
                return Objects.equals(m_target, other.m_target) && m_transition == other.m_transition;
            }

            @Override
            public int hashCode()
            {
                return Objects.hash(m_target, m_transition);
            }

            @Override
            public String toString()
            {
                return m_target;
            }
        }
    }
}
