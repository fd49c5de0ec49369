package ui.data.common.protobuf;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import ui.utils.collection.couples.Pair;

/**
 * Reads a protobuf message that the engine wrote to a file.
 */
public class HProtobufReader
{
    private final String m_fileName;

    public HProtobufReader(String fileName)
    {
        m_fileName = fileName;
    }

    /** The byte count and the bytes of the message; (0, empty) where the file can't be read. */
    public Pair<Integer, byte[]> getProtobufMessage()
    {
        byte[] bytes;
        try
        {
            bytes = Files.readAllBytes(Paths.get(m_fileName));
        }
        catch (IOException ex)
        {
            bytes = new byte[0];
        }
        return new Pair<Integer, byte[]>(bytes.length, bytes);
    }
}
