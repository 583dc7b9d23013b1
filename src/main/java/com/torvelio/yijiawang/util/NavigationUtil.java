/*
 * Opens turn-by-turn navigation in an external map app toward a destination given as longitude and
 * latitude strings. showNavDialog offers two apps and checks the inputs, then hands the choice to
 * an init method. That method checks the app is installed (or sends the user to its market page),
 * converts coordinates if the app uses another system, and starts an Intent with the app's URI.
 * The dialog's input is treated as GCJ-02 coordinates, so the Baidu path converts with gcjToBd and
 * the AMap path passes them unchanged.
 */
package com.torvelio.yijiawang.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.widget.dialog.CommonDialog;

import java.io.File;

public class NavigationUtil {

    /**
     * 弹出显示地图的对话框
     */
    public static void showNavDialog(final Context context, final String endLongitude, final String endLatitude, final String endAddress) {
        // Index 0 opens Baidu Map and any other index falls to the default branch and opens AMap,
        // so a third item would need its own case.
        String item[] = {"百度地图", "高德地图"};
        final CommonDialog dialog = new CommonDialog(context, item);
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onItemClick(int position) {

                // All three values must be non-empty or no app is opened; non-numeric coordinates
                // still pass this check and fail later in Double.parseDouble.
                if (CheckUtil.isNotEmpty(endLatitude) && CheckUtil.isNotEmpty(endLongitude) && CheckUtil.isNotEmpty(endAddress)) {
                    switch (position) {
                        case 0:                                             //百度地图
                            initBaiduNavigation_GaodeCoordinate(context, endLongitude, endLatitude, endAddress);
                            break;
                        default:                                            //高德地图
                            initAMapNavigation_GaodeCoordinate(context, endLongitude, endLatitude, endAddress);
                            break;
                    }
                } else {
                    ToastUtil.TextToast("终点信息获取失败");
                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 百度导航-高德地图坐标
     */
    private static void initBaiduNavigation_GaodeCoordinate(Context context, String eLon, String eLat, String eAddress) {

        // When the app is missing nothing is parsed; a non-numeric eLon or eLat throws
        // NumberFormatException here, outside any try block.
        if (isInstallBaiduMap(context)) {
            // 高德坐标转成百度坐标系
            double bd[] = gcjToBd(Double.parseDouble(eLon), Double.parseDouble(eLat));
            // 打开百度地图
            openBaiduMap(context, bd[0], bd[1], eAddress);
        }

    }

    /**
     * 高德导航-高德地图坐标
     */
    private static void initAMapNavigation_GaodeCoordinate(Context context, String eLon, String eLat, String eAddress) {
        // The input is already in the system AMap uses, so the parsed values go straight to
        // openAMap.
        if (isInstallAMap(context)) {
            // 打开高德地图
            openAMap(context, Double.parseDouble(eLon), Double.parseDouble(eLat), eAddress);
        }
    }

    /**
     * 百度导航-百度地图坐标
     */
    private static void initBaiduNavigation_BaiduCoordinate(Context context, String eLon, String eLat, String eAddress) {
        // For coordinates already in the Baidu system, so they are only parsed, not converted.
        if (isInstallBaiduMap(context)) {

            // 打开百度地图
            openBaiduMap(context, Double.parseDouble(eLon), Double.parseDouble(eLat), eAddress);
        }
    }

    /**
     * 高德导航-百度地图坐标
     */
    private static void initAMapNavigation_BaiduCoordinate(Context context, String eLon, String eLat, String eAddress) {
        if (isInstallAMap(context)) {
            // 百度坐标系转成高德坐标系
            double gd[] = bdToGcj(Double.parseDouble(eLon), Double.parseDouble(eLat));
            // 打开高德地图
            openAMap(context, gd[0], gd[1], eAddress);
        }
    }

    /**
     * 打开百度地图
     */
    private static void openBaiduMap(Context context, double endLon, double endLat, String endDescrible) {
        // Any exception from parsing the URI or starting the activity is printed and swallowed, so
        // the caller gets no sign that navigation failed.
        try {
            // The location parameter lists latitude before longitude, the reverse of this method's
            // parameter order.
            StringBuffer loc = new StringBuffer("baidumap://map/navi?");
            loc.append("&src=" + "2131755074|2131755074"); // 调用来源标识
            // 目的地经纬度
            loc.append("&location=" + endLat + "," + endLon);
            Intent intent = Intent.getIntent(loc.toString());
            context.startActivity(intent); // 启动调用
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开高德地图
     */
    private static void openAMap(Context context, double endLon, double endLat, String endDescrible) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("androidamap://navi?sourceApplication=" + "2131755074" + "&lat=" + endLat +
                            "&lon=" + endLon + "&dev=1&style=2"));
            // Restricting the Intent to the AMap package keeps it from resolving to another app;
            // if that package is absent, startActivity throws and the catch absorbs it.
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent); // 启动调用
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否安装百度地图
     */
    private static boolean isInstallBaiduMap(Context context) {
        // Installation is judged only by whether the app's data directory exists; when it does
        // not, the user is sent to the market listing and false is still returned.
        boolean hasInstalled = new File("/data/data/com.baidu.BaiduMap").exists();
        if (!hasInstalled) {
            try {
                ToastUtil.error("未安装百度地图");
                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } catch (Exception e) {
                // Reached when nothing handles the market URI, so a second toast follows the
                // first.
                e.printStackTrace();
                ToastUtil.error("请先安装百度地图");
            }
        }

        return hasInstalled;
    }


    /**
     * 判断是否安装高德地图
     */
    private static boolean isInstallAMap(Context context) {
        boolean hasInstalled = new File("/data/data/com.autonavi.minimap").exists();
        if (!hasInstalled) {
            try {
                ToastUtil.error("未安装高德地图");
                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.error("请先安装高德地图");
            }
        }
        return hasInstalled;
    }

    /**
     * 百度坐标系转 火星坐标系
     */
    public static double[] bdToGcj(double bdLon, double bdLat) {
        double[] gd_lon_lat = new double[2];
        // xPi is π·3000/180, about 52.36, which sets how fast the small sine and cosine
        // corrections change with position.
        double xPi = Math.PI * 3000.0 / 180.0;
        // The Baidu offsets of 0.0065 in longitude and 0.006 in latitude come off first, then the
        // radius and angle corrections are applied with signs opposite to gcjToBd.
        double x = bdLon - 0.0065, y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);

        gd_lon_lat[0] = z * Math.cos(theta);
        gd_lon_lat[1] = z * Math.sin(theta);
        return gd_lon_lat;
    }

    /**
     * 火星坐标系 转 百度坐标系
     */
    public static double[] gcjToBd(double gdLon, double gdLat) {
        double[] bd_lon_lat = new double[2];
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = gdLon, y = gdLat;
        // For a point near (116.40, 39.92), z is about 123.06, so the ±0.00002 radius term and the
        // ±0.000003 rad angle term (123.06 × 0.000003 ≈ 0.00037) move the point by well under
        // 0.001.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);

        // The fixed shift of 0.0065 east and 0.006 north dominates the result; index 0 holds
        // longitude and index 1 latitude.
        bd_lon_lat[0] = z * Math.cos(theta) + 0.0065;
        bd_lon_lat[1] = z * Math.sin(theta) + 0.006;

        return bd_lon_lat;
    }
}
