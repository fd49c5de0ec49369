/*
 * Maps the current product mode, read through HSystem's static mode checks, to the base names of
 * image resources: splash screens, welcome banners, product-name text, application logos at four
 * sizes, wizard graphics and a few fixed graphics. Each getter tests modes in its own order and
 * the first true check wins, with a default name when none match. Only the splash lookup touches
 * the resources, probing for a versioned PNG before falling back to a versionless name. One
 * instance is created eagerly and shared through get().
 */
package ui.icon;

import java.awt.Image;

import ui.data.common.EnvUtils;
import ui.utils.HSystem;
import ui.utils.Strings;

public class HVersionGraphicsUtils {

//-------------------------------------------------
//Vivado Splash Screens
  private static final String VIVADO_SPLASH                = "graphics/VivadoSplashScreen";
  private static final String RUBIK_SPLASH                 = "graphics/VivadoSplashScreen";
  private static final String LABTOOLS_SPLASH              = "graphics/LabtoolsSplashScreen";
  private static final String VORPLEX_SPLASH               = "graphics/VorplexSplashScreen";
  private static final String PDM_SPLASH                   = "graphics/PdmSplashScreen";

//Lite Splash Screen
  private static final String VIVADO_LITE_SPLASH           = "graphics/LiteSplashScreen20151";

//VSI Splash Screen
private static final String VSI_SPLASH                   = "graphics/VsiSplashScreen";

//-------------------------------------------------
//Welcome banners
  private static final String VIVADO_WELCOME_BANNER        = "graphics/VivadoWelcomeBanner20231";
  /**
   * Left null, so every constant built from it, and the getters returning those constants, yield
   * null; callers must handle a missing company graphic.
   */
  private static final String COMPANY_BANNER               = null;

  private static final String LABTOOLS_WELCOME_BANNER      = "graphics/LabtoolsWelcomeBanner20151";

  private static final String LITE_WELCOME_BANNER          = "graphics/LiteWelcomeBanner20151";

  private static final String FRANK_PRODUCT_NAME           = "graphics/VitisAnalyzerWelcomeText";
  
  private static final String PDM_WELCOME_BANNER           = "graphics/PdmWelcomeGraphics";
  private static final String PDM_XILINX_LOGO              = COMPANY_BANNER;
  private static final String PDM_PRODUCT_NAME_LOGO        = "graphics/PdmWelcomeText";

//Rubik (Titan)
  private static final String RUBIK_WELCOME_BANNER        = "graphics/TitanWelcomeBanner";
  private static final String RUBIK_XILINX_LOGO           = COMPANY_BANNER;
  private static final String RUBIK_PRODUCT_NAME_LOGO     = "graphics/TitanWelcomeText";

//-------------------------------------------------
//Logos
  private static final String VIVADO_WIZARD_LOGO           = "vivado_logo32";
  
  private static final String RUBIK_WIZARD_LOGO            = "titan_logo32";
  
//-------------------------------------------------
//Intermediate wizard graphics
  private static final String VIVADO_WIZARD_GRAPHIC        = "graphics/Wizard_Graphic_vivado2023_1";
  private static final String VIVADO_WIZARD_GRAPHIC_BOTTOM = COMPANY_BANNER;

  private static final String LABTOOLS_WIZARD_GRAPHIC      = "graphics/Wizard_Graphic_labtools2015_1";

  private static final String PDM_WIZARD_GRAPHIC           = "graphics/PdmWizardGraphic";
  
  private static final String RUBIK_WIZARD_GRAPHIC       = "graphics/TitanWizardGraphic";
  
//-------------------------------------------------
//Image resources for Application icons
  private static final String VIVADO_LOGO64                = "vivado_logo64";
  private static final String VIVADO_LOGO48                = "vivado_logo48";
  private static final String VIVADO_LOGO32                = "vivado_logo32";
  private static final String VIVADO_LOGO16                = "vivado_logo16";

