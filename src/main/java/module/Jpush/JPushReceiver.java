/*
 * Handles two kinds of push broadcast. When the user opens a notification, it parses the JSON
 * extra and starts a screen chosen from the payload's url, or the home screen for the user's
 * group, as a new task. When a notification arrives, it may play a sound for one payload kind and
 * raises the launcher badge. The badge count is a static field shared by every receiver instance,
 * and it is changed only through the two static helpers, which also push the value to
 * ToolBadgeNumber.
 */
package module.Jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import obvalin.java.activity.HomeObvalinActivity;
import obvalin.java.home.FragmentHome;

import module.appui.java.activity.ActivityCompanyNew;
import module.appui.java.activity.ActivityInformationsDetails;
import module.appui.java.activity.ActivitySiteMessageDetail;
import module.store.java.activity.ActivityProductDetail;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;

import shifu.java.activity.ActivityFragment;
import shifu.java.activity.HomeShifuActivity;

@NBSInstrumented
public class JPushReceiver extends BroadcastReceiver {

    /**
     * Static, so the count carries across broadcasts for as long as the process lives and starts
     * at zero in a new process.
     */
    private static int mBadgeNumber; // 图标角标值
    /**
     * Filled from the payload's "url" key on each opened notification; optString gives "" when the
     * key is absent, so none of the contains checks below match.
     */
    private String url = ""; //通知携带的数据

