package ui.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Reads properties files (UTF-8).
 */
public class HPropertiesUtils {

    public static Properties loadProperties(File file) throws IOException {
        return loadProperties(file, new Properties());
    }

    /** Reads the file into the given properties (its entries win) and returns them. */
    public static Properties loadProperties(File file, Properties properties) throws IOException {
        try (InputStream in = new FileInputStream(file);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        return properties;
    }
}
