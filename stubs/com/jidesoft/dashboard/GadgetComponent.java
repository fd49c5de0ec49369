// Stand-in for JIDE's commercial dashboard module: the component that shows a gadget on a dashboard.
package com.jidesoft.dashboard;

public interface GadgetComponent {
    /** @return the gadget this component shows */
    AbstractGadget getGadget();
}
