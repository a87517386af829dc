/*
 * Evaluates audience filter conditions against values and returns a three-state Boolean, where
 * null means the condition cannot be decided. Numeric strings, doubles and longs become BigDecimal
 * and go through compareDecimal, which reads the operator and bounds from a b866B_2 filter.
 * Strings go through evaluateFilter, which normalises case from a b88668_2 filter and then calls
 * matchString. negate flips a result and passes null through unchanged.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.b866B_2;
import com.google.android.gms.internal.measurement.b88668_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AudienceFilter {
    public final String name;
    public final int type;
    public Boolean matchResult;
    public Boolean isMatch;
    public Long minValue;
    public Long maxValue;

    public AudienceFilter(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public abstract boolean isCaseSensitive();

    public abstract int getComparisonType();

    public abstract boolean isNegated();

    /**
     * Compares bigDecimal with the filter's threshold or range, where d widens the equality check
     * and is 0 for exact inputs. It returns null when a filter flag is unset, the operator is 1 or
     * unknown, or a bound is missing or not numeric, so callers can tell no decision from false.
     */
    public static Boolean compareDecimal(BigDecimal bigDecimal, b866B_2 filter, double d) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(filter);
        if (!filter.bB8886() || filter.b8B8B8() == 1) {
            return null;
        }
        BigDecimal lowerBound;
        BigDecimal upperBound;
        BigDecimal threshold;
        // Operator 5 is a range and needs both bounds, while every other operator needs a single
        // threshold.
        if (filter.b8B8B8() == 5) {
            if (!filter.b6B6B6() || !filter.b8B6B()) {
                return null;
            }
        } else if (!filter.bBBB86()) {
            return null;
        }
        int operator = filter.b8B8B8();
        if (filter.b8B8B8() == 5) {
            if (!NumericUtils.isNumeric(filter.b6868B()) || !NumericUtils.isNumeric(filter.b868B())) {
                return null;
            }
            try {
                lowerBound = new BigDecimal(filter.b6868B());
                upperBound = new BigDecimal(filter.b868B());
                threshold = null;
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            if (!NumericUtils.isNumeric(filter.b8BBB())) {
                return null;
            }
            try {
                threshold = new BigDecimal(filter.b8BBB());
                lowerBound = null;
                upperBound = null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (operator == 5 ? lowerBound == null : threshold == null) {
            return null;
        }
        switch (operator) {
            // Strictly less than the threshold: value 4 against threshold 5 gives true, and 5
            // against 5 gives false.
            case 2:
                if (threshold != null) {
                    return Boolean.valueOf(bigDecimal.compareTo(threshold) >= 0 ? false : true);
                }
                return null;
            case 3:
                if (threshold != null) {
                    return Boolean.valueOf(bigDecimal.compareTo(threshold) <= 0 ? false : true);
                }
                return null;
            case 4:
                if (threshold == null) {
                    return null;
                }
                if (d != 0.0d) {
                    // Equality within twice the given tolerance on either side
                    BigDecimal lower = threshold.subtract(new BigDecimal(d).multiply(new BigDecimal(2)));
                    BigDecimal upper = threshold.add(new BigDecimal(d).multiply(new BigDecimal(2)));
                    // Both ends are exclusive: with threshold 10 and d 0.5 the window runs from 9
                    // to 11, so 9.5 matches and 11 does not.
                    if (bigDecimal.compareTo(lower) <= 0 || bigDecimal.compareTo(upper) >= 0) {
                        return Boolean.valueOf(false);
                    }
                    return Boolean.valueOf(true);
                }
                // compareTo ignores scale, so 1.0 counts as equal to 1.00.
                return Boolean.valueOf(bigDecimal.compareTo(threshold) != 0 ? false : true);
            case 5:
                if (lowerBound == null) {
                    return null;
                }
                // Both range ends are inclusive: lower 1 and upper 3 accept 1, 2 and 3.
                boolean z = (bigDecimal.compareTo(lowerBound) < 0 || bigDecimal.compareTo(upperBound) > 0) ? false : true;
                return Boolean.valueOf(z);
            default:
                return null;
        }
    }

    /**
     * A string that fails NumericUtils.isNumeric or BigDecimal parsing gives null rather than
     * false, and a parsed value is compared exactly.
     */
    public static Boolean compareNumericString(String str, b866B_2 filter) {
        if (!NumericUtils.isNumeric(str)) {
            return null;
        }
        try {
            return AudienceFilter.compareDecimal(new BigDecimal(str), filter, 0.0);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Boolean compareDouble(double d, b866B_2 filter) {
        try {
            // Math.ulp gives the spacing of doubles near d, so equality tolerates rounding. NaN or
            // infinity makes the BigDecimal constructor throw NumberFormatException, which becomes
            // null.
            return AudienceFilter.compareDecimal(new BigDecimal(d), filter, Math.ulp(d));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Boolean compareLong(long j, b866B_2 filter) {
        try {
            return AudienceFilter.compareDecimal(new BigDecimal(j), filter, 0.0);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Matches by matchType: 2 is a regular expression, 3 a prefix, 4 a suffix, 5 a substring, 6 an
     * exact match and 7 membership in values. When not case sensitive, only value is upper-cased
     * here, so the caller must upper-case expected and values. Type 7 needs a non-empty list and
     * every other type needs a non-null expected.
     */
    public static Boolean matchString(String value, int matchType, boolean caseSensitive, String expected, List<String> values, String pattern, LoggerProvider logger) {
        if (matchType == 7) {
            if (values == null || values.isEmpty()) {
                return null;
            }
        } else if (expected == null) {
            return null;
        }
        if (!caseSensitive && matchType != 2) {
            value = value.toUpperCase(Locale.ENGLISH);
        }
        switch (matchType - 1) {
            case 1:
                if (pattern == null) {
                    return null;
                }
                try {
                    // Flag 66 combines CASE_INSENSITIVE and UNICODE_CASE. An invalid pattern is
                    // logged when a logger is given and yields null.
                    return Boolean.valueOf(Pattern.compile(pattern, caseSensitive ? 0 : 66).matcher(value).matches());
                } catch (PatternSyntaxException e) {
                    if (logger != null) {
                        logger.getWarningLog().logWithValue("Invalid regular expression in REGEXP audience filter. expression", pattern);
                    }
                    return null;
                }
            case 2:
                return Boolean.valueOf(value.startsWith(expected));
            case 3:
                return Boolean.valueOf(value.endsWith(expected));
            case 4:
                return Boolean.valueOf(value.contains(expected));
            case 5:
                return Boolean.valueOf(value.equals(expected));
            case 6:
                if (values == null) {
                    return null;
                }
                return Boolean.valueOf(values.contains(value));
            default:
                return null;
        }
    }

    /**
     * Returns true when bool differs from z: (true, false) gives true and (true, true) gives
     * false.
     */
    public static Boolean negate(Boolean bool, boolean z) {
        if (bool == null) {
            return null;
        }
        if (bool.booleanValue() == z) {
            return false;
        }
        return true;
    }

    /**
     * Returns null for a null str, an unset filter flag or match type 1. Type 7 also needs a
     * non-empty list, and other types need bBBB86() set.
     */
    public static Boolean evaluateFilter(String str, b88668_2 filter, LoggerProvider logger) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(filter);
        if (str == null || !filter.bB6B68() || filter.b8B6B() == 1) {
            return null;
        }
        if (filter.b8B6B() == 7) {
            if (filter.b686B8() == 0) {
                return null;
            }
        } else if (!filter.bBBB86()) {
            return null;
        }
        int matchType = filter.b8B6B();
        boolean caseSensitive = filter.bB666B();
        // Locale.ENGLISH keeps upper-casing independent of the device locale. Regex and list types
        // keep the raw expected string, because a regex handles case through its flags.
        String upperCase = (caseSensitive || matchType == 2 || matchType == 7) ? filter.b868B() : filter.b868B().toUpperCase(Locale.ENGLISH);
        List values = filter.b686B8() == 0 ? null : filter.b6868B();
        // List entries are upper-cased to line up with the upper-cased value that matchString
        // produces.
        if (!caseSensitive && values != null) {
            List upperCased = new ArrayList(values.size());
            for (String item : (List<String>) values) {
                upperCased.add(item.toUpperCase(Locale.ENGLISH));
            }
            values = Collections.unmodifiableList(upperCased);
        }
        // For regex type 2 the expected string also serves as the pattern, and other types get a
        // null pattern.
        return AudienceFilter.matchString(str, matchType, caseSensitive, upperCase, values, matchType == 2 ? upperCase : null, logger);
    }
}
