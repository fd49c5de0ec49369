// Stand-in for JIDE's commercial code editor module: the token marker of plain text (each line one plain token).
package com.jidesoft.editor.tokenmarker;

import javax.swing.text.Segment;

public class PlainTokenMarker extends TokenMarker {
    public PlainTokenMarker() {
    }

    @Override
    protected byte markTokensImpl(byte token, Segment line, int lineIndex) {
        addToken(line.count, Token.NULL);
        return Token.NULL;
    }
}
