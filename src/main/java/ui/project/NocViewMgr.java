/*
 * Exposes the network-on-chip view of a design through projecti calls keyed on the handle given to
 * the constructor. Most methods also pass a forceBlock flag through unchanged. Object getters wrap
 * a nonzero returned handle in its typed class and return null for zero. The boolean queries
 * return the validation and compiler state directly.
 */
package ui.project;

import ui.data.blockmodel.DesignBlock;
import ui.data.common.ThinWrapper;
import ui.data.design.FileSet;
import ui.data.device.model.DeviceInfo;
import ui.data.noc.NocConfig;
import ui.data.noc.NocDevice;
import ui.data.noc.NocModel;
import ui.data.noc.NocTrafficSpec;

public class NocViewMgr extends ThinWrapper {

  public NocViewMgr(long ptr) {
    super(ptr);
  }

  public DeviceInfo getPart() {
    long partInfo = projecti.HAPRNoCViewMgr_getPart(m_cPtr);
    return (partInfo != 0) ? new DeviceInfo(partInfo) : null;
  }

  public String getNocDeviceModelName(boolean forceBlock) {
    return projecti.HAPRNoCViewMgr_getNocDeviceModelName(m_cPtr, forceBlock);
  }

  public NocDevice getNocDevice(boolean forceBlock) {
    long ptr = projecti.HAPRNoCViewMgr_getNoCDevice(m_cPtr, forceBlock);
    return (ptr != 0) ? new NocDevice(ptr) : null;
  }

  public NocModel getNoCModel(boolean forceBlock) {
    // Any exception from this lookup is caught and turned into null, so a caller cannot tell a
    // failure from an absent model. No other getter in this class catches exceptions.
    try {
      long ptr = projecti.HAPRNoCViewMgr_getNoCModel(m_cPtr, forceBlock);
      return (ptr != 0) ? new NocModel(ptr) : null;
    }
    catch (Exception ex) {
      return null;
    }
  }

  public NocConfig getNoCConfig(boolean forceBlock) {
    // The NocConfig wraps the handle returned by the compile-result call.
    long ptr = projecti.HAPRNoCViewMgr_getNocCompRes(m_cPtr, forceBlock);
    return (ptr != 0) ? new NocConfig(ptr) : null;
  }

  public NocTrafficSpec getNocTrafficSpec(boolean forceBlock) {
    long ptr = projecti.HAPRNoCViewMgr_getTrafficSpec(m_cPtr, forceBlock);
    return (ptr != 0) ? new NocTrafficSpec(ptr) : null;
  }

  //----------------------
  // NoC Compile and View
  //----------------------
  public boolean isDesignValidated(boolean forceBlock) {
    return projecti.HAPRNoCViewMgr_isDesignValidated(m_cPtr, forceBlock);
  }

  public boolean userNeedsToInvokeNocCompiler(boolean forceBlock) {
    return projecti.HAPRNoCViewMgr_needToInvokeNoc(m_cPtr, forceBlock);
  }

  public boolean isNeedsBlockModel(boolean forceBlock) {
    return projecti.HAPRNoCViewMgr_isNeedsBlockModel(m_cPtr, forceBlock);
  }

  public DesignBlock getBlockModel(boolean forceBlock) {
    // This overload keys the lookup on forceBlock, while the FileSet overload below keys it on
    // that set's handle.
    long blockPtr = projecti.HAPRNoCViewMgr_getBlockModel__SWIG_0(m_cPtr, forceBlock);
    return blockPtr != 0 ? new DesignBlock(blockPtr) : null;
  }

  public DesignBlock getBlockModel(FileSet fs) {
    // fs must not be null, because its handle is read before the call; a null fs throws
    // NullPointerException.
    long blockPtr = projecti.HAPRNoCViewMgr_getBlockModel__SWIG_1(m_cPtr, fs.getCPtr());
    return blockPtr != 0 ? new DesignBlock(blockPtr) : null;
  }
}
