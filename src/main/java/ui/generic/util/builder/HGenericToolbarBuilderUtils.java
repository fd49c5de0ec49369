/*
 * Builds GenericToolbar protobuf builders either by scanning JIDE command bars or from an already
 * built list of buttons. The two createGenericToolbar overloads set the identity fields and then
 * pass each command bar to _processCommandBar. That method asks every component able to describe
 * itself as a generic protobuf message for that message and keeps only button messages.
 * createToolbar skips component scanning entirely and also records which component type the
 * toolbar serves.
 */
package ui.generic.util.builder;

import com.google.protobuf.Message;
import com.jidesoft.action.CommandBar;

import java.awt.Component;
import java.util.List;

import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.HGenericGui.GenericButton;
import ui.generic.protobuf.HGenericGui.GenericToolbar;
import ui.generic.protobuf.HGenericGui.GenericToolbar.Builder;
import ui.generic.protobuf.util.HGenericEnums.GenericComponentType;
import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;
import ui.utils.interfaces.GenericGuiProtobufComponent;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.toolbar.HToolBar;

public class HGenericToolbarBuilderUtils {

	/**
	 * build the Toolbar protobuf from a single command bar
	 */
	public static Builder createGenericToolbar(final String ownerUid, final int ownerHashCode, final CommandBar commandBar, final boolean isPrimary) {
		Builder toolbarBuilder = GenericToolbar.newBuilder();
		if (Strings.isValid(ownerUid)) {
			toolbarBuilder.setOwnerUid(ownerUid);
		}
		// A value of -1 is treated as "no owner hash code" and leaves the field unset. The
		// HToolBar overload below sets the field unconditionally.
		if (ownerHashCode != -1) {
			toolbarBuilder.setOwnerHashCode(ownerHashCode);
		}
		toolbarBuilder.setUid(SwingUtils.getComponentName(toolbarBuilder));
		toolbarBuilder.setHashCode(commandBar.hashCode());
		// isPrimary is written only when true, so false leaves the protobuf default.
		if (isPrimary) {
			toolbarBuilder.setIsPrimary(true);
		}


		_processCommandBar(ownerUid, ownerHashCode, toolbarBuilder, commandBar);

		return toolbarBuilder;
	}

	public static Builder createGenericToolbar(final String ownerUid, final int ownerHashCode, final HToolBar toolBar, final boolean isPrimary) {
		Builder toolbarBuilder = GenericToolbar.newBuilder();

		if (Strings.isValid(ownerUid)) { toolbarBuilder.setOwnerUid(ownerUid); }
		toolbarBuilder.setOwnerHashCode(ownerHashCode);
		toolbarBuilder.setUid(SwingUtils.getComponentName(toolbarBuilder));
		toolbarBuilder.setHashCode(toolBar.hashCode());
		if (isPrimary) { toolbarBuilder.setIsPrimary(true); }

		// All command bars of the HToolBar are merged into one toolbar message. Buttons are
		// appended bar by bar, then in component order within each bar.
		for (CommandBar commandBar : toolBar.getAllCommandBars()) {

			_processCommandBar(ownerUid, ownerHashCode, toolbarBuilder, commandBar);

		}

		return toolbarBuilder;
	}

	private static void _processCommandBar(String ownerUid, int ownerHashCode, Builder toolbarBuilder, CommandBar commandBar) {
		// Components that do not implement GenericGuiProtobufComponent, or whose message is not a
		// GenericButton builder, add nothing to the toolbar.
		for (Component component : commandBar.getComponents()) {
			if (component instanceof GenericGuiProtobufComponent) {
				Message.Builder genericGuiProtobufMessage = ((GenericGuiProtobufComponent) component).toGenericGuiProtobufMessage(ownerUid, ownerHashCode);
				if ((genericGuiProtobufMessage instanceof HGenericGui.GenericButton.Builder)) {
					HGenericGui.GenericButton.Builder genericButton = (HGenericGui.GenericButton.Builder) genericGuiProtobufMessage;
					toolbarBuilder.addButtons(genericButton);
				}
			}
		}
	}

	/**
	 * create Toolbar providing list of buttons and the component type the toolbar belongs to
	 */
	public static GenericToolbar.Builder createToolbar (final String ownerUid, final int ownerHashCode, final HToolBar toolBar, final List<GenericButton> genericButtonsList, final GenericComponentType toolbarForComponentType, final boolean isPrimary) {
		GenericToolbar.Builder toolbarBuilder = GenericToolbar.newBuilder();

		toolbarBuilder.setUid(SwingUtils.getComponentName(toolbarBuilder));
		toolbarBuilder.setHashCode(toolBar.hashCode());

		if (Strings.isValid(ownerUid)) {
			toolbarBuilder.setOwnerUid(ownerUid);
		}

		if (isPrimary) {
			toolbarBuilder.setIsPrimary(true);
		}

		toolbarBuilder.setOwnerHashCode(ownerHashCode);

		// When HCollectionUtils.isValid rejects the list, no buttons are added. The HToolBar is
		// used here only for its hash code.
		if (HCollectionUtils.isValid(genericButtonsList)) {
			toolbarBuilder.addAllButtons(genericButtonsList);
		}

		if (toolbarForComponentType != null) {
			toolbarBuilder.setToolbarFor(toolbarForComponentType);
		}

		return toolbarBuilder;
	}



}
