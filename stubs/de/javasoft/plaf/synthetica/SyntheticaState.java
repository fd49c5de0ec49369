// Stand-in for the Synthetica look and feel: the state bits (hover, pressed, selected...) of a painted component.
package de.javasoft.plaf.synthetica;

import javax.swing.plaf.synth.SynthConstants;

public class SyntheticaState {
    public enum State {
        ENABLED(SynthConstants.ENABLED),
        HOVER(SynthConstants.MOUSE_OVER),
        PRESSED(SynthConstants.PRESSED),
        DISABLED(SynthConstants.DISABLED),
        FOCUSED(SynthConstants.FOCUSED),
        SELECTED(SynthConstants.SELECTED),
        DEFAULT(SynthConstants.DEFAULT);

        private final int m_bits;

        State(int bits) {
            m_bits = bits;
        }

        public int toInt() {
            return m_bits;
        }
    }

    private int m_state;

    public SyntheticaState() {
    }

    public SyntheticaState(int state) {
        m_state = state;
    }

    public int getState() {
        return m_state;
    }

    public boolean isSet(State s) {
        return (m_state & s.toInt()) != 0;
    }

    public void setState(State s) {
        m_state |= s.toInt();
    }

    public void resetState(State s) {
        m_state &= ~s.toInt();
    }
}
