/*
 * Offers navigation to a place through whichever of the Baidu, Gaode and Tencent map apps is
 * installed. showShareBottomDialog checks the coordinate strings, asks GoMapUtils which packages
 * exist, and shows a bottom sheet with rows for those apps only. Tapping a row parses the
 * coordinates and calls the matching open method. Each open method builds that app's route URI,
 * leaving out the origin when slat is 0, and sends an ACTION_VIEW intent pinned to the app's
 * package.
 */
package com.example.lecturer_system_android.uitls;

import static com.valmetec.common.weight.GoMapBottemDialogUtils.encodeName;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.example.lecturer_system_android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class GoMapBottemDialogUtils {
    /**
     * Shared across calls. Each call replaces it, and the cancel row dismisses whatever dialog it
     * holds at click time, which is the one created last.
     */
    private static BottomSheetDialog bottomSheetDialog;
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * @param context
     * @param latitude  纬度
     * @param longitude 经度
     * @param dName     名字
     */
    public static void showShareBottomDialog(Activity context, String latitude, String longitude, String dName) {
        // Empty or null coordinates stop here with a toast, before any app check or dialog.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ToastUtils.showShort("经纬度异常");
            return;
        }
        boolean baidu_map = GoMapUtils.isAvilible(context, PN_BAIDU_MAP);
        boolean gaode_map = GoMapUtils.isAvilible(context, PN_GAODE_MAP);
        boolean tencent_map = GoMapUtils.isAvilible(context, PN_TENCENT_MAP);
        // When none of the three packages is found, the user gets a toast and no dialog is built.
        if (!baidu_map && !gaode_map && !tencent_map) {
            ToastUtils.showShort("请下载腾讯地图 或者百度地图 或者 高德地图");
            return;
        }
        bottomSheetDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.lecturer_dialog_bottom_map, null);
        LinearLayout tengxun = view.findViewById(R.id.tengxun);
        LinearLayout gaode = view.findViewById(R.id.gaode);
        LinearLayout baidu = view.findViewById(R.id.baidu);
        LinearLayout cancle = view.findViewById(R.id.cancle);
        // Rows for missing apps are hidden, and the check above guarantees at least one row stays
        // visible.
        if (!baidu_map) {
            baidu.setVisibility(View.GONE);
        }
        if (!gaode_map) {
            gaode.setVisibility(View.GONE);
        }
        if (!tencent_map) {
            tengxun.setVisibility(View.GONE);
        }
        tengxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The strings are parsed only when a row is tapped, so a non-numeric value throws
                // NumberFormatException at that point. A source latitude of 0 makes the open
                // method leave out the origin.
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
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * 打开腾讯地图App
     *
     * @param context
     * @param slat    Source latitude
     * @param slon    Source longitude
     * @param sname   Source Name
     * @param dlat    Destination latitude
     * @param dlon    Destination longitude
     * @param dname   Destination Name
     */
    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // The origin is added only when slat is non-zero, so a real origin exactly on the equator
        // is also dropped. The destination name goes through encodeName.
        final StringBuilder stringBuilder = new StringBuilder().append("qqmap://map/routeplan?type=drive&policy=0&referer=").append("YOUR_TENCENT_MAP_REFERER");//腾讯地图导航
        if (slat != 0) {
            stringBuilder.append("&from=").append(sname).append("&fromcoord=")
                    .append(slat).append(",").append(slon);
        }
        // sname is appended as given, while dname goes through encodeName. For dlat 31.2 and dlon
        // 121.5 this adds &to=<encoded name>&tocoord=31.2,121.5.
        stringBuilder.append("&to=").append(encodeName(dname)).append("&tocoord=").append(dlat).append(",").append(dlon);

        String url = stringBuilder.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Pinning the package keeps the URI from resolving to any other app. startActivity throws
        // ActivityNotFoundException if that package has nothing to handle it.
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 打开高德地图App
     *
     * @param context
     * @param slat    Source latitude
     * @param slon    Source longitude
     * @param sname   Source Name
     * @param dlat    Destination latitude
     * @param dlon    Destination longitude
     * @param dname   Destination Name
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {

        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("amapuri://route/plan?sourceApplication=demoapp");
        // Same origin rule as the other apps: a slat of exactly 0 leaves out sname, slat and slon.
        if (slat != 0) {
            stringBuilder.append("&sname=").append(sname)
                    .append("&slat=").append(slat)
                    .append("&slon=").append(slon);
        }
        // The destination coordinates and encoded name are always added; dev and t are fixed at 0.
        stringBuilder.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(encodeName(dname)).append("&dev=").append(0)
                .append("&t=").append(0);
        String url = stringBuilder.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 打开百度地图导航客户端
     *
     * @param context
     * @param slat    Source latitude
     * @param slon    Source longitude
     * @param sname   Source Name
     * @param dlat    Destination latitude
     * @param dlon    Destination longitude
     * @param dname   Destination Name
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        final StringBuilder stringBuilder = new StringBuilder();
        // The query already ends with &, so origin= can follow directly.
        stringBuilder.append("baidumap://map/direction?mode=driving&");
        if (slat != 0) {
            stringBuilder.append("origin=").append("latlng:").append(slat).append(",")
                    .append(slon).append("|name:").append(sname);
        }
        // Each point takes the form latlng:lat,lon|name:…, so dlat 31.2 and dlon 121.5 give
        // destination=latlng:31.2,121.5|name: followed by the encoded name.
        stringBuilder.append("&destination=").append("latlng:")
                .append(dlat).append(",").append(dlon).append("|name:").append(encodeName(dname));
        String url = stringBuilder.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}
