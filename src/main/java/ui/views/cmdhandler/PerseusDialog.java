/*
 * Shows a dialog for choosing a Perseus target (PS_WIZARD or CIPS), a run mode and an XML test
 * file, then runs or generates Perseus tests by driving the IP customization dialogs from a
 * background robot thread. The listeners call updateGui on every edit, which shows the chooser for
 * the selected mode and enables OK only when that input is usable. onOK records the mode and IP in
 * fields and hands the file path to start, which builds either a test-running or a test-generating
 * robot. Each robot publishes its mode, plus the parsed tests or the output path, through static
 * fields of PerseusTestRunner, walks the dialogs, then prints the runner's result with Tcl puts
 * and resets the runner.
 */
package ui.views.cmdhandler;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.ButtonGroup;

import ui.data.coregen.xpegua.perseus.PerseusTest;
import ui.data.coregen.xpegua.perseus.PerseusTestParser;
import ui.data.coregen.xpegua.perseus.PerseusTestRunner;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.ChooserPanel;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.filechooser.HFileChooser;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.frmwork.str.robot.HRobot;
import ui.resource.PAResourceAtoD;
import ui.resource.PAResourceCommand;
import ui.resource.PAResourceOtoP;
import ui.resource.PAResourceQtoS;
import ui.resource.RDIResource;
import ui.utils.HSystem;
import ui.utils.PAUtils;
import ui.utils.Strings;
import ui.utils.file.HFileFilter;
import ui.utils.file.HFileUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.panel.titled.TitledGridPanel;
import ui.utils.swing.radiobutton.HRadioButton;
import ui.utils.time.HTimeUtils;

public class PerseusDialog extends BaseMsgDialog
{

    private static final int         DIALOG_WIDTH            = 500;
    /**
     * The height is 650 when HSystem.upgradeLookAndFeel() is true and 500 otherwise; the
     * constructor passes both sizes through SwingUtils.scaleSize.
     */
    private static final int         DIALOG_HEIGHT           = HSystem.upgradeLookAndFeel() ? 650 : 500;

    private HComboBox                m_ipCB;
    private HRadioButton             m_normalRB;
    private HRadioButton             m_withoutExitRB;
    private HRadioButton             m_generateRB;
    private HFileChooserPanel        m_readFileChooser;
    private HFileChooserPanel        m_writeFileChooser;
    /**
     * Set by onOK and read later by the robot threads, which are inner classes and so see this
     * field when they run, not when they are built.
     */
    private RunPerseusMode           m_mode;
    /**
     * Chosen IP from the combo box; it decides which dialog sequence the robots play back.
     */
    private PerseusIP                m_ip;

    /**
     * onOK picks the value from the radio buttons and the robots copy it into
     * PerseusTestRunner.m_mode.
     */
    public enum RunPerseusMode
    {
        RUN_NORMAL, RUN_WITHOUT_EXIT, GENERATE_TESTS
    }

    /**
     * Each value has its own click sequence in both robots; a value matched by neither branch
     * would make them skip the dialog steps.
     */
    public enum PerseusIP
    {
        PS_WIZARD, CIPS
    }

    public PerseusDialog(Component parent)
    {
        super(parent, "Run Perseus Tests");

        init();
        // addActionListeners uses the widgets that createActionContent assigns, so it must run
        // after those exist; here it comes after init().
        addActionListeners();
        setPreferredSize(SwingUtils.scaleSize(DIALOG_WIDTH, DIALOG_HEIGHT));
    }

    @Override
    protected String getInfoText()
    {
        return "Configure and Run Perseus Tests";
    }

    @Override
    protected Component createNavigationContent()
    {
        // Returns null, so this dialog supplies no navigation component.
        return null;
    }

