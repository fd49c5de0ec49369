/*
 * Registers handler objects for PdmCommand constants on a given BaseTab, and does nothing unless
 * HSystem reports PDM mode. Project, import, edit and settings commands get dedicated handler
 * classes; help-link commands share PdmOpenBrowserHandler, each given its own caption and address;
 * feedback uses HLeaveFeedback; and the two developer commands get anonymous PdmBaseCommandHandler
 * subclasses. Every call builds fresh handler instances bound to the tab passed in, and commands
 * not registered here get no handler from this method.
 */
package ui.pdm.cmd.helper;

import ui.pdm.cmd.handler.PdmOpenBrowserHandler;
import ui.pdm.cmd.handler.PdmRefreshHandler;
import ui.pdm.cmd.handler.PdmToolSettingsHandler;
import ui.pdm.cmd.handler.base.PdmBaseCommandHandler;
import ui.pdm.cmd.handler.edit.PdmClearTableRowsEditHandler;
import ui.pdm.cmd.handler.edit.PdmCopyTableRowsEditHandler;
import ui.pdm.cmd.handler.edit.PdmDeleteTableRowsEditHandler;
import ui.pdm.cmd.handler.edit.PdmDuplicateTableRowsEditHandler;
import ui.pdm.cmd.handler.edit.PdmFillDownTableRowsEditHandler;
import ui.pdm.cmd.handler.edit.PdmInsertTableRowEditHandler;
import ui.pdm.cmd.handler.edit.PdmPasteTableRowsEditHandler;
import ui.pdm.cmd.handler.edit.PdmRedoLastUndoEditHandler;
import ui.pdm.cmd.handler.edit.PdmUndoLastTableEditHandler;
import ui.pdm.cmd.handler.file.PdmImportXpeFileHandler;
import ui.pdm.cmd.handler.project.PdmCloseProjectHandler;
import ui.pdm.cmd.handler.project.PdmNewProjectHandler;
import ui.pdm.cmd.handler.project.PdmOpenProjectHandler;
import ui.pdm.cmd.handler.project.PdmSaveAsProjectHandler;
import ui.pdm.cmd.handler.project.PdmSaveProjectHandler;
import ui.utils.HSystem;
import ui.views.BaseTab;
import ui.views.cmdhandler.help.HLeaveFeedback;
import ui.views.task.PlanAheadTab;

/**
 * Factory to create Handlers for PDM Commands
 */
public class PdmCommandLoader {

