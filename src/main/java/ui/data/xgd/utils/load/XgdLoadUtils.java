package ui.data.xgd.utils.load;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.google.protobuf.TextFormat;

import ui.data.xgd.db.node.layer.XgdLayerDef;
import ui.data.xgd.protobuf.HDGD;
import ui.data.xgd.utils.XgdLayerUtils;
import ui.utils.HSystem;

/**
 * Reads layer definition files: an HDGD.XgdLayerDef message, in protobuf text format where the
 * file ends in ".txt" or ".pbtxt", else binary.
 */
public final class XgdLoadUtils
{
    private XgdLoadUtils()
    {
    }

    /**
     * The layer definitions of the file, indexed by id; registered as the global ones where global
     * is true. Null where the file is missing or unreadable.
     */
    public static XgdLayerDef[] loadXgdLayerDefsFile(File file, boolean global)
    {
        if (file == null || !file.isFile()) return null;
        try (InputStream in = Files.newInputStream(file.toPath()))
        {
            HDGD.XgdLayerDef gpb;
            String n = file.getName().toLowerCase();
            if (n.endsWith(".txt") || n.endsWith(".pbtxt"))
            {
                HDGD.XgdLayerDef.Builder b = HDGD.XgdLayerDef.newBuilder();
                TextFormat.merge(new InputStreamReader(in, StandardCharsets.UTF_8), b);
                gpb = b.build();
            }
            else
            {
                gpb = HDGD.XgdLayerDef.parseFrom(in);
            }
            return global ? XgdLayerUtils.processGlobalDefs(gpb) : XgdLayerUtils.processLayerDefs(gpb);
        }
        catch (IOException | RuntimeException ex)
        {
            HSystem.debug(ex);
            return null;
        }
    }
}
