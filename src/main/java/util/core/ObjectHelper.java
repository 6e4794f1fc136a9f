/*
 * Static helpers for null-safe equality, argument checks, three-way int and long comparison, and a
 * shared identity function for RxJava.
 */
package util.core;

import io.reactivex.functions.Function;

import java.util.Objects;

public final class ObjectHelper {

    public static final Function<Object, Object> IDENTITY_FUNCTION = new IdentityFunction();

    
    public static boolean equalsNullSafe(Object o1, Object o2){
        // True for the same reference, including two nulls. A null paired with a non-null value is
        // false. Otherwise the result comes from o1.equals.
        return (o1 == o2) || (o1 != null && o1.equals(o2));
    }

    
    public static <T> T checkNotNull(T argument, String message){
        return Objects.requireNonNull(argument, message);
    }
    
    public static int checkPositive(int i, String paramName){
        // Zero is rejected too: checkPositive(0, "count") throws "count > 0 required but it was
        // 0".
        if(i <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + i);
        }
        return i;
    }


    public static int compareInts(int x, int y) {
        // Uses only comparisons, never subtraction, so it cannot overflow:
        // compareInts(Integer.MIN_VALUE, 1) returns -1.
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    public static int compareLongs(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    public static final class IdentityFunction implements Function<Object, Object> {
        @Override
        public Object apply(Object v) {
            return v;
        }
    }
}