	/**
	 * Creates command handlers for the {@link BaseTab} & puts them into the tab
	 * (only in PDM mode)
	 */
	public static void createCommandHandlers( BaseTab tab ) {
		// Outside PDM mode the tab receives no PDM handlers at all.
		if (!HSystem.isPdmMode()) {
			return;
		}
		
		// Each handler is constructed with the same tab it is registered on.
		tab.putCommand(PdmCommand.NEW_PROJECT, new PdmNewProjectHandler(tab));
		tab.putCommand(PdmCommand.OPEN_PROJECT, new PdmOpenProjectHandler(tab));
		tab.putCommand(PdmCommand.SAVE_PROJECT, new PdmSaveProjectHandler(tab));
		tab.putCommand(PdmCommand.SAVE_AS_PROJECT, new PdmSaveAsProjectHandler(tab));
		tab.putCommand(PdmCommand.CLOSE_PROJECT, new PdmCloseProjectHandler(tab));

		// Only the XPE import command is wired here; IMPORT_FILE and EXPORT_FILE receive no
		// handler from this method.
		tab.putCommand(PdmCommand.IMPORT_XPE_FILE, new PdmImportXpeFileHandler(tab));

		tab.putCommand(PdmCommand.UNDO, new PdmUndoLastTableEditHandler(tab));
		tab.putCommand(PdmCommand.REDO, new PdmRedoLastUndoEditHandler(tab));

		tab.putCommand(PdmCommand.COPY, new PdmCopyTableRowsEditHandler(tab));
		tab.putCommand(PdmCommand.PASTE, new PdmPasteTableRowsEditHandler(tab));

		tab.putCommand(PdmCommand.INSERT, new PdmInsertTableRowEditHandler(tab));
		tab.putCommand(PdmCommand.DELETE, new PdmDeleteTableRowsEditHandler(tab));
		tab.putCommand(PdmCommand.CLEAR, new PdmClearTableRowsEditHandler(tab));

		tab.putCommand(PdmCommand.DUPLICATE, new PdmDuplicateTableRowsEditHandler(tab));
		tab.putCommand(PdmCommand.FILL_DOWN, new PdmFillDownTableRowsEditHandler(tab));

		tab.putCommand(PdmCommand.SETTINGS, new PdmToolSettingsHandler(tab));

		/**
		 * HELP
		 */
		tab.putCommand(PdmCommand.DOCUMENTATION,
				new PdmOpenBrowserHandler(tab, PdmCommand.DOCUMENTATION.getCaption(), "https://www.vendor1.example/member/som-ea-pdm.html"));
		// Each help entry passes the command's unstripped caption together with an address to
		// open, so changing a caption also changes what these handlers receive.
		tab.putCommand(PdmCommand.PRODUCT_PAGE, new PdmOpenBrowserHandler(tab, PdmCommand.PRODUCT_PAGE.getCaption(),
				"https://www.vendor.example/en/products/software/adaptive-socs-and-fpgas/power-design-manager.html"));
		tab.putCommand(PdmCommand.USER_GUIDE, new PdmOpenBrowserHandler(tab, PdmCommand.USER_GUIDE.getCaption(),
				"https://docs.vendor.example/r/en-US/ug1556-power-design-manager/Introduction"));
		tab.putCommand(PdmCommand.KNOWN_ISSUES, new PdmOpenBrowserHandler(tab, PdmCommand.KNOWN_ISSUES.getCaption(),
				"https://support.vendor.example/s/article/Power-Design-Manager?language=en_US"));
		tab.putCommand(PdmCommand.REVISION_HISTORY, new PdmOpenBrowserHandler(tab, PdmCommand.REVISION_HISTORY.getCaption(),
				"https://support.vendor.example/s/article/PDM-Rev-History?language=en_US"));
		tab.putCommand(PdmCommand.DESIGN_HUB, new PdmOpenBrowserHandler(tab, PdmCommand.DESIGN_HUB.getCaption(),
				"https://docs.vendor.example/v/u/en-US/dh0008-vivado-power-estimation-and-optimization-hub"));
		tab.putCommand(PdmCommand.POWER_DELIVERY_SOLUTIONS, new PdmOpenBrowserHandler(tab, PdmCommand.POWER_DELIVERY_SOLUTIONS.getCaption(),
				"https://www.vendor.example/en/products/adaptive-socs-and-fpgas/technologies/power-efficiency.html#power-delivery"));
		tab.putCommand(PdmCommand.THERMAL_DESIGN, new PdmOpenBrowserHandler(tab, PdmCommand.THERMAL_DESIGN.getCaption(),
				"https://www.vendor.example/en/products/adaptive-socs-and-fpgas/technologies/power-efficiency.html#thermal"));
		tab.putCommand(PdmCommand.SUPPORTED_PRODUCTS, new PdmOpenBrowserHandler(tab, PdmCommand.SUPPORTED_PRODUCTS.getCaption(),
				"https://www.vendor.example/en/products/software/adaptive-socs-and-fpgas/power-design-manager.html#migration"));
		tab.putCommand(PdmCommand.VERSAL_PRODUCT, new PdmOpenBrowserHandler(tab, PdmCommand.VERSAL_PRODUCT.getCaption(),
				"https://www.vendor.example/en/products/adaptive-socs-and-fpgas/versal.html"));
		tab.putCommand(PdmCommand.KRIA_SOM_PRODUCT, new PdmOpenBrowserHandler(tab, PdmCommand.KRIA_SOM_PRODUCT.getCaption(),
				"https://www.vendor.example/en/products/system-on-modules/kria.html"));
		tab.putCommand(PdmCommand.ZYNQ_ULTRASCALE_MPSOC, new PdmOpenBrowserHandler(tab, PdmCommand.ZYNQ_ULTRASCALE_MPSOC.getCaption(),
				"https://www.vendor.example/en/products/adaptive-socs-and-fpgas/soc/zynq-ultrascale-plus-mpsoc.html"));
		tab.putCommand(PdmCommand.ZYNQ_ULTRASCALE_RFSOC, new PdmOpenBrowserHandler(tab, PdmCommand.ZYNQ_ULTRASCALE_RFSOC.getCaption(),
				"https://www.vendor.example/en/products/adaptive-socs-and-fpgas/soc/zynq-ultrascale-plus-rfsoc.html"));
		tab.putCommand(PdmCommand.VIRTEX_ULTRASCALE, new PdmOpenBrowserHandler(tab, PdmCommand.VIRTEX_ULTRASCALE.getCaption(),
				"https://www.vendor.example/en/products/adaptive-socs-and-fpgas/fpga/virtex-ultrascale-plus.html"));
		tab.putCommand(PdmCommand.KINTEX_ULTRASCALE, new PdmOpenBrowserHandler(tab, PdmCommand.KINTEX_ULTRASCALE.getCaption(),
				"https://www.vendor.example/en/products/adaptive-socs-and-fpgas/fpga/kintex-ultrascale-plus.html"));
		tab.putCommand(PdmCommand.ARTIX_ULTRASCALE, new PdmOpenBrowserHandler(tab, PdmCommand.ARTIX_ULTRASCALE.getCaption(),
				"https://www.vendor.example/en/products/adaptive-socs-and-fpgas/fpga/artix-ultrascale-plus.html"));
		tab.putCommand(PdmCommand.SPARTAN_ULTRASCALE, new PdmOpenBrowserHandler(tab, PdmCommand.SPARTAN_ULTRASCALE.getCaption(),
				"https://www.vendor.example/en/products/adaptive-socs-and-fpgas/fpga/spartan-ultrascale-plus.html"));
		// The cast requires the tab to be a PlanAheadTab; any other BaseTab throws
		// ClassCastException here, after the handlers above have already been registered.
		tab.putCommand(PdmCommand.LEAVE_FEEDBACK, new HLeaveFeedback((PlanAheadTab)tab));

		/**
		 * Developer Commands
		 */
		tab.putCommand(PdmCommand.DUMP_PROTO_JSON, new PdmBaseCommandHandler(tab) {
			// Only the handler name is overridden, so running this command uses whatever run
			// behavior PdmBaseCommandHandler provides.
			@Override
			public String getHandlerName() {
				return "PdmDumpProtoJsonHandler"; //$NON-NLS-1$
			}
		});

		// This handler's run delegates to a refresh handler instead of doing its own work.
		tab.putCommand(PdmCommand.SHOW_INTERNAL_CELLS, new PdmBaseCommandHandler(tab) {
			@Override
			public String getHandlerName() {
				return "PdmShowInternalCellsHandler"; //$NON-NLS-1$
			}

			@Override
			protected void run() {
				// m_baseTab is inherited from PdmBaseCommandHandler; a new refresh handler is
				// created on each run rather than reused.
				PdmRefreshHandler handler = new PdmRefreshHandler(m_baseTab);
				// The refresh runs only when the refresh handler reports it can run; otherwise the
				// command returns without effect.
				if (handler.canRunCommand()) {
					handler.runCommand();
				}
			}
		});

	}
}
