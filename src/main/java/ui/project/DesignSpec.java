/*
 * Reads a design's settings through projecti calls keyed on the handle given to the constructor.
 * Each returned handle is wrapped in a typed object, and integer ids are mapped to Design enum
 * values.
 */
package ui.project;

import ui.data.common.ThinWrapper;
import ui.data.design.FileSet;
import ui.data.device.model.DeviceInfo;
import ui.data.experiment.SynthNetlistSpec;
import ui.data.experiment.run.ExpRun;

public class DesignSpec extends ThinWrapper {

  private Project m_project;

  public DesignSpec(long ptr, Project project) {
    super(ptr);
    m_project = project;
  }

  public DeviceInfo getPart() {
    long partInfo = projecti.HAPRDesignSpec_getPart(m_cPtr);
    // A zero handle means there is no part, so null is returned instead of a wrapper.
    return (partInfo != 0) ? new DeviceInfo(partInfo) : null;
  }

  public Design.OriginType getOriginType() {
    int id = projecti.HAPRDesignSpec_getType(m_cPtr);
    return Design.OriginType.getType(id);
  }

  public Design.Type getType() {
    // This uses the display-type id, which is a different id from the one getOriginType maps.
    int id = projecti.HAPRDesignSpec_getDisplayType(m_cPtr);
    return Design.Type.getType(id);
  }

  public FileSet getSrcSet() {
    long ptr = projecti.HAPRDesignSpec_getSrcSet(m_cPtr);
    // Unlike getPart, there is no zero check here, so a FileSet is built whatever handle comes
    // back.
    return new FileSet(ptr);
  }

  public FileSet getConstrSet() {
    long ptr = projecti.HAPRDesignSpec_getConstrsSet(m_cPtr);
    return new FileSet(ptr);
  }

  public SynthNetlistSpec getSynthNetlistSpec() {
    long netlistPtr = projecti.HAPRDesignSpec_getSynthNetlistSpec(m_cPtr);
    return new SynthNetlistSpec(netlistPtr, false);
  }

  public ExpRun getImplRun() {
    long implRunPtr = projecti.HAPRDesignSpec_getImplRun(m_cPtr);
    if (implRunPtr != 0)
      return new ExpRun(implRunPtr);
    return null;
  }

  public String getCheckpointFile() {
    return projecti.HAPRDesignSpec_getDcpFile(m_cPtr);
  }

  public String getConfiguration() {
    return projecti.HAPRDesignSpec_getConfiguration(m_cPtr);
  }
}
