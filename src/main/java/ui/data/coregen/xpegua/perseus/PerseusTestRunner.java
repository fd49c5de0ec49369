/*
 * Runs scripted checks against a live Swing parameter panel, and can also write test XML that
 * captures the panel's current widget state. Every call to runNextTestOrGenTests posts work to the
 * event thread and reads the static m_mode there. In a run mode it executes the test at m_counter:
 * input conditions push values into parameter models, then output conditions read widgets back and
 * compare value, enabled, visible, state and range, colouring borders and logging to a shared
 * buffer. In generate mode it walks the panel and writes a tests XML file instead. All state is
 * static: the caller fills m_perseusTests, m_mode and m_outFilePath, triggers one test per call,
 * then uses summarizeResults and getResult, and finally reset. Two panel shapes are handled: a
 * page-based subcore panel addressed by optional SLR index, and an xgui panel walked from its top
 * panel.
 */
package ui.data.coregen.xpegua.perseus;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.HACGCBasePanel;
import ui.data.coregen.xpegua.HACGCBitStringEditor;
import ui.data.coregen.xpegua.HACGCCheckBox;
import ui.data.coregen.xpegua.HACGCCheckableGroupBox;
import ui.data.coregen.xpegua.HACGCCollapsibleGroup;
import ui.data.coregen.xpegua.HACGCComboBox;
import ui.data.coregen.xpegua.HACGCComboBoxRenderer;
import ui.data.coregen.xpegua.HACGCControl;
import ui.data.coregen.xpegua.HACGCExtendedTextField;
import ui.data.coregen.xpegua.HACGCGuiComponent;
import ui.data.coregen.xpegua.HACGCGuiParamComponents;
import ui.data.coregen.xpegua.HACGCGuiRowComponents;
import ui.data.coregen.xpegua.HACGCParamTable;
import ui.data.coregen.xpegua.HACGCRadioGroup;
import ui.data.coregen.xpegua.HACGCTextField;
import ui.data.coregen.xpegua.HACGCTopPanel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.components.SubcoreRadioGroup;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.table.MMIPeripheralTable;
import ui.dlg.core.cipship.hybrid.CustomizePSMultiSlrHybridPanel;
import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.checkbox.HCheckBoxWithBorder;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.utils.swing.text.HTextField;
import ui.views.cmdhandler.PerseusDialog;
import ui.views.propeditor.CellHelpers;

/**
 * Every member is static, so counters, logs, trackers and the current panel are shared by all
 * callers and persist from one test to the next until reset clears them.
 */
public class PerseusTestRunner {

    /**
     * Tests in run order, indexed by m_counter; it must be non-null before summarizeResults, which
     * reads its size directly.
     */
    public static List<PerseusTest> m_perseusTests;
    /**
     * Null disables both running and generation, because runNextTestOrGenTests returns before
     * dispatching on it.
     */
    public static PerseusDialog.RunPerseusMode m_mode = null; // enum
    /**
     * Target file for generated XML; when it is not a valid string the XML is still built but
     * nothing is written.
     */
    public static String m_outFilePath;

    /**
     * Strings compared with the condition's state attribute by exact, case-sensitive equality and
     * also written verbatim into generated XML.
     */
    private static final String STATE_ERROR = "ERROR";
    private static final String STATE_NORMAL = "NORMAL";

    /**
     * Index of the next test to run; it advances after each run whether the test passed or failed,
     * and once it reaches the list size further calls do nothing.
     */
    private static int m_counter = 0;
    /**
     * Panel under test, replaced on each run or generate call; isPerseusSubcorePanel and
     * isPerseusXguiPanel test its runtime type, and the page lookups cast it.
     */
    private static PerseusPanel m_panel;
    /**
     * Scratch list overwritten by every getPagesForParam and getPagesForPage call; nothing reads
     * it afterwards.
     */
    private static ArrayList<SubcoreBasePage> m_pageList;

    /**
     * Pass and fail totals count comparisons against the expected result, so a test expected to
     * FAIL that does fail adds to the passed count.
     */
    private static int m_numPassedTests = 0;
    private static int m_numFailedTests = 0;
    private static ArrayList<String> m_failedTests = new ArrayList<>();
    /**
     * Log buffer returned by getResult; runNextTest and summarizeResults each replace it, so it
     * only ever holds the latest test or the summary.
     */
    private static StringBuilder m_sb;
    // tracking visited pages and params of generated tests
    private static ArrayList<SubcoreBasePage> m_pageListTracker = null;
    /**
     * Page names taken from output conditions of the current generated test, exactly as written in
     * the XML; null outside a generated test run.
     */
    private static Set<String> m_visitedPagesTracker = null;
    /**
     * Param names taken from output conditions of the current generated test;
     * reportUnvisitedParams looks names up here with case-sensitive contains.
     */
    private static Set<String> m_visitedParamsTracker = null;

    // error/warning summary tracking
    private static List<String> m_errorDetails = new ArrayList<>();
    /**
     * Messages logged while the current test expects FAIL; together with m_errorDetails these
     * accumulate across all tests until reset and feed the final summary.
     */
    private static List<String> m_warningDetails = new ArrayList<>();
    /**
     * Set only for the duration of runTest so logError can tell whether a failure was expected;
     * null at all other times, including during generation.
     */
    private static PerseusTest m_currentTest = null;

    /**
     * Perseus test error codes
     * Format: [Perseus-CODE] MESSAGE
     * Output format: "\\[Perseus-XXX\\] ..." where XXX is the 3-digit code
     */
    private enum PerseusError {
        /**
         * Each constant pairs a three-digit code with a fixed message; logError prints the two and
         * appends any caller context after them.
         */
        INPUT_PARAM_VALUE("100", "Input condition must have a param and value"),
        PARAM_NOT_FOUND_ON_ANY_PAGE("101", "Param not found on any page"),
        PARAM_NOT_FOUND_ON_PAGE("102", "Param not found"),
        INPUT_COND_FAILED("103", "Input condition failed"),
        INPUT_COND_FAILED_PAGE("104", "Input condition failed for page"),
        OUTPUT_PARAM_AND_PAGE("105", "Output condition can only have a param or page, not both"),
        OUTPUT_MISSING_PARAM_OR_PAGE("106", "Output condition must have either a param or page"),
        NO_COMPONENT_FOR_PARAM("107", "No component found for param"),
        OUTPUT_COND_CHECK_FAILED("108", "Output condition check failed for param"),
        PAGE_NOT_FOUND("109", "Page not found"),
        UNSUPPORTED_COMPONENT("110", "Unsupported component type"),
        ENABLE_COND_FAILED("111", "Enable condition check failed"),
        VISIBLE_COND_FAILED("112", "Visible condition check failed"),
        STATE_COND_FAILED("113", "State condition check failed"),
        VALUE_COND_FAILED("114", "Value condition check failed"),
        RANGE_COND_FAILED("115", "Range condition check failed"),
        GENERATE_TEST_FAILED("116", "Test generation failed"),
        PAGE_NOT_TESTED("117", "Page not tested by any output condition"),
        PARAM_NOT_TESTED("118", "Param not tested by any output condition");

        private final String code;
        private final String message;

        PerseusError(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String code() {
            return code;
        }

        public String message() {
            return message;
        }

        /**
         * Returns code and message (e.g., "100: Message")
         */
        @Override
        public String toString() {
            return code + ": " + message;
        }
    }

    /**
     * Entry point for both modes; the work is posted with invokeLater so it executes on the Swing
     * event thread after events already queued, and the enable flag and mode are read when the
     * runnable executes, not when it is posted. Each call runs at most one test.
     */
    public static void runNextTestOrGenTests(PerseusPanel panel) {
        SwingUtilities.invokeLater(() -> {
            // A disabled feature flag or a cleared mode turns the queued call into a no-op, so
            // reset before the runnable executes cancels it.
            if (!ParamMgr.isEnablePerseus() || m_mode == null) return;

            switch (m_mode) {
                case GENERATE_TESTS:
                    generateTests(panel);
                    break;
                case RUN_NORMAL:
                case RUN_WITHOUT_EXIT:
                    runNextTest(panel);
                    break;
                // Any other mode value is ignored.
                default:
                    break;
            }
        });
    }

    /**
     * Runs the single test at m_counter against the given panel, records its outcome and advances
     * the counter; callers invoke it once per test.
     */
    private static void runNextTest(PerseusPanel panel) {
        if (m_mode == null && (m_mode != PerseusDialog.RunPerseusMode.RUN_NORMAL || m_mode != PerseusDialog.RunPerseusMode.RUN_WITHOUT_EXIT)) return;

        // Without a loaded test list there is nothing to run, and the counters stay untouched.
        if (m_perseusTests == null) return;

        // All tests already ran, so extra calls after the last test change nothing.
        if (m_counter >= m_perseusTests.size()) return;

        m_panel = panel;
        // A fresh buffer per test discards the previous test's log, so the caller must read
        // getResult before triggering the next test.
        m_sb = new StringBuilder();
        // Status is the comparison of actual against expected, not the raw outcome; a test whose
        // conditions fail but whose expected result is FAIL returns true here.
        boolean status = runTest(m_counter);
        if (status) {
            m_numPassedTests += 1;
        } else {
            m_numFailedTests += 1;
            // The formatted failure line is kept for printFailedTests to list at the end.
            m_failedTests.add(getFailedTestInfo(m_counter));
        }

        // Advances even on failure, so one broken test never blocks the ones after it.
        m_counter++;
    }

    private static boolean runTest(int index) {
        PerseusTest perseusTest = m_perseusTests.get(index);
        return runTest(perseusTest);
    }

    /**
     * Runs one test and returns whether its outcome matched the expected result, writing a framed
     * block of log lines around the work.
     */
    private static boolean runTest(PerseusTest perseusTest) {
        // Set before anything can log, so failures from inputs and outputs are already classified
        // as errors or warnings by logError.
        m_currentTest = perseusTest;
        sbappend("------------------------------------------------------ ");
        sbappend("Running Test ID: " + perseusTest.getId() + ", Name: " + perseusTest.getName());
        // Trackers must exist before executeTest so markVisited can record conditions, and they
        // are cleared right after so the next test starts without them.
        initTrackers(perseusTest);
        boolean result = executeTest(perseusTest);
        clearTrackers();

        sbappend("Expected Result: " + perseusTest.getExpectedResult());
        sbappend("Actual Result: " + (result ? "PASS" : "FAIL"));
        // Example: expected "fail" and result false gives actual "FAIL", which equalsIgnoreCase
        // matches, so status is true and the test counts as passed.
        boolean status = compareResults(perseusTest.getExpectedResult(), result);
        sbappend("Test Result: " + (status ? "PASS" : "FAIL"));

        sbappend("------------------------------------------------------ ");
        sbappend("\n");
        // Cleared so that messages logged later, such as during generation, go to the error list
        // rather than being judged against a finished test.
        m_currentTest = null;

        return status;
    }

    /**
     * Creates the buffer on first use so logging works even when no test has started, for example
     * while generating XML; every entry ends with a newline.
     */
    private static void sbappend(String str) {
        if(m_sb == null) m_sb = new StringBuilder();
        m_sb.append(str);
        m_sb.append("\n");
    }

    /**
     * Writes totals and the error, warning and failure lists into a new buffer, discarding the
     * last test's log; m_perseusTests must still be set.
     */
    public static void summarizeResults() {
        m_sb = new StringBuilder();
        sbappend("");
        sbappend("------------------------------------------------------ ");
        sbappend("Total Tests: " + m_perseusTests.size());
        sbappend("Passed Tests: " + m_numPassedTests);
        sbappend("Failed Tests: " + m_numFailedTests);
        sbappend("------------------------------------------------------ ");
        printFailedTests();
    }

    /**
     * Emits the error list, then warnings, then failed-test lines, each block only when non-empty
     * and closed by a separator line.
     */
    private static void printFailedTests() {

        if (!m_errorDetails.isEmpty()) {
            sbappend("ERROR Summary:");
            for (String err : m_errorDetails) {
                sbappend(err);
            }
            sbappend("------------------------------------------------------ ");
        }

        if (!m_warningDetails.isEmpty()) {
            sbappend("WARNING Summary:");
            for (String warn : m_warningDetails) {
                sbappend(warn);
            }
            sbappend("------------------------------------------------------ ");
        }

        if (!m_failedTests.isEmpty()) {
            for (String test : m_failedTests) {
                sbappend(test);
            }
            sbappend("------------------------------------------------------ ");
        }

        // The closing failure marker appears only for unexpected errors or failed comparisons; a
        // run that produced warnings alone, from tests expected to fail, ends without it.
        if (!m_errorDetails.isEmpty() || !m_failedTests.isEmpty()) {
            sbappend("ERROR: Perseus Test(s) Failed");
        }
    }

