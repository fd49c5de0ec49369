package ui.vega.protobuf.selection;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.selection.HGenericSelectionProtobuf;
import ui.vega.protobuf.VegaEmptyProtobuf;

public final class VegaSelectionProtobuf {
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u001bVegaSelectionProtobuf.proto\u001a\u0011HGenericGui.proto\u001a\u001fHGenericSelectionProtobuf.proto\u001a\u0017VegaEmptyProtobuf.proto2}\n\u0015VegaSelectionServices\u0012/\n\u0010processSelection\u0012\u0011.GenericSelection\u001a\u0006.Empty\"\u0000\u00123\n\u000egetContextMenu\u0012\u0011.GenericSelection\u001a\f.GenericMenu\"\u0000B\u001c\n\u001aui.vega.protobuf.selection"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor root) {
                VegaSelectionProtobuf.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{HGenericGui.getDescriptor(), HGenericSelectionProtobuf.getDescriptor(), VegaEmptyProtobuf.getDescriptor()}, assigner);
        HGenericGui.getDescriptor();
        HGenericSelectionProtobuf.getDescriptor();
        VegaEmptyProtobuf.getDescriptor();
    }

    private VegaSelectionProtobuf() {
    }

    public static void registerAllExtensions(final ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(final ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
