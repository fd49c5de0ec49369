/*
 * Lets a component write its state to, and read it back from, a protobuf builder.
 */
package ui.vega.interfaces;

import com.google.protobuf.Message;

public interface VegaProtobufComponent<T extends Message.Builder> {
  public T toVegaProtobufMessage();

  public void fromVegaProtobufMessage(T builder);
}
