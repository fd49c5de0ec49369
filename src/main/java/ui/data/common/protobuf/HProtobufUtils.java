package ui.data.common.protobuf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

import com.google.protobuf.MessageLite;

/**
 * Moves protobuf messages across the engine boundary, where they travel as text: Base64 of the
 * serialized bytes. Decoded buffers end with one terminating byte, as the engine's strings do.
 */
public final class HProtobufUtils
{
    private HProtobufUtils()
    {
    }

    /** The message as text for the engine. */
    public static String encodeMessage(MessageLite message)
    {
        return Base64.getEncoder().encodeToString(message.toByteArray());
    }

    /** The bytes of a message the engine sent as text, followed by one terminating byte. */
    public static byte[] decodeMessage(String encoded)
    {
        byte[] bytes = Base64.getMimeDecoder().decode(encoded == null ? "" : encoded.trim());
        return Arrays.copyOf(bytes, bytes.length + 1);
    }

    /**
     * The graphics data of an xgd buffer (its last byte is the terminator): inflated where the
     * engine compressed it, else as it is.
     */
    public static ByteArrayInputStream processXgd(byte[] buf)
    {
        if (buf == null || buf.length <= 1) return null;
        byte[] data = Arrays.copyOf(buf, buf.length - 1);
        if (data.length > 2 && (data[0] & 0xff) == 0x1f && (data[1] & 0xff) == 0x8b)
        {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data)))
            {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                data = out.toByteArray();
            }
            catch (IOException ex)
            {
                return null;
            }
        }
        return new ByteArrayInputStream(data);
    }
}
