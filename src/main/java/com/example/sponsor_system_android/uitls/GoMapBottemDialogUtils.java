/*
 * Lets the user pick a map app and opens a driving route to a given point in it.
 * showShareBottomDialog checks the coordinates and asks GoMapUtils.isAvilible about each of three
 * package names. It hides the entries whose check returned false and shows the rest in a bottom
 * sheet. Tapping an entry parses the coordinates and calls the matching open method, which builds
 * that app's route URI and starts an ACTION_VIEW intent bound to its package. The sheet is kept in
 * a static field so its cancel entry can dismiss it.
 */
package com.example.sponsor_system_android.uitls;

import static com.valmetec.common.weight.GoMapBottemDialogUtils.encodeName;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.example.sponsor_system_android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welberix.android.baseUtils.utils.ToastUtils;

public class GoMapBottemDialogUtils {

    /**
     * Holds the latest sheet; each call to showShareBottomDialog replaces it, and it keeps the
     * Activity it was built with.
     */
    private static BottomSheetDialog bottomSheetDialog;
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";//高德地图包名
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";//百度地图包名
    public static final String PN_TENCENT_MAP = "com.tencent.map";//腾讯地图包名

    public static void showShareBottomDialog(Activity context, String latitude, String longitude, String dName) {
        // Only emptiness is checked here; the strings are parsed to double later, when an entry is
        // tapped.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ToastUtils.showShort("经纬度异常");
            return;
        }
        boolean baidu_map = GoMapUtils.isAvilible(context, PN_BAIDU_MAP);
        boolean gaode_map = GoMapUtils.isAvilible(context, PN_GAODE_MAP);
        boolean tencent_map = GoMapUtils.isAvilible(context, PN_TENCENT_MAP);
        // When none of the three packages passes the check, a toast is shown and no sheet is
        // built.
        if (!baidu_map && !gaode_map && !tencent_map) {
            ToastUtils.showShort("请下载腾讯地图 或者百度地图 或者 高德地图");
            return;
        }
        bottomSheetDialog = new BottomSheetDialog(context);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.sponsor_dialog_bottom_map, null);
        LinearLayout tengxun = inflate.findViewById(R.id.tengxun);
        LinearLayout gaode = inflate.findViewById(R.id.gaode);
        LinearLayout baidu = inflate.findViewById(R.id.baidu);
        LinearLayout cancle = inflate.findViewById(R.id.cancle);
        if (!baidu_map) {
            baidu.setVisibility(View.GONE);
        }
        if (!gaode_map) {
            gaode.setVisibility(View.GONE);
        }
        if (!tencent_map) {
            tengxun.setVisibility(View.GONE);
        }
        //腾讯地图
        tengxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A start latitude of 0 makes each open method leave the origin out, so the URI
                // names only the destination; the other two entries pass the same zeros.
                openTencentMap(context,0,0,null,Double.parseDouble(latitude),Double.parseDouble(longitude),dName);
            }
        });
        //高德地图
        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGaoDeNavi(context,0,0,null,Double.parseDouble(latitude),Double.parseDouble(longitude),dName);
            }
        });
        //百度地图
        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBaiDuNavi(context,0,0,null,Double.parseDouble(latitude),Double.parseDouble(longitude),dName);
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
     * The from part is added only when slat is non-zero; the destination name goes through
     * encodeName.
     */
    public static void openTencentMap(Context context,double slat,double slon,String sname,double dlat,double dlon,String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=YOUR_APP_NAME");
        // Only slat decides whether a start is written, so a start exactly at latitude 0 is
        // treated as no start. The start name is appended as given, unlike the destination name.
        if (slat!=0){
            uri.append("&from=").append(sname).append("&fromcoord=").append(slat).append(",").append(slon);
        }
        // With no start this yields the base plus &to=<name>&tocoord=dlat,dlon.
        uri.append("&to=").append(encodeName(dname)).append("&tocoord=").append(dlat).append(",").append(dlon);
        String url = uri.toString();
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // setPackage limits the intent to this one app; startActivity throws
        // ActivityNotFoundException when nothing there handles it.
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    public static void openGaoDeNavi(Context context,double slat,double slon,String sname,double dlat,double dlon,String dname) {

        StringBuilder uri = new StringBuilder("amapuri://route/plan?sourceApplication=YOUR_APP_NAME");
        if (slat!=0){
            uri.append("&sname=").append(sname).append("&slat=").append(slat).append("&slon=").append(slon);
        }
        uri.append("&dlat=")
        .append(dlat)
                .append("&dlon=")
                .append(dlon)
                .append("&dname=")
                .append(encodeName(dname))
                .append("&dev=0")
                .append("&t=0");
        String url = uri.toString();
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 打开百度地图导航
     */
    public static void openBaiDuNavi(Context context,double slat,double slon,String sname,double dlat,double dlon,String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&");
        if (slat!=0){
            // The origin is written as latlng:slat,slon|name:sname, after the & that ends the
            // base.
            uri.append("origin=latlng:").append(slat).append(",").append(slon).append("|name:").append(sname);
        }
        uri.append("&destination=latlng:")
        .append(dlat)
                .append(",")
                .append(dlon)
                .append("|name:")
                .append(encodeName(dname));
        String url = uri.toString();
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");//这里传入的是百度地图包名
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}