    /**
     * Builds the summary line for a failed test, adding the page name only when the test names a
     * page.
     */
    private static String getFailedTestInfo(int index) {
        PerseusTest test = m_perseusTests.get(index);
        return "ERROR: Failed Test ID: " + test.getId() + ", Name: " + test.getName() + (Strings.isValid(test.getPage()) ? ", Page: " + test.getPage() : "");
    }

    /**
     * Returns the runner to its initial state for a new batch; the panel, page scratch list and
     * trackers are not touched here, since the next run or generate call sets the panel again.
     */
    public static void reset() {
        m_perseusTests = null;
        m_mode = null;
        m_outFilePath = null;
        m_counter = 0;
        m_numPassedTests = 0;
        m_numFailedTests = 0;
        m_failedTests.clear();
        m_sb = null;
        m_errorDetails.clear();
        m_warningDetails.clear();
    }

    /**
     * Returns the buffer's text; m_sb is null after reset until something is logged, so this must
     * follow at least one run, summary or generation.
     */
    public static String getResult() {
        return m_sb.toString();
    }

    /**
     * Compares case-insensitively against "PASS" or "FAIL"; expectedResult must be non-null, and
     * any other word never matches, so such a test always counts as failed.
     */
    private static boolean compareResults(String expectedResult, boolean actualResult) {
        String actualResultStr = actualResult ? "PASS" : "FAIL";
        return expectedResult.equalsIgnoreCase(actualResultStr);
    }

    // get pages for the given SLR if provided, else get pages for all SLRs
    // return the pages that contain the given param
    private static ArrayList<SubcoreBasePage> getPagesForParam(String param, String slr) {

        // The cast assumes a subcore panel; every caller checks isPerseusSubcorePanel first.
        PerseusSubcorePanel subcorePanel = (PerseusSubcorePanel) m_panel;

        if (Strings.isValid(slr)) {
            // The SLR string must be a decimal integer, since Integer.parseInt throws
            // NumberFormatException otherwise.
            m_pageList = subcorePanel.getPages(Integer.parseInt(slr));
        } else {
            m_pageList = subcorePanel.getPages();
        }

        ArrayList<SubcoreBasePage> subcoreBasePages = new ArrayList<>();
        for (SubcoreBasePage subcoreBasePage : m_pageList) {
            // A page qualifies when it exposes a gui parameter of exactly this name, so one param
            // may resolve to several pages.
            if (subcoreBasePage.getSubcoreGuiParam(param) != null) {
                subcoreBasePages.add(subcoreBasePage);
            }
        }
        return subcoreBasePages;
    }

    // get pages for the given SLR if provided, else get pages for all SLRs
    // return the pages that match the given page
    private static ArrayList<SubcoreBasePage> getPagesForPage(String page, String slr) {
        // Same panel cast and SLR handling as getPagesForParam.
        PerseusSubcorePanel subcorePanel = (PerseusSubcorePanel) m_panel;

        if (Strings.isValid(slr)) {
            m_pageList = subcorePanel.getPages(Integer.parseInt(slr));
        } else {
            m_pageList = subcorePanel.getPages();
        }

        ArrayList<SubcoreBasePage> subcoreBasePages = new ArrayList<>();
        for (SubcoreBasePage subcoreBasePage : m_pageList) {
            // Page names match ignoring case, and every page with that name is returned, so
            // duplicate names give duplicate checks.
            if (subcoreBasePage.getName().equalsIgnoreCase(page)) {
                subcoreBasePages.add(subcoreBasePage);
            }
        }
        return subcoreBasePages;
    }

    /**
     * Input conditions run first and the first failing one ends the test as failed without
     * checking any outputs, since outputs would describe a state that was never reached.
     */
    private static boolean executeTest(PerseusTest perseusTest) {
        if (!runInputConditions(perseusTest)) {
            return false;
        }

        return runOutputConditions(perseusTest);
    }

    /**
     * Applies every input condition in order, stopping at the first failure; that failure produces
     * two log entries, the specific error from the condition and then code 103 naming the param.
     */
    private static boolean runInputConditions(PerseusTest perseusTest) {
        sbappend("");
        sbappend("*** Running input conditions ***");
        for (PerseusTestCondition condition : perseusTest.getInputConditions()) {
            if (!runInputCondition((PerseusTestInputCondition) condition)) {
                logError(PerseusError.INPUT_COND_FAILED,
                        Strings.isValid(condition.getParam()) ? "param=" + condition.getParam() : "");
                return false;
            }
        }
        sbappend("");
        return true;
    }

    /**
     * Validates the condition, then applies the value through the path for the current panel kind;
     * returns false on the first problem.
     */
    private static boolean runInputCondition(PerseusTestInputCondition condition) {
        String param = condition.getParam();
        String value = condition.getValue();

        // Both param and value are required regardless of page or SLR, so a condition missing
        // either fails before any panel lookup.
        if (!Strings.isValid(param) || !Strings.isValid(value)) {
            // erroneous input
            // not dependent on page or SLR
            logError(PerseusError.INPUT_PARAM_VALUE,
                    "param=" + param + ", value=" + value);
            return false;
        }

        String slr = condition.getSlr();

        // When the panel is neither an xgui nor a subcore panel, no value is set and the condition
        // still counts as passed.
        if (isPerseusXguiPanel()) {
            return runInputConditionForPerseusXguiPanel(param, value, slr);
        } else if (isPerseusSubcorePanel()) {
            // The value is written to every page that has the param, for example twice when the
            // same param appears on two pages, and the loop stops at the first page that fails.
            ArrayList<SubcoreBasePage> subcoreBasePages = getPagesForParam(param, slr);
            if (!HCollectionUtils.isValid(subcoreBasePages)) {
                logError(PerseusError.PARAM_NOT_FOUND_ON_ANY_PAGE,
                        "param=" + param + (Strings.isValid(slr) ? ", slr=" + slr : ""));
                return false;
            } else {
                for (SubcoreBasePage subcoreBasePage : subcoreBasePages) {
                    if (!runInputConditionForPage(subcoreBasePage, param, value, slr)) {
                        logError(PerseusError.INPUT_COND_FAILED_PAGE,
                                "param=" + param +
                                        ", page=" + subcoreBasePage.getName() +
                                        (Strings.isValid(slr) ? ", slr=" + slr : ""));
                        return false;
                    }
                }
            }
        }

        sbappend("");
        return true;
    }

    /**
     * Sets one param on an xgui panel by writing the value into the model behind its widget, keyed
     * by the name the model uses rather than the short param name from the test.
     */
    private static boolean runInputConditionForPerseusXguiPanel(String param, String value, String slr) {
        PerseusXguiPanel xguiPanel = (PerseusXguiPanel) m_panel;
        sbappend("Running input condition for param " + param + ", value = " + value + (Strings.isValid(slr) ? ", slr: " + slr : ""));
        
        // get components for the param from PerseusXguiPanel
        PerseusComponentCollection componentCollection = xguiPanel.getActualComponentsForParam(param);
        // A null or empty collection means no widget on the panel maps to this param.
        if (componentCollection == null || componentCollection.isEmpty()) {
            logError(PerseusError.PARAM_NOT_FOUND_ON_ANY_PAGE,
                    "param=" + param);
            return false;
        }

        try {
            // take the first component
            JComponent component = componentCollection.getEntries().get(0).getComponent();

            // set the param value based on component type
            if (component instanceof HACGCCheckBox checkBox) {
                // for checkbox, set the boolean value
                // use the guiParam's actual parameter name (from XML), not the simplified param name
                String actualParamName = checkBox.getGuiComponent().getXMLParam().getName();
                checkBox.getModel().setParamValue(actualParamName, value);
            } else if (component instanceof HACGCCheckableGroupBox checkableGroupBox) {
                // for checkable group box, set the checkbox value
                // use the guiParam's actual parameter name (from XML), not the simplified param name
                HACGCCheckBox checkBox = checkableGroupBox.getCheckBox();
                String actualParamName = checkBox.getGuiComponent().getXMLParam().getName();
                checkBox.getModel().setParamValue(actualParamName, value);
            } else if (component instanceof HACGCComboBox comboBox) {
                // for combo box, set value through JModel
                // use the guiParam's actual parameter name (from XML), not the simplified param name
                String actualParamName = comboBox.getGuiComponent().getXMLParam().getName();
                comboBox.getJModel().setParamValue(actualParamName, value);
            } else if (component instanceof HACGCComboBoxRenderer.HACGCComboBoxWrapper comboBoxWrapper) {
                // for combo box wrapper, set value through JModel
                // use the guiParam's actual parameter name (from XML), not the simplified param name
                String actualParamName = comboBoxWrapper.getGuiComponent().getXMLParam().getName();
                comboBoxWrapper.getJModel().setParamValue(actualParamName, value);
            } else if (component instanceof HACGCTextField textField) {
                // for text field, set value through model
                // use the guiParam's actual parameter name (from XML), not the simplified param name
                String actualParamName = textField.getXPGGuiComponent().getXMLParam().getName();
                textField.getModel().setParamValue(actualParamName, value);
            } else if (component instanceof HACGCExtendedTextField extendedTextField) {
                // for extended text field, set value through model
                // use the guiParam's actual parameter name (from XML), not the simplified param name
                String actualParamName = extendedTextField.getXPGGuiComponent().getXMLParam().getName();
                extendedTextField.getModel().setParamValue(actualParamName, value);
            } else if (component instanceof HACGCBitStringEditor bitStringEditor) {
                // for bit string editor, set value through model
                // use the guiParam's actual parameter name (from XML), not the simplified param name
                String actualParamName = bitStringEditor.getXPGGuiComponent().getXMLParam().getName();
                bitStringEditor.getModel().setParamValue(actualParamName, value);
            } else if (component instanceof HACGCRadioGroup radioGroup) {
                // for radio group, set value through model
                // use the gui component's name, not the simplified param name
                String actualParamName = radioGroup.getGuiComponent().getName();
                radioGroup.getModel().setParamValue(actualParamName, value);
            } else {
                // for unsupported components
                logError(PerseusError.UNSUPPORTED_COMPONENT,
                        "widget=" + component.getClass().getSimpleName());
                return false;
            }
        } catch (Exception e) {
            logError(PerseusError.INPUT_COND_FAILED,
                    "param=" + param +
                    ", exception=" + stripQuotesAndDollarSign(e));
            return false;
        }

        sbappend("");
        return true;
    }

    /**
     * Sets the param value on one subcore page through its gui parameter object and refreshes the
     * page.
     */
    private static boolean runInputConditionForPage(SubcoreBasePage subcoreBasePage, String param, String value, String slr) {
        sbappend("Running input condition for param " + param + ", value = " + value +
                ", on page: " + subcoreBasePage.getName() + (Strings.isValid(slr) ? ", slr: " + slr : ""));

        SubcoreGuiParameter subcoreGuiParameter = subcoreBasePage.getSubcoreGuiParam(param);
        // Returns false with code 102 when the page has no gui parameter of that name.
        if (subcoreGuiParameter == null) {
            logError(PerseusError.PARAM_NOT_FOUND_ON_PAGE,
                    "param=" + param +
                            ", page=" + subcoreBasePage.getName() +
                            (Strings.isValid(slr) ? ", slr=" + slr : ""));
            return false;
        }

        // The raw string from the test goes straight to the parameter; revalidate and repaint then
        // ask Swing to redo layout and painting for the page.
        subcoreGuiParameter.setParamValue(value);
        subcoreBasePage.revalidate();
        subcoreBasePage.repaint();
        sbappend("");

        return true;
    }

    /**
     * Checks every output condition and returns false if any failed or, for generated tests, if
     * something was left untested.
     */
    private static boolean runOutputConditions(PerseusTest perseusTest) {
        sbappend("");
        sbappend("*** Checking output conditions ***");
        boolean result = true;

        for (PerseusTestCondition condition : perseusTest.getOutputConditions()) {
            PerseusTestOutputCondition outputCondition = (PerseusTestOutputCondition) condition;
            // The condition runs before the && so it is evaluated and logged even after an earlier
            // failure; for example false from an earlier condition plus true here gives true &&
            // false, still false.
            result = runOutputCondition(outputCondition) && result;
            // Recorded whether the condition passed or not; coverage only cares that the page or
            // param was named.
            markVisited(perseusTest, outputCondition);
        }
        sbappend("");

        // Only generated tests can be turned from pass to fail here, by pages or params missing
        // from their conditions.
        result = reportUnvisited(perseusTest, result);

        return result;
    }

