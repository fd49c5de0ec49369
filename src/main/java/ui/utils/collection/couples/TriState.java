package ui.utils.collection.couples;

/**
 * State of a check box that may also be partly checked (some of its children checked).
 */
public enum TriState {
    False,
    True,
    Partial
}