  private static final String RUBIK_LOGO64               = "titan_logo64";
  private static final String RUBIK_LOGO48               = "titan_logo48";
  private static final String RUBIK_LOGO32               = "titan_logo32";
  private static final String RUBIK_LOGO16               = "titan_logo16";
  
  private static final String VITIS_LOGO64               = "vitis_logo64";
  private static final String VITIS_LOGO48               = "vitis_logo48";
  private static final String VITIS_LOGO32               = "vitis_logo32";
  private static final String VITIS_LOGO16               = "vitis_logo16";
  
  private static final String PDM_LOGO64                   = "pdm_logo64";
  private static final String PDM_LOGO48                   = "pdm_logo48";
  private static final String PDM_LOGO32                   = "pdm_logo32";
  private static final String PDM_LOGO16                   = "pdm_logo16";
  
  private static final String VSI_LOGO64                   = "vsi_logo64";
  private static final String VSI_LOGO48                   = "vsi_logo48";
  private static final String VSI_LOGO32                   = "vsi_logo32";
  private static final String VSI_LOGO16                   = "vsi_logo16";

//-------------------------------------------------
//Project graphic
  private static final String RUBIK_PROJECT               = "titan_project";
  private static final String PROJECT   = "vivado_project";

//-------------------------------------------------
//Pin planning to RTL graphic
  private static final String PIN_PLANNING_2_RTL           = "vivado_pinplan2rtl";

//-------------------------------------------------
//Project 'Log' file
  private static final String LOG_FILE      = "vivado_Projectfile";

  /**
   * Created when the class loads, so get() never returns null and needs no lazy check.
   */
  private static HVersionGraphicsUtils ms_instance = new HVersionGraphicsUtils();

  public static HVersionGraphicsUtils get() { return ms_instance; }
  
  /**
   * Read fresh from EnvUtils on each call, so it reflects the current environment values. The
   * qualifier is appended only when Strings.isValid accepts it; otherwise the result is built from
   * the major and minor version alone.
   */
  public static String getVersion() {
		EnvUtils envUtils = HSystem.getEnvUtils();
		if (Strings.isValid(envUtils.getProductVersionQualifier())) {
			return envUtils.getProductMajorVersion() + envUtils.getProductMinorVersion()
					+ envUtils.getProductVersionQualifier();
		} else {
			return envUtils.getProductMajorVersion() + envUtils.getProductMinorVersion();
		}
	}

  /**
   * Lite, system-view and Vorplex modes return fixed names with no version suffix and no resource
   * probe, and they are checked before the remaining modes.
   */
  public String getSplash() {
    if (HSystem.isVivadoLiteMode()) {
      return VIVADO_LITE_SPLASH;
    }
    else if (HSystem.isSystemViewMode()) {
      return VSI_SPLASH;
    }
    else if(HSystem.isVorplexMode()){
      return VORPLEX_SPLASH;
    }
    else {

      // Labtools standalone mode takes precedence over PDM mode; any other mode uses the default
      // splash prefix.
      String filePrefix = HSystem.isLabtoolsStandaloneMode() ? LABTOOLS_SPLASH : HSystem.isPdmMode() ? PDM_SPLASH : VIVADO_SPLASH;
      String fullName = filePrefix + getVersion();
      // The versioned name is returned only if HIcon.getPNGImage finds it; for example, with
      // version string V the PDM prefix tries graphics/PdmSplashScreenV, and on failure returns
      // graphics/PdmSplashScreen_versionless without checking that it exists.
      Image  image    = HIcon.getPNGImage(fullName);
      if (null != image) {
    	  return fullName;
      }
      
      fullName = filePrefix + "_versionless";
      return fullName;
    }
  }

