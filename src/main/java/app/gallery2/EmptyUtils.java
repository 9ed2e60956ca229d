/*
 * Decides whether a value counts as empty across strings, arrays, collections, maps and Android
 * sparse containers; isNotEmpty is its exact negation.
 */
package app.gallery2;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class EmptyUtils {

    /**
     * 判断是否为空，有的会转换未String
     */
    public static boolean isEmpty2(Object obj) {
        // Null is empty. After this check each branch needs both a type match and a zero size, so
        // any other type, including an empty StringBuilder, yields false.
        if (obj == null) {
            return true;
        } else if (obj instanceof String && obj.toString().length() == 0) {
            return true;
        } else if (obj.getClass().isArray() && Array.getLength(obj) == 0) {
            return true;
        } else if (obj instanceof Collection && ((Collection<?>) obj).isEmpty()) {
            return true;
        } else if (obj instanceof Map && ((Map<?, ?>) obj).isEmpty()) {
            return true;
        } else if (obj instanceof SparseArray && ((SparseArray<?>) obj).size() == 0) {
            return true;
        } else if (obj instanceof SparseBooleanArray && ((SparseBooleanArray) obj).size() == 0) {
            return true;
        } else if (obj instanceof SparseIntArray && ((SparseIntArray) obj).size() == 0) {
            return true;
        } else if (obj instanceof SparseLongArray && ((SparseLongArray) obj).size() == 0) {
            return true;
        }
        return false;
    }

    public static boolean isNotEmpty(Object object) {
        return !isEmpty2(object);
    }
}
