// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): logger over android.util.Log.
package cn.droidlover.xdroidmvp.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class XLog {
    public static String TAG_ROOT = "XLog";

    public static void e(String msg, Object... args) {
        e(TAG_ROOT, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    /** Indents the text when it is JSON; logs it as it is otherwise. */
    public static void json(String json) {
        String out = String.valueOf(json);
        try {
            String text = out.trim();
            out = text.startsWith("[") ? new JSONArray(text).toString(2) : new JSONObject(text).toString(2);
        } catch (Exception notJson) {
            // logged as given
        }
        Log.d(TAG_ROOT, out);
    }

    private static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args);
    }
}
