package ui.dlg.packager.utils;

/**
 * Enumerations of the IP packager.
 */
public class PackagerEnums {

    /** The direction of a port, as the component description writes it. */
    public enum DirectionEnum {
        IN("in"), OUT("out"), INOUT("inout");

        private final String m_value;

        DirectionEnum(String value) {
            m_value = value;
        }

        public String getValue() {
            return m_value;
        }

        /** @return the direction written as the text (any case), or null */
        public static DirectionEnum getEnum(String value) {
            for (DirectionEnum d : values()) {
                if (d.m_value.equalsIgnoreCase(value)) {
                    return d;
                }
            }
            return null;
        }
    }
}
