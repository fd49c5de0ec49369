package ui.data.place;

/**
 * Placement routines of the design that work without the engine: the INIT value of a LUT from its
 * equation.
 */
public class PlaceApi {

    /**
     * The INIT value of a LUT cell (LUT1 .. LUT6) for a boolean equation of its inputs I0 .. I5,
     * e.g. "I0 & ~I1" (or "O = I0 & ~I1", as the dialog's examples write it) for a LUT2 gives "4'h2". Operators: ~ or ! (not), &, *, | , +, ^ (xor),
     * parentheses, and the constants 0 and 1.
     * @return the value, or a text beginning with "ERROR" when the equation can't be used
     */
    public static String computeInitString(String equation, String cellName) {
        int inputs;
        try {
            inputs = Integer.parseInt(cellName.replaceAll("^LUT(\\d).*$", "$1"));
        } catch (NumberFormatException e) {
            return "ERROR: '" + cellName + "' is not a LUT cell";
        }
        if (inputs < 1 || inputs > 6) {
            return "ERROR: '" + cellName + "' is not a LUT cell";
        }
        int bits = 1 << inputs;
        long init = 0;
        try {
            for (int v = 0; v < bits; v++) {
                Parser p = new Parser(equation == null ? "" : equation.replaceAll("\\s+", "").replaceFirst("^[Oo]=", ""), v, inputs);
                boolean b = p.or();
                if (p.m_pos != p.m_text.length()) {
                    throw new IllegalArgumentException("unexpected '" + p.m_text.charAt(p.m_pos) + "'");
                }
                if (b) init |= 1L << v;
            }
        } catch (IllegalArgumentException e) {
            return "ERROR: invalid LUT equation: " + e.getMessage();
        }
        String hex = Long.toHexString(init).toUpperCase();
        int digits = Math.max(1, bits / 4);
        while (hex.length() < digits) hex = "0" + hex;
        return bits + "'h" + hex;
    }

    /** Evaluates an equation for one assignment of the inputs (bit i of the value is Ii). */
    private static final class Parser {
        final String m_text;
        final int m_value;
        final int m_inputs;
        int m_pos;

        Parser(String text, int value, int inputs) {
            m_text = text;
            m_value = value;
            m_inputs = inputs;
        }

        private boolean at(char c) {
            if (m_pos < m_text.length() && m_text.charAt(m_pos) == c) {
                m_pos++;
                return true;
            }
            return false;
        }

        boolean or() {
            boolean v = xor();
            while (at('|') || at('+')) v |= xor();
            return v;
        }

        boolean xor() {
            boolean v = and();
            while (at('^')) v ^= and();
            return v;
        }

        boolean and() {
            boolean v = unary();
            while (at('&') || at('*')) v &= unary();
            return v;
        }

        boolean unary() {
            if (at('~') || at('!')) return !unary();
            if (at('(')) {
                boolean v = or();
                if (!at(')')) throw new IllegalArgumentException("missing ')'");
                return v;
            }
            if (at('0')) return false;
            if (at('1')) return true;
            if (at('I') || at('i')) {
                if (m_pos < m_text.length() && Character.isDigit(m_text.charAt(m_pos))) {
                    int n = m_text.charAt(m_pos++) - '0';
                    if (n >= m_inputs) throw new IllegalArgumentException("the LUT has no input I" + n);
                    return ((m_value >> n) & 1) != 0;
                }
            }
            throw new IllegalArgumentException(m_pos < m_text.length() ? "unexpected '" + m_text.charAt(m_pos) + "'"
                    : "the equation ends early");
        }
    }
}
