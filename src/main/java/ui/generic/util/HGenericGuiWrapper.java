/*
 * Holds a single lazily created wrapper around a native HGenericGui object made through the
 * genericgui bindings. Its methods pass byte buffers and their sizes to native code through the
 * stored pointer m_cPtr.
 */
package ui.generic.util;

import ui.data.common.Wrapper;
import ui.data.common.genericgui;

public class HGenericGuiWrapper extends Wrapper {

    private static HGenericGuiWrapper ms_sharedInstance;

    private HGenericGuiWrapper() {
        super(genericgui.new_HGenericGui());
    }

    /**
     * The first call creates the native object; later calls return the same instance.
     */
    public static HGenericGuiWrapper getSharedInstance() {
        if(ms_sharedInstance == null) {
            ms_sharedInstance = new HGenericGuiWrapper();
        }
        return ms_sharedInstance;
    }

    @Override
    final public void deleteCObject () {
        // Releases the native object that m_cPtr refers to.
        genericgui.delete_HGenericGui(m_cPtr);
    }

    public int getProtobufMessageSize(byte[] inBytes, int size) {
        return (int)genericgui.HGenericGui_getProtobufMessageSize(m_cPtr, inBytes, size);
    }
    
    public void getProtobufMessageByteArray(byte[] retBuf, int size) {
        genericgui.HGenericGui_getProtobufMessageByteArray(m_cPtr, retBuf, size);
    }
}
