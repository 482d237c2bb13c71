package module.appui.java.view;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.RxRegTool;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import module.appui.java.activity.ActivityCompanyNew;
import module.appui.java.activity.CustomerServiceWebActivity;
import module.hmain.java.activity.BaseWebActivity;

/**
 * Helpers shared by the screens of both sides and the store: click debounce, starting screens,
 * sizes, banners, clipboard, checks, location state and date strings.
 */
public class CommonUntil {

    /**
     * Clicks closer together than this count as one.
     */
    private static final long CLICK_INTERVAL = 500;

    private static final String DATE_TIME = "yyyy-MM-dd-HH:mm";

    private static long sLastClickTime;

    /**
     * Returns true when this click follows the last one too quickly and should be ignored.
     */
    public static boolean onClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    public static void StartActivity(Context context, Class<?> tClass) {
        HComm.startActivity(context, tClass);
    }

    public static void StartActivity(Context context, Class<?> tClass, Bundle bundle) {
        HComm.startActivity(context, tClass, bundle);
    }

    public static void Toast(Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Fills a banner from maps with the keys data_id, href_type, img, href_model and href, and
     * starts it.
     */
    public static void CommonCarouse(Context context, Banner banner, ArrayList<Map<String, String>> list) {
        CommonCarouse1(context, banner, list);
    }

    /**
     * As CommonCarouse, keeping the titles and style the caller already gave the banner.
     */
    public static void CommonCarouse1(Context context, Banner banner, ArrayList<Map<String, String>> list) {
        List<String> images = new ArrayList<>();
        for (Map<String, String> map : list) {
            images.add(map.get("img"));
        }
        banner.setImages(images)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        HImageLoad.getImage(context, imageView, (String) path);
                    }
                })
                .setOnBannerListener(position -> ivCarousel(context, list, position))
                .start();
    }

    /**
     * A tapped carousel image: its link, when it has one, opens in the web page screen.
     */
    public static void ivCarousel(Context context, ArrayList<Map<String, String>> list, int position) {
        String href = list.get(position).get("href");
        if (!TextUtils.isEmpty(href)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", href);
            HComm.startActivity(context, BaseWebActivity.class, bundle);
        }
    }

    public static void copy(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isPhone(String s) {
        return RxRegTool.isMobileExact(s);
    }

    /**
     * Keeps the soft keyboard closed for the given field until it is tapped.
     */
    public static void isKeyboard(Context context, EditText editText) {
        RxKeyboardTool.hideSoftInput(context, editText);
    }

    /**
     * True when the fine location permission is missing.
     */
    public static boolean checkPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when GPS or network location is switched on.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Now as yyyy-MM-dd-HH:mm, the form dataOne reads.
     */
    public static String getTodayDateTime() {
        return new SimpleDateFormat(DATE_TIME).format(new Date());
    }

    /**
     * Milliseconds of a yyyy-MM-dd-HH:mm time; 0 when it does not parse.
     */
    public static long dataOne(String time) {
        try {
            return new SimpleDateFormat(DATE_TIME).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Opens a shop's home page; the bundle carries its "id".
     */
    public static void gotoCompany(Context context, Bundle bundle) {
        HComm.startActivity(context, ActivityCompanyNew.class, bundle);
    }

    /**
     * Opens the customer-service chat at url.
     */
    public static void toCustomerService(String url, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        HComm.startActivity(context, CustomerServiceWebActivity.class, bundle);
    }
}
