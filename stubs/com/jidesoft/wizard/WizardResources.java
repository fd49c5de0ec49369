// Stand-in for JIDE's commercial wizard module: the texts of wizard dialogs (button labels, the steps title).
package com.jidesoft.wizard;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

public class WizardResources {
    private WizardResources() {
    }

    /** The texts are English in every locale. */
    public static ResourceBundle getResourceBundle(Locale locale) {
        return new ListResourceBundle() {
            @Override
            protected Object[][] getContents() {
                return new Object[][] {
                    { "Wizard.steps", "Steps" },
                    { "Wizard.back", "< Back" },
                    { "Wizard.next", "Next >" },
                    { "Wizard.finish", "Finish" },
                    { "Wizard.cancel", "Cancel" },
                    { "Wizard.help", "Help" },
                };
            }
        };
    }
}
