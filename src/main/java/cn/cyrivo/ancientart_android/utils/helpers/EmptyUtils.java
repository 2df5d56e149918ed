/*
 * Provides emptiness and equality checks for strings, string arrays, object arrays, collections
 * and maps, and in all of them null counts as empty. Each isNotEmpty negates the matching isEmpty
 * overload, and the string-array checks apply isEmpty(String) to every element.
 */
package cn.cyrivo.ancientart_android.utils.helpers;

import java.util.Collection;
import java.util.Map;

public class EmptyUtils {

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() < 1;
    }

    /**
     * A null or zero-length array counts as all empty. The loop returns false at the first element
     * that is neither null nor "".
     */
    public static boolean isAllEmpty(String[] values) {
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                if (!isEmpty(values[i])) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    // 任意一个为空，返回true
    public static boolean isAnyEmpty(String[] values) {
        // Unlike isAllEmpty, a null or zero-length array returns false here, because it has no
        // element that could be empty.
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                if (isEmpty(values[i])) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public static boolean isBlank(String value) {
        // Also treats whitespace-only strings as blank: "   " trims to length 0. trim strips only
        // characters up to U+0020 from the ends.
        return isEmpty(value) || value.trim().length() < 1;
    }

    public static boolean isNotEmpty(Object[] values) {
        return !isEmpty(values);
    }

    public static boolean isEmpty(Object[] values) {
        return values == null || values.length < 1;
    }

    public static boolean isNotEmpty(Collection values) {
        return !isEmpty(values);
    }

    public static boolean isEmpty(Collection values) {
        return values == null || values.isEmpty();
    }

    public static boolean isNotEmpty(Map values) {
        return !isEmpty(values);
    }

    public static boolean isEmpty(Map values) {
        return values == null || values.isEmpty();
    }

    /**
     * Two nulls are equal and exactly one null is unequal. Otherwise value1.equals decides, so the
     * result follows value1's own equals.
     */
    public static boolean isEqual(Object value1, Object value2) {
        boolean isEqual = false;
        if (value1 == null && value2 == null) {
            isEqual = true;
        } else if (value1 == null && value2 != null) {
            isEqual = false;
        } else if (value2 == null && value1 != null) {
            isEqual = false;
        } else {
            isEqual = value1.equals(value2);
        }

        return isEqual;
    }

}