    @Override
    protected Component createActionContent()
    {
        TitledGridPanel ipGp = new TitledGridPanel("IP");
        int gridy = 0;

        PerseusIP[] perseusIPs = PerseusIP.values();
        ArrayList<PerseusIP> ipList = new ArrayList<>();
        Collections.addAll(ipList, perseusIPs);

        // The combo box lists every PerseusIP value in declaration order, so adding an enum
        // constant adds it here too.
        m_ipCB = ipGp.createComboBox(0, gridy++, "IP Type", (HResource) null, ipList.iterator(), false, true);

        TitledGridPanel modeGp = new TitledGridPanel("Run Mode");
        gridy = 0;
        // All three run mode buttons share this group, so selecting one clears the others.
        ButtonGroup grp = new ButtonGroup();
        m_normalRB = modeGp.createRadioButton(0, gridy++, "Run Test(s)", (HResource) null, grp, true, true, true);
        m_withoutExitRB = modeGp.createRadioButton(0, gridy++, "Run One Test Without Exit", (HResource) null, grp, true, false, true);
        m_generateRB = modeGp.createRadioButton(0, gridy++, "Generate Tests", (HResource) null, grp, true, false, true);

        TitledGridPanel fileGp = new TitledGridPanel("Test File");
        gridy = 0;

        ArrayList<HFileFilter> filters = new ArrayList<>();
        filters.add(new HFileFilter(new String[] { "xml" }, "XML Files (*.xml)"));
        // The two choosers differ only in the boolean flag, false here and true for the write
        // chooser; both use the same XML filter and resource key.
        m_readFileChooser = new HFileChooserPanel(this, "Test File", null, "Perseus Test Files", false, filters, PAResourceOtoP.PerseusDialog_TEST_FILE);
        m_writeFileChooser = new HFileChooserPanel(this, "Test File", null, "Perseus Test Files", true, filters, PAResourceOtoP.PerseusDialog_TEST_FILE);
        fileGp.addComponent(0, gridy++, m_readFileChooser, true);
        fileGp.addComponent(0, gridy++, m_writeFileChooser, true);
        // The write chooser starts hidden because updateGui shows it only when Generate Tests is
        // selected, so only one chooser is visible at a time.
        m_writeFileChooser.setVisible(false);

        GridPanel gp = new GridPanel(false);
        gp.addComponent(0, 0, ipGp, true);
        gp.addComponent(0, 1, modeGp, true);
        gp.addComponent(0, 2, fileGp, true);
        return gp;
    }