    /**
     * Dispatches one output condition, which must name exactly one of a param or a page.
     */
    private static boolean runOutputCondition(PerseusTestOutputCondition condition) {
        String param = condition.getParam();
        String page = condition.getPage();
        String slr = condition.getSlr();

        boolean result = true;
        if (Strings.isValid(param) && Strings.isValid(page)) {
            logError(PerseusError.OUTPUT_PARAM_AND_PAGE,
                    "param=" + param + ", page=" + page);
            result = false;
        } else if (Strings.isValid(param)) {
            result = runOutputConditionForParam(condition, param, slr);
        } else if (Strings.isValid(page)) {
            // Page conditions are only evaluated on subcore panels; on any other panel they leave
            // the result true without checking anything.
            if (isPerseusSubcorePanel()) {
                result = runOutputConditionForPage(condition, page, slr);
            }
        } else {
            // erroneous output
            logError(PerseusError.OUTPUT_MISSING_PARAM_OR_PAGE, null);
            result = false;
        }
        return result;
    }

    /**
     * Checks a param on the xgui panel directly, or on every subcore page that has it; on any
     * other panel kind it returns true without checking.
     */
    private static boolean runOutputConditionForParam(PerseusTestOutputCondition condition, String param, String slr) {
        boolean result = true;
        if (isPerseusXguiPanel()) {
            return runOutputConditionForPerseusXguiPanel(condition, param, slr);
        } else if (isPerseusSubcorePanel()) {
            ArrayList<SubcoreBasePage> subcoreBasePages = getPagesForParam(param, slr);
            if (!HCollectionUtils.isValid(subcoreBasePages)) {
                logError(PerseusError.PARAM_NOT_FOUND_ON_ANY_PAGE, "param=" + param + (Strings.isValid(slr) ? ", slr=" + slr : ""));
                result = false;
            } else {
                for (SubcoreBasePage subcoreBasePage : subcoreBasePages) {
                    // Every matching page is checked and logged even after one fails, with the
                    // results ANDed.
                    result = runOutputConditionForParamOnPage(subcoreBasePage, condition, param, slr) && result;
                }
            }
        }
        sbappend("");
        return result;
    }

    /**
     * Checks all widgets bound to a param on one page, returning false at the first widget that
     * fails.
     */
    private static boolean runOutputConditionForParamOnPage(SubcoreBasePage subcoreBasePage, PerseusTestOutputCondition condition, String param, String slr) {

        String pageName = subcoreBasePage.getPageName();
        // The tamper averaging-samples param is skipped before anything is logged and counts as
        // passed, matching generation, which never writes a condition for it.
        if (isTamperVoltageAveragingSamplesParam(pageName, param)) {
            return true;
        }

        sbappend("Checking output condition for param " + param + ", on page: " + subcoreBasePage.getName() + (Strings.isValid(slr) ? ", slr: " + slr : ""));

        // The collection is expected to be non-null here; an empty one means the page has the
        // parameter but no widget for it.
        PerseusComponentCollection components = subcoreBasePage.getActualComponentsForParam(param);

        if (components.isEmpty()) {
            logError(PerseusError.NO_COMPONENT_FOR_PARAM,
                    "param=" + param +
                            ", page=" + subcoreBasePage.getName() +
                            (Strings.isValid(slr) ? ", slr=" + slr : ""));
            return false;
        }

        boolean result = true;

        for (PerseusComponentCollection.Entry entry : components.getEntries()) {
            JComponent component = entry.getComponent();
            PerseusParamContainer.ComponentType componentType = entry.getType();
            // Text fields on the Clocking page holding a min:max frequency range are skipped, as
            // generation also skips them.
            if (isClockingFreqMHzRangeParam(pageName, param, component)) {
                continue;
            }
            // verifyComponent receives the running result and ANDs it into its own, and the outer
            // && keeps it false once any widget has failed.
            result = verifyComponent(component, condition, componentType, result) && result;
            // Stops at the first failing widget, so later widgets for the same param are neither
            // checked nor bordered, and logs code 108 with the widget kind and page.
            if (!result) {
                logError(PerseusError.OUTPUT_COND_CHECK_FAILED,
                        "param=" + param +
                                ", widget=" + getWidgetType(component, componentType) +
                                ", page=" + subcoreBasePage.getName() +
                                (Strings.isValid(slr) ? ", slr=" + slr : ""));
                return false;
            }
        }

        if (!result) {
            takeScreenCapture(subcoreBasePage, condition, param);
        }

        sbappend("");
        return result;
    }

    /**
     * Checks a param on an xgui panel, unwrapping each composite widget to the Swing control whose
     * state is compared.
     */
    private static boolean runOutputConditionForPerseusXguiPanel(PerseusTestOutputCondition condition, String param, String slr) {
        PerseusXguiPanel xguiPanel = (PerseusXguiPanel) m_panel;

        sbappend("Checking output condition for param " + param + (Strings.isValid(slr) ? ", slr: " + slr : ""));

        // get components for the param from PerseusXguiPanel
        PerseusComponentCollection components = xguiPanel.getActualComponentsForParam(param);
        // A null or empty collection fails with code 107, as no widget maps to the param.
        if (components == null || components.isEmpty()) {
            logError(PerseusError.NO_COMPONENT_FOR_PARAM,
                    "param=" + param + (Strings.isValid(slr) ? ", slr=" + slr : ""));
            return false;
        }

        boolean result = true;
        // Unlike the page path, failures do not stop this loop; every widget is checked and the
        // results are ANDed.
        for (PerseusComponentCollection.Entry entry : components.getEntries()) {
            JComponent component = entry.getComponent();
            PerseusParamContainer.ComponentType componentType = entry.getType();

            try {
                // handle each component type
                if (component instanceof HACGCCheckBox hacgcCheckBox) {
                    // Checkbox wrappers are reduced to their inner JCheckBox so verifyComponent
                    // takes its checkbox branch.
                    JCheckBox checkBox = hacgcCheckBox.getCheckBox();
                    result = verifyComponent(checkBox, condition, componentType, result) && result;
                } else if (component instanceof HACGCCheckableGroupBox hacgcCheckableGroupBox) {
                    JCheckBox checkBox = hacgcCheckableGroupBox.getCheckBox().getCheckBox();
                    result = verifyComponent(checkBox, condition, componentType, result) && result;
                } else if (component instanceof HACGCComboBox hacgcComboBox) {
                    // Both combo types are JComboBox subclasses and are passed unchanged, so
                    // verifyComponent dispatches them to their own verifyComboBox overloads.
                    JComboBox<?> comboBox = hacgcComboBox;
                    result = verifyComponent(comboBox, condition, componentType, result) && result;
                } else if (component instanceof HACGCComboBoxRenderer.HACGCComboBoxWrapper hacgcComboBoxWrapper) {
                    JComboBox<?> comboBox = hacgcComboBoxWrapper;
                    result = verifyComponent(comboBox, condition, componentType, result) && result;
                } else if (component instanceof HACGCExtendedTextField hacgcExtendedTextField) {
                    // Text wrappers pass their inner HTextField, which is what verifyTextField
                    // reads text and state from.
                    HTextField textField = hacgcExtendedTextField.getTextField();
                    result = verifyComponent(textField, condition, componentType, result) && result;
                } else if (component instanceof HACGCBitStringEditor hacgcBitStringEditor) {
                    // Bit string editors and radio groups are passed whole, because
                    // verifyComponent has branches for those types themselves.
                    result = verifyComponent(hacgcBitStringEditor, condition, componentType, result) && result;
                } else if (component instanceof HACGCTextField hacgcTextField) {
                    HTextField textField = hacgcTextField.getTextField();
                    result = verifyComponent(textField, condition, componentType, result) && result;
                } else if (component instanceof HACGCRadioGroup hacgcRadioGroup) {
                    result = verifyComponent(hacgcRadioGroup, condition, componentType, result) && result;
                } else {
                    // unsupported component type
                    logError(PerseusError.UNSUPPORTED_COMPONENT,
                            "widget=" + component.getClass().getSimpleName());
                    return false;
                }
            } catch (Exception e) {
                logError(PerseusError.OUTPUT_COND_CHECK_FAILED,
                        "param=" + param +
                        ", exception=" + stripQuotesAndDollarSign(e));
                return false;
            }
        }

        sbappend("");
        return result;
    }

    /**
     * Checks a page-level condition on every page with that name, failing with code 109 when none
     * exists.
     */
    private static boolean runOutputConditionForPage(PerseusTestOutputCondition condition, String page, String slr) {
        boolean result = true;
        ArrayList<SubcoreBasePage> subcoreBasePages = getPagesForPage(page, slr);
        if (!HCollectionUtils.isValid(subcoreBasePages)) {
            logError(PerseusError.PAGE_NOT_FOUND,
                    "page=" + page + (Strings.isValid(slr) ? ", slr=" + slr : ""));
            result = false;
        } else {
            for (SubcoreBasePage subcoreBasePage : subcoreBasePages) {
                result = runOutputConditionForPageOnPage(subcoreBasePage, page, condition, slr) && result;
            }
        }
        sbappend("");
        return result;
    }

    private static boolean runOutputConditionForPageOnPage(SubcoreBasePage subcoreBasePage, String page, PerseusTestOutputCondition condition, String slr) {
        // Only the visible attribute is compared for pages; value, enabled, state and range on a
        // page condition are not read.
        sbappend("Checking output condition for page " + page + (Strings.isValid(slr) ? ", slr: " + slr : ""));
        boolean result = true;
        result = validateVisible(condition.getVisible(), subcoreBasePage.isEnabled()); // SubcoreBasePage is enabled when visible
        return result;
    }

    /**
     * Resets the widget's border, then dispatches on its runtime type to the matching check and
     * ANDs the outcome with the incoming result.
     */
    private static boolean verifyComponent(JComponent component, PerseusTestOutputCondition condition,
                                           PerseusParamContainer.ComponentType componentType, boolean result) {
        // The normal border is applied first so a widget that passes shows green, while a failing
        // check replaces it with the error border afterwards.
        component.setBorder(getNormalBorder());

        // The first matching instanceof wins, so the order of these branches decides which check a
        // widget gets; keep it in mind when adding types.
        if (component instanceof HACGCComboBox) {
            result = verifyComboBox(condition, (HACGCComboBox) component, componentType) && result;
        } else if (component instanceof HACGCComboBoxRenderer.HACGCComboBoxWrapper) {
            result = verifyComboBox(condition, (HACGCComboBoxRenderer.HACGCComboBoxWrapper) component, componentType) && result;
        } else if (component instanceof HComboBox || component instanceof CellHelpers.ComboImpl) {
            result = verifyCombobox(condition, (JComboBox) component, componentType) && result;
        } else if (component instanceof HACGCBitStringEditor) {
            ((HACGCBitStringEditor) component).getTextField().setBorder(getNormalBorder());
            result = verifyTextField(condition, (HACGCBitStringEditor) component, componentType) && result;
        } else if (component instanceof HTextField) {
            result = verifyTextField(condition, (HTextField) component, componentType) && result;
        } else if (component instanceof HCheckBox || component instanceof JCheckBox) {
            result = verifyCheckBox(condition, (JCheckBox) component, componentType) && result;
        } else if (component instanceof HLabel) {
            result = verifyLabel(condition, (HLabel) component, componentType) && result;
        } else if (component instanceof SubcoreRadioGroup) {
            result = verifyRadioGroup(condition, (SubcoreRadioGroup) component, componentType) && result;
        } else if (component instanceof HACGCRadioGroup) {
            result = verifyRadioGroup(condition, (HACGCRadioGroup) component, componentType) && result;
        } else if (component instanceof MMIPeripheralTable.MMIPeripheralRadioButton) {
            result = verifyRadioButton(condition, (MMIPeripheralTable.MMIPeripheralRadioButton) component, componentType) && result;
        } else if (component instanceof HRadioButton) {
            logInfo("Ignoring HRadioButton " + componentType.toString());
            result = true;
        } else {
            // unsupported component type
            logError(PerseusError.UNSUPPORTED_COMPONENT,
                    "widget=" + component.getClass().getSimpleName());
            result = false;
        }
        return result;
    }

