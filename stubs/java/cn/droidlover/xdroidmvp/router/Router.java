// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): builds an intent and starts the target activity.
package cn.droidlover.xdroidmvp.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public class Router {
    private final Activity from;
    private Class<?> to;
    private final Bundle data = new Bundle();

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity context) {
        return new Router(context);
    }

    public Router to(Class<?> to) {
        this.to = to;
        return this;
    }

    public Router putInt(String key, int value) {
        data.putInt(key, value);
        return this;
    }

    public Router putString(String key, String value) {
        data.putString(key, value);
        return this;
    }

    public Router putSerializable(String key, Serializable value) {
        data.putSerializable(key, value);
        return this;
    }

    public Router putStringArrayList(String key, ArrayList<String> value) {
        data.putStringArrayList(key, value);
        return this;
    }

    public Router putExtras(Bundle extras) {
        if (extras != null) {
            data.putAll(extras);
        }
        return this;
    }

    /**
     * launch always calls startActivity here, with no request code and no transition animation;
     * the XDroidMvp Router can also start a screen for a result and apply enter and exit
     * animations.
     */
    public void launch() {
        Intent intent = new Intent(from, to);
        intent.putExtras(data);
        from.startActivity(intent);
    }
}
