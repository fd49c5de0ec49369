/*
 * Contract for components that write themselves into a protobuf builder for an owner uid and hash,
 * and read back from one.
 */
package ui.utils.interfaces;

import com.google.protobuf.Message;

public interface GenericGuiProtobufComponent<T extends Message.Builder> {
    T toGenericGuiProtobufMessage(String ownerUid, int ownerHashCode);
    void fromGenericGuiProtobufMessage(T builder);
}
