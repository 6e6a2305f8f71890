/*
 * Turns an operator name into a lambda that compares the event's actual value with the expected
 * list. Text operators lowercase both sides with Locale.ROOT and pass when any listed value
 * matches. Equality also treats numerically equal strings as equal. The negated operators require
 * a present value. GREATER_THAN and LESS_THAN compare numbers with the first listed value only,
 * using Integer.MIN_VALUE as a not-a-number sentinel.
 */
package com.valranix.appconnect.sdk.iamessaging.conditions.operators;

import com.valranix.appconnect.sdk.iamessaging.conditions.EventOperand;
import com.valranix.appconnect.sdk.iamessaging.conditions.InAppCoreOperator;
import com.valranix.appconnect.sdk.iamessaging.conditions.ListOperand;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * The condition operators by name; null for an unknown operator. Text comparisons ignore case;
 * GREATER_THAN / LESS_THAN compare numbers with the first listed value.
 */
public final class InAppOperatorFactory {

    /**
     * Static factory only, so it is never instantiated.
     */
    private InAppOperatorFactory() {
    }

    public static InAppCoreOperator create(final String operator) {
        // Checked first because switching on a null String throws NullPointerException. A null
        // name therefore gets the same null as an unknown name.
        if (operator == null) {
            return null;
        }
        switch (operator) {
            case "EXIST":
                // Passes when the key was found with a non-null value. The expected list is
                // ignored.
                return (actual, expected) -> actual.getValue() != null;
            case "EQUALS":
            case "IN":
                return (actual, expected) -> anyMatch(actual, expected, Match.EQUALS);
            case "NOT_EQUALS":
            case "NOT_IN":
                // A missing actual value gives false rather than the negation's true.
                return (actual, expected) -> actual.getValue() != null && !anyMatch(actual, expected, Match.EQUALS);
            case "CONTAINS":
                return (actual, expected) -> anyMatch(actual, expected, Match.CONTAINS);
            case "NOT_CONTAINS":
                return (actual, expected) -> actual.getValue() != null && !anyMatch(actual, expected, Match.CONTAINS);
            case "STARTS_WITH":
                return (actual, expected) -> anyMatch(actual, expected, Match.STARTS_WITH);
            case "ENDS_WITH":
                return (actual, expected) -> anyMatch(actual, expected, Match.ENDS_WITH);
            case "GREATER_THAN":
                // The sentinel is negative, so a non-numeric side can never pass here.
                return (actual, expected) -> compare(actual, expected) > 0;
            case "LESS_THAN":
                // The sentinel is also below zero and must be excluded. For example actual 3
                // against ["5"] gives -1, which passes, while "abc" gives the sentinel and fails.
                return (actual, expected) -> compare(actual, expected) < 0 && compare(actual, expected) != Integer.MIN_VALUE;
            default:
                return null;
        }
    }

    private enum Match { EQUALS, CONTAINS, STARTS_WITH, ENDS_WITH }

    /**
     * An empty expected list gives false.
     */
    private static boolean anyMatch(final EventOperand actual, final ListOperand expected, final Match match) {
        if (actual.getValue() == null) {
            return false;
        }
        // A whole Double such as 5.0 becomes "5", so it equals the listed "5", and "Hello" equals
        // "hello".
        final String text = valueText(actual.getValue()).toLowerCase(Locale.ROOT);
        for (String value : expected.getValues()) {
            // Null entries in the expected list are skipped rather than failing the match.
            if (value == null) {
                continue;
            }
            final String other = value.toLowerCase(Locale.ROOT);
            final boolean matched;
            switch (match) {
                case CONTAINS:
                    matched = text.contains(other);
                    break;
                case STARTS_WITH:
                    matched = text.startsWith(other);
                    break;
                case ENDS_WITH:
                    matched = text.endsWith(other);
                    break;
                default:
                    // BigDecimal comparison ignores scale, so "5" equals "5.00" and "1e1" equals
                    // "10".
                    matched = text.equals(other) || numbersEqual(text, other);
                    break;
            }
            if (matched) {
                return true;
            }
        }
        return false;
    }

    private static String valueText(final Object value) {
        // Math.rint equals the value only when it has no fraction, so 2.5 stays "2.5".
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    /**
     * Any non-numeric side, such as "abc", throws NumberFormatException and gives false.
     */
    private static boolean numbersEqual(final String a, final String b) {
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Integer.MIN_VALUE when either side is not a number.
     */
    private static int compare(final EventOperand actual, final ListOperand expected) {
        // An empty list or a null first entry also gives the sentinel. compareTo only returns -1,
        // 0 or 1, so the sentinel cannot be confused with a real result.
        if (actual.getValue() == null || expected.getValues().isEmpty() || expected.getValues().get(0) == null) {
            return Integer.MIN_VALUE;
        }
        try {
            return new BigDecimal(valueText(actual.getValue())).compareTo(new BigDecimal(expected.getValues().get(0)));
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }
}
