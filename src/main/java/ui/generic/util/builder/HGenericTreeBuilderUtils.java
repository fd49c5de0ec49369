/*
 * Converts a Swing JTree into a GenericTree protobuf builder. createGenericTree records identity,
 * selection and root-handle settings. When the root is a DefaultMutableTreeNode, it passes the
 * root to _createGenericTreeModel, which recurses depth first. Each node is mirrored as a
 * GenericTreeModel carrying its text, path, optional selectable object, icon, source file or
 * command details. The tree's own generated uid, not the caller's owner uid, is passed down to tag
 * the selectable objects.
 */
package ui.generic.util.builder;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import ui.data.Selectable;
import ui.data.design.DesignGraphNode;
import ui.data.design.SrcFile;
import ui.frmwork.cmd.CommandName;
import ui.generic.protobuf.icon.HGenericIconProtobuf.GenericIcon;
import ui.generic.protobuf.selection.HGenericSelectableObjectProtobuf.GenericSelectableObject;
import ui.generic.protobuf.tree.HGenericTree.GenericTree;
import ui.generic.protobuf.tree.HGenericTree.GenericTreeModel;
import ui.generic.util.HGenericGuiUtils;
import ui.generic.util.command.HGenericCommandUtils;
import ui.generic.util.selection.HGenericSelectableUtils;
import ui.resource.utils.HResourceUtils;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.tree.HTreeUtils;

public class HGenericTreeBuilderUtils {

	public static GenericTree.Builder createGenericTree(final String ownerUid, final int ownerHashCode, final JTree tree) {
		GenericTree.Builder treeBuilder = GenericTree.newBuilder();

		// set this tree auto generated Uid, then the owner UID
		treeBuilder.setUidStr(SwingUtils.getComponentName(treeBuilder));
		if (Strings.isValid(ownerUid)) {
			treeBuilder.setOwnerUid(ownerUid);
		}

		// set owner hash code
		treeBuilder.setOwnerHashCode(ownerHashCode);

		treeBuilder.setHashCode(tree.hashCode());

		TreeModel model = tree.getModel();

		if (model != null) {
			// A root of any other TreeNode type produces a tree with no model.
			if (model.getRoot() instanceof DefaultMutableTreeNode) {
				DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) model.getRoot();
				GenericTreeModel.Builder treeModel = _createGenericTreeModel(treeBuilder.getUidStr(), rootNode);
				treeBuilder.setModel(treeModel);
			}
		}

		// set flag show root handles
		if (tree.getShowsRootHandles()) {
			treeBuilder.setIsShowRootHandles(true);
		}

		// set selection mode
		if (tree.getSelectionModel() != null) {
			// Only SINGLE_TREE_SELECTION counts as single selection. The contiguous and
			// discontiguous modes both mark the tree as multi-selection.
			treeBuilder.setIsMultiSelection(tree.getSelectionModel().getSelectionMode() != TreeSelectionModel.SINGLE_TREE_SELECTION);
		}

		final String resourceName = HResourceUtils.getResourceEnumNameOrComponentName(tree);
		if (Strings.isValid(resourceName)) {
			treeBuilder.setVivadoResourceName(resourceName);
		}

		return treeBuilder;
	}


	/**
	 * create proto model recursively
	 */
	public static GenericTreeModel.Builder _createGenericTreeModel(final String ownerUid, final DefaultMutableTreeNode treeNode) {
		GenericTreeModel.Builder treeModelBuilder = GenericTreeModel.newBuilder();

		Object userObject = treeNode.getUserObject();

		// A node with a null user object gets no value, path or extras, yet its children are still
		// converted below.
		if (userObject != null) {
			treeModelBuilder.setValue(userObject.toString());

			TreePath treePath = HTreeUtils.createTreePath(treeNode);
			treeModelBuilder.setTreePath(treePath.toString());

			// selectable user objects
			if (userObject instanceof Selectable) {
				Selectable selectable = (Selectable) userObject;
				GenericSelectableObject treeSelectableObject = HGenericSelectableUtils.createGenericSelectableObject(ownerUid, selectable);
				treeModelBuilder.setSelectableObject(treeSelectableObject);

				// adding its icon
				SrcFile srcFile = null;
				// The icon and source path come from the SrcFile itself or, for a DesignGraphNode,
				// from its source file. Other selectables get neither.
				if (selectable instanceof SrcFile) {
					srcFile = (SrcFile) selectable;
				} else if (selectable instanceof DesignGraphNode) {
					srcFile = ( (DesignGraphNode) selectable).getSrcFile();
				}

				if (srcFile != null) {
					GenericIcon genericIcon = HGenericGuiUtils.createGenericIcon(srcFile.getIcon());
					if (genericIcon != null) {
						treeModelBuilder.addIcons(genericIcon);
					}

					// set source file value
					treeModelBuilder.setSrcFile(srcFile.getFullPath());
				}
			} else if (userObject instanceof CommandName) {
				// For a CommandName, the caption replaces the toString value set above, and the
				// command type, description and icon are added.
				CommandName commandName = (CommandName) userObject;

				// assigning command type
				treeModelBuilder.setCommandType(HGenericCommandUtils.getVivadoCommandTypeFromCommandName(commandName));

				// replace the long complex object name to human readable
				treeModelBuilder.setValue(commandName.getCaption());

				// setting the description
				treeModelBuilder.setDescription(commandName.getDescription());

				// adding its icon
				GenericIcon genericIcon = HGenericGuiUtils.createGenericIcon(commandName.getHIcon());
				if (genericIcon != null) {
					treeModelBuilder.addIcons(genericIcon);
				}
			}
		}

		// set child recursively
		for (int ii = 0; ii < treeNode.getChildCount(); ii++) {
			TreeNode node = treeNode.getChildAt(ii);
			// Children that are not DefaultMutableTreeNode are dropped together with their whole
			// subtree. The remaining children keep their order.
			if (node instanceof DefaultMutableTreeNode) {
				GenericTreeModel.Builder treeModelData = _createGenericTreeModel(ownerUid, (DefaultMutableTreeNode) node);
				treeModelBuilder.addChildren(treeModelData);
			}
		}

		return treeModelBuilder;
	}

}
