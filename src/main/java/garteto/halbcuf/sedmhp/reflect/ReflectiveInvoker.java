/*
 * Calls GameGPay's method c with an object array and a flag through reflection, returning its
 * result or null; lastMarker records the step reached and is left at the failure marker when
 * lookup or invocation throws.
 */
package garteto.halbcuf.sedmhp.reflect;

import com.flyplay.c.GameGPay;

import java.lang.reflect.Method;

public class ReflectiveInvoker {
    private static String lastMarker;

    private static void clearMarker() {
        lastMarker = null;
    }

    private static void markFailure() {
        lastMarker = "uqQ2Z322CyV7Yn2";
    }

    private static void markLookup() {
        lastMarker = "e8tDXTVD3mVwHP";
    }

    private static void markInvoke() {
        lastMarker = "OQngr3MO7Eyi";
    }

    public static Object invokeGameMethod(Object[] arrayOfObjects, boolean positive) {
        lastMarker = "";
        Object retVal = null;
        try {
            markLookup();
            Method method = GameGPay.class
                .getDeclaredMethod("c", new Class[]{Object[].class, Boolean.TYPE});
            // Cleared after lookup, so after a successful call the marker holds the invoke value.
            clearMarker();
            method.setAccessible(true);
            markInvoke();
            // The call targets the object from GameGPay.getAPI(); the boolean is boxed into the
            // argument array.
            retVal = method.invoke(GameGPay.getAPI(), new Object[]{arrayOfObjects, positive});
        } catch (Throwable ignored) {
            markFailure();
        }
        return retVal;
    }
}
