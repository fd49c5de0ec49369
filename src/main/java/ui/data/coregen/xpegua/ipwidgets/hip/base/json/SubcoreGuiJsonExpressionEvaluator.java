/*
 * Evaluates a boolean condition string against parameter values of a page, using a
 * recursive-descent parser that reads the string in place through one shared cursor. The public
 * evaluate builds a fresh evaluator per call, and parse descends through or, and, not, then a
 * parenthesis or comparison level, each step advancing the cursor, and then insists the whole
 * input was consumed. Each leaf looks up a parameter first in the ParamMgr shared instance and
 * then in the page's GUI parameters. It compares that value to a literal as strings for == and !=,
 * or as numbers for the ordering operators, or tests it for truthiness when no operator follows.
 * Failures are logged and thrown as RuntimeException.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.json;

import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;

public class SubcoreGuiJsonExpressionEvaluator {
    private final String m_expr;
    private final SubcoreBasePage m_page;
    /**
     * Cursor into m_expr shared by every parse method. Each method reads from it and leaves it
     * just past what it consumed, up to m_len.
     */
    private int m_pos = 0;
    private int m_len;

    public SubcoreGuiJsonExpressionEvaluator(String expr, SubcoreBasePage page) {
        m_expr = expr;
        m_page = page;
        m_len = expr.length();
    }

    /**
     * Each call gets its own evaluator so the cursor starts at 0. Any exception is logged with the
     * expression and then rethrown unchanged.
     */
    public static boolean evaluate(String expr, SubcoreBasePage page) {
        SubcoreGuiJsonExpressionEvaluator evaluator = new SubcoreGuiJsonExpressionEvaluator(expr, page);
        try {
            logEval("--- Begin Evaluation ---");
            boolean result = evaluator.parse();
            logEval("Expression: " + expr + " => " + result);
            logEval("--- End Evaluation ---");
            return result;
        } catch (Exception e) {
            logEval("Error evaluating expression: " + expr + " - " + e.getMessage());
            throw e;
        }
    }

    private static void logEval(String msg) {
        System.out.println("[DBG-500: SubcoreGuiJsonExpressionEvaluator] " + msg);
    }   

    /**
     * Leftover input is an error. For example, "a == 1 )" parses "a == 1", then ")" remains and
     * triggers "Unexpected: )".
     */
    public boolean parse() {
        boolean result = parseExpr();
        skipWhitespace();
        if (m_pos < m_len) {
            throw new RuntimeException("Unexpected: " + m_expr.substring(m_pos));
        }
        return result;
    }

    private boolean parseExpr() {
        return parseOr();
    }

    /**
     * Because the operands come from parseAnd, && binds tighter than ||, so "a || b && c" means a
     * || (b && c). Both loops are left-associative.
     */
    private boolean parseOr() {
        boolean result = parseAnd();
        while (true) {
            skipWhitespace();
            if (match("||")) {
                // The right operand is always parsed, even when result is already true, because
                // the cursor must move past it. Every term is therefore looked up and logged; only
                // the combination short-circuits.
                boolean rhs = parseAnd();
                result = result || rhs;
            } else {
                break;
            }
        }
        return result;
    }

    private boolean parseAnd() {
        boolean result = parseNot();
        while (true) {
            skipWhitespace();
            if (match("&&")) {
                boolean rhs = parseNot();
                result = result && rhs;
            } else {
                break;
            }
        }
        return result;
    }

    private boolean parseNot() {
        skipWhitespace();
        // Recursion allows stacked negation: "!!a" equals a. "!=" never reaches here, since a term
        // starts with a parameter name.
        if (match("!")) {
            return !parseNot();
        }
        return parseParenOrComparison();
    }

    private boolean parseParenOrComparison() {
        skipWhitespace();
        // Peeks for '(' without consuming it, so the non-parenthesised path sees the cursor
        // unchanged.
        if (m_pos < m_len && m_expr.charAt(m_pos) == '(') {
            match("(");
            boolean result = parseExpr();
            skipWhitespace();
            if (!match(")")) {
                throw new RuntimeException("Expected )");
            }
            return result;
        } else {
            return parseComparisonOrVariable();
        }
    }

    private boolean parseComparisonOrVariable() {
        skipWhitespace();
        // The name scan accepts Character.isLetterOrDigit characters, '_' and '.'. Input such as
        // "== 1" or ")" yields an empty name and throws.
        int start = m_pos;
        // Parameter names can include dots, letters, digits, underscores
        while (m_pos < m_len && (Character.isLetterOrDigit(m_expr.charAt(m_pos)) || m_expr.charAt(m_pos) == '_' || m_expr.charAt(m_pos) == '.')) {
            m_pos++;
        }
        String param = m_expr.substring(start, m_pos).trim();
        skipWhitespace();

        if (param.isEmpty()) {
            throw new RuntimeException("Expected parameter name");
        }

        if (match("==")) {
            String value = parseValue();
            String actual = getParamValue(param);
            logEval("Compare: " + param + " == '" + value + "' | actual='" + actual + "' => " + (actual != null && actual.equals(value)));
            // A missing parameter (null) makes == false and != true.
            return actual != null && actual.equals(value);
        }
        if (match("!=")) {
            String value = parseValue();
            String actual = getParamValue(param);
            logEval("Compare: " + param + " != '" + value + "' | actual='" + actual + "' => " + (actual == null || !actual.equals(value)));
            return actual == null || !actual.equals(value);
        }
        // The two-character operators must be tried before ">" and "<". Otherwise ">=" would match
        // ">" and leave "=5" as the value.
        if (match(">=")) {
            String value = parseValue();
            String actual = getParamValue(param);
            boolean result = compareNumeric(actual, value, ">=");
            logEval("Compare: " + param + " >= '" + value + "' | actual='" + actual + "' => " + result);
            return result;
        }
        if (match("<=")) {
            String value = parseValue();
            String actual = getParamValue(param);
            boolean result = compareNumeric(actual, value, "<=");
            logEval("Compare: " + param + " <= '" + value + "' | actual='" + actual + "' => " + result);
            return result;
        }
        if (match(">")) {
            String value = parseValue();
            String actual = getParamValue(param);
            boolean result = compareNumeric(actual, value, ">");
            logEval("Compare: " + param + " > '" + value + "' | actual='" + actual + "' => " + result);
            return result;
        }
        if (match("<")) {
            String value = parseValue();
            String actual = getParamValue(param);
            boolean result = compareNumeric(actual, value, "<");
            logEval("Compare: " + param + " < '" + value + "' | actual='" + actual + "' => " + result);
            return result;
        }
        // If no operator, treat as boolean variable
        String actual = getParamValue(param);
        // A bare name such as "enabled" is tested with isTruthy, so a missing parameter counts as
        // false.
        boolean truthy = isTruthy(actual);
        logEval("Boolean param: " + param + " | actual='" + actual + "' => " + truthy);
        return truthy;
    }

    /**
     * Both sides are parsed as double. For example, actual "3" and value "2.5" with ">" gives 3.0
     * > 2.5, which is true. If either side is null or not numeric, every operator returns false,
     * so "a > x" and "a <= x" can both be false.
     */
    private boolean compareNumeric(String actual, String value, String op) {
        if (actual == null || value == null) {
            return false;
        }
        try {
            double actualNum = Double.parseDouble(actual);
            double valueNum = Double.parseDouble(value);
            switch (op) {
                case ">":
                    return actualNum > valueNum;
                case "<":
                    return actualNum < valueNum;
                case ">=":
                    return actualNum >= valueNum;
                case "<=":
                    return actualNum <= valueNum;
                default:
                    return false;
            }
        } catch (NumberFormatException e) {
            // Fallback: not numeric
            logEval("Non-numeric comparison: actual='" + actual + "', value='" + value + "'");
            return false;
        }
    }

    /**
     * A quoted value is the raw text between single quotes, with no escaping, so it cannot contain
     * a quote. An unquoted value may be empty, as in "a == )", and is then compared as "".
     */
    private String parseValue() {
        skipWhitespace();
        if (match("'")) {
            int start = m_pos;
            while (m_pos < m_len && m_expr.charAt(m_pos) != '\'') {
                m_pos++;
            }
            int end = m_pos;
            if (!match("'")) {
                logEval("Unterminated string at pos=" + m_pos);
                throw new RuntimeException("Unterminated string");
            }
            return m_expr.substring(start, end);
        } else {
            // For unquoted values, stop at whitespace, closing parenthesis, '&' or '|'
            int start = m_pos;
            while (m_pos < m_len && !Character.isWhitespace(m_expr.charAt(m_pos)) 
                   && m_expr.charAt(m_pos) != ')' && m_expr.charAt(m_pos) != '&' 
                   && m_expr.charAt(m_pos) != '|') {
                m_pos++;
            }
            return m_expr.substring(start, m_pos);
        }
    }

    /**
     * ParamMgr takes precedence. The page's GUI parameter is consulted only when ParamMgr yields
     * null.
     */
    private String getParamValue(String param) {
        // First try to get value from ParamMgr
        String value = getParamValueFromParamMgr(param);
        if (value != null) {
            return value;
        }

        // Fallback: try to get from page's GUI parameters
        return getParamValueFromSubcoreGuiParam(param);
    }

    private String getParamValueFromParamMgr(String param) {
        try {
            ParamMgr paramMgr = ParamMgr.sharedInstance();
            if (!paramMgr.isParamExists(param)) {
                return null;
            }

            // The value is rendered by type. Booleans become "yes" or "no", so "flag == yes" works
            // and isTruthy accepts "yes". Floats use Float.toString, so a value of 2 becomes
            // "2.0": then "f == 2" is false while "f >= 2" is true.
            int type = paramMgr.getType(param);
            
            // Handle different parameter types
            if (type == ParamMgr.sharedInstance().HPA_BOOLEAN) {
                return paramMgr.getValueAsBool(param) ? "yes" : "no";
            } else if (type == ParamMgr.sharedInstance().HPA_INTEGER) {
                return Integer.toString(paramMgr.getValueAsInt(param));
            } else if (type == ParamMgr.sharedInstance().HPA_FLOAT) {
                return Float.toString(paramMgr.getValueAsFloat(param));
            } else if (type == ParamMgr.sharedInstance().HPA_STRING) {
                return paramMgr.getValueAsString(param);
            }
        } catch (Exception e) {
            // Log error but don't throw - just return null
            logEval("Error accessing ParamMgr for param '" + param + "': " + e.getMessage());
        }

        // Unmatched types and caught exceptions both end here with null, which sends getParamValue
        // on to the page lookup.
        return null;
    }

    private String getParamValueFromSubcoreGuiParam(String param) {
        SubcoreGuiParameter p = m_page.getParam(param);
        if (p != null && p.getValue() != null) {
            // The page parameter's value is compared through its toString form.
            return p.getValue().toString();
        }
        return null;
    }

    private void skipWhitespace() {
        while (m_pos < m_len && Character.isWhitespace(m_expr.charAt(m_pos))) {
            m_pos++;
        }
    }

    /**
     * Skips whitespace itself and advances only on a match. A failed match leaves the cursor after
     * the skipped whitespace, so the next match attempt starts at the same token.
     */
    private boolean match(String s) {
        skipWhitespace();
        if (m_expr.startsWith(s, m_pos)) {
            m_pos += s.length();
            return true;
        }
        return false;
    }

    private boolean isTruthy(String value) {
        if (value == null) {
            return false;
        }
        // Trimmed and case-insensitive, so " ON " and "True" are truthy. "no", "0", "false" and
        // any other text are falsy.
        value = value.trim().toLowerCase();
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }
}
