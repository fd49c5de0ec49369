/*
 * Defines the contract for generated widgets: each reports a uid, accepts attribute data, and
 * passes new values to an enclosing HGenericDialog.
 */
package ui.generic;

import java.awt.Component;

import ui.generic.dlg.HGenericDialog;
import ui.utils.swing.ComponentFinder;

public interface GenericGuiComponent
{
    public String         getUid();
    public void           setAttributes(Object attributes);
    public void           updateValue();
    default public void   setNewValue(String newValue,boolean isRequiresGuiUpdate,boolean isInvokeLater)
    {
        // The cast requires every implementor to be an AWT Component; a null or non-dialog result
        // makes the instanceof check fail and the value is not sent.
        Component parent = ComponentFinder.getParentOfType((Component)this,HGenericDialog.class);
  
        if (parent instanceof HGenericDialog == false)
            return;
        
        ((HGenericDialog)parent).updateValue(getUid(),newValue,isRequiresGuiUpdate,isInvokeLater);
    
    }
}
