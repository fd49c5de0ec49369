package ui.views.waveform.util;

import java.awt.Cursor;
import java.awt.event.InputEvent;
import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.google.protobuf.InvalidProtocolBufferException;

import ui.data.common.protobuf.HProtobufUtils;
import ui.utils.debug.HDebugUtils;
import ui.views.waveform.executive.protobuf.WVDialogs;
import ui.views.waveform.executive.protobuf.WVNameValue;
import ui.views.waveform.executive.protobuf.WVPrefs;
import ui.views.waveform.util.WaveformConstant.WaveformCommonDefs;

/**
 * Decoding of the messages the waveform engine sends (text-encoded or byte buffers ending with
 * one terminating byte), and the mapping of its key modifier and mouse cursor ids.
 */
public class WaveformUtils
{
    private static final Logger ms_logger = LoggerFactory.getLogger(WaveformUtils.class);

    private WaveformUtils()
    {
    }

    /** Logs a trace line of the waveform viewer (at debug level). */
    public static void debug(String msg)
    {
        ms_logger.debug(msg);
    }

    /** @return the bytes of an engine buffer without its terminating byte */
    private static byte[] payload(byte[] buf)
    {
        return buf == null || buf.length == 0 ? new byte[0] : Arrays.copyOf(buf, buf.length - 1);
    }

    public static WVDialogs.WVAnalogSettings getAnalogSettings(String encoded)
    {
        try
        {
            return WVDialogs.WVAnalogSettings.parseFrom(payload(HProtobufUtils.decodeMessage(encoded)));
        }
        catch (InvalidProtocolBufferException | IllegalArgumentException ex)
        {
            HDebugUtils.printStackTrace(ex);
            return WVDialogs.WVAnalogSettings.getDefaultInstance();
        }
    }

    public static WVDialogs.WVRealSettings getRealSettings(String encoded)
    {
        try
        {
            return WVDialogs.WVRealSettings.parseFrom(payload(HProtobufUtils.decodeMessage(encoded)));
        }
        catch (InvalidProtocolBufferException | IllegalArgumentException ex)
        {
            HDebugUtils.printStackTrace(ex);
            return WVDialogs.WVRealSettings.getDefaultInstance();
        }
    }

    /** @return the preferences message, or null where it can't be read */
    public static WVPrefs.WVPrefsMessage getPrefsMessage(String encoded)
    {
        try
        {
            return WVPrefs.WVPrefsMessage.parseFrom(payload(HProtobufUtils.decodeMessage(encoded)));
        }
        catch (InvalidProtocolBufferException | IllegalArgumentException ex)
        {
            HDebugUtils.printStackTrace(ex);
            return null;
        }
    }

    /** @return the name tree message of the buffer, or null where it can't be read */
    public static WVNameValue.WVNameTreeMessage getNameTreeMessage(byte[] buf)
    {
        try
        {
            return WVNameValue.WVNameTreeMessage.parseFrom(payload(buf));
        }
        catch (InvalidProtocolBufferException ex)
        {
            HDebugUtils.printStackTrace(ex);
            return null;
        }
    }

    /** @return the value tree message of the buffer, or null where it can't be read */
    public static WVNameValue.WVValueTreeMessage getValueTreeMessage(byte[] buf)
    {
        try
        {
            return WVNameValue.WVValueTreeMessage.parseFrom(payload(buf));
        }
        catch (InvalidProtocolBufferException ex)
        {
            HDebugUtils.printStackTrace(ex);
            return null;
        }
    }

    /** @return the graphics data of the buffer (inflated where compressed), or null where empty */
    public static ByteArrayInputStream getGraphicsData(byte[] buf)
    {
        return HProtobufUtils.processXgd(buf);
    }

    /** @return the engine's id of the modifier keys held during the event */
    public static int getKeyModifierId(InputEvent e)
    {
        int id = WaveformCommonDefs.KeyModifiedNone.m_id;
        if (e == null)
            return id;
        if (e.isShiftDown())
            id |= WaveformCommonDefs.KeyModifiedShift.m_id;
        if (e.isControlDown())
            id |= WaveformCommonDefs.KeyModifiedCtrl.m_id;
        if (e.isAltDown())
            id |= WaveformCommonDefs.KeyModifiedAlt.m_id;
        return id;
    }

    /** @return the cursor of the engine's mouse cursor id */
    public static Cursor getMouseCursor(int id)
    {
        switch (WaveformCommonDefs.forId(id))
        {
            case MouseCursorOpenHand: return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
            case MouseCursorCloseHand: return Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
            case MouseCursorSplitH: return Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
            default: return Cursor.getDefaultCursor();
        }
    }
}
