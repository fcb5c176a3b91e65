// Replacement of the wrapper runtime's keywords (Common) that the code was written against; all
// static, as the classes call them through a null reference.
package anywheresoftware.b4a.keywords;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final String CRLF = "\n";
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final DateTime DateTime = new DateTime();
    public static final File File = new File();
    public static final Bit Bit = new Bit();
    public static final Regex Regex = new Regex();
    public static final Typeface Typeface = new Typeface();
    private static final Random random = new Random();

    public static class Colors {
        public final int Transparent = 0, White = 0xFFFFFFFF, Black = 0xFF000000;
    }

    public static class Gravity {
        public final int CENTER = android.view.Gravity.CENTER;
    }

    public static class LayoutValues {
        public float Scale;
    }

    public static class ExceptionWrapper extends AbsObjectWrapper {
        public String getMessage() {
            return ((Exception) getObject()).getMessage();
        }
    }

    public static class File {
        public String getDirAssets() {
            return "AssetsDir";
        }

        public String getDirInternal() {
            return BA.applicationContext.getFilesDir().getPath();
        }

        public boolean Exists(String dir, String name) {
            return new java.io.File(dir, name).exists();
        }

        public boolean Delete(String dir, String name) {
            return new java.io.File(dir, name).delete();
        }

        public AbsObjectWrapper OpenInput(String dir, String name) throws IOException {
            return AbsObjectWrapper.ConvertToWrapper(new AbsObjectWrapper(), dir.equals(getDirAssets())
                    ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name)));
        }

        public String ReadString(String dir, String name) throws IOException {
            try (InputStream in = (InputStream) OpenInput(dir, name).getObject()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        /** Reads a map file of key=value lines; the values are text. */
        public Map ReadMap(String dir, String name) throws IOException {
            Properties p = new Properties();
            try (InputStream in = (InputStream) OpenInput(dir, name).getObject()) {
                p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            Map m = new Map();
            m.Initialize();
            for (String k : p.stringPropertyNames()) m.Put(k, p.getProperty(k));
            return m;
        }
    }

    public static class Bit {
        public int And(int a, int b) {
            return a & b;
        }

        public int Or(int a, int b) {
            return a | b;
        }

        public int ShiftRight(int n, int shift) {
            return n >> shift;
        }

        public String ToHexString(int n) {
            return Integer.toHexString(n);
        }

        public byte[] InputStreamToBytes(InputStream in) throws IOException {
            try (in) {
                return in.readAllBytes();
            }
        }
    }

    public static class Regex {
        public String[] Split(String pattern, String text) {
            return text.split(pattern);
        }
    }

    public static class Typeface {
        public android.graphics.Typeface LoadFromAssets(String name) {
            return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), name);
        }
    }

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static int Asc(char c) {
        return c;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static List ArrayToList(Object[] items) {
        List l = new List();
        l.setObject(new java.util.ArrayList<>(Arrays.asList(items)));
        return l;
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format is ignored here, whereas the runtime applies it, as in number formatting,
        // before turning the value to text.
        return BA.ObjectToString(value);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static ExceptionWrapper LastException(BA ba) {
        return AbsObjectWrapper.ConvertToWrapper(new ExceptionWrapper(), ba.lastException);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().widthPixels);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().heightPixels);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues v = new LayoutValues();
        v.Scale = ba.context.getResources().getDisplayMetrics().density;
        return v;
    }

    public static void StartActivity(BA ba, Object intent) {
        ba.context.startActivity((Intent) intent);
    }

    /** Calls the sub of the module's current instance once the current event has finished. */
    public static void CallSubDelayed2(BA ba, Object module, String sub, Object arg) {
        BA.post(() -> CallSubNew2(ba, module, sub, arg));
    }

    public static Object CallSubNew2(BA ba, Object module, String sub, Object arg) {
        return BA.of(module).raiseEvent(module, sub, arg);
    }

    /** The next matching event resumes the sub with its parameters instead of calling a sub. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        ba.waitFor(event, sub, sender);
    }
}
