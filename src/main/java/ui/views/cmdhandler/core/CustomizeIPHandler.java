/*
 * Lists the project's IPs with get_ips and picks one to customize: the active selection if it
 * names an IP, else the only IP, else one the user chooses. The IP named by MIG_IP_NAME goes to
 * its wizard, which gets a copy of the IP's configuration and writes it back on Finish. Any other
 * IP opens a customize dialog on a model built from the IP's native customizer and instance. The
 * dialog's end task, built by applyOnOK, sends the changed parameters back in one set_property
 * -dict command.
 */
package ui.views.cmdhandler.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.customizerjni.HACGCComponent;
import ui.customizerjni.HACGCCustomizer;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCVectorPairStrStr;
import ui.data.Selectable;
import ui.data.common.TaskStatus;
import ui.data.common.collection.StringVector;
import ui.data.coregen.IPInst;
import ui.dlg.core.CustomizeCoreDialog;
import ui.dlg.core.cipship.CustomizeCips3CoreDialog;
import ui.dlg.core.cipship.SubcoresPage;
import ui.dlg.mig.mig7.MigWizard;
import ui.dlg.mig.mig7.data.MigIpDataMgr;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.utils.HSystem;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;

/**
 * Customize Block: opens the customize dialog on an IP of the project: the selected one, the only
 * one, or the one the user picks. Its widgets set the IP customizer's parameters.
 */
public class CustomizeIPHandler extends ProjectCommandHandler
{
    public CustomizeIPHandler(ProjectTab tab)
    {
        super(tab);
    }

    private static List<String> getIPNames()
    {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        // A failed get_ips, or one that returns only blanks, gives an empty list, and run then
        // shows the "no IP" message; otherwise the names are split on any run of whitespace, so
        // "ip_a  ip_b" gives [ip_a, ip_b].
        if (proc.execDontEchoTclCommand("get_ips") != 0 || proc.getResult().trim().isEmpty()) return Arrays.asList();
        return Arrays.asList(proc.getResult().trim().split("\\s+"));
    }

    @Override
    protected boolean canRun()
    {
        return m_project != null;
    }

    /** Not shown in the lab tools alone, as the IP catalog is not. */
    @Override
    public boolean canShow()
    {
        return !HSystem.isLabtoolsStandaloneMode();
    }