    private static void takeScreenCapture(SubcoreBasePage subcoreBasePage, PerseusTestCondition condition, String param) {
    }

    /**
     * An empty expectation skips the check and passes; otherwise Boolean.parseBoolean treats only
     * "true", in any case, as true, so "yes" expects a disabled widget.
     */
    private static boolean validateEnabled(String enabled, boolean actualEnabled) {
        if (Strings.isValid(enabled)) {
            boolean result =  actualEnabled == Boolean.parseBoolean(enabled);
            sbappend("Condition enabled : " + enabled + ", Actual enabled : " + actualEnabled + ", Result : " + getPassFail(result));
            // The FAIL comparison is equivalent to result being false, and the failure goes to
            // logError as code 111.
            if (getPassFail(result).equals("FAIL")) {
                logError(PerseusError.ENABLE_COND_FAILED,
                        "expected=" + enabled + ", actual=" + actualEnabled);
            }
            return result;
        }
        return true;
    }

    /**
     * Same rule as validateEnabled for visibility: "TRUE" expects visible, any other non-empty
     * text expects hidden, and an empty one passes.
     */
    private static boolean validateVisible(String visible, boolean actualVisible) {
        if (Strings.isValid(visible)) {
            boolean result = actualVisible == Boolean.parseBoolean(visible);
            sbappend("Condition visible : " + visible + ", Actual visible : " + actualVisible + ", Result : " + getPassFail(result));
            if (getPassFail(result).equals("FAIL")) {
                logError(PerseusError.VISIBLE_COND_FAILED,
                        "expected=" + visible + ", actual=" + actualVisible);
            }
            return result;
        }
        return true;
    }

    /**
     * State must equal the derived state exactly and case-sensitively, so "error" never matches
     * "ERROR".
     */
    private static boolean validateState(String state, String actualState) {
        if (Strings.isValid(state)) {
            boolean result =  state.equals(actualState);
            sbappend("Condition state : " + state + ", Actual state : " + actualState + ", Result : " + getPassFail(result));
            if (getPassFail(result).equals("FAIL")) {
                logError(PerseusError.STATE_COND_FAILED,
                        "expected=" + state + ", actual=" + actualState);
            }
            return result;
        }
        return true;
    }

    /**
     * Exact, case-sensitive string comparison; a null actual value fails any non-empty
     * expectation.
     */
    private static boolean validateValue(String expectedValue, String actualValue) {
        if (Strings.isValid(expectedValue)) {
            boolean result = expectedValue.equals(actualValue);
            sbappend("Condition value : " + expectedValue + ", Actual value : " + actualValue + ", Result : " + getPassFail(result));
            if (getPassFail(result).equals("FAIL")) {
                logError(PerseusError.VALUE_COND_FAILED,
                        "expected=" + expectedValue + ", actual=" + actualValue);
            }
            return result;
        }
        return true;
    }

