// Stand-in for the Nlview schematic widget: a command the widget refused.
package de.concept.nlview;

public class NlviewException extends Exception {
    public NlviewException(String message) {
        super(message);
    }
}
