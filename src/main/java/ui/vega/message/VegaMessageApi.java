/*
 * Static helpers that turn framework messages into protobuf messages for Vega. One maps a
 * framework message type onto the matching protobuf enum and wraps the text. The other packs
 * captured standard-output and standard-error lines into one system message. Both return null
 * instead of an empty message when there is nothing to send.
 */
package ui.vega.message;

import java.util.List;

import ui.frmwork.message.MsgInstance;
import ui.utils.Strings;
import ui.utils.collection.HCollectionUtils;
import ui.vega.protobuf.message.VegaMessageProtobuf.Message;
import ui.vega.protobuf.message.VegaMessageProtobuf.MessageType;
import ui.vega.protobuf.message.VegaSystemOutputMessageProtobuf.SystemMessage;

public class VegaMessageApi {

  public static Message generateVegaVivadoMessageProtobuf(final String message, final MsgInstance.MsgType msgType) {

    // Text rejected by Strings.isValid yields null, so callers must handle a missing message.
    if (!Strings.isValid(message))
      return null;

    // Starts as UNKNOWN so any framework type without a case below still produces a message;
    // msgType itself must not be null, since switching on a null enum throws NullPointerException.
    MessageType type = MessageType.UNKNOWN_MESSAGE_TYPE;
    switch (msgType) {
    case TCLCMD_OUTPUT:
      type = MessageType.TCLCMD_OUTPUT_MESSAGE_TYPE;
      break;
    case TCLCMD_ERROR:
      type = MessageType.TCLCMD_ERROR_MESSAGE_TYPE;
      break;
    case TCLCMD:
      type = MessageType.TCLCMD_MESSAGE_TYPE;
      break;
    case TCLCMD_ECHO:
      type = MessageType.TCLCMD_ECHO_MESSAGE_TYPE;
      break;
    case STATUS:
      type = MessageType.STATUS_MESSAGE_TYPE;
      break;
    case INFO:
      type = MessageType.INFO_MESSAGE_TYPE;
      break;
    case ADVISORY:
      type = MessageType.ADVISORY_MESSAGE_TYPE;
      break;
    case WARNING:
      type = MessageType.WARNING_MESSAGE_TYPE;
      break;
    case CRITICAL_WARNING:
      type = MessageType.CRITICAL_WARNING_MESSAGE_TYPE;
      break;
    case ERROR:
      type = MessageType.ERROR_MESSAGE_TYPE;
      break;
    case REPORT:
      type = MessageType.REPORT_MESSAGE_TYPE;
      break;
    case ANY:
      type = MessageType.ANY_MESSAGE_TYPE;
      break;
    case ALL:
      type = MessageType.ALL_MESSAGE_TYPE;
      break;
    }

    Message.Builder builder = Message.newBuilder();
    builder.setType(type);
    builder.setMessage(message);

    return builder.build();
  }

  public static SystemMessage generateVegaVivadoSystemOutputMessageProtobuf(final List<String> systemOutputMessagesList, final List<String> systemErrorMessagesList) {

    // Null is returned only when neither list passes HCollectionUtils.isValid; if just one does,
    // the message carries that list alone and the other repeated field stays empty.
    if (!HCollectionUtils.isValid(systemOutputMessagesList) && !HCollectionUtils.isValid(systemErrorMessagesList))
      return null;

    SystemMessage.Builder builder = SystemMessage.newBuilder();

    if (HCollectionUtils.isValid(systemOutputMessagesList))
      builder.addAllOutputMessages(systemOutputMessagesList);

    if (HCollectionUtils.isValid(systemErrorMessagesList))
      builder.addAllErrorMessages(systemErrorMessagesList);

    return builder.build();
  }
}