  /**
   * Checks labtools standalone, then lite, then PDM mode, so a process reporting both labtools and
   * lite mode gets the labtools banner.
   */
  public String getProductWelcome() {
    return HSystem.isLabtoolsStandaloneMode() ? LABTOOLS_WELCOME_BANNER :
           HSystem.isVivadoLiteMode() ? LITE_WELCOME_BANNER :
           HSystem.isPdmMode() ? PDM_WELCOME_BANNER : VIVADO_WELCOME_BANNER;
  }

  /**
   * Both branches return the same null constant.
   */
  public String getCompanyWelcome() {
    return HSystem.isPdmMode() ? PDM_XILINX_LOGO : COMPANY_BANNER;
  }

  /**
   * PDM mode is checked before isRubikMode; all other modes, including system-view, get the
   * default product-name text.
   */
  public String getProductName() {
    if (HSystem.isPdmMode()) {
      return PDM_PRODUCT_NAME_LOGO;
    }
    else if (HSystem.isRubikMode()) {
      return RUBIK_PRODUCT_NAME_LOGO;
    }
    else {
      return FRANK_PRODUCT_NAME;
    }
  }

  /**
   * System-view mode wins over PDM mode here and in the other three size getters, which differ
   * only in the size suffix of the name they return.
   */
  public String getLogo64() {
    if (HSystem.isSystemViewMode()) {
      return VSI_LOGO64;
    }
    else if (HSystem.isPdmMode()) {
      return PDM_LOGO64;
    }
    else {
     
        return VIVADO_LOGO64;      
    }
  }

  public String getLogo48() {
    if (HSystem.isSystemViewMode()) {
      return VSI_LOGO48;
    }
    else if (HSystem.isPdmMode()) {
      return PDM_LOGO48;
    }
    else {
        return VIVADO_LOGO48;      
    }
  }

  public String getLogo32() {
    if (HSystem.isSystemViewMode()) {
      return VSI_LOGO32;
    }
    else if (HSystem.isPdmMode()) {
      return PDM_LOGO32;
    }
    else {
        return VIVADO_LOGO32;      
    }
  }

  public String getLogo16() {
    if (HSystem.isSystemViewMode()) {
      return VSI_LOGO16;
    }
    else if (HSystem.isPdmMode()) {
      return PDM_LOGO16;
    }
    else {
        return VIVADO_LOGO16;      
    }
  }

  /**
   * Only isRubikMode selects a different project graphic; every other mode shares the default one.
   */
  public String getProject() {
    if (HSystem.isRubikMode()) {
      return RUBIK_PROJECT;
    }
    else {
     
        return PROJECT;    
    }
  }

  /**
   * In PDM mode this reuses the PDM 32 logo rather than a wizard-specific name, and the default
   * holds the same string as the default 32 logo.
   */
  public String getWizardLogo() {
    if (HSystem.isPdmMode()) {
      return PDM_LOGO32;
    }
    else if (HSystem.isRubikMode()) {
      return RUBIK_WIZARD_LOGO;
    }
    else {
       
        return VIVADO_WIZARD_LOGO;  
    }
  }

  /**
   * Same precedence as the splash prefix: labtools standalone, then PDM, then the default graphic.
   */
  public String getWizardGraphic() {
    return HSystem.isLabtoolsStandaloneMode() ? LABTOOLS_WIZARD_GRAPHIC : HSystem.isPdmMode() ? PDM_WIZARD_GRAPHIC :  VIVADO_WIZARD_GRAPHIC;
  }

  /**
   * Returns the null company constant in every mode.
   */
  public String getWizardGraphicBottom() {
    return VIVADO_WIZARD_GRAPHIC_BOTTOM;
  }

  /**
   * Fixed names that do not depend on the mode.
   */
  public String getLogFile() {
    return LOG_FILE;
  }

  public String getPinPlan2RTL() {
    return PIN_PLANNING_2_RTL;
  }

  /**
   * Protected, so only this package and subclasses can construct one; other code goes through
   * get().
   */
  protected HVersionGraphicsUtils() { ; }
}
