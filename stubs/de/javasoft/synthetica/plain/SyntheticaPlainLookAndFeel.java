// Stand-in for the Synthetica look and feel: its plain theme.
package de.javasoft.synthetica.plain;

import java.text.ParseException;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

public class SyntheticaPlainLookAndFeel extends SyntheticaLookAndFeel {
    public SyntheticaPlainLookAndFeel() throws ParseException {
        super();
    }

    @Override
    public String getID() {
        return "SyntheticaPlainLookAndFeel";
    }

    @Override
    public String getName() {
        return "Synthetica Plain Look and Feel";
    }
}