    // entire range (or subset) must match
    // strings are comma-separated
    private static boolean validateRange(String expectedValue, String actualValue) {
        // Each expected item must appear among the actual items; order and extra actual items do
        // not matter. Example: expected "A, B" becomes "A,B", split to [A, B]; actual "A, B, C, "
        // becomes "A,B,C," and split drops the trailing empty, giving [A, B, C]; both are found,
        // so it passes, while "A,D" fails at D. All whitespace is removed, even inside items, on
        // both sides alike.
        if (Strings.isValid(expectedValue)) {
            boolean result = true;
            String[] expectedValues = expectedValue.trim().replaceAll("\\s+", "").split(",");
            String[] actualValues = actualValue.trim().replaceAll("\\s+", "").split(",");

            for (String expected : expectedValues) {
                boolean found = false;
                for (String actual : actualValues) {
                    if (expected.equals(actual)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    result = false;
                    // The first missing item already decides the result, so the scan stops there.
                    break;
                }
            }

            sbappend("Condition range : " + expectedValue + ", Actual value : " + actualValue + ", Result : " + getPassFail(result));
            if (getPassFail(result).equals("FAIL")) {
                logError(PerseusError.RANGE_COND_FAILED,
                        "expected=" + expectedValue + ", actual=" + actualValue);
            }
            return result;
        }
        return true;
    }

    // error state is derived from the foreground color
    private static String getState(Color color) {
        // A widget without a foreground colour counts as normal.
        if (color == null) {
            return STATE_NORMAL;
        }
        // Only a colour equal to the table error text colour counts as an error; every other
        // colour, however reddish, is NORMAL.
        return color.equals(getErrorColor()) ? STATE_ERROR : STATE_NORMAL;
    }

    /**
     * Builds the widget label used in logs and generated XML comments; types not listed yield an
     * empty base, and table cell widgets get an editor or renderer suffix.
     */
    private static String getWidgetType(JComponent component, PerseusParamContainer.ComponentType componentType) {
        String widgetType = "";
        if (component instanceof HComboBox || component instanceof HTextField || component instanceof CellHelpers.ComboImpl
                || component instanceof HACGCComboBox || component instanceof HACGCTextField || component instanceof HACGCExtendedTextField
                || component instanceof HACGCComboBoxRenderer.HACGCComboBoxWrapper || component instanceof HACGCBitStringEditor) {
            // The outer test only groups the dropdown and text types; the inner test picks which
            // of the two labels applies.
            if (component instanceof HComboBox || component instanceof CellHelpers.ComboImpl || component instanceof HACGCComboBox || component instanceof HACGCComboBoxRenderer.HACGCComboBoxWrapper) {
                widgetType = "Dropdown";
            } else if (component instanceof HTextField || component instanceof HACGCTextField || component instanceof HACGCExtendedTextField || component instanceof HACGCBitStringEditor) {
                widgetType = "TextField";
            }
        } else if (component instanceof HCheckBox || component instanceof JCheckBox || component instanceof HACGCCheckBox || component instanceof HACGCCheckableGroupBox) {
            widgetType = "CheckBox";
        } else if (component instanceof HLabel) {
            widgetType = "Label";
        } else if (component instanceof SubcoreRadioGroup || component instanceof HACGCRadioGroup) {
            widgetType = "RadioGroup";
        }
        if (componentType.equals(PerseusParamContainer.ComponentType.CELLEDITOR)) {
            widgetType += " (Table-Cell Editor)";
        } else if (componentType.equals(PerseusParamContainer.ComponentType.CELLRENDERER)) {
            widgetType += " (Table-Cell Renderer)";
        }
        return widgetType;
    }

    private static boolean isDefaultComponent(PerseusParamContainer.ComponentType componentType) {
        // DEFAULT marks a widget placed directly on the page rather than inside a table cell.
        return componentType.equals(PerseusParamContainer.ComponentType.DEFAULT);
    }

    /**
     * Renderer entries receive the value, enabled, visible and state checks, and DEFAULT widgets
     * receive those plus range.
     */
    private static boolean isDefaultOrRendererComponent(PerseusParamContainer.ComponentType componentType) {
        return isDefaultComponent(componentType) || componentType.equals(PerseusParamContainer.ComponentType.CELLRENDERER);
    }

    /**
     * Editor entries receive only the range check, built from the combo's choices, and DEFAULT
     * widgets also get it.
     */
    private static boolean isDefaultOrEditorComponent(PerseusParamContainer.ComponentType componentType) {
        return isDefaultComponent(componentType) || componentType.equals(PerseusParamContainer.ComponentType.CELLEDITOR);
    }

    /**
     * Joins every model item with ", " including a trailing separator; items A and B give "A, B,
     * ", which validateRange tolerates and the generators trim.
     */
    private static String getComboBoxRange(JComboBox comboBox) {
        int count = comboBox.getModel().getSize();
        StringBuilder comboxboxRange = new StringBuilder();
        for (int i = 0; i < count; i++) {
            comboxboxRange.append(comboBox.getModel().getElementAt(i).toString()).append(", ");
        }
        return comboxboxRange.toString();
    }

    /**
     * Checks a plain combo box; its value comes from the selected item, so the selection must be
     * non-null, and its range from every item in the model.
     */
    private static boolean verifyCombobox(PerseusTestOutputCondition condition, JComboBox comboBox,
                                          PerseusParamContainer.ComponentType componentType) {
        boolean result = true;
        sbappend("GUI Widget Type : " + getWidgetType(comboBox, componentType));
        if (isDefaultOrRendererComponent(componentType)) {
            result = validateValue(condition.getValue(), comboBox.getSelectedItem().toString()) && result;
            result = validateEnabled(condition.getEnabled(), comboBox.isEnabled()) && result;
            result = validateVisible(condition.getVisible(), comboBox.isVisible()) && result;
            result = validateState(condition.getState(), getState(comboBox.getForeground())) && result;
        }
        if (isDefaultOrEditorComponent(componentType)) {
            result = validateRange(condition.getRange(), getComboBoxRange(comboBox)) && result;
        }
        // Any failed check marks the combo with the thick error border.
        if (!result) {
            comboBox.setBorder(getErrorBorder());
        }
        return result;
    }

    /**
     * Same checks for HACGCComboBox, but the value comes from getValue and the range from the
     * bound XML parameter's string range instead of the model's items.
     */
    private static boolean verifyComboBox(PerseusTestOutputCondition condition, HACGCComboBox comboBox,
                                          PerseusParamContainer.ComponentType componentType) {
        boolean result = true;
        sbappend("GUI Widget Type : " + getWidgetType(comboBox, componentType));
        if (isDefaultOrRendererComponent(componentType)) {
            result = validateValue(condition.getValue(), comboBox.getValue()) && result;
            result = validateEnabled(condition.getEnabled(), comboBox.isEnabled()) && result;
            result = validateVisible(condition.getVisible(), comboBox.isVisible()) && result;
            result = validateState(condition.getState(), getState(comboBox.getForeground())) && result;
        }
        if (isDefaultOrEditorComponent(componentType)) {
            result = validateRange(condition.getRange(), comboBox.getGuiComponent().getXMLParam().getStringRange()) && result;
        }
        if (!result) {
            comboBox.setBorder(getErrorBorder());
        }
        return result;
    }

    /**
     * Same as the HACGCComboBox overload for the wrapper used in table cells, reading value and
     * range from the wrapper's gui component.
     */
    private static boolean verifyComboBox(PerseusTestOutputCondition condition, HACGCComboBoxRenderer.HACGCComboBoxWrapper comboBox,
                                          PerseusParamContainer.ComponentType componentType) {
        boolean result = true;
        sbappend("GUI Widget Type : " + getWidgetType(comboBox, componentType));
        if (isDefaultOrRendererComponent(componentType)) {
            result = validateValue(condition.getValue(), comboBox.getValue()) && result;
            result = validateEnabled(condition.getEnabled(), comboBox.isEnabled()) && result;
            result = validateVisible(condition.getVisible(), comboBox.isVisible()) && result;
            result = validateState(condition.getState(), getState(comboBox.getForeground())) && result;
        }
        if (isDefaultOrEditorComponent(componentType)) {
            result = validateRange(condition.getRange(), comboBox.getGuiComponent().getXMLParam().getStringRange()) && result;
        }
        if (!result) {
            comboBox.setBorder(getErrorBorder());
        }
        return result;
    }

    /**
     * Text fields have no range check, and editor-type entries pass without any check or log line.
     */
    private static boolean verifyTextField(PerseusTestOutputCondition condition, HTextField textField,
                                           PerseusParamContainer.ComponentType componentType) {
        boolean result = true;
        if (isDefaultOrRendererComponent(componentType)) {
            sbappend("GUI Widget Type : " + getWidgetType(textField, componentType));
            result = validateValue(condition.getValue(), textField.getText()) && result;
            result = validateEnabled(condition.getEnabled(), textField.isEnabled()) && result;
            result = validateVisible(condition.getVisible(), textField.isVisible()) && result;
            result = validateState(condition.getState(), getState(textField.getForeground())) && result;
        }
        if (!result) {
            textField.setBorder(getErrorBorder());
        }
        return result;
    }

    /**
     * The bit string editor's enabled check reads whether its text field is editable, while
     * visibility and state come from the editor itself.
     */
    private static boolean verifyTextField(PerseusTestOutputCondition condition, HACGCBitStringEditor bitStringEditor,
                                           PerseusParamContainer.ComponentType componentType) {
        boolean result = true;
        if (isDefaultOrRendererComponent(componentType)) {
            sbappend("GUI Widget Type : " + getWidgetType(bitStringEditor, componentType));
            result = validateValue(condition.getValue(), bitStringEditor.getTextField().getText()) && result;
            result = validateEnabled(condition.getEnabled(), bitStringEditor.getTextField().isEditable()) && result;
            result = validateVisible(condition.getVisible(), bitStringEditor.isVisible()) && result;
            result = validateState(condition.getState(), getState(bitStringEditor.getForeground())) && result;
        }
        if (!result) {
            bitStringEditor.setBorder(getErrorBorder());
        }
        return result;
    }

    /**
     * Labels get the same four checks as text fields, with the label's text as the value.
     */
    private static boolean verifyLabel(PerseusTestOutputCondition condition, HLabel label, PerseusParamContainer.ComponentType componentType) {
        boolean result = true;
        if (isDefaultOrRendererComponent(componentType)) {
            sbappend("GUI Widget Type : " + getWidgetType(label, componentType));
            result = validateValue(condition.getValue(), label.getText()) && result;
            result = validateEnabled(condition.getEnabled(), label.isEnabled()) && result;
            result = validateVisible(condition.getVisible(), label.isVisible()) && result;
            result = validateState(condition.getState(), getState(label.getForeground())) && result;
        }
        if (!result) {
            label.setBorder(getErrorBorder());
        }
        return result;
    }

    /**
     * Checks a checkbox's selection, enabled and visible flags; state is not checked, matching
     * generation, which writes no state for checkboxes.
     */
    private static boolean verifyCheckBox(PerseusTestOutputCondition condition, JCheckBox checkBox,
                                          PerseusParamContainer.ComponentType componentType) {
        boolean result = true;
        if (isDefaultOrRendererComponent(componentType)) {
            sbappend("GUI Widget Type : " + getWidgetType(checkBox, componentType));
            String expectedValue = condition.getValue();
            if (Strings.isValid(expectedValue)) {
                // allow true/1 and false/0 values interchangeably
                if (expectedValue.equalsIgnoreCase("true") || expectedValue.equalsIgnoreCase("1")) {
                    expectedValue = "true";
                } else if (expectedValue.equalsIgnoreCase("false") || expectedValue.equalsIgnoreCase("0")) {
                    expectedValue = "false";
                }
                result = validateValue(expectedValue, String.valueOf(checkBox.isSelected())) && result;
            }
            result = validateEnabled(condition.getEnabled(), checkBox.isEnabled()) && result;
            result = validateVisible(condition.getVisible(), checkBox.isVisible()) && result;
        }

        // Bordered checkboxes draw their own colour border, and its error flag is set from the
        // result on every check, including passing ones.
        if (checkBox instanceof HCheckBoxWithBorder hCheckBoxWithBorder) {
            hCheckBoxWithBorder.setDrawColorBorder(true);
            hCheckBoxWithBorder.setError(!result);
        }

        if (!result) {
            checkBox.setBorder(getErrorBorder());
        }
        return result;
    }

    /**
     * Radio groups are only checked as DEFAULT widgets; table-cell entries pass untouched.
     */
    private static boolean verifyRadioGroup(PerseusTestOutputCondition condition, SubcoreRadioGroup radioGroup,
                                            PerseusParamContainer.ComponentType componentType) {
        boolean result = true;
        if (isDefaultComponent(componentType)) {
            sbappend("GUI Widget Type : " + getWidgetType(radioGroup, componentType));
            result = validateValue(condition.getValue(), radioGroup.getValue()) && result;
            result = validateEnabled(condition.getEnabled(), radioGroup.isEnabled()) && result;
            result = validateVisible(condition.getVisible(), radioGroup.isVisible()) && result;
        }
        if (!result) {
            radioGroup.setBorder(getErrorBorder());
        }
        return result;
    }

    /**
     * Same checks for HACGCRadioGroup: value, enabled and visible, with no state.
     */
    private static boolean verifyRadioGroup(PerseusTestOutputCondition condition, HACGCRadioGroup radioGroup,
                                            PerseusParamContainer.ComponentType componentType) {
        boolean result = true;
        if (isDefaultComponent(componentType)) {
            sbappend("GUI Widget Type : " + getWidgetType(radioGroup, componentType));
            result = validateValue(condition.getValue(), radioGroup.getValue()) && result;
            result = validateEnabled(condition.getEnabled(), radioGroup.isEnabled()) && result;
            result = validateVisible(condition.getVisible(), radioGroup.isVisible()) && result;
        }
        if (!result) {
            radioGroup.setBorder(getErrorBorder());
        }
        return result;
    }

    /**
     * Verifies a peripheral radio button only when the condition's value names this button's
     * peripheral; the button then must be selected as well.
     */
    private static boolean verifyRadioButton(PerseusTestOutputCondition condition, MMIPeripheralTable.MMIPeripheralRadioButton radioButton,
                                             PerseusParamContainer.ComponentType componentType) {
        boolean result = true;
        // Buttons for other peripherals pass without checks, so one condition can list every
        // button in a group while only the matching one is checked.
        if (isMMIPeripheralRadioButton(condition, radioButton)) {
            return result;
        }
        if (isDefaultOrRendererComponent(componentType)) {
            sbappend("GUI Widget Type : " + getWidgetType(radioButton, componentType));
            // The value check and the selected flag are combined, so a matching but unselected
            // button fails with only the value comparison logged.
            result = validateValue(condition.getValue(), radioButton.getMMIPeripheral().getEnableParamValue()) && radioButton.isSelected() && result;
            result = validateEnabled(condition.getEnabled(), radioButton.isEnabled()) && result;
            result = validateVisible(condition.getVisible(), radioButton.isVisible()) && result;
        }
        if (!result) {
            radioButton.setBorder(getErrorBorder());
        }
        return result;
    }

    /**
     * Shared by getState and getErrorBorder, so a widget detected as ERROR and a failing widget's
     * border use the same colour.
     */
    private static Color getErrorColor() {
        return HColorUtils.getTableErrorTextColor();
    }

    private static Border getErrorBorder() {
        // The border is five pixels thick, wide enough to be seen on small widgets.
        return BorderFactory.createLineBorder(getErrorColor(), 5);
    }

    private static Border getNormalBorder() {
        return BorderFactory.createLineBorder(Color.GREEN, 5);
    }

    private static Border getDebugBorder() {
        return BorderFactory.createLineBorder(Color.BLUE, 5);
    }

    private static String getPassFail(boolean result) {
        return result ? "PASS" : "FAIL";
    }

    /**
     * Builds XML from the given panel and writes it to m_outFilePath; m_panel must be set first
     * because generation reads it.
     */
    private static void generateTests(PerseusPanel panel) {
        if (m_mode == null && m_mode != PerseusDialog.RunPerseusMode.GENERATE_TESTS) return;

        m_panel = panel;
        generateTestXML();
    }

    /**
     * Writes with Files.writeString, which creates or truncates the file; failures log code 116,
     * and an unset path writes nothing.
     */
    private static void generateTestXML() {
        String xml = generateTestXMLContent();
        if (Strings.isValid(m_outFilePath)) {
            try {
                Files.writeString(Path.of(m_outFilePath), xml);
                sbappend("Done writing test cases to: " + m_outFilePath);
            } catch (Exception e) {
                logError(PerseusError.GENERATE_TEST_FAILED, stripQuotesAndDollarSign(e));
            }
        }
    }

    /**
     * Builds the whole tests document, numbering tests consecutively across sections. Example: two
     * SLRs of three pages each give ids 0 and 1 for the per-SLR page visibility tests, then ids 2
     * to 7 for the per-page param tests.
     */
    private static String generateTestXMLContent() {
        StringBuilder xml = new StringBuilder();
        xml.append("<tests>\n");
        int testId = 0;
        // The multi-SLR panel is tested first so it gets the per-SLR generation rather than the
        // single-list subcore path.
        if (m_panel instanceof CustomizePSMultiSlrHybridPanel) {
            CustomizePSMultiSlrHybridPanel panel = (CustomizePSMultiSlrHybridPanel) m_panel;
            int numSlrs = panel.getNumSlrs();

            // 1. generate tests for all pages
            for (int slr = 0; slr < numSlrs; slr++) {
                ArrayList<SubcoreBasePage> pages = panel.getPages(slr);
                testId = genTestForPages(xml, testId, pages, String.valueOf(slr));
            }

            // 2. generate tests for all pages and their params
            for (int slr = 0; slr < numSlrs; slr++) {
                ArrayList<SubcoreBasePage> pages = panel.getPages(slr);
                testId = genTestsForPageParams(pages, xml, testId, String.valueOf(slr));
            }
        } else if (isPerseusSubcorePanel()) {
            PerseusSubcorePanel subcorePanel = (PerseusSubcorePanel) m_panel;
            ArrayList<SubcoreBasePage> pages = subcorePanel.getPages();
            testId = genTestForPages(xml, testId, pages, null);
            testId = genTestsForPageParams(pages, xml, testId, null);
        } else if (isPerseusXguiPanel()) {
            PerseusXguiPanel xguiPanel = (PerseusXguiPanel) m_panel;
            testId = genTestForXguiPanel(xml, testId, xguiPanel);
        } else {
            // Unsupported panels still yield an empty tests element, alongside a logged code 116.
            logError(PerseusError.GENERATE_TEST_FAILED,
                    "Unsupported panel type for test generation: " + m_panel.getClass().getSimpleName());
        }

        xml.append("</tests>");
        return xml.toString();
    }

    /**
     * Writes the opening test tag and returns the next id; append(testId++) writes the current id
     * and leaves the incremented one, so id 4 is written and 5 returned.
     */
    private static int getTestTag(StringBuilder xml, int testId, SubcoreBasePage page, String slr) {
        xml.append("\t<test id=\"").append(testId++);
        String slrText = slr != null ? " - SLR: " + slr : "";
        // No page means a visibility test over many pages; a page means a params test, and its
        // name becomes the page attribute that runs later use to prune trackers.
        if (page == null) {
            xml.append("\" name=\"Perseus Page Visibility Test").append(slrText).append("\"");
        } else {
            String pageName = sanctifyForXml(page.getName());
            xml.append("\" name=\"Perseus Page Params Test").append(slrText).append("\"");
            xml.append(" page=\"").append(pageName).append("\"");
        }
        // The generated flag makes a later run enable coverage tracking for this test.
        xml.append(" generated=\"true\"");
        xml.append(">\n");
        return testId;
    }

    /**
     * One test per call with a condition for each page's visibility and no input conditions.
     */
    private static int genTestForPages(StringBuilder xml, int testId, ArrayList<SubcoreBasePage> pages, String slr) {
        testId = getTestTag(xml, testId, null, slr);
        xml.append("\t\t<inputConditions></inputConditions>\n");
        xml.append("\t\t<outputConditions>\n");

        for (SubcoreBasePage page : pages) {
            generatePageTestConditions(xml, page, slr);
        }

        xml.append("\t\t</outputConditions>\n");
        xml.append("\t</test>\n");
        return testId;
    }

    private static void generatePageTestConditions(StringBuilder xml, SubcoreBasePage page, String slr) {
        // in case the pageName contains ampersand, treat it as part of XML markup
        xml.append("\t\t\t<condition page=\"").append(sanctifyForXml(page.getName())).append("\"");
        xml.append(" visible=\"").append(page.isEnabled()).append("\""); // SubcoreBasePage is enabled when visible
        if (Strings.isValid(slr)) {
            xml.append(" slr=\"").append(slr).append("\"");
        }
        xml.append("/>\n");
    }

    /**
     * One test per page, each listing conditions for all of the page's params.
     */
    private static int genTestsForPageParams(ArrayList<SubcoreBasePage> pages, StringBuilder xml, int
            testId, String slr) {
        for (SubcoreBasePage page : pages) {
            testId = getTestTag(xml, testId, page, slr);
            xml.append("\t\t<inputConditions></inputConditions>\n");
            xml.append("\t\t<outputConditions>\n");
            HashSet<SubcoreGuiParameter> allParams = page.getAllParams();
            ArrayList<SubcoreGuiParameter> allParamsList = new ArrayList<>(allParams);
            // Sorted case-insensitively by name so output order is stable between runs rather than
            // following HashSet iteration.
            allParamsList.sort((o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
            for (SubcoreGuiParameter param : allParamsList) {
                generateParamTestConditions(xml, page, param.getName(), slr);
            }

            xml.append("\t\t</outputConditions>\n");
            xml.append("\t</test>\n");
        }
        return testId;
    }

    /**
     * Writes conditions for each widget bound to a param; a param with several widgets may yield
     * several condition elements.
     */
    private static void generateParamTestConditions(StringBuilder xml, SubcoreBasePage page, String param, String slr) {
        PerseusComponentCollection components = page.getActualComponentsForParam(param);
        if (components.isEmpty()) {
            return;
        }

        PerseusComponentCollection comboEditorRendererComponents = new PerseusComponentCollection();
        for (PerseusComponentCollection.Entry entry : components.getEntries()) {
            JComponent component = entry.getComponent();
            PerseusParamContainer.ComponentType componentType = entry.getType();
            String pageName = page.getName();

            // Standalone combos get their own condition, while table editor and renderer combos
            // are gathered and merged into one condition after the loop.
            if (component instanceof JComboBox) {
                if (isDefaultComponent(componentType)) {
                    generateComboBoxConditions(xml, ((JComboBox) component), param, pageName, componentType, slr);
                } else if (componentType.equals(PerseusParamContainer.ComponentType.CELLEDITOR) || componentType.equals(PerseusParamContainer.ComponentType.CELLRENDERER)) {
                    comboEditorRendererComponents.add(component, componentType);
                }
            } else if (component instanceof HTextField) {
                generateTextFieldConditions(xml, ((HTextField) component), param, pageName, componentType, slr);
            } else if (component instanceof JCheckBox) {
                generateCheckBoxConditions(xml, ((JCheckBox) component), param, pageName, componentType, slr);
            } else if (component instanceof HLabel) {
                generateLabelConditions(xml, ((HLabel) component), param, pageName, componentType, slr);
            } else if (component instanceof SubcoreRadioGroup) {
                generateRadioGroupConditions(xml, ((SubcoreRadioGroup) component), param, pageName, componentType, slr);
            }
        }

        // Merged only when at least one table combo was found.
        if (!comboEditorRendererComponents.isEmpty()) {
            generateComboBoxConditions(xml, comboEditorRendererComponents, param, page.getName(), slr);
        }
    }

    /**
     * Writes one condition from a single combo, adding current value attributes for DEFAULT or
     * renderer types and its range for DEFAULT or editor types.
     */
    private static void generateComboBoxConditions(StringBuilder xml, JComboBox comboBox, String param,
                                                   String pageName, PerseusParamContainer.ComponentType componentType, String slr) {
        xml.append("\t\t\t<condition param=\"").append(sanctifyForXml(param)).append("\""); // in case the param name contains ampersand
        if (isDefaultOrRendererComponent(componentType)) {
            xml.append(" enabled=\"").append(comboBox.isEnabled()).append("\"");
            xml.append(" visible=\"").append(comboBox.isVisible()).append("\"");
            // The selected item must be non-null here, as toString is called on it.
            xml.append(" value=\"").append(sanctifyForXml(comboBox.getSelectedItem().toString())).append("\""); // in case value contains ampersand
            String state = getState(comboBox.getForeground());
            xml.append(" state=\"").append(state).append("\"");
        }
        if (isDefaultOrEditorComponent(componentType)) {
            // Trimming turns "A, B, " into "A, B,", which validateRange reads back as A and B.
            xml.append(" range=\"").append(sanctifyForXml(getComboBoxRange(comboBox).trim())).append("\""); // in case range contains ampersand
        }
        if (Strings.isValid(slr)) {
            xml.append(" slr=\"").append(slr).append("\"");
        }
        xml.append("/>");
        // The page name goes into an XML comment after the element so readers can see where the
        // param lives without it becoming an attribute.
        xml.append("  <!--page=\"").append(pageName).append("\"").append("-->\n");
    }

    /**
     * Combines the renderer's value attributes and the editor's range into a single condition,
     * each entry adding its attributes in collection order.
     */
    private static void generateComboBoxConditions(StringBuilder xml, PerseusComponentCollection components, String param,
                                                   String pageName, String slr) {
        xml.append("\t\t\t<condition param=\"").append(sanctifyForXml(param)).append("\""); // in case param name contains ampersand

        // combine the attributes of all editor/renderer components into one condition
        for (PerseusComponentCollection.Entry entry : components.getEntries()) {
            JComponent component = entry.getComponent();
            PerseusParamContainer.ComponentType componentType = entry.getType();
            if (isDefaultOrRendererComponent(componentType)) {
                xml.append(" enabled=\"").append(component.isEnabled()).append("\"");
                xml.append(" visible=\"").append(component.isVisible()).append("\"");
                xml.append(" value=\"").append(sanctifyForXml(((JComboBox) component).getSelectedItem().toString())).append("\""); // in case value contains ampersand
                String state = getState(component.getForeground());
                xml.append(" state=\"").append(state).append("\"");
            }
            if (isDefaultOrEditorComponent(componentType)) {
                xml.append(" range=\"").append(sanctifyForXml(getComboBoxRange((JComboBox) component).trim())).append("\""); // in case range contains ampersand
            }
        }
        if (Strings.isValid(slr)) {
            xml.append(" slr=\"").append(slr).append("\"");
        }
        xml.append("/>");
        xml.append("  <!--page=\"").append(pageName).append("\"").append("-->\n");
    }

    /**
     * Skips the same Clocking and Tamper params the runner skips, so generated tests never check
     * them; editor-type text fields produce nothing.
     */
    private static void generateTextFieldConditions(StringBuilder xml, HTextField textField, String param, String pageName, PerseusParamContainer.ComponentType componentType, String slr) {
        if (isClockingFreqMHzRangeParam(pageName, param, textField)) {
            return;
        }

        if (isTamperVoltageAveragingSamplesParam(pageName, param)) {
            return;
        }

        if (isDefaultOrRendererComponent(componentType)) {
            xml.append("\t\t\t<condition param=\"").append(sanctifyForXml(param)).append("\""); // in case param name contains ampersand
            xml.append(" enabled=\"").append(textField.isEnabled()).append("\"");
            xml.append(" visible=\"").append(textField.isVisible()).append("\"");
            xml.append(" value=\"").append(sanctifyForXml(textField.getText())).append("\""); // in case value contains ampersand
            String state = getState(textField.getForeground());
            xml.append(" state=\"").append(state).append("\"");
            if (Strings.isValid(slr)) {
                xml.append(" slr=\"").append(slr).append("\"");
            }
            xml.append("/>");
            xml.append("  <!--page=\"").append(pageName).append("\"").append("-->\n");
        }
    }

    /**
     * Value is written as true or false from the selection, and no state attribute is included,
     * matching verifyCheckBox.
     */
    private static void generateCheckBoxConditions(StringBuilder xml, JCheckBox checkBox, String param, String pageName, PerseusParamContainer.ComponentType componentType, String slr) {
        if (isDefaultOrRendererComponent(componentType)) {
            xml.append("\t\t\t<condition param=\"").append(sanctifyForXml(param)).append("\""); // in case param name contains ampersand
            xml.append(" enabled=\"").append(checkBox.isEnabled()).append("\"");
            xml.append(" visible=\"").append(checkBox.isVisible()).append("\"");
            xml.append(" value=\"").append(checkBox.isSelected()).append("\"");
            if (Strings.isValid(slr)) {
                xml.append(" slr=\"").append(slr).append("\"");
            }
            xml.append("/>");
            xml.append("  <!--page=\"").append(pageName).append("\"").append("-->\n");
        }
    }

    /**
     * Label conditions mirror text field ones, with the label's text as value.
     */
    private static void generateLabelConditions(StringBuilder xml, HLabel label, String param, String pageName, PerseusParamContainer.ComponentType componentType, String slr) {
        if (isDefaultOrRendererComponent(componentType)) {
            xml.append("\t\t\t<condition param=\"").append(sanctifyForXml(param)).append("\""); // in case param name contains ampersand
            xml.append(" enabled=\"").append(label.isEnabled()).append("\"");
            xml.append(" visible=\"").append(label.isVisible()).append("\"");
            xml.append(" value=\"").append(sanctifyForXml(label.getText())).append("\""); // in case value contains ampersand
            String state = getState(label.getForeground());
            xml.append(" state=\"").append(state).append("\"");
            if (Strings.isValid(slr)) {
                xml.append(" slr=\"").append(slr).append("\"");
            }
            xml.append("/>");
            xml.append("  <!--page=\"").append(pageName).append("\"").append("-->\n");
        }
    }

    /**
     * Writes value, enabled and visible for radio groups with no state attribute, matching
     * verifyRadioGroup.
     */
    private static void generateRadioGroupConditions(StringBuilder xml, SubcoreRadioGroup radioGroup, String param, String pageName, PerseusParamContainer.ComponentType componentType, String slr) {
        if (isDefaultOrRendererComponent(componentType)) {
            xml.append("\t\t\t<condition param=\"").append(sanctifyForXml(param)).append("\""); // in case param name contains ampersand
            xml.append(" enabled=\"").append(radioGroup.isEnabled()).append("\"");
            xml.append(" visible=\"").append(radioGroup.isVisible()).append("\"");
            xml.append(" value=\"").append(sanctifyForXml(radioGroup.getValue())).append("\""); // in case value contains ampersand
            if (Strings.isValid(slr)) {
                xml.append(" slr=\"").append(slr).append("\"");
            }
            xml.append("/>");
            xml.append("  <!--page=\"").append(pageName).append("\"").append("-->\n");
        }
    }

    /**
     * Writes an XML comment naming the widget, then its condition; the suffix label's text, when
     * present, is appended as a trailing comment about bit length.
     */
    private static void generateHACGCBitStringEditorCondition(StringBuilder xml, HACGCBitStringEditor bitStringEditor, String paramName, PerseusParamContainer.ComponentType componentType) {
        xml.append("\t\t\t<!-- ").append(getWidgetType(bitStringEditor, componentType)).append(": ").append(bitStringEditor.getXPGGuiComponent().getDisplayName()).append(" -->\n");
        // Stays empty unless the suffix label exists and the component type reads values.
        String bitLengthComment = "";
        xml.append("\t\t\t\t<condition param=\"").append(sanctifyForXml(paramName)).append("\"");

        if (isDefaultOrRendererComponent(componentType)) {
            xml.append(" enabled=\"").append(bitStringEditor.isEnabled()).append("\"");
            xml.append(" visible=\"").append(bitStringEditor.isVisible()).append("\"");
            String value = bitStringEditor.getTextField().getText();
            xml.append(" value=\"").append(sanctifyForXml(value)).append("\"");
            String state = getState(bitStringEditor.getTextField().getForeground());
            xml.append(" state=\"").append(state).append("\"");
            // add bit length information if available
            if (bitStringEditor.getSuffixLabel() != null) {
                String bitLength = bitStringEditor.getSuffixLabel().getText();
                bitLengthComment = " <!-- bit length: " + bitLength + " -->";
            }
        }
        xml.append("/>").append(bitLengthComment).append("\n");
    }

    // replace ampersands with XML-friendly markup by treating it as part of the markup
    private static String sanctifyForXml(String text) {
        // Only '&' is rewritten, so "A&B" becomes "A&amp;B" and other characters pass unchanged;
        // text must be non-null.
        if (text.contains("&")) {
            text = text.replace("&", "&amp;");
        }
        return text;
    }

    /**
     * Sets up coverage tracking only for generated tests with a panel set; otherwise the trackers
     * stay null from the previous clearTrackers and reportUnvisited skips coverage entirely.
     */
    private static void initTrackers(PerseusTest perseusTest) {
        if (perseusTest.isGenerated() && m_panel != null) {
            if (isPerseusSubcorePanel()) {
                PerseusSubcorePanel subcorePanel = (PerseusSubcorePanel) m_panel;
                // Copies the page list so pruning below never changes the panel's own list.
                m_pageListTracker = subcorePanel.getPages() != null ? new ArrayList<>(subcorePanel.getPages()) : new ArrayList<>();
                m_visitedPagesTracker = new HashSet<>();
                // A test naming a page keeps only pages with that name, ignoring case, so params
                // elsewhere are not reported as untested.
                if (perseusTest.getPage() != null && !perseusTest.getPage().isEmpty()) {
                    m_visitedParamsTracker = new HashSet<>();
                    // prune pages not applicable for the test
                    ArrayList<SubcoreBasePage> filteredPages = new ArrayList<>();
                    for (SubcoreBasePage p : m_pageListTracker) {
                        if (p.getName().equalsIgnoreCase(perseusTest.getPage())) {
                            filteredPages.add(p);
                        }
                    }
                    m_pageListTracker = filteredPages;
                } else {
                    m_visitedParamsTracker = new HashSet<>();
                }
            } else {
                // Non-subcore panels get empty trackers, so reporting finds nothing to flag and
                // only this warning line is logged.
                m_pageListTracker = new ArrayList<>();
                m_visitedPagesTracker = new HashSet<>();
                m_visitedParamsTracker = new HashSet<>();
                sbappend("WARNING: Cannot get pages, panel is not a PerseusSubcorePanel");
            }
        }
    }

    /**
     * Called right after executeTest so a later non-generated test never sees the previous test's
     * trackers.
     */
    private static void clearTrackers() {
        m_pageListTracker = null;
        m_visitedPagesTracker = null;
        m_visitedParamsTracker = null;
    }

    /**
     * Records names as written in the condition; reporting compares them case-sensitively with the
     * panel's names, unlike the case-insensitive page lookup used while checking.
     */
    private static void markVisited(PerseusTest perseusTest, PerseusTestOutputCondition outputCondition) {
        if (perseusTest.isGenerated() && m_visitedPagesTracker != null && Strings.isValid(outputCondition.getPage())) {
            m_visitedPagesTracker.add(outputCondition.getPage());
        }
        if (perseusTest.isGenerated() && m_visitedParamsTracker != null && Strings.isValid(outputCondition.getParam())) {
            m_visitedParamsTracker.add(outputCondition.getParam());
        }
    }

    /**
     * Tests without a page are page-visibility tests and are audited for untested pages; tests
     * with a page are audited for untested params.
     */
    private static boolean reportUnvisited(PerseusTest perseusTest, boolean result) {
        if (perseusTest.isGenerated() && m_pageListTracker != null && m_visitedPagesTracker != null && m_visitedParamsTracker != null) {
            if (!Strings.isValid(perseusTest.getPage())) {
                result = reportUnvisitedPages(result);
            } else {
                result = reportUnvisitedParams(result);
            }
        }
        return result;
    }

    private static boolean reportUnvisitedPages(boolean result) {
        // Every tracked page absent from the conditions logs code 117 and fails the test.
        for (SubcoreBasePage page : m_pageListTracker) {
            String pageName = page.getName();
            if (!m_visitedPagesTracker.contains(pageName)) {
                logError(PerseusError.PAGE_NOT_TESTED,
                        "page=" + pageName);
                result = false;
            }
        }
        return result;
    }

    /**
     * Audits only params whose widgets the generator would emit a condition for, applying the same
     * skips, so a generated test that covers them passes.
     */
    private static boolean reportUnvisitedParams(boolean result) {
        for (SubcoreBasePage page : m_pageListTracker) {
            for (SubcoreGuiParameter subcoreGuiParameter : page.getAllParams()) {
                String param = subcoreGuiParameter.getName();

                PerseusComponentCollection components = page.getActualComponentsForParam(param);
                if (components.isEmpty()) {
                    continue;
                }
                String pageName = page.getName();

                for (PerseusComponentCollection.Entry entry : components.getEntries()) {

                    JComponent component = entry.getComponent();
                    PerseusParamContainer.ComponentType componentType = entry.getType();

                    if (isClockingFreqMHzRangeParam(pageName, param, component)) {
                        continue;
                    }

                    if (isTamperVoltageAveragingSamplesParam(pageName, param)) {
                        continue;
                    }

                    // generateParamTestConditions() only handles these UI widgets for output conditions
                    if (component instanceof JComboBox ||
                            (component instanceof HTextField && isDefaultOrRendererComponent(componentType)) ||
                            (component instanceof JCheckBox && isDefaultOrRendererComponent(componentType)) ||
                            (component instanceof HLabel && isDefaultOrRendererComponent(componentType)) ||
                            (component instanceof SubcoreRadioGroup && isDefaultOrRendererComponent(componentType))) {
                        if (!m_visitedParamsTracker.contains(param)) {
                            logError(PerseusError.PARAM_NOT_TESTED,
                                    "param=" + param + ", page=" + page.getName());
                            result = false;
                        }
                        // One qualifying widget settles the param, so each param is reported at
                        // most once per page.
                        break;
                    }
                }
            }
        }
        return result;
    }

    // Skip generating test or skip test for clocking "Freq(MHz)" field that specifies "min:max" range
    private static boolean isClockingFreqMHzRangeParam(String pageName, String param, JComponent component) {
        // Example: page "clocking", param "clk_FreqMHz" and text "100:200" match and are skipped;
        // the same field holding "100" has no colon and is checked normally; non-text widgets
        // never match.
        boolean match = pageName.equalsIgnoreCase("Clocking") &&
                param.toUpperCase().contains("FREQMHZ") &&
                (component instanceof HTextField textField && textField.getText().contains(":"));
        if (match) {
            logInfo("Ignoring Clocking page param " + param + " for range");
        }
        return match;
    }

    private static boolean isTamperVoltageAveragingSamplesParam(String pageName, String param) {
        // Matches on the Tamper page, ignoring case, for any param whose upper-cased name contains
        // the averaging-samples token; the condition is skipped.
        boolean match = pageName.equalsIgnoreCase("Tamper") &&
                param.toUpperCase().contains("SMON_VOLTAGE_AVERAGING_SAMPLES");
        if (match) {
            logInfo("Ignoring Tamper page param " + param);
        }
        return match;
    }

    private static boolean isMMIPeripheralRadioButton( PerseusTestOutputCondition condition,
            MMIPeripheralTable.MMIPeripheralRadioButton radioButton) {
        // True means skip: the condition's value, compared ignoring case, names another
        // peripheral; the condition's value must be non-null here.
        boolean match = ! condition.getValue().equalsIgnoreCase(radioButton.getMMIPeripheral().getEnableParamValue());
        if (match) {
            logInfo("Ignoring MMI Peripheral radio button " + radioButton.getMMIPeripheral().getName());
        }
        return match;
    }

    /**
     * Logs informational message
     */
    private static void logInfo(String message) {
        // Info lines go only into the running log, never into the summary lists.
        sbappend("INFO: " + message);
    }

    /**
     * Logs error with standard format [Perseus-CODE] Message
     * If current test is expected to FAIL, logs as WARNING instead
     */
    private static void logError(PerseusError error, String context) {
        // check if current test is expected to FAIL
        boolean isExpectedFail = m_currentTest != null &&
                "FAIL".equalsIgnoreCase(m_currentTest.getExpectedResult());

        String level = isExpectedFail ? "WARNING: " : "ERROR: ";
        // The doubled backslashes put a literal backslash before each bracket; code 101 with
        // context "param=x" gives "ERROR: \[Perseus-101\] Param not found on any page , param=x".
        String msg = level + "\\[Perseus-" + error.code() + "\\] " + error.message() +
                     (context != null ? " , " + context : "");

        sbappend(msg);

        // Expected failures go to the warning list, so they never add the final failure marker in
        // printFailedTests.
        if (isExpectedFail) {
            m_warningDetails.add(msg);
        } else {
            m_errorDetails.add(msg);
        }
    }

    /**
     * Removes double quotes and dollar signs from the exception message before it enters a log
     * line; the regex "\\$" matches a literal dollar, and a null message yields an empty string.
     */
    private static String stripQuotesAndDollarSign(Exception e) {
        if (e.getMessage() != null) {
            return e.getMessage().replaceAll("\"", "").replaceAll("\\$", "");
        }
        return "";
    }

    private static boolean isPerseusSubcorePanel() {
        // True for the page-based panel that the page lookups and trackers cast to.
        return m_panel instanceof PerseusSubcorePanel;
    }

    private static boolean isPerseusXguiPanel() {
        return m_panel instanceof PerseusXguiPanel;
    }

    // generate a single test case for PerseusXguiPanel (no pages)
    private static int genTestForXguiPanel(StringBuilder xml, int testId, PerseusXguiPanel xguiPanel) {
        xml.append("\t<test id=\"").append(testId++);
        xml.append("\" name=\"Perseus Test\" generated=\"true\">\n");
        xml.append("\t\t<inputConditions></inputConditions>\n");
        xml.append("\t\t<outputConditions>\n");

        // traverse through PerseusXguiPanel structure to extract the params
        Map<String, List<PerseusComponentCollection.Entry>> paramToComponentsMap = getAllComponentsAndParamsFromXguiPanel(xguiPanel);

        // generate conditions for each param
        for (Map.Entry<String, List<PerseusComponentCollection.Entry>> entry : paramToComponentsMap.entrySet()) {
            String paramName = entry.getKey();
            List<PerseusComponentCollection.Entry> componentEntries = entry.getValue();
            generateXguiParamTestCondition(xml, paramName, componentEntries);
        }

        xml.append("\t\t</outputConditions>\n");
        xml.append("\t</test>\n");
        return testId;
    }

    /**
     * Groups the collected widgets by the same model name the input path writes to; widgets of
     * other types get no name and are dropped.
     */
    private static Map<String, List<PerseusComponentCollection.Entry>> getAllComponentsAndParamsFromXguiPanel(PerseusXguiPanel xguiPanel) {
        // param name -> list of components (for multi-widget params)
        Map<String, List<PerseusComponentCollection.Entry>> paramToComponentsMap = new HashMap<>();

        List<PerseusComponentCollection.Entry> allComponents = getAllComponentsFromXguiPanel(xguiPanel);

        // extract param names from components and group by param name
        for (PerseusComponentCollection.Entry entry : allComponents) {
            JComponent component = entry.getComponent();
            String paramName = null;

            if (component instanceof HACGCCheckBox checkBox) {
                paramName = checkBox.getGuiComponent().getXMLParam().getName();
            } else if (component instanceof HACGCCheckableGroupBox groupBox) {
                HACGCCheckBox checkBox = groupBox.getCheckBox();
                paramName = checkBox.getGuiComponent().getXMLParam().getName();
            } else if (component instanceof HACGCComboBox comboBox) {
                paramName = comboBox.getGuiComponent().getXMLParam().getName();
            } else if (component instanceof HACGCComboBoxRenderer.HACGCComboBoxWrapper comboBox) {
                paramName = comboBox.getGuiComponent().getXMLParam().getName();
            } else if (component instanceof HACGCTextField textField) {
                paramName = textField.getXPGGuiComponent().getXMLParam().getName();
            } else if (component instanceof HACGCExtendedTextField extendedTextField) {
                // extended text field
                paramName = extendedTextField.getXPGGuiComponent().getXMLParam().getName();
            } else if (component instanceof HACGCBitStringEditor bitStringEditor) {
                // bit string editor
                paramName = bitStringEditor.getXPGGuiComponent().getXMLParam().getName();
            } else if (component instanceof HACGCRadioGroup radioGroup) {
                // use the radio group's gui component name
                paramName = radioGroup.getGuiComponent().getName();
            }

            if (paramName != null) {
                // add component to the list for this param (or create new list if first occurrence)
                List<PerseusComponentCollection.Entry> components =
                    paramToComponentsMap.computeIfAbsent(paramName, k -> new ArrayList<>());
                components.add(entry);
            }
        }

        return paramToComponentsMap;
    }

    /**
     * Emits one condition per widget entry, so a param shown by several widgets gets several
     * conditions; a group box without a checkbox contributes nothing.
     */
    private static void generateXguiParamTestCondition(StringBuilder xml, String paramName,
                                                       List<PerseusComponentCollection.Entry> componentEntries) {
        if (componentEntries.isEmpty()) {
            return;
        }

        for (PerseusComponentCollection.Entry entry : componentEntries) {
            JComponent component = entry.getComponent();
            PerseusParamContainer.ComponentType componentType = entry.getType();

            if (component instanceof HACGCCheckBox) {
                generateHACGCCheckBoxCondition(xml, (HACGCCheckBox) component, paramName, componentType);
            } else if (component instanceof HACGCCheckableGroupBox) {
                HACGCCheckableGroupBox groupBox = (HACGCCheckableGroupBox) component;
                // get checkbox from group box and generate condition for it
                if (groupBox.getCheckBox() != null) {
                    generateHACGCCheckBoxCondition(xml, groupBox.getCheckBox(), paramName, componentType);
                }
            } else if (component instanceof HACGCComboBox) {
                generateHACGCComboBoxCondition(xml, (HACGCComboBox) component, paramName, componentType);
            } else if (component instanceof HACGCComboBoxRenderer.HACGCComboBoxWrapper) {
                generateHACGCComboBoxWrapperCondition(xml, (HACGCComboBoxRenderer.HACGCComboBoxWrapper) component, paramName, componentType);
            } else if (component instanceof HACGCTextField) {
                generateHACGCTextFieldCondition(xml, (HACGCTextField) component, paramName, componentType);
            } else if (component instanceof HACGCExtendedTextField) {
                generateHACGCExtendedTextFieldCondition(xml, (HACGCExtendedTextField) component, paramName, componentType);
            } else if (component instanceof HACGCBitStringEditor) {
                generateHACGCBitStringEditorCondition(xml, (HACGCBitStringEditor) component, paramName, componentType);
            } else if (component instanceof HACGCRadioGroup) {
                generateHACGCRadioGroupCondition(xml, (HACGCRadioGroup) component, paramName, componentType);
            }
        }
    }

    /**
     * Only an xgui panel that is an HACGCTopPanel is walked, right side before left; any other
     * panel gives an empty list and a test with no conditions.
     */
    private static List<PerseusComponentCollection.Entry> getAllComponentsFromXguiPanel(PerseusXguiPanel xguiPanel) {
        List<PerseusComponentCollection.Entry> entries = new ArrayList<>();

        // only HACGCTopPanel is traversed
        if (xguiPanel instanceof HACGCTopPanel) {
            HACGCTopPanel topPanel = (HACGCTopPanel) xguiPanel;

            // get components from both right and left panels
            if (topPanel.getRightPanel() != null) {
                getAllComponentsFromHACGCBasePanel(topPanel.getRightPanel(), entries);
            }
            if (topPanel.getLeftPanel() != null) {
                getAllComponentsFromHACGCBasePanel(topPanel.getLeftPanel(), entries);
            }
        }

        return entries;
    }

    /**
     * Walks rows, then param groups, then gui components, descending into nested panels, checkable
     * group boxes, collapsible groups and param tables; only wrapper combos from param tables
     * enter with their own editor or renderer types, and all direct controls enter as DEFAULT.
     */
    private static void getAllComponentsFromHACGCBasePanel(HACGCBasePanel panel, List<PerseusComponentCollection.Entry> entries) {
        // iterate through gui components
        for (HACGCGuiRowComponents rowComps : panel.getPanelComponents().getComponents()) {
            for (HACGCGuiParamComponents paramComps : rowComps.getComponents()) {
                for (HACGCGuiComponent guiComp : paramComps.getComponents()) {
                    if (guiComp.getComp() instanceof HACGCControl) {
                        HACGCControl control = (HACGCControl) guiComp.getComp();
                        // handle different control types
                        if (control instanceof HACGCCheckBox) {
                            entries.add(new PerseusComponentCollection.Entry((JComponent) control, PerseusParamContainer.ComponentType.DEFAULT));
                        } else if (control instanceof HACGCCheckableGroupBox) {
                            // traverse into HACGCCheckableGroupBox - it's a HACGCBasePanel
                            HACGCBasePanel nestedPanel = (HACGCBasePanel) guiComp.getComp();
                            getAllComponentsFromHACGCBasePanel(nestedPanel, entries);
                        } else if (control instanceof HACGCComboBox) {
                            entries.add(new PerseusComponentCollection.Entry((JComponent) control, PerseusParamContainer.ComponentType.DEFAULT));
                        } else if (control instanceof HACGCTextField) {
                            entries.add(new PerseusComponentCollection.Entry((JComponent) control, PerseusParamContainer.ComponentType.DEFAULT));
                        } else if (control instanceof HACGCExtendedTextField) {
                            entries.add(new PerseusComponentCollection.Entry((JComponent) control, PerseusParamContainer.ComponentType.DEFAULT));
                        } else if (control instanceof HACGCBitStringEditor) {
                            entries.add(new PerseusComponentCollection.Entry((JComponent) control, PerseusParamContainer.ComponentType.DEFAULT));
                        } else if (control instanceof HACGCRadioGroup) {
                            entries.add(new PerseusComponentCollection.Entry((JComponent) control, PerseusParamContainer.ComponentType.DEFAULT));
                        } else if (guiComp.getComp() instanceof HACGCParamTable) {
                            HACGCParamTable paramTable = (HACGCParamTable) guiComp.getComp();
                            PerseusComponentCollection allComponents = paramTable.getAllComponents();
                            for (PerseusComponentCollection.Entry entry : allComponents.getEntries()) {
                                JComponent comp = entry.getComponent();
                                PerseusParamContainer.ComponentType type = entry.getType();
                                entries.add(new PerseusComponentCollection.Entry(comp, type));
                            }
                        }
                    } else if (guiComp.getComp() instanceof HACGCBasePanel) {
                        // recursively check nested panels
                        HACGCBasePanel nestedPanel = (HACGCBasePanel) guiComp.getComp();
                        getAllComponentsFromHACGCBasePanel(nestedPanel, entries);
                    } else if (guiComp.getComp() instanceof HACGCCollapsibleGroup) {
                        HACGCCollapsibleGroup collapsibleGroup = (HACGCCollapsibleGroup) guiComp.getComp();
                        // collapsible groups have a basePanel
                        HACGCBasePanel basePanel = collapsibleGroup.getBasePanel();
                        if (basePanel != null) {
                            getAllComponentsFromHACGCBasePanel(basePanel, entries);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the inner JCheckBox for enabled, visible and value; the component type only affects
     * the label in the preceding comment.
     */
    private static void generateHACGCCheckBoxCondition(StringBuilder xml, HACGCCheckBox checkBox, String paramName, PerseusParamContainer.ComponentType componentType) {
        xml.append("\t\t\t<!-- ").append(getWidgetType(checkBox, componentType)).append(": ").append(checkBox.getGuiComponent().getDisplayName()).append(" -->\n");
        xml.append("\t\t\t\t<condition param=\"").append(sanctifyForXml(paramName)).append("\"");
        xml.append(" enabled=\"").append(checkBox.getCheckBox().isEnabled()).append("\"");
        xml.append(" visible=\"").append(checkBox.getCheckBox().isVisible()).append("\"");
        xml.append(" value=\"").append(checkBox.getCheckBox().isSelected()).append("\"");
        xml.append("/>\n");
    }

    /**
     * Writes value attributes for DEFAULT or renderer types and the XML parameter's string range
     * for DEFAULT or editor types, matching the HACGCComboBox check.
     */
    private static void generateHACGCComboBoxCondition(StringBuilder xml, HACGCComboBox comboBox, String paramName, PerseusParamContainer.ComponentType componentType) {
        xml.append("\t\t\t<!-- ").append(getWidgetType(comboBox, componentType)).append(": ").append(comboBox.getGuiComponent().getDisplayName()).append(" -->\n");
        xml.append("\t\t\t\t<condition param=\"").append(sanctifyForXml(paramName)).append("\"");

        if (isDefaultOrRendererComponent(componentType)) {
            xml.append(" enabled=\"").append(comboBox.isEnabled()).append("\"");
            xml.append(" visible=\"").append(comboBox.isVisible()).append("\"");
            xml.append(" value=\"").append(sanctifyForXml(comboBox.getValue())).append("\"");
            String state = getState(comboBox.getForeground());
            xml.append(" state=\"").append(state).append("\"");
        }
        if (isDefaultOrEditorComponent(componentType)) {
            xml.append(" range=\"").append(sanctifyForXml(comboBox.getGuiComponent().getXMLParam().getStringRange())).append("\"");
        }

        xml.append("/>\n");
    }

    /**
     * Same as the HACGCComboBox form, but tolerates a null foreground and falls back to listing
     * the model's items if reading the XML range throws.
     */
    private static void generateHACGCComboBoxWrapperCondition(StringBuilder xml, HACGCComboBoxRenderer.HACGCComboBoxWrapper comboBox, String paramName, PerseusParamContainer.ComponentType componentType) {
        xml.append("\t\t\t<!-- ").append(getWidgetType(comboBox, componentType)).append(": ").append(comboBox.getGuiComponent().getDisplayName()).append(" -->\n");
        xml.append("\t\t\t\t<condition param=\"").append(sanctifyForXml(paramName)).append("\"");

        if (isDefaultOrRendererComponent(componentType)) {
            xml.append(" enabled=\"").append(comboBox.isEnabled()).append("\"");
            xml.append(" visible=\"").append(comboBox.isVisible()).append("\"");
            xml.append(" value=\"").append(sanctifyForXml(comboBox.getValue())).append("\"");
            String state = "NORMAL";
            // foreground may be null
            if (comboBox.getForeground() != null) {
                state = getState(comboBox.getForeground());
            }
            xml.append(" state=\"").append(state).append("\"");
        }
        if (isDefaultOrEditorComponent(componentType)) {
            try {
                String range = comboBox.getGuiComponent().getXMLParam().getStringRange();
                xml.append(" range=\"").append(sanctifyForXml(range)).append("\"");
            } catch (Exception e) {
                xml.append(" range=\"").append(sanctifyForXml(getComboBoxRange(comboBox).trim())).append("\"");
            }
        }

        xml.append("/>\n");
    }

    /**
     * Reads enabled, visible, text and state from the inner text field, matching what the xgui
     * output check passes to verifyTextField.
     */
    private static void generateHACGCTextFieldCondition(StringBuilder xml, HACGCTextField textField, String paramName, PerseusParamContainer.ComponentType componentType) {
        xml.append("\t\t\t<!-- ").append(getWidgetType(textField, componentType)).append(": ").append(textField.getXPGGuiComponent().getDisplayName()).append(" -->\n");
        xml.append("\t\t\t\t<condition param=\"").append(sanctifyForXml(paramName)).append("\"");

        if (isDefaultOrRendererComponent(componentType)) {
            xml.append(" enabled=\"").append(textField.getTextField().isEnabled()).append("\"");
            xml.append(" visible=\"").append(textField.getTextField().isVisible()).append("\"");
            String value = "";
            if (textField.getTextField() != null) {
                value = textField.getTextField().getText();
            }
            xml.append(" value=\"").append(sanctifyForXml(value)).append("\"");
            String state = getState(textField.getTextField().getForeground());
            xml.append(" state=\"").append(state).append("\"");
        }

        xml.append("/>\n");
    }

    /**
     * Same attributes as the plain text field form, taken from the extended field's inner text
     * field.
     */
    private static void generateHACGCExtendedTextFieldCondition(StringBuilder xml, HACGCExtendedTextField extendedTextField, String paramName, PerseusParamContainer.ComponentType componentType) {
        xml.append("\t\t\t<!-- ").append(getWidgetType(extendedTextField, componentType)).append(": ").append(extendedTextField.getXPGGuiComponent().getDisplayName()).append(" -->\n");
        xml.append("\t\t\t\t<condition param=\"").append(sanctifyForXml(paramName)).append("\"");

        if (isDefaultOrRendererComponent(componentType)) {
            xml.append(" enabled=\"").append(extendedTextField.getTextField().isEnabled()).append("\"");
            xml.append(" visible=\"").append(extendedTextField.getTextField().isVisible()).append("\"");
            String value = "";
            if (extendedTextField.getTextField() != null) {
                value = extendedTextField.getTextField().getText();
            }
            xml.append(" value=\"").append(sanctifyForXml(value)).append("\"");
            String state = getState(extendedTextField.getTextField().getForeground());
            xml.append(" state=\"").append(state).append("\"");
        }

        xml.append("/>\n");
    }

    /**
     * Only DEFAULT radio groups get attributes; other types produce a bare param condition, which
     * verifyRadioGroup also leaves unchecked.
     */
    private static void generateHACGCRadioGroupCondition(StringBuilder xml, HACGCRadioGroup radioGroup, String paramName, PerseusParamContainer.ComponentType componentType) {
        xml.append("\t\t\t<!-- ").append(getWidgetType(radioGroup, componentType)).append(": ").append(radioGroup.getGuiComponent().getDisplayName()).append(" -->\n");
        xml.append("\t\t\t\t<condition param=\"").append(sanctifyForXml(paramName)).append("\"");

        if (isDefaultComponent(componentType)) {
            xml.append(" enabled=\"").append(radioGroup.isEnabled()).append("\"");
            xml.append(" visible=\"").append(radioGroup.isVisible()).append("\"");
            xml.append(" value=\"").append(sanctifyForXml(radioGroup.getValue())).append("\"");
        }

        xml.append("/>\n");
    }
}
