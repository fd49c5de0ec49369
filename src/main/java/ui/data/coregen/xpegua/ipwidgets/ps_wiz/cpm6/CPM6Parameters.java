/*
 * Supplies fixed string keys for CPM6 settings: NoC and PL AXI links, PL interrupt lines, tandem
 * mode and each controller's reset pin and direction. Callers can also pick one of these getters
 * by its method name at run time through invokeFunction. Each getter takes no arguments and
 * returns a constant, so the class holds no state and its methods can be called in any order.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import ui.utils.HSystem;

public class CPM6Parameters {

	/**
	 * Finds a method declared on this class by name with no parameters and calls it on this
	 * instance, casting the result to String. Inherited methods and methods that take arguments
	 * are not matched. If the method is not found, cannot be accessed or throws, the failure is
	 * logged through HSystem.log and null is returned.
	 */
	public String invokeFunction(String functionName) {
		try {
			Method method = CPM6Parameters.class.getDeclaredMethod(functionName);
			if (method == null)
				return null;
			return (String) method.invoke(this);
		} catch (NoSuchMethodException e) {
			HSystem.log("Method not found: " + functionName);
		} catch (IllegalAccessException e) {
			HSystem.log("Method not accessible: " + functionName);
		} catch (InvocationTargetException e) {
			HSystem.log("Method invocation failed: " + functionName);
		}
		return null;

	}

	public String getCpmToNoc0ParamName() {
		return "PS_USE_PCIE_AXI_NOC0";
	}
	
	public String getCpmToNoc1ParamName() {
		return "PS_USE_PCIE_AXI_NOC1";
	}
	
	public String getNocToCpmParamName() {
		return  "PS_USE_NOC_AXI_PCIE0";
	}

	public String getCpm6PcieTandemMode() {
		return "CPM6_TANDEM_MODE";
	}

	public String getCpmToPl0ParamName() {
		return  "CPM6_AXI_PL0_IF";
	}
	
	public String getCpmToPl1ParamName() {
		return  "CPM6_AXI_PL1_IF";
	}
	
	public String getCpmToPl2ParamName() {
		return  "CPM6_AXI_PL2_IF";
	} 
	
	public String getCpmToPl3ParamName() {
		return  "CPM6_AXI_PL3_IF";
	}

	public String getPltoCpmParamName() {
		return "CPM6_PL_AXI_CPM_IF";
	}

	public String getCpmtoPlIrq0ParamName() {
		return "CPM6_PL_IRQ_OUT0_EN";

	}

	public String getCpmtoPlIrq1ParamName() {
		return "CPM6_PL_IRQ_OUT1_EN";

	}

	public String getCpmtoPlIrq2ParamName() {
		return "CPM6_PL_IRQ_OUT2_EN";

	}

	public String getPltoCpmIrq0ParamName() {
		return "CPM6_PL_IRQ_IN0_EN";

	}

	public String getPltoCpmIrq1ParamName() {
		return "CPM6_PL_IRQ_IN1_EN";

	}

	/**
	 * Pin and direction keys come in pairs for each controller, and the direction key is the pin
	 * key with a _DIR suffix added.
	 */
	public String getCPMController0Pin() {
		return "CPM6_CTRL0_PERST";
	}

	public String getCPMController0Direction() {
		return "CPM6_CTRL0_PERST_DIR";

	}

	public String getCPMController1Pin() {
		return "CPM6_CTRL1_PERST";
			}

	public String getCPMController1Direction() {
		return "CPM6_CTRL1_PERST_DIR";

	}
}