    //增加角标提示
    public static void increaseLogoBadgeNumber() {
        // Increments first and then pushes the new value, e.g. a count of 3 becomes 4 and the
        // badge shows 4.
        mBadgeNumber++;
        ToolBadgeNumber.setBadgeCount(mBadgeNumber);
    }
    //清除角标提示
    public static void clearLogoBadgeNumber() {
        // Resets the shared count as well as the displayed badge, so the next increase starts
        // again from 1.
        mBadgeNumber = 0;
        ToolBadgeNumber.setBadgeCount(mBadgeNumber);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Raw JSON extra of the push; when it is null, the opened branch falls through to the
        // plain home screen.
        String bundles = bundle.getString("cn.jpush.android.EXTRA");
        Loger.e("aaa JPushReceiver onReceive line:50  "+bundles);
        if (intent.getAction().equals("cn.jpush.android.intent.NOTIFICATION_OPENED")) {
            //当用户点击通知的时候，触发此处信息
            if (bundles != null) {
                try {
                    JSONObject src;
                    // A malformed string throws JSONException, which is caught at the end of the
                    // block, so no screen opens.
                    src = NBSJSONObjectInstrumentation.init(bundles);
                        url = src.optString("url");

                    // Opens the home screen with FragmentHome as target and forwards the whole
                    // original bundle. This is not exclusive with the url checks below, so a
                    // payload with both jumpUrl and a matching url starts two activities.
                    if ( src.has("jumpUrl") ) {
                        Intent ints = null;
                        // Group id "1" selects HomeObvalinActivity and any other value selects
                        // HomeShifuActivity; the same rule is repeated in both fallbacks below.
                        if(HUserTool.getGid(context).equals("1")){
                            ints = new Intent(context, HomeObvalinActivity.class);
                        }else{
                            ints = new Intent(context, HomeShifuActivity.class);
                        }
                        ints.putExtra("target", FragmentHome.class.getCanonicalName());
                        ints.putExtras(bundle);
                        // NEW_TASK is needed because a receiver's context is not an Activity;
                        // CLEAR_TOP removes activities above an existing instance of the home
                        // screen.
                        ints.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(ints);
                    }
                    // Keywords are tested in this order and the first substring match wins, so a
                    // url containing two keywords goes to the earlier one.
                    if (url.contains("company_home")){
                        Intent mintent =new Intent(context, ActivityCompanyNew.class);
                        Bundle bundle1 =new Bundle();
                        // The id is the text after "&id=", e.g. "...company_home&id=42" gives
                        // "42". Without "&id=", split returns one element, index 1 throws
                        // ArrayIndexOutOfBoundsException (caught below) and nothing in this chain
                        // starts.
                        bundle1.putString("id",url.toString().split("&id=")[1]);
                        mintent.putExtras(bundle1);
                        mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(mintent);
                    }else if (url.contains("news_detail")){//资讯
                        Intent mintent =new Intent(context, ActivityInformationsDetails.class);
                        Bundle bundle1 =new Bundle();
                        bundle1.putString("id",url.toString().split("&id=")[1]);
                        mintent.putExtras(bundle1);
                        mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(mintent);
                    }else if (url.contains("product_detail")){ //商品详情
                        Intent mintent =new Intent(context, ActivityProductDetail.class);
                        Bundle bundle1 =new Bundle();
                        bundle1.putString("id",url.toString().split("&id=")[1]);
                        mintent.putExtras(bundle1);
                        mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(mintent);
                    }else if (url.contains("message_detail")){ // 系统消息
                        Intent mintent =new Intent(context, ActivitySiteMessageDetail.class);
                        Bundle bundle1 =new Bundle();
                        bundle1.putString("id",url.toString().split("&id=")[1]);

                        // Same detail screen as order_detail; the "msg" extra ("msg" here, "order"
                        // there) tells the two apart.
                        bundle1.putString("msg","msg");
                        mintent.putExtras(bundle1);
                        mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(mintent);
                    }else if (url.contains("order_detail")){ //订单详情
                        Intent mintent =new Intent(context, ActivitySiteMessageDetail.class);
                        Bundle bundle1 =new Bundle();
                        bundle1.putString("msg","order");
                        bundle1.putString("id",url.toString().split("&id=")[1]);
                        mintent.putExtras(bundle1);
                        mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(mintent);
                    }else if (url.contains("push_detail")){
                        // Needs no id; opens ActivityFragment with flag offer_index, and with
                        // NEW_TASK only, so activities already above it are kept.
                        Intent mintent =new Intent(context, ActivityFragment.class);
                        Bundle bundle1 =new Bundle();
                        bundle1.putString("flag","offer_index");
                        mintent.putExtras(bundle1);
                        mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mintent);
                    } else if (!src.has("jumpUrl")) {
                        Intent ints = null;
                        if(HUserTool.getGid(context).equals("1")){
                            ints = new Intent(context, HomeObvalinActivity.class);
                        }else{
                            ints = new Intent(context, HomeShifuActivity.class);
                        }
                        ints.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(ints);
                    }
                } catch (JSONException ase) {
                    ase.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException ase) {
                    ase.printStackTrace();
                }
            }else {
                // Null extra: open the group home screen without a target fragment.
                Intent ints = null;
                if(HUserTool.getGid(context).equals("1")){
                    ints = new Intent(context, HomeObvalinActivity.class);
                }else{
                    ints = new Intent(context, HomeShifuActivity.class);
                }
                ints.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(ints);
            }


        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            //收到通知时，触发此处信息
            if (!TextUtils.isEmpty(bundles)){
                // Matches the keyword anywhere in the raw JSON, not just in the url field.
                if (bundles.contains("push_detail")) {
                    // The completion listener releases the player once the clip ends, freeing the
                    // native player created here.
                    final MediaPlayer players = MediaPlayer.create(context, R.raw.baidutts);
                    players.start();
                    players.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            players.release();

                        }
                    });
                }
            }
            Log.d("JpushReceiver", "[JpushReceiver] 接收到推送下来的通知");
            // getInt returns 0 when the extra is missing.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            if (!String.valueOf(notifactionId).isEmpty()) {
                //如果notificationId存在则，通知栏角标数字增加
                increaseLogoBadgeNumber();
            }else{
                //清除角标数量
                clearLogoBadgeNumber();
            }
            Log.d("aaa  JpushReceiver", "[JpushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        }
    }

}
