// Stand-in for the Nlview schematic widget: a list that does not parse.
package de.concept.nlview;

public class NlviewArgListException extends Exception {
    public NlviewArgListException(String message) {
        super(message);
    }
}
