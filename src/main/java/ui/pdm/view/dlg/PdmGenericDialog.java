package ui.pdm.view.dlg;

import java.awt.Component;

import ui.generic.dlg.HGenericDialog;
import ui.generic.protobuf.HGenericGui.GenericDialog;

/**
 * Generic dialog of the power design manager: built from the engine's dialog description, it
 * hands each edited value (also the values chosen in its tables) back to the engine.
 */
public class PdmGenericDialog extends HGenericDialog
{
    public PdmGenericDialog(Component parent, GenericDialog genericDialogData)
    {
        super(parent, genericDialogData);
    }
}
