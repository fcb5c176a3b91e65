// Replacement of the wrapper runtime's BA that the code was written against: it finds a class's
// subs by name, raises events on them and resumes the resumable subs that wait for an event.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public static Context applicationContext;
    /** The latest BA of each class, the instance that a call to the module reaches. */
    private static final HashMap<Class<?>, BA> current = new HashMap<>();
    public HashMap<String, Method> htSubs;
    public final Object target;
    public final Context context;
    public Exception lastException;
    private final ArrayList<Object[]> waiting = new ArrayList<>();

    public BA(BA parentBa, Object target, HashMap<String, Method> htSubs, String className) {
        this.target = target;
        this.htSubs = htSubs;
        context = parentBa != null ? parentBa.context : (Context) target;
        applicationContext = context.getApplicationContext();
        current.put(target.getClass(), this);
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getMethods()) {
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase());
    }

    public static BA of(Object module) {
        return current.get(module instanceof Class ? (Class<?>) module : module.getClass());
    }

    public void waitFor(String event, ResumableSub sub, Object sender) {
        waiting.add(new Object[]{event.toLowerCase(), sub, sender});
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        try {
            return raiseEvent2(sender, false, event, false, params);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventLater(Object sender, String event, Object... params) {
        post(() -> raiseEvent(sender, event, params));
    }

    /** Runs the code on the main thread once the current event has finished. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * allowDuringPause is ignored: this stub raises events whatever the activity state, while the
     * B4A runtime skips events raised during a pause unless the flag is set.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) throws Exception {
        event = event.toLowerCase();
        for (Object[] w : waiting) {
            if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
                waiting.remove(w);
                ((ResumableSub) w[1]).resume(this, params);
                return null;
            }
        }
        senderHolder.set(sender);
        if (target instanceof SubDelegator) {
            Object r = ((SubDelegator) target).callSub(event, sender, params);
            if (r != SubDelegator.SubNotFound) return r;
        }
        Method m = htSubs.get(event);
        if (m == null) {
            if (throwIfMissing) throw new RuntimeException("Sub not found: " + event);
            return null;
        }
        try {
            return m.invoke(target, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    /**
     * Always false in this stub, while the B4A runtime answers true when running in its debug
     * shell.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(test)) return i;
        }
        return -1;
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String ObjectToString(Object o) {
        return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static String NumberToString(double d) {
        return d == (long) d ? Long.toString((long) d) : Double.toString(d);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String name) {
        return Enum.valueOf(c, name);
    }
}
