/*
 * Supplies a fixed parameter-name string for each setting, as a subclass of PsPmcParameters with
 * one no-argument getter per key. No getter reads a field or an argument; each returns a string
 * literal, so a given getter returns the same interned String on every call and calls can happen
 * in any order and any number of times. Getters marked @Override replace the parent's versions, so
 * code holding a PsPmcParameters reference to an instance of this class gets these keys. Most keys
 * start with PMC_ or PS_; the rest include DESIGN_MODE, GT_REFCLK_MHZ, the SMON_ and SEM_ families
 * and the lowercase quad_usage keys.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;

/**
 * Declares no fields and no constructor, so Java supplies the default no-argument constructor and
 * every instance behaves identically; creating one instance or many makes no difference to the
 * strings returned.
 */
public class PSParameters extends PsPmcParameters {

    /**
     * Unlike most keys in this class, DESIGN_MODE has no PMC_ or PS_ prefix, so any caller that
     * groups or filters keys by prefix will not pick it up with the rest.
     */
    @Override
    public String getDesignMode() {
        return ("DESIGN_MODE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The method name carries no Primary, yet the key is the PRIMARY_ENABLE form;
     * getQspiSecondaryEnable below returns a string that differs from this one only in SECONDARY
     * replacing PRIMARY, so a change to one literal should be checked against the other.
     */
    @Override
    public String getQspiEnable() {
        return ("PMC_QSPI_PERIPHERAL_PRIMARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getQspiSecondaryEnable() {
        return ("PMC_QSPI_PERIPHERAL_SECONDARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The QSPI group has two separate mode keys, PMC_QSPI_PERIPHERAL_MODE here and
     * PMC_QSPI_PERIPHERAL_DATA_MODE in getQspiDataMode; the OSPI group further down has only the
     * first kind.
     */
    @Override
    public String getQspiMode() {
        return ("PMC_QSPI_PERIPHERAL_MODE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getQspiDataMode() {
        return ("PMC_QSPI_PERIPHERAL_DATA_MODE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Clock getters in this class come in threes sharing one stem, here PMC_CRP_QSPI_REF_CTRL:
     * SRCSEL from the ClkSrc getter, FREQMHZ from the RefClk getter and ACT_FREQMHZ from the
     * ActClk getter. The CFU getters near the end pair FREQMHZ with Req and ACT_FREQMHZ with
     * Actual in their names.
     */
    @Override
    public String getQspiClkSrc() {
        return ("PMC_CRP_QSPI_REF_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getQspiRefClk() {
        return ("PMC_CRP_QSPI_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Returns the ACT_ form of the stem; getQspiRefClk returns the same string without ACT_, so
     * the two keys differ by one segment and are easy to swap by mistake.
     */
    @Override
    public String getQspiActClk() {
        return ("PMC_CRP_QSPI_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The loopback keys sit under PMC_QSPI_GRP_FBCLK, a GRP stem rather than the PERIPHERAL stem
     * of the enable and mode keys, so a search by the PERIPHERAL prefix does not find them.
     */
    @Override
    public String getQspiLoopbackClkEnable() {
        return ("PMC_QSPI_GRP_FBCLK_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Pairs with getQspiLoopbackClkEnable: the ENABLE and IO keys share the PMC_QSPI_GRP_FBCLK
     * stem and differ only in the last segment.
     */
    @Override
    public String getQspiLoopbackClkIO() {
        return ("PMC_QSPI_GRP_FBCLK_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * As with the QSPI enable, the name omits Primary but the key is the PRIMARY_ENABLE form; its
     * counterpart getOspiSecondaryEnable follows.
     */
    @Override
    public String getOspiEnable() {
        return ("PMC_OSPI_PERIPHERAL_PRIMARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getOspiSecondaryEnable() {
        return ("PMC_OSPI_PERIPHERAL_SECONDARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java


    /**
     * The OSPI group has this one mode key; there is no OSPI counterpart to getQspiDataMode in
     * this class.
     */
    @Override
    public String getOspiMode() {
        return ("PMC_OSPI_PERIPHERAL_MODE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Same three-key clock pattern as QSPI, under the stem PMC_CRP_OSPI_REF_CTRL: SRCSEL here,
     * then FREQMHZ and ACT_FREQMHZ in the next two getters.
     */
    @Override
    public String getOspiClkSrc() {
        return ("PMC_CRP_OSPI_REF_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getOspiRefClk() {
        return ("PMC_CRP_OSPI_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getOspiActClk() {
        return ("PMC_CRP_OSPI_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * SD getters write the variant in the method name with underscores, 2_0, 3_0 and 3_0AD, while
     * the key drops them to 20, 30 and 30AD. For example getSd0_3_0AD_IOType returns
     * PMC_SD0_30AD_PERIPHERAL_IO_TYPE.
     */
    public String getSd0_2_0_SecondaryEnable() {
        return ("PMC_SD0_20_PERIPHERAL_SECONDARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Each SD variant has an IO key and an IO_TYPE key, and the type key is the IO key with _TYPE
     * appended; a caller that matches by startsWith on PMC_SD0_20_PERIPHERAL_IO would match both.
     */
    public String getSd0_2_0_IO() {
        return ("PMC_SD0_20_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_2_0_IOType() {
        return ("PMC_SD0_20_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The 3_0 variant keys mirror the 2_0 ones with 30 in place of 20, each in PRIMARY_ENABLE,
     * SECONDARY_ENABLE, IO and IO_TYPE form.
     */
    public String getSd0_3_0_PrimaryEnable() {
        return ("PMC_SD0_30_PERIPHERAL_PRIMARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_3_0_SecondaryEnable() {
        return ("PMC_SD0_30_PERIPHERAL_SECONDARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_3_0_IO() {
        return ("PMC_SD0_30_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_3_0_IOType() {
        return ("PMC_SD0_30_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The 3_0AD variant keeps the AD letters joined to the version, giving PMC_SD0_30AD_ with no
     * underscore between 30 and AD.
     */
    public String getSd0_3_0AD_PrimaryEnable() {
        return ("PMC_SD0_30AD_PERIPHERAL_PRIMARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_3_0AD_SecondaryEnable() {
        return ("PMC_SD0_30AD_PERIPHERAL_SECONDARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_3_0AD_IO() {
        return ("PMC_SD0_30AD_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_3_0AD_IOType() {
        return ("PMC_SD0_30AD_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The Emmc variant uses EMMC in the key where the others use a number, for instance
     * PMC_SD0_EMMC_PERIPHERAL_PRIMARY_ENABLE; the same four-key layout applies.
     */
    public String getSd0EmmcPrimaryEnable() {
        return ("PMC_SD0_EMMC_PERIPHERAL_PRIMARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0EmmcSecondaryEnable() {
        return ("PMC_SD0_EMMC_PERIPHERAL_SECONDARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0EmmcIO() {
        return ("PMC_SD0_EMMC_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0EmmcIOType() {
        return ("PMC_SD0_EMMC_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * From here the SD1 getters repeat the SD0 layout with SD1 in both method name and key,
     * starting with the 2_0 primary enable; getSd1_2_0_IO returns PMC_SD1_20_PERIPHERAL_IO.
     */
    public String getSd1_2_0_PrimaryEnable() {
        return ("PMC_SD1_20_PERIPHERAL_PRIMARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_2_0_SecondaryEnable() {
        return ("PMC_SD1_20_PERIPHERAL_SECONDARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_2_0_IO() {
        return ("PMC_SD1_20_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_2_0_IOType() {
        return ("PMC_SD1_20_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * SD1 3_0 keys follow the same pattern: PRIMARY_ENABLE, SECONDARY_ENABLE, IO and IO_TYPE under
     * PMC_SD1_30_PERIPHERAL.
     */
    public String getSd1_3_0_PrimaryEnable() {
        return ("PMC_SD1_30_PERIPHERAL_PRIMARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_3_0_SecondaryEnable() {
        return ("PMC_SD1_30_PERIPHERAL_SECONDARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_3_0_IO() {
        return ("PMC_SD1_30_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_3_0_IOType() {
        return ("PMC_SD1_30_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * SD1 3_0AD keys are PMC_SD1_30AD_PERIPHERAL plus the usual four suffixes, AD joined to 30 as
     * on SD0.
     */
    public String getSd1_3_0AD_PrimaryEnable() {
        return ("PMC_SD1_30AD_PERIPHERAL_PRIMARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_3_0AD_SecondaryEnable() {
        return ("PMC_SD1_30AD_PERIPHERAL_SECONDARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_3_0AD_IO() {
        return ("PMC_SD1_30AD_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_3_0AD_IOType() {
        return ("PMC_SD1_30AD_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * SD1 Emmc keys close the per-variant peripheral set for SD1 and use EMMC in the slot where
     * other variants carry a number.
     */
    public String getSd1EmmcPrimaryEnable() {
        return ("PMC_SD1_EMMC_PERIPHERAL_PRIMARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1EmmcSecondaryEnable() {
        return ("PMC_SD1_EMMC_PERIPHERAL_SECONDARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1EmmcIO() {
        return ("PMC_SD1_EMMC_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1EmmcIOType() {
        return ("PMC_SD1_EMMC_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The key has no variant segment, so it is a different string from every per-variant
     * PRIMARY_ENABLE and SECONDARY_ENABLE key above; PMC_SD0_PERIPHERAL_ENABLE and
     * PMC_SD0_20_PERIPHERAL_PRIMARY_ENABLE name separate parameters.
     */
    @Override
    public String getSd0Enable() {
        return ("PMC_SD0_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * PMC_SD0_SLOT_TYPE likewise has no variant segment and is shared by every SD0 variant in the
     * naming scheme.
     */
    @Override
    public String getSd0SlotType() {
        return ("PMC_SD0_SLOT_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The method name says DataTransferWidth, but the key is PMC_SD0_EMMC_DATA_TRANSFER_MODE; it
     * carries EMMC whatever the variant, so callers get one key for all SD0 variants.
     */
    @Override
    public String getSd0DataTransferWidth() {
        return ("PMC_SD0_EMMC_DATA_TRANSFER_MODE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The method names use Detect, BusPower and Wp while the keys use CD, POW and WP; for example
     * getSd0_20_BusPowerIO returns PMC_SD0_20_POW_IO. Each variant gets three ENABLE keys followed
     * by three IO keys.
     */
    public String getSd0_20_DetectEnable() {
        return ("PMC_SD0_20_CD_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_20_BusPowerEnable() {
        return ("PMC_SD0_20_POW_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_20_WpEnable() {
        return ("PMC_SD0_20_WP_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Each IO key matches the ENABLE key of the same signal, so PMC_SD0_20_CD_IO pairs with
     * PMC_SD0_20_CD_ENABLE from getSd0_20_DetectEnable.
     */
    public String getSd0_20_DetectIO() {
        return ("PMC_SD0_20_CD_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_20_BusPowerIO() {
        return ("PMC_SD0_20_POW_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_20_WpIO() {
        return ("PMC_SD0_20_WP_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * In these names the variant is written 30 without an inner underscore, unlike the getSd0_3_0
     * peripheral getters above; both spellings lead to keys containing SD0_30.
     */
    public String getSd0_30_DetectEnable() {
        return ("PMC_SD0_30_CD_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_30_BusPowerEnable() {
        return ("PMC_SD0_30_POW_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_30_WpEnable() {
        return ("PMC_SD0_30_WP_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_30_DetectIO() {
        return ("PMC_SD0_30_CD_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_30_BusPowerIO() {
        return ("PMC_SD0_30_POW_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_30_WpIO() {
        return ("PMC_SD0_30_WP_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * 30AD keys use the same six-key layout, CD, POW and WP each with ENABLE and IO, under
     * PMC_SD0_30AD_.
     */
    public String getSd0_30AD_DetectEnable() {
        return ("PMC_SD0_30AD_CD_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_30AD_BusPowerEnable() {
        return ("PMC_SD0_30AD_POW_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_30AD_WpEnable() {
        return ("PMC_SD0_30AD_WP_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_30AD_DetectIO() {
        return ("PMC_SD0_30AD_CD_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_30AD_BusPowerIO() {
        return ("PMC_SD0_30AD_POW_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd0_30AD_WpIO() {
        return ("PMC_SD0_30AD_WP_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * SD1 repeats the same six-key layout for 20, 30 and 30AD, with SD1 in place of SD0 in both
     * method name and key.
     */
    public String getSd1_20_DetectEnable() {
        return ("PMC_SD1_20_CD_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_20_BusPowerEnable() {
        return ("PMC_SD1_20_POW_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_20_WpEnable() {
        return ("PMC_SD1_20_WP_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_20_DetectIO() {
        return ("PMC_SD1_20_CD_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_20_BusPowerIO() {
        return ("PMC_SD1_20_POW_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_20_WpIO() {
        return ("PMC_SD1_20_WP_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * SD1 30 keys: PMC_SD1_30_CD, POW and WP, each followed by _ENABLE or _IO.
     */
    public String getSd1_30_DetectEnable() {
        return ("PMC_SD1_30_CD_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_30_BusPowerEnable() {
        return ("PMC_SD1_30_POW_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_30_WpEnable() {
        return ("PMC_SD1_30_WP_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_30_DetectIO() {
        return ("PMC_SD1_30_CD_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_30_BusPowerIO() {
        return ("PMC_SD1_30_POW_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_30_WpIO() {
        return ("PMC_SD1_30_WP_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Last of the per-variant signal blocks; PMC_SD1_30AD_ keys close the SD1 set.
     */
    public String getSd1_30AD_DetectEnable() {
        return ("PMC_SD1_30AD_CD_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_30AD_BusPowerEnable() {
        return ("PMC_SD1_30AD_POW_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_30AD_WpEnable() {
        return ("PMC_SD1_30AD_WP_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_30AD_DetectIO() {
        return ("PMC_SD1_30AD_CD_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_30AD_BusPowerIO() {
        return ("PMC_SD1_30AD_POW_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSd1_30AD_WpIO() {
        return ("PMC_SD1_30AD_WP_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The key carries EMMC even though the method name does not, so the reset settings live under
     * PMC_SD0_EMMC_RESET_ whatever variant the rest of the SD0 settings use.
     */
    @Override
    public String getSd0ResetEnable() {
        return ("PMC_SD0_EMMC_RESET_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The SD0 clock keys use SDIO0 in the PMC_CRP stem, not SD0, so a search for SD0 does not find
     * them; the three follow the SRCSEL, FREQMHZ, ACT_FREQMHZ pattern.
     */
    @Override
    public String getSd0ClkSrc() {
        return ("PMC_CRP_SDIO0_REF_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSd0RefClk() {
        return ("PMC_CRP_SDIO0_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSd0ActClk() {
        return ("PMC_CRP_SDIO0_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * PMC_SD0_PERIPHERAL_IO has no variant segment and is a separate key from the per-variant
     * PERIPHERAL_IO keys above.
     */
    @Override
    public String getSd0IO() {
        return ("PMC_SD0_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Pairs with getSd0ResetEnable: both use the PMC_SD0_EMMC_RESET_ stem, ending in IO here and
     * ENABLE there.
     */
    @Override
    public String getSd0ResetIO() {
        return ("PMC_SD0_EMMC_RESET_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * These getters spell SD0 with a capital D, unlike the getSd0 getters, so a case-sensitive
     * search by one spelling misses the other. Each delay key combines 50, 100 or 200 with SDR or
     * DDR and ITAP or OTAP and ends in _DLY; at 50 all four SDR/DDR by ITAP/OTAP pairs appear,
     * while 100 and 200 have only SDR OTAP, six keys in all.
     */
    @Override
    public String getSD0Clk50SdrItap() {
        return ("PMC_SD0_PERIPHERAL_CLK_50_SDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSD0Clk50DdrItap() {
        return ("PMC_SD0_PERIPHERAL_CLK_50_DDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSD0Clk50SdrOtap() {
        return ("PMC_SD0_PERIPHERAL_CLK_50_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSD0Clk50DdrOtap() {
        return ("PMC_SD0_PERIPHERAL_CLK_50_DDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * At 100 and 200 only the SDR OTAP key exists in this set, so each group holds 4 keys at 50
     * plus 1 at 100 plus 1 at 200, six in total.
     */
    @Override
    public String getSD0Clk100SdrOtap() {
        return ("PMC_SD0_PERIPHERAL_CLK_100_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSD0Clk200SdrOtap() {
        return ("PMC_SD0_PERIPHERAL_CLK_200_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Per-variant delay keys put the variant between SD0 and CLK, and the method name joins them
     * with no separator; SD020 here leads to PMC_SD0_20_CLK_50_SDR_ITAP_DLY. Each variant repeats
     * the six-key delay set.
     */
    public String getSD020Clk50SdrItap() {
        return ("PMC_SD0_20_CLK_50_SDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD020Clk50DdrItap() {
        return ("PMC_SD0_20_CLK_50_DDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD020Clk50SdrOtap() {
        return ("PMC_SD0_20_CLK_50_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD020Clk50DdrOtap() {
        return ("PMC_SD0_20_CLK_50_DDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD020Clk100SdrOtap() {
        return ("PMC_SD0_20_CLK_100_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD020Clk200SdrOtap() {
        return ("PMC_SD0_20_CLK_200_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The SD030 getters return PMC_SD0_30_CLK_ keys, in the same six-key order as the 20 set.
     */
    public String getSD030Clk50SdrItap() {
        return ("PMC_SD0_30_CLK_50_SDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD030Clk50DdrItap() {
        return ("PMC_SD0_30_CLK_50_DDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD030Clk50SdrOtap() {
        return ("PMC_SD0_30_CLK_50_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD030Clk50DdrOtap() {
        return ("PMC_SD0_30_CLK_50_DDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD030Clk100SdrOtap() {
        return ("PMC_SD0_30_CLK_100_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD030Clk200SdrOtap() {
        return ("PMC_SD0_30_CLK_200_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * SD030AD leads to PMC_SD0_30AD_CLK_ keys; the AD letters stay joined to 30 in both method
     * name and key.
     */
    public String getSD030ADClk50SdrItap() {
        return ("PMC_SD0_30AD_CLK_50_SDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD030ADClk50DdrItap() {
        return ("PMC_SD0_30AD_CLK_50_DDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD030ADClk50SdrOtap() {
        return ("PMC_SD0_30AD_CLK_50_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD030ADClk50DdrOtap() {
        return ("PMC_SD0_30AD_CLK_50_DDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD030ADClk100SdrOtap() {
        return ("PMC_SD0_30AD_CLK_100_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD030ADClk200SdrOtap() {
        return ("PMC_SD0_30AD_CLK_200_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The EMMC delay keys use EMMC in the variant slot, as in PMC_SD0_EMMC_CLK_50_SDR_ITAP_DLY,
     * and close the SD0 delay sets.
     */
    public String getSD0EMMCClk50SdrItap() {
        return ("PMC_SD0_EMMC_CLK_50_SDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD0EMMCClk50DdrItap() {
        return ("PMC_SD0_EMMC_CLK_50_DDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD0EMMCClk50SdrOtap() {
        return ("PMC_SD0_EMMC_CLK_50_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD0EMMCClk50DdrOtap() {
        return ("PMC_SD0_EMMC_CLK_50_DDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD0EMMCClk100SdrOtap() {
        return ("PMC_SD0_EMMC_CLK_100_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD0EMMCClk200SdrOtap() {
        return ("PMC_SD0_EMMC_CLK_200_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * SD1 per-variant delay keys start here, with SD120 leading to PMC_SD1_20_CLK_; the same six
     * keys follow for each of 20, 30, 30AD and EMMC.
     */
    public String getSD120Clk50SdrItap() {
        return ("PMC_SD1_20_CLK_50_SDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD120Clk50DdrItap() {
        return ("PMC_SD1_20_CLK_50_DDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD120Clk50SdrOtap() {
        return ("PMC_SD1_20_CLK_50_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD120Clk50DdrOtap() {
        return ("PMC_SD1_20_CLK_50_DDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD120Clk100SdrOtap() {
        return ("PMC_SD1_20_CLK_100_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD120Clk200SdrOtap() {
        return ("PMC_SD1_20_CLK_200_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * SD130 getters return PMC_SD1_30_CLK_ keys in the usual six-key order.
     */
    public String getSD130Clk50SdrItap() {
        return ("PMC_SD1_30_CLK_50_SDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD130Clk50DdrItap() {
        return ("PMC_SD1_30_CLK_50_DDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD130Clk50SdrOtap() {
        return ("PMC_SD1_30_CLK_50_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD130Clk50DdrOtap() {
        return ("PMC_SD1_30_CLK_50_DDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD130Clk100SdrOtap() {
        return ("PMC_SD1_30_CLK_100_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD130Clk200SdrOtap() {
        return ("PMC_SD1_30_CLK_200_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * SD130AD getters return PMC_SD1_30AD_CLK_ keys.
     */
    public String getSD130ADClk50SdrItap() {
        return ("PMC_SD1_30AD_CLK_50_SDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD130ADClk50DdrItap() {
        return ("PMC_SD1_30AD_CLK_50_DDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD130ADClk50SdrOtap() {
        return ("PMC_SD1_30AD_CLK_50_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD130ADClk50DdrOtap() {
        return ("PMC_SD1_30AD_CLK_50_DDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD130ADClk100SdrOtap() {
        return ("PMC_SD1_30AD_CLK_100_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD130ADClk200SdrOtap() {
        return ("PMC_SD1_30AD_CLK_200_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * SD1EMMC getters return PMC_SD1_EMMC_CLK_ keys and close the per-variant delay sets.
     */
    public String getSD1EMMCClk50SdrItap() {
        return ("PMC_SD1_EMMC_CLK_50_SDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD1EMMCClk50DdrItap() {
        return ("PMC_SD1_EMMC_CLK_50_DDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD1EMMCClk50SdrOtap() {
        return ("PMC_SD1_EMMC_CLK_50_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD1EMMCClk50DdrOtap() {
        return ("PMC_SD1_EMMC_CLK_50_DDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD1EMMCClk100SdrOtap() {
        return ("PMC_SD1_EMMC_CLK_100_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSD1EMMCClk200SdrOtap() {
        return ("PMC_SD1_EMMC_CLK_200_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The variant-free SD1 enable, separate from every per-variant SD1 enable key above.
     */
    @Override
    public String getSd1Enable() {
        return ("PMC_SD1_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSd1SlotType() {
        return ("PMC_SD1_SLOT_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * As on SD0, the name says DataTransferWidth while the key is PMC_SD1_EMMC_DATA_TRANSFER_MODE.
     */
    @Override
    public String getSd1DataTransferWidth() {
        return ("PMC_SD1_EMMC_DATA_TRANSFER_MODE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The SD1 reset keys carry EMMC like the SD0 ones, under PMC_SD1_EMMC_RESET_.
     */
    @Override
    public String getSd1ResetEnable() {
        return ("PMC_SD1_EMMC_RESET_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The SD1 clock keys use SDIO1 in the PMC_CRP stem, matching the SDIO0 naming of SD0.
     */
    @Override
    public String getSd1ClkSrc() {
        return ("PMC_CRP_SDIO1_REF_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSd1RefClk() {
        return ("PMC_CRP_SDIO1_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSd1ActClk() {
        return ("PMC_CRP_SDIO1_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Variant-free SD1 IO key, paired with getSd1ResetIO for the reset pin key.
     */
    @Override
    public String getSd1IO() {
        return ("PMC_SD1_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSd1ResetIO() {
        return ("PMC_SD1_EMMC_RESET_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The variant-free SD1 delay keys use PERIPHERAL where the per-variant ones use 20, 30, 30AD
     * or EMMC, and follow the same six-key layout as getSD0Clk50SdrItap and its neighbours.
     */
    @Override
    public String getSD1Clk50SdrItap() {
        return ("PMC_SD1_PERIPHERAL_CLK_50_SDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSD1Clk50DdrItap() {
        return ("PMC_SD1_PERIPHERAL_CLK_50_DDR_ITAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSD1Clk50SdrOtap() {
        return ("PMC_SD1_PERIPHERAL_CLK_50_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSD1Clk50DdrOtap() {
        return ("PMC_SD1_PERIPHERAL_CLK_50_DDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSD1Clk100SdrOtap() {
        return ("PMC_SD1_PERIPHERAL_CLK_100_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSD1Clk200SdrOtap() {
        return ("PMC_SD1_PERIPHERAL_CLK_200_SDR_OTAP_DLY");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The IO getter comes before the enable getter in this group; declaration order has no effect
     * on what either returns.
     */
    @Override
    public String getSmapIO() {
        return ("PMC_SMAP_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * As with QSPI and OSPI, the name has no Primary while the key is the PRIMARY_ENABLE form.
     */
    @Override
    public String getSmapEnable() {
        return ("PMC_SMAP_PERIPHERAL_PRIMARY_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The peripheral keys use I2CPMC as one token, while the clock keys below use
     * PMC_CRP_I2C_REF_CTRL with no PMC in the middle, so the two kinds do not share a prefix.
     */
    @Override
    public String getI2cPmcEnable() {
        return ("PMC_I2CPMC_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getI2cPmcIOType() {
        return ("PMC_I2CPMC_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getI2cPmcIO() {
        return ("PMC_I2CPMC_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The I2C PMC clock uses the SRCSEL, FREQMHZ, ACT_FREQMHZ triple, with getter names ClkSrc,
     * ClkFreq and ActualClkFreq as in the PS groups that follow.
     */
    @Override
    public String getI2cPmcClkSrc() {
        return ("PMC_CRP_I2C_REF_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getI2cPmcClkFreq() {
        return ("PMC_CRP_I2C_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getI2cPmcActualClkFreq() {
        return ("PMC_CRP_I2C_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Mirrors getPsGpioEmioEnable further down; the keys differ only in PMC_ versus PS_ at the
     * front.
     */
    @Override
    public String getPmcGpioEmioEnable() {
        return ("PMC_GPIO_EMIO_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Width key for the PMC GPIO EMIO group, mirrored by PS_GPIO_EMIO_WIDTH from
     * getPsGpioEmioWidth.
     */
    @Override
    public String getPmcGpioEmioWidth() {
        return ("PMC_GPIO_EMIO_WIDTH");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The PMC_WDT keys here are separate from the PS_WWDT0 and PS_WWDT1 keys later; the WWDT clock
     * keys use PS_WDT0 and PS_WDT1, which can be confused with this group's names.
     */
    @Override
    public String getWdtEnable() {
        return ("PMC_WDT_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getWdtIO() {
        return ("PMC_WDT_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Only this watchdog group has a period key; the WWDT groups have clock keys instead.
     */
    @Override
    public String getWdtPeriod() {
        return ("PMC_WDT_PERIOD");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * From here the peripheral keys use the PS_ prefix and the clock keys the PS_CRL stem, in
     * place of PMC_ and PMC_CRP above.
     */
    @Override
    public String getCan0Enable() {
        return ("PS_CAN0_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getCan0ClkSrc() {
        return ("PS_CRL_CAN0_REF_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getCan0ClkFreq() {
        return ("PS_CRL_CAN0_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getCan0ActualClkFreq() {
        return ("PS_CRL_CAN0_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The IO-type key is the IO key PS_CAN0_PERIPHERAL_IO with _TYPE appended, as in the PMC
     * groups.
     */
    public String getCan0IOType() {
        return ("PS_CAN0_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getCan0IO() {
        return ("PS_CAN0_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * CAN1 repeats the CAN0 layout with CAN1 in every key, including the PS_CRL_CAN1_REF_CTRL
     * clock stem.
     */
    @Override
    public String getCan1Enable() {
        return ("PS_CAN1_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getCan1ClkSrc() {
        return ("PS_CRL_CAN1_REF_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getCan1ClkFreq() {
        return ("PS_CRL_CAN1_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getCan1ActualClkFreq() {
        return ("PS_CRL_CAN1_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getCan1IOType() {
        return ("PS_CAN1_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getCan1IO() {
        return ("PS_CAN1_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The clock keys for this block name GEM0 while the peripheral keys name ENET0, so a search
     * for ENET0 does not find PS_CRL_GEM0_REF_CTRL_ keys.
     */
    @Override
    public String getEnet0Enable() {
        return ("PS_ENET0_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The MDIO keys use the GRP stem, PS_ENET0_GRP_MDIO_, rather than PERIPHERAL.
     */
    @Override
    public String getEnet0MdioEnable() {
        return ("PS_ENET0_GRP_MDIO_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getEnet0ClkSrc() {
        return ("PS_CRL_GEM0_REF_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getEnet0ClkFreq() {
        return ("PS_CRL_GEM0_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getEnet0ActualClkFreq() {
        return ("PS_CRL_GEM0_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getEnet0IOType() {
        return ("PS_ENET0_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getEnet0IO() {
        return ("PS_ENET0_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The name says MdioType but the key is PS_ENET0_GRP_MDIO_IO_TYPE, the IO key from
     * getEnet0Mdio with _TYPE appended.
     */
    public String getEnet0MdioType() {
        return ("PS_ENET0_GRP_MDIO_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The name omits IO but the key ends in _IO, paired with getEnet0MdioType.
     */
    @Override
    public String getEnet0Mdio() {
        return ("PS_ENET0_GRP_MDIO_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * ENET1 repeats the ENET0 layout; its clock keys name GEM1.
     */
    @Override
    public String getEnet1Enable() {
        return ("PS_ENET1_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getEnet1MdioEnable() {
        return ("PS_ENET1_GRP_MDIO_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getEnet1ClkSrc() {
        return ("PS_CRL_GEM1_REF_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getEnet1ClkFreq() {
        return ("PS_CRL_GEM1_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getEnet1ActualClkFreq() {
        return ("PS_CRL_GEM1_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getEnet1IOType() {
        return ("PS_ENET1_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getEnet1IO() {
        return ("PS_ENET1_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * As for ENET0, this returns the MDIO IO key with _TYPE appended.
     */
    public String getEnet1MdioType() {
        return ("PS_ENET1_GRP_MDIO_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getEnet1Mdio() {
        return ("PS_ENET1_GRP_MDIO_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The TSU group has enable, IO-type and IO keys here; its clock port pair key comes from
     * getGemTsuClockPair later.
     */
    @Override
    public String getGemTsuEnable() {
        return ("PS_GEM_TSU_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getGemTsuIOType() {
        return ("PS_GEM_TSU_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGemTsuIO() {
        return ("PS_GEM_TSU_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The method name has no 3, but both USB keys carry USB3.
     */
    @Override
    public String getUsbEnable() {
        return ("PS_USB3_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getUsbIO() {
        return ("PS_USB3_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * One reset enable key covers the four reset IO keys that follow, two EP and two ROOT.
     */
    @Override
    public String getPcieResetEnable() {
        return ("PS_PCIE_RESET_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPcieEpReset1IO() {
        return ("PS_PCIE_EP_RESET1_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPcieEpReset2IO() {
        return ("PS_PCIE_EP_RESET2_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPcieRootReset1IO() {
        return ("PS_PCIE_ROOT_RESET1_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPcieRootReset2IO() {
        return ("PS_PCIE_ROOT_RESET2_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Only the ROOT reset IOs have _IO_DIR keys in this class; the EP reset IOs have none here.
     */
    @Override
    public String getPcieRootReset1Dir() {
        return ("PS_PCIE_ROOT_RESET1_IO_DIR");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPcieRootReset2Dir() {
        return ("PS_PCIE_ROOT_RESET2_IO_DIR");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * UART0 keys: enable, RTS_CTS enable, the PS_CRL clock triple, baud rate, then IO type and IO
     * for both the peripheral and the RTS_CTS pins.
     */
    @Override
    public String getUart0Enable() {
        return ("PS_UART0_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getUart0RtsCtsEnable() {
        return ("PS_UART0_RTS_CTS_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getUart0ClkSrc() {
        return ("PS_CRL_UART0_REF_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getUart0ClkFreq() {
        return ("PS_CRL_UART0_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getUart0ActualClkFreq() {
        return ("PS_CRL_UART0_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Baud rate is a PS_UART0_ key, not part of the PS_CRL clock stem.
     */
    @Override
    public String getUart0BaudRate() {
        return ("PS_UART0_BAUD_RATE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getUart0IOType() {
        return ("PS_UART0_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getUart0IO() {
        return ("PS_UART0_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The method name spells RtcCts while the key spells RTS_CTS, and the enable getter above
     * spells RtsCts; the names differ but all lead to RTS_CTS keys.
     */
    public String getUart0RtcCtsIOType() {
        return ("PS_UART0_RTS_CTS_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getUart0RtcCtsIO() {
        return ("PS_UART0_RTS_CTS_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * UART1 repeats the UART0 layout with UART1 in every key, including the RtcCts spelling in the
     * two IO getters.
     */
    @Override
    public String getUart1Enable() {
        return ("PS_UART1_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getUart1RtsCtsEnable() {
        return ("PS_UART1_RTS_CTS_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getUart1ClkSrc() {
        return ("PS_CRL_UART1_REF_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getUart1ClkFreq() {
        return ("PS_CRL_UART1_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getUart1ActualClkFreq() {
        return ("PS_CRL_UART1_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getUart1BaudRate() {
        return ("PS_UART1_BAUD_RATE");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getUart1IOType() {
        return ("PS_UART1_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getUart1IO() {
        return ("PS_UART1_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getUart1RtcCtsIOType() {
        return ("PS_UART1_RTS_CTS_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getUart1RtcCtsIO() {
        return ("PS_UART1_RTS_CTS_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Each SPI block has SS0 to SS2, three in all, each with an ENABLE and an IO key under the GRP
     * stem, plus the PS_CRL clock triple and peripheral IO keys.
     */
    @Override
    public String getSpi0Enable() {
        return ("PS_SPI0_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi0Ss0Enable() {
        return ("PS_SPI0_GRP_SS0_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi0Ss1Enable() {
        return ("PS_SPI0_GRP_SS1_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi0Ss2Enable() {
        return ("PS_SPI0_GRP_SS2_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi0ClkSrc() {
        return ("PS_CRL_SPI0_REF_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi0ClkFreq() {
        return ("PS_CRL_SPI0_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi0ActualClkFreq() {
        return ("PS_CRL_SPI0_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * As elsewhere, the IO-type key is PS_SPI0_PERIPHERAL_IO with _TYPE appended; the SS IO keys
     * have no type counterpart here.
     */
    public String getSpi0IOType() {
        return ("PS_SPI0_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi0IO() {
        return ("PS_SPI0_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * SS IO keys pair with the SS ENABLE keys of the same number, e.g. PS_SPI0_GRP_SS0_IO with
     * PS_SPI0_GRP_SS0_ENABLE.
     */
    @Override
    public String getSpi0Ss0IO() {
        return ("PS_SPI0_GRP_SS0_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi0Ss1IO() {
        return ("PS_SPI0_GRP_SS1_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi0Ss2IO() {
        return ("PS_SPI0_GRP_SS2_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * SPI1 repeats the SPI0 layout with SPI1 in every key.
     */
    @Override
    public String getSpi1Enable() {
        return ("PS_SPI1_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi1Ss0Enable() {
        return ("PS_SPI1_GRP_SS0_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi1Ss1Enable() {
        return ("PS_SPI1_GRP_SS1_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi1Ss2Enable() {
        return ("PS_SPI1_GRP_SS2_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi1ClkSrc() {
        return ("PS_CRL_SPI1_REF_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi1ClkFreq() {
        return ("PS_CRL_SPI1_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi1ActualClkFreq() {
        return ("PS_CRL_SPI1_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getSpi1IOType() {
        return ("PS_SPI1_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi1IO() {
        return ("PS_SPI1_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi1Ss0IO() {
        return ("PS_SPI1_GRP_SS0_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi1Ss1IO() {
        return ("PS_SPI1_GRP_SS1_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSpi1Ss2IO() {
        return ("PS_SPI1_GRP_SS2_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * I2C0 keys: enable, the PS_CRL clock triple, IO type and IO; this is a different key family
     * from the I2CPMC keys near the top.
     */
    @Override
    public String getI2c0Enable() {
        return ("PS_I2C0_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getI2c0ClkSrc() {
        return ("PS_CRL_I2C0_REF_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getI2c0ClkFreq() {
        return ("PS_CRL_I2C0_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getI2c0ActualClkFreq() {
        return ("PS_CRL_I2C0_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getI2c0IOType() {
        return ("PS_I2C0_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getI2c0IO() {
        return ("PS_I2C0_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * I2C1 repeats the I2C0 layout with I2C1 in every key.
     */
    @Override
    public String getI2c1Enable() {
        return ("PS_I2C1_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getI2c1ClkSrc() {
        return ("PS_CRL_I2C1_REF_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getI2c1ClkFreq() {
        return ("PS_CRL_I2C1_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getI2c1ActualClkFreq() {
        return ("PS_CRL_I2C1_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getI2c1IOType() {
        return ("PS_I2C1_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getI2c1IO() {
        return ("PS_I2C1_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Each TTC block has a peripheral enable plus separate CLOCK and WAVEOUT enables, each of the
     * latter with its own IO type and IO key.
     */
    @Override
    public String getTtc0Enable() {
        return ("PS_TTC0_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc0ClkEnable() {
        return ("PS_TTC0_CLOCK_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc0WaveoutEnable() {
        return ("PS_TTC0_WAVEOUT_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The TTC source key has its own shape, PS_TTC_APB_CLK_TTC0_SEL, ending in SEL rather than
     * SRCSEL and sharing no stem with the frequency keys.
     */
    @Override
    public String getTtc0ClkSrc() {
        return ("PS_TTC_APB_CLK_TTC0_SEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The frequency keys use PS_TTC0_REF_CTRL with no CRL, unlike the PS_CRL stems of CAN, UART,
     * SPI and I2C.
     */
    @Override
    public String getTtc0ClkFreq() {
        return ("PS_TTC0_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc0ActualClkFreq() {
        return ("PS_TTC0_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The CLOCK IO type key is PS_TTC0_CLOCK_IO with _TYPE appended; the WAVEOUT pair below
     * follows the same rule.
     */
    public String getTtc0ClockIOType() {
        return ("PS_TTC0_CLOCK_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc0ClockIO() {
        return ("PS_TTC0_CLOCK_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getTtc0WaveoutIOType() {
        return ("PS_TTC0_WAVEOUT_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc0WaveoutIO() {
        return ("PS_TTC0_WAVEOUT_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * TTC1 repeats the TTC0 layout; its source key is PS_TTC_APB_CLK_TTC1_SEL.
     */
    @Override
    public String getTtc1Enable() {
        return ("PS_TTC1_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc1ClkEnable() {
        return ("PS_TTC1_CLOCK_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc1WaveoutEnable() {
        return ("PS_TTC1_WAVEOUT_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc1ClkSrc() {
        return ("PS_TTC_APB_CLK_TTC1_SEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc1ClkFreq() {
        return ("PS_TTC1_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc1ActualClkFreq() {
        return ("PS_TTC1_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getTtc1ClockIOType() {
        return ("PS_TTC1_CLOCK_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc1ClockIO() {
        return ("PS_TTC1_CLOCK_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getTtc1WaveoutIOType() {
        return ("PS_TTC1_WAVEOUT_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc1WaveoutIO() {
        return ("PS_TTC1_WAVEOUT_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * TTC2 follows the same layout, with source key PS_TTC_APB_CLK_TTC2_SEL.
     */
    @Override
    public String getTtc2Enable() {
        return ("PS_TTC2_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc2ClkEnable() {
        return ("PS_TTC2_CLOCK_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc2WaveoutEnable() {
        return ("PS_TTC2_WAVEOUT_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc2ClkSrc() {
        return ("PS_TTC_APB_CLK_TTC2_SEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc2ClkFreq() {
        return ("PS_TTC2_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc2ActualClkFreq() {
        return ("PS_TTC2_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getTtc2ClockIOType() {
        return ("PS_TTC2_CLOCK_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc2ClockIO() {
        return ("PS_TTC2_CLOCK_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getTtc2WaveoutIOType() {
        return ("PS_TTC2_WAVEOUT_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc2WaveoutIO() {
        return ("PS_TTC2_WAVEOUT_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * TTC3 closes the four TTC blocks, numbered 0 to 3, with the same ten keys each.
     */
    @Override
    public String getTtc3Enable() {
        return ("PS_TTC3_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc3ClkEnable() {
        return ("PS_TTC3_CLOCK_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc3WaveoutEnable() {
        return ("PS_TTC3_WAVEOUT_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc3ClkSrc() {
        return ("PS_TTC_APB_CLK_TTC3_SEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc3ClkFreq() {
        return ("PS_TTC3_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc3ActualClkFreq() {
        return ("PS_TTC3_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getTtc3ClockIOType() {
        return ("PS_TTC3_CLOCK_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc3ClockIO() {
        return ("PS_TTC3_CLOCK_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getTtc3WaveoutIOType() {
        return ("PS_TTC3_WAVEOUT_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTtc3WaveoutIO() {
        return ("PS_TTC3_WAVEOUT_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The WWDT blocks have enable, frequency, actual frequency, peripheral IO and clock IO keys;
     * there is no source getter for them in this class.
     */
    @Override
    public String getWwdt0Enable() {
        return ("PS_WWDT0_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The frequency keys spell WDT0 while the peripheral keys spell WWDT0, so the two kinds of key
     * do not share a prefix.
     */
    @Override
    public String getWwdt0ClkFreq() {
        return ("PS_WDT0_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getWwdt0ActualClkFreq() {
        return ("PS_WDT0_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getWwdt0IOType() {
        return ("PS_WWDT0_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getWwdt0IO() {
        return ("PS_WWDT0_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Clock IO type is PS_WWDT0_CLOCK_IO with _TYPE appended, kept apart from the peripheral IO
     * type key above.
     */
    public String getWwdt0ClockIOType() {
        return ("PS_WWDT0_CLOCK_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getWwdt0ClockIO() {
        return ("PS_WWDT0_CLOCK_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * WWDT1 repeats the WWDT0 layout, with PS_WDT1 in the frequency keys and PS_WWDT1 elsewhere.
     */
    @Override
    public String getWwdt1Enable() {
        return ("PS_WWDT1_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getWwdt1ClkFreq() {
        return ("PS_WDT1_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getWwdt1ActualClkFreq() {
        return ("PS_WDT1_REF_CTRL_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getWwdt1IOType() {
        return ("PS_WWDT1_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getWwdt1IO() {
        return ("PS_WWDT1_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    public String getWwdt1ClockIOType() {
        return ("PS_WWDT1_CLOCK_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getWwdt1ClockIO() {
        return ("PS_WWDT1_CLOCK_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * PS counterpart of getPmcGpioEmioEnable; the two keys differ only in their first segment.
     */
    @Override
    public String getPsGpioEmioEnable() {
        return ("PS_GPIO_EMIO_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPsGpioEmioWidth() {
        return ("PS_GPIO_EMIO_WIDTH");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * HSDP keys use the PS_HSDP prefix; the two reference clock keys below join REF and CLK as
     * REFCLK, unlike the REF_CTRL stems used for other clocks.
     */
    @Override
    public String getHsdpIngressTraffic() {
        return ("PS_HSDP_INGRESS_TRAFFIC");
    }

    @Override
    public String getHsdpMode() {
        return ("PS_HSDP_MODE");
    }

    @Override
    public String getHsdp0RefClk() {
        return ("PS_HSDP0_REFCLK");
    }

    @Override
    public String getHsdp1RefClk() {
        return ("PS_HSDP1_REFCLK");
    }

    /**
     * GT_REFCLK_MHZ has no PMC_ or PS_ prefix, like DESIGN_MODE.
     */
    @Override
    public String getGtRefClk() {
        return ("GT_REFCLK_MHZ");
    }

    /**
     * AURORA_LINE_RATE_GPBS also has no PMC_ or PS_ prefix; a lookup has to use the string exactly
     * as returned here.
     */
    @Override
    public String getAuroraLineRate() {
        return ("AURORA_LINE_RATE_GPBS");
    }

    /**
     * Four BSCAN getters, numbered 0 to 3, each returning PS_USE_BSCANn with the same n.
     */
    @Override
    public String getBscan0Enable() {
        return ("PS_USE_BSCAN0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getBscan1Enable() {
        return ("PS_USE_BSCAN1");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getBscan2Enable() {
        return ("PS_USE_BSCAN2");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getBscan3Enable() {
        return ("PS_USE_BSCAN3");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * PS_USE_CAPTURE follows the PS_USE_ form of the BSCAN keys above.
     */
    @Override
    public String getCaptureEnable() {
        return ("PS_USE_CAPTURE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Returns the same string as getFtmCtiIn0Enable, and the same holds for each of the eight CTI
     * input and output getters here and their FtmCti counterparts; both getters name one key, so a
     * change to either literal splits them.
     */
    @Override
    public String getPsPlCtiInput0() {
        return ("PS_FTM_CTI_IN_0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPsPlCtiInput1() {
        return ("PS_FTM_CTI_IN_1");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPsPlCtiInput2() {
        return ("PS_FTM_CTI_IN_2");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPsPlCtiInput3() {
        return ("PS_FTM_CTI_IN_3");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The output getters return PS_FTM_CTI_OUT_0 to _3, the same strings as getFtmCtiOut0Enable to
     * getFtmCtiOut3Enable.
     */
    @Override
    public String getPsPlCtiOutput0() {
        return ("PS_FTM_CTI_OUT_0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPsPlCtiOutput1() {
        return ("PS_FTM_CTI_OUT_1");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPsPlCtiOutput2() {
        return ("PS_FTM_CTI_OUT_2");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPsPlCtiOutput3() {
        return ("PS_FTM_CTI_OUT_3");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The trace keys use two forms, PS_USE_ for TRACE_ATB and STM and PS_TRACE_ for the
     * peripheral, IO, IO type and width keys.
     */
    @Override
    public String getPsPlTraceAtbEnable() {
        return ("PS_USE_TRACE_ATB");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPsPlStmEnable() {
        return ("PS_USE_STM");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPsPlTracePeripheralEnable() {
        return ("PS_TRACE_PERIPHERAL_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPsPlTracePeripheralIO() {
        return ("PS_TRACE_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPsPlTracePeripheralIOType() {
        return ("PS_TRACE_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPsPlTraceWidth() {
        return ("PS_TRACE_WIDTH");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * PSPMC_MANUAL_CLOCK_ENABLE is the only key here with the PSPMC_ prefix.
     */
    @Override
    public String getManualClockEnable() {
        return ("PSPMC_MANUAL_CLOCK_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The two PMC reference keys end in FREQMHZ but do not use a PMC_CRP_ stem.
     */
    @Override
    public String getPmcRefClkFreq() {
        return ("PMC_REF_CLK_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPmcPlAltRefClkFreq() {
        return ("PMC_PL_ALT_REF_CLK_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Each PLL has four keys, SRCSEL, FBDIV, CLKOUTDIV and TO_XPD_CTRL_DIVISOR0; APLL sits under
     * PS_CRF, NPLL and PPLL under PMC_CRP, and RPLL under PS_CRL.
     */
    @Override
    public String getApllSource() {
        return ("PS_CRF_APLL_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getApllFbDiv() {
        return ("PS_CRF_APLL_CTRL_FBDIV");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getApllClkOutDiv() {
        return ("PS_CRF_APLL_CTRL_CLKOUTDIV");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The divisor key is PS_CRF_APLL_TO_XPD_CTRL_DIVISOR0, not PS_CRF_APLL_CTRL_ like the other
     * three APLL keys.
     */
    @Override
    public String getApllDivisor() {
        return ("PS_CRF_APLL_TO_XPD_CTRL_DIVISOR0");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * NPLL uses PMC_CRP_ where APLL used PS_CRF_; the four suffixes stay the same.
     */
    @Override
    public String getNpllSource() {
        return ("PMC_CRP_NPLL_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getNpllFbDiv() {
        return ("PMC_CRP_NPLL_CTRL_FBDIV");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getNpllClkOutDiv() {
        return ("PMC_CRP_NPLL_CTRL_CLKOUTDIV");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getNpllDivisor() {
        return ("PMC_CRP_NPLL_TO_XPD_CTRL_DIVISOR0");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * RPLL uses PS_CRL_, the stem shared with the PS peripheral clock keys.
     */
    @Override
    public String getRpllSource() {
        return ("PS_CRL_RPLL_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getRpllFbDiv() {
        return ("PS_CRL_RPLL_CTRL_FBDIV");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getRpllClkOutDiv() {
        return ("PS_CRL_RPLL_CTRL_CLKOUTDIV");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getRpllDivisor() {
        return ("PS_CRL_RPLL_TO_XPD_CTRL_DIVISOR0");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * PPLL uses PMC_CRP_, like NPLL.
     */
    @Override
    public String getPpllSource() {
        return ("PMC_CRP_PPLL_CTRL_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPpllFbDiv() {
        return ("PMC_CRP_PPLL_CTRL_FBDIV");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPpllClkOutDiv() {
        return ("PMC_CRP_PPLL_CTRL_CLKOUTDIV");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPpllDivisor() {
        return ("PMC_CRP_PPLL_TO_XPD_CTRL_DIVISOR0");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The name reads PsToNoCCci while the key is PS_USE_FPD_CCI_NOC, with segments in a different
     * order from the NCI keys PS_USE_PS_NOC_NCI_0 and _1 below.
     */
    @Override
    public String getPsToNoCCci() {
        return ("PS_USE_FPD_CCI_NOC");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPsToNoCNci0() {
        return ("PS_USE_PS_NOC_NCI_0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPsToNoCNci1() {
        return ("PS_USE_PS_NOC_NCI_1");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * PS_USE_PS_NOC_RPU_0 carries a 0 that the method name does not.
     */
    @Override
    public String getRpuToNoC() {
        return ("PS_USE_PS_NOC_RPU_0");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The PMC keys use PMC_USE_ and AXI: PMC_USE_PMC_AXI_NOC0 here, PMC_USE_NOC_AXI_PMC0 in
     * getNoCToPmc.
     */
    @Override
    public String getPmcToNoC() {
        return ("PMC_USE_PMC_AXI_NOC0");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The reverse-direction keys swap PS and NOC: PS_USE_NOC_PS_NCI_0 here versus
     * PS_USE_PS_NOC_NCI_0 in getPsToNoCNci0.
     */
    @Override
    public String getNoCToPsNci0() {
        return ("PS_USE_NOC_PS_NCI_0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getNoCToPsNci1() {
        return ("PS_USE_NOC_PS_NCI_1");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getNoCToPsCci0() {
        return ("PS_USE_NOC_PS_CCI_0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getNoCToPsCci1() {
        return ("PS_USE_NOC_PS_CCI_1");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Reverse of getPmcToNoC, with NOC and PMC swapped in the key.
     */
    @Override
    public String getNoCToPmc() {
        return ("PMC_USE_NOC_AXI_PMC0");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Three PS_USE_PSPL_IRQ_ keys, for LPD, FPD and PMC, separate from the numbered IRQ keys that
     * follow.
     */
    @Override
    public String getIrqLpdEnable() {
        return ("PS_USE_PSPL_IRQ_LPD");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrqFpdEnable() {
        return ("PS_USE_PSPL_IRQ_FPD");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrqPmcEnable() {
        return ("PS_USE_PSPL_IRQ_PMC");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Sixteen getters, numbered 0 to 15, each returning PS_USE_IRQ_n with the same n;
     * getIrq12Enable returns PS_USE_IRQ_12.
     */
    @Override
    public String getIrq0Enable() {
        return ("PS_USE_IRQ_0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrq1Enable() {
        return ("PS_USE_IRQ_1");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrq2Enable() {
        return ("PS_USE_IRQ_2");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrq3Enable() {
        return ("PS_USE_IRQ_3");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrq4Enable() {
        return ("PS_USE_IRQ_4");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrq5Enable() {
        return ("PS_USE_IRQ_5");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrq6Enable() {
        return ("PS_USE_IRQ_6");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrq7Enable() {
        return ("PS_USE_IRQ_7");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrq8Enable() {
        return ("PS_USE_IRQ_8");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrq9Enable() {
        return ("PS_USE_IRQ_9");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrq10Enable() {
        return ("PS_USE_IRQ_10");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrq11Enable() {
        return ("PS_USE_IRQ_11");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrq12Enable() {
        return ("PS_USE_IRQ_12");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrq13Enable() {
        return ("PS_USE_IRQ_13");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrq14Enable() {
        return ("PS_USE_IRQ_14");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getIrq15Enable() {
        return ("PS_USE_IRQ_15");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * These return the same strings as getPsPlCtiInput0 to getPsPlCtiInput3 above, so each input
     * key has two getters.
     */
    @Override
    public String getFtmCtiIn0Enable() {
        return ("PS_FTM_CTI_IN_0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getFtmCtiIn1Enable() {
        return ("PS_FTM_CTI_IN_1");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getFtmCtiIn2Enable() {
        return ("PS_FTM_CTI_IN_2");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getFtmCtiIn3Enable() {
        return ("PS_FTM_CTI_IN_3");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * These return the same strings as getPsPlCtiOutput0 to getPsPlCtiOutput3 above.
     */
    @Override
    public String getFtmCtiOut0Enable() {
        return ("PS_FTM_CTI_OUT_0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getFtmCtiOut1Enable() {
        return ("PS_FTM_CTI_OUT_1");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getFtmCtiOut2Enable() {
        return ("PS_FTM_CTI_OUT_2");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getFtmCtiOut3Enable() {
        return ("PS_FTM_CTI_OUT_3");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Four PS_USE_ keys for RPU and APU interrupts, the RPU event and the proc event bus.
     */
    @Override
    public String getRpuInterruptEnable() {
        return ("PS_USE_RPU_INTERRUPT");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getApuInterruptEnable() {
        return ("PS_USE_APU_INTERRUPT");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getRpuEventEnable() {
        return ("PS_USE_RPU_EVENT");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getProcEventBusEnable() {
        return ("PS_USE_PROC_EVENT_BUS");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Each IPI channel has an ENABLE and a MASTER key; the channels are PMC, PMCNOBUF, PSM and 0
     * to 6, ten channels and twenty getters in all.
     */
    @Override
    public String getGenIpiPmcEnable() {
        return ("PS_GEN_IPI_PMC_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpiPmcMaster() {
        return ("PS_GEN_IPI_PMC_MASTER");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The name says PmcNoBuf while the key joins it into one token, PS_GEN_IPI_PMCNOBUF_ENABLE.
     */
    @Override
    public String getGenIpiPmcNoBufEnable() {
        return ("PS_GEN_IPI_PMCNOBUF_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpiPmcNoBufMaster() {
        return ("PS_GEN_IPI_PMCNOBUF_MASTER");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpiPsmEnable() {
        return ("PS_GEN_IPI_PSM_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpiPsmMaster() {
        return ("PS_GEN_IPI_PSM_MASTER");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Numbered channels run 0 to 6, each returning PS_GEN_IPI_n_ENABLE and PS_GEN_IPI_n_MASTER.
     */
    @Override
    public String getGenIpi0Enable() {
        return ("PS_GEN_IPI_0_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpi0Master() {
        return ("PS_GEN_IPI_0_MASTER");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpi1Enable() {
        return ("PS_GEN_IPI_1_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpi1Master() {
        return ("PS_GEN_IPI_1_MASTER");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpi2Enable() {
        return ("PS_GEN_IPI_2_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpi2Master() {
        return ("PS_GEN_IPI_2_MASTER");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpi3Enable() {
        return ("PS_GEN_IPI_3_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpi3Master() {
        return ("PS_GEN_IPI_3_MASTER");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpi4Enable() {
        return ("PS_GEN_IPI_4_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpi4Master() {
        return ("PS_GEN_IPI_4_MASTER");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpi5Enable() {
        return ("PS_GEN_IPI_5_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpi5Master() {
        return ("PS_GEN_IPI_5_MASTER");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpi6Enable() {
        return ("PS_GEN_IPI_6_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGenIpi6Master() {
        return ("PS_GEN_IPI_6_MASTER");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * PS_NUM_FABRIC_RESETS starts with PS_NUM_ rather than PS_USE_, unlike most keys around it.
     */
    @Override
    public String getPsFabricResets() {
        return ("PS_NUM_FABRIC_RESETS");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Each AXI port has a PS_USE_ key and a DATA_WIDTH key; the width keys drop USE, as in
     * PS_M_AXI_GP0_DATA_WIDTH.
     */
    @Override
    public String getMAxiGP0() {
        return ("PS_USE_M_AXI_GP0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getMAxiGP0DataWidth() {
        return ("PS_M_AXI_GP0_DATA_WIDTH");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getMAxiGP2() {
        return ("PS_USE_M_AXI_GP2");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getMAxiGP2DataWidth() {
        return ("PS_M_AXI_GP2_DATA_WIDTH");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The slave GP0 keys mirror the master ones with S in place of M.
     */
    @Override
    public String getSAxiGP0() {
        return ("PS_USE_S_AXI_GP0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSAxiGP0DataWidth() {
        return ("PS_S_AXI_GP0_DATA_WIDTH");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The GP2 slave keys use PL_AXI_FPD2 rather than the S_AXI_GP form of the GP0 and GP4 keys, so
     * a search for S_AXI_GP2 does not find them.
     */
    @Override
    public String getSAxiGP2() {
        return ("PS_USE_PL_AXI_FPD2");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSAxiGP2DataWidth() {
        return ("PS_PL_AXI_FPD2_DATA_WIDTH");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * PS_USE_ACE_LITE has no width key in this class.
     */
    @Override
    public String getAceLite() {
        return ("PS_USE_ACE_LITE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * GP4 keys return to the S_AXI_GP form used by GP0.
     */
    @Override
    public String getSAxiGP4() {
        return ("PS_USE_S_AXI_GP4");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSAxiGP4DataWidth() {
        return ("PS_S_AXI_GP4_DATA_WIDTH");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * PS_USE_S_AXI_ACP keeps the S_AXI form, while getSAxiAce returns PS_USE_PL_ACE_FPD in the PL_
     * form.
     */
    @Override
    public String getSAxiAcp() {
        return ("PS_USE_S_AXI_ACP");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSAxiAce() {
        return ("PS_USE_PL_ACE_FPD");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The ENET PTP keys read PS_USE_ENETn_PTP, while the FIFO keys read PS_USE_FIFO_ENETn, with
     * FIFO before the block name.
     */
    @Override
    public String getEnet0Ptp() {
        return ("PS_USE_ENET0_PTP");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getEnet0Fifo() {
        return ("PS_USE_FIFO_ENET0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getEnet1Ptp() {
        return ("PS_USE_ENET1_PTP");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getEnet1Fifo() {
        return ("PS_USE_FIFO_ENET1");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Clock port pair key for the TSU, kept apart from the enable and IO keys from getGemTsuEnable
     * and getGemTsuIO.
     */
    @Override
    public String getGemTsuClockPair() {
        return ("PS_GEM_TSU_CLK_PORT_PAIR");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Eight channel getters, numbered 0 to 7, each returning PS_ADMA_CHn_ENABLE with the same n.
     */
    @Override
    public String getAdmaCh0Enable() {
        return ("PS_ADMA_CH0_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getAdmaCh1Enable() {
        return ("PS_ADMA_CH1_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getAdmaCh2Enable() {
        return ("PS_ADMA_CH2_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getAdmaCh3Enable() {
        return ("PS_ADMA_CH3_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getAdmaCh4Enable() {
        return ("PS_ADMA_CH4_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getAdmaCh5Enable() {
        return ("PS_ADMA_CH5_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getAdmaCh6Enable() {
        return ("PS_ADMA_CH6_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getAdmaCh7Enable() {
        return ("PS_ADMA_CH7_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The name says SysMonCustomPreset, but the key is DEVICE_INTEGRITY_MODE, which has no SMON_
     * prefix unlike the other SysMon getters.
     */
    @Override
    public String getSysMonCustomPreset() {
        return ("DEVICE_INTEGRITY_MODE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The SysMon keys use the SMON_ prefix with no PS_ or PMC_.
     */
    @Override
    public String getSysMonAlarms() {
        return ("SMON_ALARMS");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSysMonInterfaceToUse() {
        return ("SMON_INTERFACE_TO_USE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The PMBus pair is SMON_PMBUS_UNRESTRICTED and SMON_PMBUS_ADDRESS.
     */
    @Override
    public String getSysMonPMBusUnRestricted() {
        return ("SMON_PMBUS_UNRESTRICTED");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSysMonPMBusAddress() {
        return ("SMON_PMBUS_ADDRESS");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The SysMon I2C keys use PS_I2CSYSMON_, not SMON_, and the IO-type key is the IO key with
     * _TYPE appended.
     */
    public String getSysMonI2CPeriIOType() {
        return ("PS_I2CSYSMON_PERIPHERAL_IO_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSysMonI2CPeriIO() {
        return ("PS_I2CSYSMON_PERIPHERAL_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSysMonRefSrc() {
        return ("SMON_REFERENCE_SOURCE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * SMON_ENABLE_INT_VOLTAGE_MONITORING puts ENABLE first, unlike keys such as
     * PMC_OT_CHECK_ENABLE that end in ENABLE.
     */
    @Override
    public String getSysMonEnableIntVolMonitor() {
        return ("SMON_ENABLE_INT_VOLTAGE_MONITORING");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The name has no Mon, unlike its neighbours, but the key keeps the SMON_ prefix.
     */
    @Override
    public String getSysVolAvgSamples() {
        return ("SMON_VOLTAGE_AVERAGING_SAMPLES");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Over-temperature keys use OT_THRESHOLD with LOWER and UPPER suffixes.
     */
    @Override
    public String getSysMonDeviceOverTempLower() {
        return ("SMON_OT_THRESHOLD_LOWER");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSysMonDeviceOverTempUpper() {
        return ("SMON_OT_THRESHOLD_UPPER");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The user temperature keys share the SMON_USER_TEMP_ stem: alarm type, then lower and upper
     * thresholds.
     */
    @Override
    public String getSysMonTempAlarmType() {
        return ("SMON_USER_TEMP_ALARM_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSysMonDeviceTempLower() {
        return ("SMON_USER_TEMP_THRESHOLD_LOWER");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getSysMonDeviceTempUpper() {
        return ("SMON_USER_TEMP_THRESHOLD_UPPER");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * These OT check keys use PMC_, unlike the SMON_OT_THRESHOLD keys above.
     */
    @Override
    public String getPmcOTCheckEnable() {
        return ("PMC_OT_CHECK_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPmcOTCheckDelay() {
        return ("PMC_OT_CHECK_DELAY");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Four PMC_GLITCH_CONFIG_ keys: type, depth sensitivity, minimum pulse width and VCC PMC
     * value.
     */
    @Override
    public String getGlitchType() {
        return ("PMC_GLITCH_CONFIG_TYPE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGlitchDepthSensitivity() {
        return ("PMC_GLITCH_CONFIG_DEPTH_SENSITIVITY");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGlitchMinPulseWidth() {
        return ("PMC_GLITCH_CONFIG_MIN_PULSE_WIDTH");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getGlitchVccPmcValue() {
        return ("PMC_GLITCH_CONFIG_VCC_PMC_VALUE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * PS_KAT_ENABLE follows the PS_ form with ENABLE last.
     */
    @Override
    public String getKatEnable() {
        return ("PS_KAT_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The XilSem getters return SEM_ keys, except getXilSemAdvPmcGpoEnable, which returns
     * PMC_GPO_ENABLE.
     */
    @Override
    public String getXilSemConfigMemScan() {
        return ("SEM_MEM_SCAN");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The name says CramScanStrategy, but the key is SEM_MEM_ENABLE_SCAN_AFTER.
     */
    @Override
    public String getXilSemCramScanStrategy() {
        return ("SEM_MEM_ENABLE_SCAN_AFTER");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getXilSemErrorHandleOptions() {
        return ("SEM_ERROR_HANDLE_OPTIONS");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Memory and NPI each have a golden check key: SEM_MEM_GOLDEN_ECC_SW here and
     * SEM_NPI_GOLDEN_CHECKSUM_SW in getXilSemNpiChecksumSw.
     */
    @Override
    public String getXilSemMemEccSw() {
        return ("SEM_MEM_GOLDEN_ECC_SW");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getXilSemConfigNpiScanStrategy() {
        return ("SEM_NPI_ENABLE_SCAN_AFTER");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The name says NpiScanInterval, but the key, SEM_TIME_INTERVAL_BETWEEN_SCANS, has no NPI
     * segment.
     */
    @Override
    public String getXilSemConfigNpiScanInterval() {
        return ("SEM_TIME_INTERVAL_BETWEEN_SCANS");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getXilSemConfigNpiScan() {
        return ("SEM_NPI_SCAN");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getXilSemNpiChecksumSw() {
        return ("SEM_NPI_GOLDEN_CHECKSUM_SW");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The only XilSem getter returning a key outside the SEM_ family.
     */
    @Override
    public String getXilSemAdvPmcGpoEnable() {
        return ("PMC_GPO_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The CFU keys map ActualFreq to ACT_FREQMHZ, Divisor to DIVISOR0, ReqFreq to FREQMHZ and
     * SrcSel to SRCSEL, all under PMC_RAM_CFU_REF_CTRL_CSCAN_.
     */
    @Override
    public String getCFURefClkCScanActualFreq() {
        return ("PMC_RAM_CFU_REF_CTRL_CSCAN_ACT_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getCFURefClkCScanDivisor() {
        return ("PMC_RAM_CFU_REF_CTRL_CSCAN_DIVISOR0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getCFURefClkCScanReqFreq() {
        return ("PMC_RAM_CFU_REF_CTRL_CSCAN_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getCFURefClkCScanSrcSel() {
        return ("PMC_RAM_CFU_REF_CTRL_CSCAN_SRCSEL");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Each tamper source has three keys, ENABLE, ERASE_BBRAM and RESPONSE; the method names say
     * EraseBram for the BBRAM key.
     */
    @Override
    public String getTamperJtagDetectEnable() {
        return ("PMC_TAMPER_JTAGDETECT_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTamperJtagDetectEraseBram() {
        return ("PMC_TAMPER_JTAGDETECT_ERASE_BBRAM");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTamperJtagDetectResponse() {
        return ("PMC_TAMPER_JTAGDETECT_RESPONSE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Temperature tamper keys use PMC_TAMPER_TEMPERATURE_ with the same three suffixes.
     */
    @Override
    public String getTamperTempEnable() {
        return ("PMC_TAMPER_TEMPERATURE_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTamperTempEraseBram() {
        return ("PMC_TAMPER_TEMPERATURE_ERASE_BBRAM");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTamperTempResponse() {
        return ("PMC_TAMPER_TEMPERATURE_RESPONSE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The supply groups split by ranges written 0TO31 in method names and 0_31 in keys; the ranges
     * are 0 to 31, 32 to 63, 64 to 95, 96 to 127 and 128 to 151. The first four cover 32 entries
     * each, the last 151 minus 128 plus 1, or 24.
     */
    @Override
    public String getTamperSUP0TO31Enable() {
        return ("PMC_TAMPER_SUP_0_31_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTamperSUP0TO31EraseBram() {
        return ("PMC_TAMPER_SUP_0_31_ERASE_BBRAM");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTamperSUP0TO31Response() {
        return ("PMC_TAMPER_SUP_0_31_RESPONSE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Range 32 to 63, written 32TO63 in method names and 32_63 in keys.
     */
    @Override
    public String getTamperSUP32TO63Enable() {
        return ("PMC_TAMPER_SUP_32_63_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTamperSUP32TO63EraseBram() {
        return ("PMC_TAMPER_SUP_32_63_ERASE_BBRAM");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTamperSUP32TO63Response() {
        return ("PMC_TAMPER_SUP_32_63_RESPONSE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Range 64 to 95, with the same three suffixes.
     */
    @Override
    public String getTamperSUP64TO95Enable() {
        return ("PMC_TAMPER_SUP_64_95_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTamperSUP64TO95EraseBram() {
        return ("PMC_TAMPER_SUP_64_95_ERASE_BBRAM");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTamperSUP64TO95Response() {
        return ("PMC_TAMPER_SUP_64_95_RESPONSE");
    }//ipwidgets/ps_wiz/PSParameters.java


    /**
     * Range 96 to 127, the last of the 32-wide ranges.
     */
    @Override
    public String getTamperSUP96TO127Enable() {
        return ("PMC_TAMPER_SUP_96_127_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java


    @Override
    public String getTamperSUP96TO127EraseBram() {
        return ("PMC_TAMPER_SUP_96_127_ERASE_BBRAM");
    }//ipwidgets/ps_wiz/PSParameters.java


    @Override
    public String getTamperSUP96TO127Response() {
        return ("PMC_TAMPER_SUP_96_127_RESPONSE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Range 128 to 151, 24 entries wide, the last supply range.
     */
    @Override
    public String getTamperSUP128TO151Enable() {
        return ("PMC_TAMPER_SUP_128_151_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTamperSUP128TO151EraseBram() {
        return ("PMC_TAMPER_SUP_128_151_ERASE_BBRAM");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTamperSUP128TO151Response() {
        return ("PMC_TAMPER_SUP_128_151_RESPONSE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * VCCIODIOB is kept as one token in both method names and keys.
     */
    @Override
    public String getTamperVCCIODIOBEnable() {
        return ("PMC_TAMPER_VCCIODIOB_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTamperVCCIODIOBEraseBram() {
        return ("PMC_TAMPER_VCCIODIOB_ERASE_BBRAM");
    }//ipwidgets/ps_wiz/PSParameters.java


    @Override
    public String getTamperVCCIODIOBResponse() {
        return ("PMC_TAMPER_VCCIODIOB_RESPONSE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * GLITCHDETECT is one token in the tamper keys, unlike the PMC_GLITCH_CONFIG_ keys above.
     */
    @Override
    public String getTamperGLITCHDETECTEnable() {
        return ("PMC_TAMPER_GLITCHDETECT_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTamperGLITCHDETECTEraseBram() {
        return ("PMC_TAMPER_GLITCHDETECT_ERASE_BBRAM");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getTamperGLITCHDETECTResponse() {
        return ("PMC_TAMPER_GLITCHDETECT_RESPONSE");
    }//ipwidgets/ps_wiz/PSParameters.java


    /**
     * The name says TriggerEnable, but the key is PMC_TAMPER_TRIGGER_REGISTER; the other two
     * trigger keys keep the ERASE_BBRAM and RESPONSE suffixes.
     */
    @Override
    public String getTamperTriggerEnable() {
        return ("PMC_TAMPER_TRIGGER_REGISTER");
    }//ipwidgets/ps_wiz/PSParameters.java


    @Override
    public String getTamperTriggerEraseBram() {
        return ("PMC_TAMPER_TRIGGER_ERASE_BBRAM");
    }//ipwidgets/ps_wiz/PSParameters.java


    @Override
    public String getTamperTriggerResponse() {
        return ("PMC_TAMPER_TRIGGER_RESPONSE");
    }//ipwidgets/ps_wiz/PSParameters.java


    /**
     * EXTMIO tamper keys use PMC_TAMPER_EXTMIO_ with the three usual suffixes.
     */
    @Override
    public String getTamperEXTMIOEnable() {
        return ("PMC_TAMPER_EXTMIO_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java


    @Override
    public String getTamperEXTMIOEraseBram() {
        return ("PMC_TAMPER_EXTMIO_ERASE_BBRAM");
    }//ipwidgets/ps_wiz/PSParameters.java


    @Override
    public String getTamperEXTMIOResponse() {
        return ("PMC_TAMPER_EXTMIO_RESPONSE");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The external tamper IO key reads PMC_EXTERNAL_TAMPER_IO, with EXTERNAL before TAMPER, unlike
     * the PMC_TAMPER_ keys above it.
     */
    @Override
    public String getTamperEXTIO() {
        return ("PMC_EXTERNAL_TAMPER_IO");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * R5 and A72 each have an ACTIVE_BLOCKS key and a LOAD key under PS_.
     */
    @Override
    public String getPowerR5ActiveBlocks() {
        return ("PS_R5_ACTIVE_BLOCKS");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPowerR5Load() {
        return ("PS_R5_LOAD");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPowerA72ActiveBlocks() {
        return ("PS_A72_ACTIVE_BLOCKS");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPowerA72Load() {
        return ("PS_A72_LOAD");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The core load key uses PMC_, while the interconnect loads below use PS_LPD_ and PS_FPD_.
     */
    @Override
    public String getPowerPmcCoreSubsystemLoad() {
        return ("PMC_CORE_SUBSYSTEM_LOAD");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPowerPsLpdInterconnectLoad() {
        return ("PS_LPD_INTERCONNECT_LOAD");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPowerPsFpdInterconnectLoad() {
        return ("PS_FPD_INTERCONNECT_LOAD");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The TCM and OCM keys end in ACTIVE_BLOCKS, like the R5 and A72 ones.
     */
    @Override
    public String getPowerPsTcmActiveBlocks() {
        return ("PS_TCM_ACTIVE_BLOCKS");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPowerPsOcmActiveBlocks() {
        return ("PS_OCM_ACTIVE_BLOCKS");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Banks 0 and 1 use PMC_ and banks 2 and 3 use PS_, with method names following the same Pmc
     * and Ps split; each key ends in IO_STANDARD.
     */
    @Override
    public String getPowerPmcBank0IO() {
        return ("PMC_BANK_0_IO_STANDARD");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPowerPmcBank1IO() {
        return ("PMC_BANK_1_IO_STANDARD");
    }//ipwidgets/ps_wiz/PSParameters.java


    @Override
    public String getPowerPsBank2IO() {
        return ("PS_BANK_2_IO_STANDARD");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPowerPsBank3IO() {
        return ("PS_BANK_3_IO_STANDARD");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * These keys are lowercase, unlike the uppercase keys elsewhere, so a case-sensitive lookup
     * must use them as written. Sixteen getters cover q0 to q3 by l0 to l3, 4 times 4;
     * getQuadQ2L1Usage returns quad_usage_q2l1.
     */
    @Override
    public String getQuadQ0L0Usage() {
        return ("quad_usage_q0l0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getQuadQ0L1Usage() {
        return ("quad_usage_q0l1");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getQuadQ0L2Usage() {
        return ("quad_usage_q0l2");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getQuadQ0L3Usage() {
        return ("quad_usage_q0l3");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The q1 getters cover lanes l0 to l3, each returning quad_usage_q1l with the lane number.
     */
    @Override
    public String getQuadQ1L0Usage() {
        return ("quad_usage_q1l0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getQuadQ1L1Usage() {
        return ("quad_usage_q1l1");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getQuadQ1L2Usage() {
        return ("quad_usage_q1l2");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getQuadQ1L3Usage() {
        return ("quad_usage_q1l3");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The q2 getters follow the same lowercase pattern, quad_usage_q2l0 to quad_usage_q2l3.
     */
    @Override
    public String getQuadQ2L0Usage() {
        return ("quad_usage_q2l0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getQuadQ2L1Usage() {
        return ("quad_usage_q2l1");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getQuadQ2L2Usage() {
        return ("quad_usage_q2l2");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getQuadQ2L3Usage() {
        return ("quad_usage_q2l3");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The q3 getters close the sixteen quad keys with quad_usage_q3l0 to quad_usage_q3l3.
     */
    @Override
    public String getQuadQ3L0Usage() {
        return ("quad_usage_q3l0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getQuadQ3L1Usage() {
        return ("quad_usage_q3l1");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getQuadQ3L2Usage() {
        return ("quad_usage_q3l2");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getQuadQ3L3Usage() {
        return ("quad_usage_q3l3");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Four getters, numbered 0 to 3, each returning PMC_USE_PL_ERRn with the same n.
     */
    @Override
    public String getPLERR0() {
        return ("PMC_USE_PL_ERR0");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPLERR1() {
        return ("PMC_USE_PL_ERR1");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPLERR2() {
        return ("PMC_USE_PL_ERR2");
    }//ipwidgets/ps_wiz/PSParameters.java

    @Override
    public String getPLERR3() {
        return ("PMC_USE_PL_ERR3");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * Only the FREQMHZ key of the NPI stem appears here; no SRCSEL or ACT_FREQMHZ getter for it.
     */
    @Override
    public String getNPIReqFreq() {
        return ("PMC_CRP_NPI_REF_CTRL_FREQMHZ");
    }//ipwidgets/ps_wiz/PSParameters.java

    /**
     * The name says DdrmcHsm1ClockPort, but the key is PMC_HSM1_CLK_OUT_ENABLE, with no DDRMC
     * segment.
     */
    @Override
    public String getDdrmcHsm1ClockPort() {
        return ("PMC_HSM1_CLK_OUT_ENABLE");
    }//ipwidgets/ps_wiz/PSParameters.java

}
