/*
 * Offers a bottom-sheet chooser that sends a destination to whichever of three map apps is
 * installed, each named by a package constant. showShareBottomDialog checks the three packages
 * through GoMapUtils.isAvilible. If none is present it shows a toast and returns; otherwise it
 * hides the row of each missing app. Each visible row parses the latitude and longitude strings
 * and calls one of the open methods, which builds that app's route URI and starts an ACTION_VIEW
 * intent bound to its package. The dialog sits in a static field so the cancel row can dismiss it.
 */
package com.valmetec.common.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.valmetec.common.R;

/**
 * 底部地图导航选择弹窗
 */


public class GoMapBottemDialogUtils {
    /**
     * Overwritten on each showShareBottomDialog call; the cancel listener dismisses whatever
     * dialog this field holds at tap time, which is the latest one created.
     */
    private static BottomSheetDialog bottomSheetDialog;
    /**
     * 百度地图包名
     */
    public final static String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    /**
     * 高德地图包名
     */
    public final static String PN_GAODE_MAP = "com.autonavi.minimap";
    /**
     * 腾讯地图包名
     */
    public final static String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * latitude and longitude are kept as strings and parsed only when a row is tapped, so a value
     * that is not a decimal number throws NumberFormatException at that tap, not here. dName is
     * the destination label put into each URI.
     */
    public static void showShareBottomDialog(Activity context, String latitude, String longitude, String dName) {

        boolean baidu_map = GoMapUtils.isAvilible(context, PN_BAIDU_MAP);
        boolean gaode_map = GoMapUtils.isAvilible(context, PN_GAODE_MAP);
        boolean tencent_map = GoMapUtils.isAvilible(context, PN_TENCENT_MAP);

        // The sheet stays unshown only when all three checks fail; one installed app is enough to
        // open it.
        if (!baidu_map && !gaode_map && !tencent_map){
            ToastUtils.showShort("请下载腾讯地图 或者百度地图 或者 高德地图");
            return;
        }
        bottomSheetDialog = new BottomSheetDialog(context);
        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_map, null);
        LinearLayout tengxun = inflate.findViewById(R.id.tengxun);
        LinearLayout gaode = inflate.findViewById(R.id.gaode);
        LinearLayout baidu = inflate.findViewById(R.id.baidu);
        LinearLayout cancle = inflate.findViewById(R.id.cancle);


        // Rows are hidden one at a time, so the sheet lists only the apps that were found.
        if (!baidu_map){
            baidu.setVisibility(View.GONE);
        }
        if (!gaode_map){
            gaode.setVisibility(View.GONE);
        }
        if (!tencent_map){
            tengxun.setVisibility(View.GONE);
        }
        tengxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start coordinates are passed as 0, which each open method reads as no start
                // point, so the URI carries only the destination.
                openTencentMap(context, 0, 0, null, Double.parseDouble(latitude), Double.parseDouble(longitude), dName);
            }
        });

        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGaoDeNavi(context, 0, 0, null, Double.parseDouble(latitude), Double.parseDouble(longitude), dName);
            }
        });

        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBaiDuNavi(context, 0, 0, null, Double.parseDouble(latitude), Double.parseDouble(longitude), dName);
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(inflate);
        bottomSheetDialog.show();

    }

    /**
     * Builds a Tencent Map route URI; the start point is added only when slat is non-zero, and
     * names go through encodeName.
     */
    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        //腾讯地图：起点坐标为0时不传起点
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=exampleapp");
        // A start latitude of exactly 0 marks no start point; slon is not checked, so any start
        // whose latitude is 0 is dropped as well.
        if (slat != 0) {
            uri.append("&from=").append(encodeName(sname)).append("&fromcoord=").append(slat).append(",").append(slon);
        }
        // With dname "A&B", dlat 31.2 and dlon 121.5 this appends "&to=A%26B&tocoord=31.2,121.5".
        uri.append("&to=").append(encodeName(dname)).append("&tocoord=").append(dlat).append(",").append(dlon);
        String url = uri.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Binding the intent to the package makes startActivity target that app only; if the
        // package cannot handle the URI, startActivity throws ActivityNotFoundException.
        intent.setPackage(GoMapBottemDialogUtils.PN_TENCENT_MAP);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);

    }

    /**
     * Builds the route request for the PN_GAODE_MAP package: start fields only when slat is
     * non-zero, then the destination coordinates and the encoded dname, then the fixed dev and t
     * parameters.
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        //高德地图：起点坐标为0时不传起点
        StringBuilder uri = new StringBuilder("amapuri://route/plan?sourceApplication=sampleapp");
        if (slat != 0) {
            uri.append("&sname=").append(sname).append("&slat=").append(slat).append("&slon=").append(slon);
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(encodeName(dname)).append("&dev=0")
                .append("&t=0");
        String url = uri.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(GoMapBottemDialogUtils.PN_GAODE_MAP);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * The destination goes into one parameter as latlng:lat,lon|name:label; for example, 31.2,
     * 121.5 and "Shop" give "destination=latlng:31.2,121.5|name:Shop".
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        //百度地图：起点坐标为0时不传起点

        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&");
        if (slat != 0) {
            uri.append("origin=").append("latlng:");
            uri.append(slat).append(",").append(slon).append("|name:").append(sname);
        }
        uri.append("&destination=").append("latlng:");
        uri.append(dlat).append(",").append(dlon).append("|name:").append(encodeName(dname));

        String url = uri.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(GoMapBottemDialogUtils.PN_BAIDU_MAP);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Escapes only the characters that would end or split a query value ("%", "&", "#", "+"), so
     * a plain name is passed on as it is. The back offices' map dialogs use it too.
     */
    public static String encodeName(String name) {
        // "%" is replaced first so the escapes added later are not escaped again: "50%&up" becomes
        // "50%25&up" and then "50%25%26up". In the other order "&" would become "%26" and then
        // "%2526". Null passes through as null.
        return name == null ? null : name.replace("%", "%25").replace("&", "%26").replace("#", "%23").replace("+", "%2B");
    }

}
