/*
 * Converts a Selectable into a GenericSelectableObject protobuf message carrying its owner uid,
 * name, hierarchical name, type description and native pointer. createGenericSelectableObject
 * builds the message and delegates the type part to createGenericSelectableType and the pointer
 * part to setCptr.
 */
package ui.generic.util.selection;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.coregen.BaseObject;
import ui.data.coregen.IPXCatalogInterface;
import ui.data.coregen.RepoItem;
import ui.generic.protobuf.selection.HGenericSelectableObjectProtobuf;

public class HGenericSelectableUtils {

    /**
     * The returned message is built and immutable; the ownerUid is copied in unchanged, so callers
     * decide which owner the selectable is reported under.
     */
    public static HGenericSelectableObjectProtobuf.GenericSelectableObject createGenericSelectableObject(String ownerUid, Selectable selectable) {
        HGenericSelectableObjectProtobuf.GenericSelectableObject.Builder selectableObjectBuilder = HGenericSelectableObjectProtobuf.GenericSelectableObject.newBuilder();
        selectableObjectBuilder.setSelectableType(createGenericSelectableType(selectable));
        selectableObjectBuilder.setOwnerUid(ownerUid);
        selectableObjectBuilder.setName(selectable.getName());
        selectableObjectBuilder.setHierName(selectable.getHierName());
        setCptr(selectableObjectBuilder, selectable);
        return selectableObjectBuilder.build();
    }

    /**
     * The type name is always set from the selectable, while the enum name is added only for
     * selectables whose object type is an RDISelectableType; for any other type the enum field
     * stays unset.
     */
    public static HGenericSelectableObjectProtobuf.GenericSelectableObjectType createGenericSelectableType(Selectable selectable) {
        HGenericSelectableObjectProtobuf.GenericSelectableObjectType.Builder genericTreeSelectableType = HGenericSelectableObjectProtobuf.GenericSelectableObjectType.newBuilder();
        SelectableType selectableType = selectable.getObjectType();
        if (selectableType instanceof RDISelectableType rdiSelectableType) {
            genericTreeSelectableType.setTypeEnum(rdiSelectableType.getEnumName());
        }
        genericTreeSelectableType.setTypeName(selectable.getTypeName());
        return genericTreeSelectableType.build();
    }

    /**
     * Checks the wrappers in a fixed order and uses the first one that matches, so a selectable of
     * several of these types takes its pointer from the earliest branch; a selectable matching
     * none leaves cptr unset on the builder.
     */
    public static void setCptr(HGenericSelectableObjectProtobuf.GenericSelectableObject.Builder selectableObjectBuilder, Selectable selectable) {
        if (selectable instanceof ThinWrapper thinWrapper) {
            selectableObjectBuilder.setCptr(thinWrapper.getCPtr());
        } else if (selectable instanceof RepoItem repoItem) {
            selectableObjectBuilder.setCptr(RepoItem.getCPtr(repoItem));
        } else if (selectable instanceof IPXCatalogInterface catalogInterface) {
            selectableObjectBuilder.setCptr(IPXCatalogInterface.getCPtr(catalogInterface));
        } else if (selectable instanceof BaseObject coregenBaseObject) {
            selectableObjectBuilder.setCptr(BaseObject.getCPtr(coregenBaseObject));
        }
    }
}
