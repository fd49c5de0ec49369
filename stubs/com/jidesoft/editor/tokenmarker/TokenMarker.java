// Stand-in for JIDE's commercial code editor module: splits the lines of a document into tokens for colouring.
package com.jidesoft.editor.tokenmarker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.text.Segment;

public abstract class TokenMarker {
    private final List<Token> m_tokens = new ArrayList<>();
    /** The token state at the end of each line marked so far, so a string or comment spans lines. */
    private byte[] m_lineEndTokens = new byte[0];

    /**
     * Marks one line.
     * @param token the state at the start of the line (the end state of the line before)
     * @return the state at the end of the line
     */
    protected abstract byte markTokensImpl(byte token, Segment line, int lineIndex);

    /** Adds a token of length characters to the line being marked; empty tokens are dropped. */
    protected void addToken(int length, byte id) {
        if (length > 0) {
            m_tokens.add(new Token(length, id));
        }
    }

    /** @return the tokens of line lineIndex, starting from the end state of the line before it */
    public List<Token> markTokens(Segment line, int lineIndex) {
        m_tokens.clear();
        byte start = lineIndex > 0 && lineIndex - 1 < m_lineEndTokens.length ? m_lineEndTokens[lineIndex - 1] : Token.NULL;
        byte end = markTokensImpl(start, line, lineIndex);
        if (lineIndex >= m_lineEndTokens.length) {
            m_lineEndTokens = Arrays.copyOf(m_lineEndTokens, Math.max(lineIndex + 1, m_lineEndTokens.length * 2));
        }
        m_lineEndTokens[lineIndex] = end;
        return new ArrayList<>(m_tokens);
    }
}
