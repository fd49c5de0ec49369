package ui.dlg.mig;

/**
 * Told when the entries of a memory I/O planning panel turn valid or invalid, so that the dialog
 * can allow or refuse OK.
 */
public interface ValidityListener {

    void validityChanged(boolean isValid);
}
