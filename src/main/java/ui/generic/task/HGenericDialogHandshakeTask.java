/*
 * Runs a non-cancellable, indeterminate long task that sends a dialog packet to the shared
 * HGenericGuiWrapper and parses the reply into a GenericDialog message. runTask first asks the
 * wrapper for the reply size, passing the serialized packet, then fills a buffer and parses it.
 * endTask hands the parsed message to the dialog together with the update flag. The protected
 * steps let subclasses change how the reply is fetched or parsed.
 */
package ui.generic.task;

import ui.frmwork.cmd.CommandFailedException;
import ui.generic.dlg.HGenericDialog;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.HGenericGuiWrapper;
import ui.utils.HSystem;
import ui.views.message.cmd.MsgLongTask;

/**
 * 
 * Sends the packet to the generic GUI wrapper, reads back the
 * dialog protobuf message and passes it to the dialog.
 * 
 *
 */
public class HGenericDialogHandshakeTask extends MsgLongTask {
   
   protected HGenericDialog m_dialog;
   protected HGenericGui.GenericDialog m_dialogData = null;
   protected HGenericGui.GenericDialogPacket m_packetData = null;
   private String m_uid;
   private boolean m_isThreadEndTask;
   /**
    * Stays false when built with the constructor that takes no update flag.
    */
   private boolean m_isRequiresGuiUpdate;
   
   
   public HGenericDialogHandshakeTask(
         final HGenericGui.GenericDialogPacket packetData,
         final String uid,
         boolean isThreadEndTask,
         final HGenericDialog dialog ) {
      
      m_packetData = packetData;
      m_dialog = dialog;
      m_uid = uid;
      m_isThreadEndTask = isThreadEndTask;
   }
   
   
   public HGenericDialogHandshakeTask(
                 final HGenericGui.GenericDialogPacket packetData,
                 final String uid,
                 boolean isRequiresGuiUpdate,
                 boolean isThreadEndTask,
                 final HGenericDialog dialog ) {
         
         m_packetData = packetData;
         m_dialog = dialog;
         m_uid = uid;
         m_isThreadEndTask = isThreadEndTask;
         m_isRequiresGuiUpdate = isRequiresGuiUpdate;
   }
   
   
   @Override
   public String getTaskTitle() {
      
      // Falls back to a fixed title when no dialog was given.
      return m_dialog != null ? m_dialog.getTitle() : "Updating";
   }


   @Override
   public String getTaskInitialMessage() {
      
      return m_dialog != null ? m_dialog.getTitle() : "Updating";
   }

   
   @Override
   public boolean canCancelTask() {
      
      return false;
   }
   
   
   @Override
   public boolean isIndeterminate() {
      
      return true;
   }

   
   @Override
   public boolean showProgressBarImmediately() {
      
      return false;
   }

   
   @Override
   public void runTask() throws CommandFailedException {
      
      _processHandshake();
   }
   
   
   @Override
   public void endTask(int state) {
      
      // m_dialogData is still null here when the reply size was zero or less or parsing failed,
      // and that null is what the dialog receives.
      m_dialog.processIncomingProtobuf(m_dialogData, m_isRequiresGuiUpdate);
   }

   
   private void _processHandshake() {

      final int size = getProtobufMessageSize();
      
      // A size of zero or less means there is no reply to read, so fetching and parsing are
      // skipped.
      if (size <= 0) {
         return;
      }
      
      // The buffer is one byte longer than the reply, but only the first size bytes are filled and
      // parsed.
      final byte[] retBuf = new byte[size + 1];

      getProtobufMessageByteArray(retBuf, size);
      buildProtobufMessageFromByteArray(retBuf, size);
   }
   
   
   protected void buildProtobufMessageFromByteArray(byte[] retBuf, int size) {
      
      try {
         
         HGenericGui.GenericDialog.Builder builder = HGenericGui.GenericDialog.newBuilder();
         
         // Replies over 100000 bytes are logged with this method's name and their size.
         if (size > 100000) {
            HSystem.log(new Throwable().getStackTrace()[0].getMethodName(), false, HSystem.isGuiArchitectOrRegressionMode());
            HSystem.log("GenericGui Handshake Length(bytes): " + size, false, HSystem.isGuiArchitectOrRegressionMode());
         }
         
         m_dialogData = builder
               .mergeFrom(retBuf, 0, size)
               .build();
      }
      catch (Exception e) {
         
         // A parse failure is only logged, leaving m_dialogData unchanged.
         HSystem.debug(e);
      }
   }   

   
   protected void getProtobufMessageByteArray(byte[] retBuf, int size) {

      HGenericGuiWrapper.getSharedInstance().getProtobufMessageByteArray(retBuf, size);
   }
   
   
   protected int getProtobufMessageSize() {

      // The wrapper receives the whole serialized packet and returns the size of the reply
      // message.
      final byte[] inBytes = m_packetData.toByteArray();
      
      return HGenericGuiWrapper.getSharedInstance().getProtobufMessageSize(inBytes, inBytes.length);
   }
   
   
   public boolean isThreadEndTask() {
      
      return m_isThreadEndTask;
   }

   
   public boolean isRequiresGuiUpdate() {
      
      return m_isRequiresGuiUpdate;
   }
}
