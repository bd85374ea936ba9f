// Stand-in for HMS's resource loader set-up: nothing here needs the context it is given.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    public static void setmContext(Context mContext) {
    }
}