    @Override
    protected void run()
    {
        List<String> names = getIPNames();
        if (names.isEmpty())
        {
            JOptionPane.showMessageDialog(m_projTab.getTopLevelFrame(), "The project has no IP to customize.", "Customize Block", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        Selectable sel = m_projTab.getSelectionMgr().getActiveSelectedObject();
        // An active selection whose name is not an IP name is ignored, so with two IPs and such a
        // selection name stays null and the user is asked.
        String name = sel != null && names.contains(sel.getName()) ? sel.getName() : names.size() == 1 ? names.get(0) : null;
        // The list offers every IP name, with the first one preset; Cancel returns null, which the
        // next line turns into doing nothing.
        if (name == null)
            name = (String) JOptionPane.showInputDialog(m_projTab.getTopLevelFrame(), "IP to customize:", "Customize Block", JOptionPane.PLAIN_MESSAGE,
                    null, names.toArray(), names.get(0));
        if (name == null) return;
        IPInst ip = m_project.getIPMgr().getIPInst(name);
        // The versioned identifier can be null, so it is checked before its name is compared.
        if (ip.getVersionedIdentifier() != null && ip.getVersionedIdentifier().getName().equals(MIG_IP_NAME))
        {
            openMigWizard(name, ip);
            return;
        }
        HACGCJModel model = new HACGCJModel(HACGCCustomizer.getCPtr(ip.getCustomizer()), IPInst.getCPtr(ip));
        // Built before the dialog so it can be handed to the dialog as its end task, with the IP
        // name and model captured for later.
        LongTask.EndTask applyTask = applyOnOK(name, model);
        // an IP with subcores (a CIPS IP) is customized page by page, its subcores on the second
        CustomizeCoreDialog dlg = SubcoresPage.getSubcoreInfos(model).isEmpty()
                ? new CustomizeCoreDialog(m_projTab.getTopLevelFrame(), m_projTab, m_project, ip, model, true, null, applyTask, false)
                : new CustomizeCips3CoreDialog(m_projTab.getTopLevelFrame(), m_projTab, m_project, ip, model, true, null, applyTask, false);
        dlg.showDialog();
    }

    /**
     * On OK, sets the parameters edited in the model on the IP (CONFIG.X properties): those the IP has that differ from
     * its values, and those it lacks (at their default there) that are off their default.
     */
    private static LongTask.EndTask applyOnOK(final String ipName, final HACGCJModel model)
    {
        return state ->
        {
            // A cancelled or failed dialog sets nothing on the IP.
            if (state != TaskStatus.DONE) return;
            StringVector params = new StringVector();
            model.getIPInst().getConfigParams(params);
            List<String> dict = new ArrayList<String>(), names = new ArrayList<String>();
            // params holds flat name, value pairs; i + 1 < size skips an odd last entry. With [A,
            // 1, B, 2] and model values A=3, B=2, only A differs, so dict gets [CONFIG.A, 3].
            for (int i = 0; i + 1 < params.size(); i += 2)
            {
                names.add(params.get(i));
                String value = model.getParamValue(params.get(i));
                // A parameter the model has no value for is left as it is.
                if (value != null && !value.equals(params.get(i + 1)))
                {
                    dict.add("CONFIG." + params.get(i));
                    dict.add(value);
                }
            }
            HACGCComponent component = model.getCustomizer().getComponent();
            HACGCVectorPairStrStr changed = new HACGCVectorPairStrStr();
            component.getAllUserParamList(changed, true);
            for (int i = 0; i < changed.size(); i++)
            {
                // A name the first loop saw is skipped, so the same parameter is not set twice,
                // and so is one the component has no user parameter for.
                if (names.contains(changed.get(i).getFirst()) || component.getUserParam(changed.get(i).getFirst()) == null) continue;
                dict.add("CONFIG." + changed.get(i).getFirst());
                dict.add(changed.get(i).getSecond());
            }
            // With nothing changed no Tcl is run; otherwise all changes go in one call on the IP,
            // whose name is quoted.
            if (!dict.isEmpty())
                CommandsProcessor.sharedInstance().execTclCommand("set_property -dict " + TclArgs.list(dict) + " [get_ips " + TclArgs.quote(ipName) + "]");
        };
    }

    /** The memory interface IP, customized by its own wizard. */
    private static final String MIG_IP_NAME = "mig_7series";

    /** Opens the memory interface wizard on the IP's configuration; Finish sets it. */
    private void openMigWizard(final String ipName, IPInst ip)
    {
        final MigIpDataMgr data = new MigIpDataMgr();
        StringVector config = new StringVector();
        ip.getConfigParams(config);
        // Copies the IP's configuration pairs into the wizard's data, which the wizard edits.
        for (int i = 0; i + 1 < config.size(); i += 2)
            data.setConfig(config.get(i), config.get(i + 1));
        LongTask endTask = new LongTask()
        {
            public String getTaskTitle() { return "Customize " + ipName; }
            public String getTaskInitialMessage() { return getTaskTitle(); }
            public void runTask() throws CommandFailedException
            {
                // The dict is built from the data when the task runs, so it holds the values as
                // the wizard left them; the keys are passed as they are, with no CONFIG. prefix
                // added.
                List<String> dict = new ArrayList<String>();
                for (Map.Entry<String, String> e : data.getConfig().entrySet())
                {
                    dict.add(e.getKey());
                    dict.add(e.getValue());
                }
                // A failed set_property becomes a CommandFailedException carrying the Tcl result
                // as its message.
                if (CommandsProcessor.sharedInstance().execTclCommand("set_property -dict " + TclArgs.list(dict) + " [get_ips " + TclArgs.quote(ipName) + "]") != 0)
                    throw new CommandFailedException(CommandsProcessor.sharedInstance().getResult());
            }
        };
        MigWizard wizard = new MigWizard(m_projTab.getTopLevelFrame(), "Memory Interface Generator", data, endTask);
        // The wizard is packed before it is centred, so its size is known when it is placed.
        wizard.pack();
        wizard.setLocationRelativeTo(m_projTab.getTopLevelFrame());
        wizard.setVisible(true);
    }

    @Override
    public String getHandlerName()
    {
        return "CustomizeIP";
    }
}
