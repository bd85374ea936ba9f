// Stand-in for the framework's resource lookup by name.
package com.dcproxy.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;

public class ResourcesUtil {
    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getViewID(Context context, String name) {
        return getId(context, name, "id");
    }

    public static int getStyleId(Context context, String name) {
        return getId(context, name, "style");
    }

    public static ColorStateList getColorState(Activity activity, String name) {
        return activity.getResources().getColorStateList(getId(activity, name, "color"), activity.getTheme());
    }
}