    private void addActionListeners()
    {
        ActionListener l = new ActionListener ()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                updateGui();
            }
        };

        // Key releases are watched so the OK button follows the typed path at once, not only after
        // a chooser selection.
        m_readFileChooser.getTextField().addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyReleased(KeyEvent e)
            {
                updateGui();
            }
        });
        m_writeFileChooser.getTextField().addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyReleased(KeyEvent e)
            {
                updateGui();
            }
        });
        m_normalRB.addActionListener(l);
        m_withoutExitRB.addActionListener(l);
        m_generateRB.addActionListener(l);
        m_ipCB.addActionListener(l);

        // Only itemSelected matters here; itemSelectionRequested is left empty.
        m_readFileChooser.addSelectionListener(new ChooserPanel.SelectionListener()
        {
            @Override
            public void itemSelectionRequested(ChooserPanel panel)
            {
            }

            @Override
            public void itemSelected(ChooserPanel panel)
            {
                updateGui();
            }
        });
        m_writeFileChooser.addSelectionListener(new ChooserPanel.SelectionListener()
        {
            @Override
            public void itemSelectionRequested(ChooserPanel panel)
            {
            }

            @Override
            public void itemSelected(ChooserPanel panel)
            {
                updateGui();
            }
        });

        // This last call sets the chooser visibility and OK state to match the initial selection
        // before the user changes anything.
        updateGui();
    }

    private void updateGui()
    {
        boolean isGenerateMode = m_generateRB.isSelected();
        // Generate mode writes a new file and the other modes read an existing one, so visibility
        // is swapped between the two choosers.
        m_readFileChooser.setVisible(!isGenerateMode);
        m_writeFileChooser.setVisible(isGenerateMode);
        enableOkButton();
    }

    private void enableOkButton()
    {
        // For generation the path need only be non-empty, since the file does not have to exist
        // yet; for example, an empty text field leaves OK disabled.
        if (m_generateRB.isSelected())
        {
            m_okButton.setEnabled((m_ipCB.getSelectedItem() != null) && (!m_writeFileChooser.getText().isEmpty()));
        }
        else
        {
            // Reading modes need a path that HFileUtils.isValid accepts, checked on the read
            // chooser's text.
            boolean isValidFile = (HFileUtils.isValid(m_readFileChooser.getFileNameText(true)));
            m_okButton.setEnabled((m_ipCB.getSelectedItem() != null) && isValidFile);
        }
    }

    @Override
    public void onOK()
    {
        // The base onOK runs first; the mode, IP and file are then read from the widgets that are
        // still held in the fields.
        super.onOK();

        if (m_normalRB.isSelected())
        {
            m_mode = RunPerseusMode.RUN_NORMAL;
        }
        else if (m_withoutExitRB.isSelected())
        {
            m_mode = RunPerseusMode.RUN_WITHOUT_EXIT;
        }
        else
        {
            // With neither of the first two buttons selected, the mode falls back to
            // GENERATE_TESTS.
            m_mode = RunPerseusMode.GENERATE_TESTS;
        }

        m_ip = (PerseusIP) m_ipCB.getSelectedItem();

        // The path comes from whichever chooser matches the mode, the same choice updateGui made
        // for visibility.
        String testFile = m_generateRB.isSelected() ? m_writeFileChooser.getFileNameText(true) : m_readFileChooser.getFileNameText(true);

        start(testFile);
    }

    @Override
    public boolean checkBackgroundProgressBar()
    {
        // When no long task is really running this returns false without asking the base class.
        if (!HSystem.isLongTaskReallyRunning())
        {
            return false;
        }
        return super.checkBackgroundProgressBar();
    }

    private void start(String filePath)
    {
        // A path that Strings.isValid rejects starts nothing and gives no message.
        if (Strings.isValid(filePath))
        {
            if (m_mode == RunPerseusMode.GENERATE_TESTS)
            {
                gentests(filePath);
            }
            else
            {
                runtests(filePath);
            }
        }
    }

    private String getTestFileToWrite()
    {
        ArrayList<HFileFilter> filters = new ArrayList<>();
        filters.add(new HFileFilter(new String[] { "xml" }, "XML Files (*.xml)"));
        String fileName = HFileChooser.saveFile(PAUtils.getTopLevelFrame(), "Save Perseus Test XML", filters, "perseusGenTest.xml");

        // The extension check ignores case, so "tests" becomes "tests.xml" while "Tests.XML" is
        // left as it is; an invalid name is returned unchanged.
        if (Strings.isValid(fileName) && !fileName.toLowerCase().endsWith(".xml"))
        {
            fileName += ".xml";
        }

        return fileName;
    }

    private String getTestFileToRead()
    {
        // Returns whatever path HFileChooser.selectFile gives back for an XML file chosen in the
        // top level frame.
        return HFileChooser.selectFile(PAUtils.getTopLevelFrame(), "Select Test File", new String[] { "xml" }, "Choose Test File", false);
    }

    // Escapes text for use inside a double-quoted Tcl string
    private static String escapeTcl(String text)
    {
        // Backslashes are doubled first so the backslashes added for quotes, $ and brackets are
        // not doubled again; for example a"b$c becomes a\"b\$c, and Tcl then shows it as typed.
        return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("$", "\\$").replace("[", "\\[").replace("]", "\\]");
    }

    private void runtests(String filePath)
    {
        // The robot starts its own thread in its constructor, so building it is enough to start
        // the run and no reference is kept.
        new RunPerseusTestRobot(filePath);
    }

    private void gentests(String filePath)
    {
        new RunPerseusGenRobot(filePath);
    }

    /**
     * Parses the XML tests and replays the customize-IP dialog sequence once per test, letting
     * PerseusTestRunner collect each result.
     */
    public class RunPerseusTestRobot extends HRobot
    {
        public RunPerseusTestRobot(final String filePath)
        {
            // The work runs off the event thread so the robot can click and dismiss the dialog it
            // opens.
            Thread thread = new Thread("Robot Thread")
            {
                @Override
                public void run()
                {
                    try
                    {
                        long start = HTimeUtils.now();
                        String msg = "\n*********** Invoking " + HSystem.getPerseusName() + " *************************\n";
                        msg += "******************************************************\n";
                        // The path is escaped because the message is put inside a double-quoted
                        // Tcl string, where $ or [ would otherwise be substituted.
                        msg += "Running Tests from : " + escapeTcl(filePath) + "\n";
                        msg += "******************************************************\n";

                        _execDontEchoTclCommand("puts \"" + msg + "\"");
                        PerseusTestParser parser = new PerseusTestParser();
                        List<PerseusTest> perseusTests = parser.parseTests(filePath);

                        // The tests and mode reach the runner only through these static fields,
                        // which must be set before the dialogs are opened.
                        PerseusTestRunner.m_perseusTests = perseusTests;
                        PerseusTestRunner.m_mode = m_mode;

                        msg = "Total number of tests = " + perseusTests.size();
                        _execDontEchoTclCommand("puts \"" + msg + "\"");

                        // The loop body uses i only for the early stop; each pass opens the same
                        // customize dialog again and reads the runner's result afterwards.
                        for (int i = 0; i < perseusTests.size(); i++)
                        {
                            if (m_ip == PerseusIP.PS_WIZARD)
                            {
                                _execDontEchoTclCommand("select_objects [get_bd_cells]");
                                selectButton(PAResourceCommand.PACommandNames_CUSTOMIZE_RSB_BLOC, "System_customize_rsb_block");

                                // In RUN_WITHOUT_EXIT mode the Re-customize IP dialog is left open
                                // so the user can inspect it.
                                if (m_mode != RunPerseusMode.RUN_WITHOUT_EXIT)
                                {
                                    selectButton(RDIResource.BaseDialog_CANCEL, "Cancel", "Re-customize IP");
                                }
                            }
                            else if (m_ip == PerseusIP.CIPS)
                            {
                                // CIPS needs more steps: Next, then the PS PMC page, dismissing
                                // the Customize IP and Initialize Parameters dialogs on the way.
                                runTclCommand(PAResourceOtoP.PAViews_SYSTEM, "select_objects [get_bd_cells]");
                                selectButton(PAResourceCommand.PACommandNames_CUSTOMIZE_RSB_BLOC, "System_customize_rsb_block");
                                dismissDialog("Re-customize IP");
                                selectButton(PAResourceAtoD.CustomizeCips3CoreDialog_NEXT, "Next >", "Re-customize IP");
                                selectButton(PAResourceQtoS.SubcoresPage_PS_PMC, "PS PMC", "Re-customize IP");
                                dismissDialog("Customize IP");
                                dismissDialog("Initialize Parameters");

                                // Normal runs close both Configure PS PMC and Re-customize IP so
                                // the next pass starts from the block design view.
                                if (m_mode != RunPerseusMode.RUN_WITHOUT_EXIT)
                                {
                                    selectButton(RDIResource.BaseDialog_CANCEL, "Cancel", "Configure PS PMC");
                                    dismissDialog("Configure PS PMC");

                                    selectButton(RDIResource.BaseDialog_CANCEL, "Cancel", "Re-customize IP");
                                    dismissDialog("Re-customize IP");
                                }
                            }

                            msg = PerseusTestRunner.getResult();
                            _execDontEchoTclCommand("puts \"" + msg + "\"");

                            // Without exit the dialogs stay open, so only the first test is run;
                            // for example, a file with five tests reports one result before the
                            // summary.
                            if ((m_mode == RunPerseusMode.RUN_WITHOUT_EXIT) && (i == 0))
                            {
                                break;
                            }
                        }

                        // The summary is read before reset, which is called last; an exception
                        // earlier skips both the summary and the reset.
                        PerseusTestRunner.summarizeResults();
                        msg = PerseusTestRunner.getResult();
                        _execDontEchoTclCommand("puts \"" + msg + "\"");
                        PerseusTestRunner.reset();

                        // The elapsed time is measured from the start of the thread, including the
                        // XML parsing and all dialog steps.
                        msg = "Perseus Total time = " + HTimeUtils.getTimeDiffInSeconds(start) + " seconds";
                        _execDontEchoTclCommand("puts \"" + msg + "\"");
                    }
                    catch (Exception eee)
                    {
                        // Any failure is handed to _debug and the thread ends without a summary
                        // line.
                        _debug(eee);
                    }
                }
            };

            // The thread starts from the constructor at minimum priority, so it runs as soon as
            // the object is built.
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
        }

        @Override
        protected void _clearUserPreferences()
        {
            // Leave the user preferences as they are.
        }
    }

    /**
     * Plays the customize dialog sequence once, with the output path set on the runner, so that
     * PerseusTestRunner writes the tests.
     */
    public class RunPerseusGenRobot extends HRobot
    {
        public RunPerseusGenRobot(final String filePath)
        {
            Thread thread = new Thread("Robot Thread")
            {
                @Override
                public void run()
                {
                    try
                    {
                        long start = HTimeUtils.now();
                        String msg = "\n*********** Invoking " + HSystem.getPerseusName() + " *************************\n";
                        msg += "******************************************************\n";
                        msg += "Writing Tests to : " + escapeTcl(filePath) + "\n";
                        msg += "******************************************************\n";

                        _execDontEchoTclCommand("puts \"" + msg + "\"");

                        // Only the mode and output path are set here; no tests are parsed, unlike
                        // the test-running robot.
                        PerseusTestRunner.m_mode = m_mode;
                        PerseusTestRunner.m_outFilePath = filePath;

                        if (m_ip == PerseusIP.PS_WIZARD)
                        {
                            _execDontEchoTclCommand("select_objects [get_bd_cells]");
                            selectButton(PAResourceCommand.PACommandNames_CUSTOMIZE_RSB_BLOC, "System_customize_rsb_block");
                            // Generation always cancels the dialog, since this robot has no
                            // without-exit mode check.
                            selectButton(RDIResource.BaseDialog_CANCEL, "Cancel", "Re-customize IP");
                        }
                        else if (m_ip == PerseusIP.CIPS)
                        {
                            runTclCommand(PAResourceOtoP.PAViews_SYSTEM, "select_objects [get_bd_cells]");
                            selectButton(PAResourceCommand.PACommandNames_CUSTOMIZE_RSB_BLOC, "System_customize_rsb_block");
                            dismissDialog("Re-customize IP");
                            selectButton(PAResourceAtoD.CustomizeCips3CoreDialog_NEXT, "Next >", "Re-customize IP");
                            selectButton(PAResourceQtoS.SubcoresPage_PS_PMC, "PS PMC", "Re-customize IP");
                            dismissDialog("Customize IP");
                            dismissDialog("Initialize Parameters");
                            // The same CIPS sequence as a normal run, always closing Configure PS
                            // PMC and Re-customize IP.
                            selectButton(RDIResource.BaseDialog_CANCEL, "Cancel", "Configure PS PMC");
                            dismissDialog("Configure PS PMC");
                            selectButton(RDIResource.BaseDialog_CANCEL, "Cancel", "Re-customize IP");
                            dismissDialog("Re-customize IP");
                        }

                        msg = PerseusTestRunner.getResult();
                        _execDontEchoTclCommand("puts \"" + msg + "\"");
                        // Reset follows the printed result so the next run does not see this path
                        // or mode.
                        PerseusTestRunner.reset();

                        msg = "Perseus Total time = " + HTimeUtils.getTimeDiffInSeconds(start) + " seconds";
                        _execDontEchoTclCommand("puts \"" + msg + "\"");
                    }
                    catch (Exception eee)
                    {
                        _debug(eee);
                    }
                }
            };

            // Like the test robot, the thread is started at minimum priority from the constructor.
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
        }
    }
}
