package ui.dlg.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listens to the controls of a dialog and builds the dialog's command again whenever one of them
 * changes, so the command line shown stays in step with the controls.
 */
public abstract class CommandUpdater implements ActionListener, ChangeListener, ItemListener, CaretListener {

    /** Builds the command from the controls and shows it. */
    public abstract void updateCommand();

    @Override
    public void actionPerformed(ActionEvent e) {
        updateCommand();
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        updateCommand();
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        updateCommand();
    }

    @Override
    public void caretUpdate(CaretEvent e) {
        updateCommand();
    }
}
