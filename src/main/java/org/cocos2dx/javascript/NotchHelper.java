/*
 * Reports a top inset height for the engine: it first decides whether the screen has a notch and
 * only then returns a status-bar-based height, so without a notch the result is 0. Every method
 * reads the single Activity stored by onCreate, so onCreate must run before any query. Notch
 * detection tries the platform cutout API first and then several vendor probes that use
 * reflection, hidden properties or package features, each falling back to false or 0 when its
 * lookup fails.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;

public class NotchHelper {
    /**
     * Shared by all static methods and stays null until onCreate is called.
     */
    private static Activity mActivity;
    public static void onCreate(Activity app) {
        mActivity = app;
    }

    /**
     * Returns 0 both when no notch is found and when detection or the height lookup throws, so
     * callers cannot tell these cases apart.
     */
    public static int getNotchHeight() {
        int notchHeight = 0;
        try {
            boolean hasNotchScreen = hasNotchScreen();
            if(hasNotchScreen) {
                notchHeight = getStatusBarHeight();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return notchHeight;
    }



    /**
     * 获取 状态栏高度
     */
    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            // getIdentifier returns 0 when the dimension resource does not exist, hence the
            // positive check before reading pixels.
            int resourceId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = mActivity.getResources().getDimensionPixelSize(resourceId);
            }
            // 安全区域顶部有效时优先使用
            int safeAreaTop = (int) Cocos2dxHelper.getSafeArea()[0];
            if (safeAreaTop > 0) {
                return safeAreaTop;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 判断是否有刘海
     */
    public static boolean hasNotchScreen() {
        // The || chain short-circuits left to right, so the cutout API runs first and each vendor
        // probe runs only while every earlier check is false.
        return isAndroidP() || getInt("ro.miui.notch") == 1 || hasNotchAtHuawei() || hasNotchAtOPPO() || hasNotchAtVivo();
    }

    /**
     * True only when the decor view reports a cutout with at least one bounding rectangle, and
     * always false below API 28. Root insets are null before the view is attached, so an early
     * call yields false.
     */
    public static boolean isAndroidP() {
        boolean ret = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowInsets windowInsets = mActivity.getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    if (displayCutout != null) {
                        List<Rect> rects = displayCutout.getBoundingRects();
                        if (rects != null && rects.size() > 0) {
                            ret = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int getInt(String key) {
        int ret = 0;
        try {
            // Only this manufacturer string triggers the reflective property read, and other
            // devices get 0, which never equals the notch value 1.
            if ("Xiaomi".equals(Build.MANUFACTURER)) {
                ClassLoader cl = mActivity.getClassLoader();
                Class SystemProperties = cl.loadClass("android.os.SystemProperties");
                Class[] paramTypes = new Class[2];
                paramTypes[0] = String.class;
                paramTypes[1] = int.class;
                Method getInt = SystemProperties.getMethod("getInt", paramTypes);
                Object[] params = new Object[2];
                params[0] = key;
                params[1] = 0;
                ret = (Integer) getInt.invoke(SystemProperties, params);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean hasNotchAtHuawei() {
        try {
            try {
                ClassLoader cl = mActivity.getClassLoader();
                // The static method is invoked with the class as its receiver, which reflection
                // ignores for static calls, and any lookup failure is logged and falls through to
                // false.
                Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
                return (Boolean) get.invoke(HwNotchSizeUtil);
            } catch (ClassNotFoundException e) {
                Log.e("GameLog", "hasNotchAtHuawei ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                Log.e("GameLog", "hasNotchAtHuawei NoSuchMethodException");
            } catch (Exception e) {
                Log.e("GameLog", "hasNotchAtHuawei Exception");
            }
        } catch (Throwable t) {}
        return false;
    }

    public static boolean hasNotchAtVivo() {
        try {
            int VIVO_NOTCH = 0x00000020;
            try {
                ClassLoader cl = mActivity.getClassLoader();
                Class FtFeature = cl.loadClass("android.util.FtFeature");
                Method get = FtFeature.getMethod("isFeatureSupport", int.class);
                return (Boolean) get.invoke(FtFeature, VIVO_NOTCH);
            } catch (ClassNotFoundException e) {
                Log.e("GameLog", "hasNotchAtVivo ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                Log.e("GameLog", "hasNotchAtVivo NoSuchMethodException");
            } catch (Exception e) {
                Log.e("GameLog", "hasNotchAtVivo Exception");
            }
        } catch (Throwable t) {}
        return false;
    }

    public static boolean hasNotchAtOPPO() {
        boolean ret = false;
        try {
            // Here a notch is reported as a declared system feature, so no reflective class lookup
            // is needed.
            ret = mActivity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
