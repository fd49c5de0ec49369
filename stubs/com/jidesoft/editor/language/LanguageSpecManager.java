// Stand-in for JIDE's commercial code editor module: the registry of the languages the editor knows.
package com.jidesoft.editor.language;

import java.util.LinkedHashMap;
import java.util.Map;

public class LanguageSpecManager {
    private static final LanguageSpecManager ms_instance = new LanguageSpecManager();
    private final Map<String, LanguageSpec> m_specs = new LinkedHashMap<>();

    public static LanguageSpecManager getInstance() {
        return ms_instance;
    }

    /** Registers spec under its name, replacing a spec of the same name. */
    public synchronized void registerLanguageSpec(LanguageSpec spec) {
        m_specs.put(spec.getName(), spec);
    }

    public synchronized LanguageSpec getLanguageSpec(String name) {
        return m_specs.get(name);
    }

    /** @return the spec whose extensions fit fileName, or null */
    public synchronized LanguageSpec findLanguageSpecForFile(String fileName) {
        for (LanguageSpec spec : m_specs.values()) {
            if (spec.accept(fileName)) {
                return spec;
            }
        }
        return null;
    }
}
