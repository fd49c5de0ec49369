package ui.frmwork;

import ui.frmwork.resource.HResource;

/**
 * A LongTask that carries the resource of the dialog or view that starts it.
 */
public abstract class HLongTask implements LongTask {

    private final HResource m_resource;

    public HLongTask() {
        this(null);
    }

    public HLongTask(HResource resource) {
        m_resource = resource;
    }

    public HResource getResource() {
        return m_resource;
    }
}
