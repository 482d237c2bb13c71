/*
 * A bottom dialog with up to three linked wheels for province, city and district, filled from a
 * JSON file bundled under assets. The JSON maps a parent id to an array of child entries, and the
 * key "-1" holds the provinces. Turning the province wheel reloads the city and district wheels.
 * Turning the city wheel reloads the district wheel. The province, city and area arrays always
 * hold the entries behind each wheel's labels in the same order. On OK, the three current entries
 * become an Address passed to the OnWheelClickListener.
 */
package com.evneren.hcomm.wheelview.library.wheelview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evneren.hcomm.R;
import com.evneren.hcomm.wheelview.library.wheelview.CommonUtil;
import com.evneren.hcomm.wheelview.library.wheelview.OnWheelChangedListener;
import com.evneren.hcomm.wheelview.library.wheelview.WheelView;
import com.evneren.hcomm.wheelview.library.wheelview.adapter.ArrayWheelAdapter;
import com.evneren.hcomm.wheelview.library.wheelview.bean.CityEntity;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.callback.OnWheelClickListener;
import com.evneren.hcomm.wheelview.library.wheelview.dialog.entity.Address;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class AddressDialog extends Dialog implements OnWheelChangedListener, View.OnClickListener {
    private Context mContext;
    private View view;
    private String resData;

    private CityEntity[] mData;
    private OnWheelClickListener mWheelClickLitener;
    private DialogStyle mDialogStyle;

    private WheelView wArea, wArea_child, wArea_child2;
    private TextView area_tv_ok, area_tv_cancel;

    private String json = "";
    private LoadStyle mLoadStyle;

    private CityEntity[] province;
    private CityEntity[] city;
    private CityEntity[] area;

    public AddressDialog(Context context, LoadStyle dialogStyle, OnWheelClickListener wheelClickListener) {
        super(context, R.style.transparentFrameWindowStyle);
        this.mContext = context;
        this.mLoadStyle = dialogStyle;
        this.mWheelClickLitener = wheelClickListener;

        view = View.inflate(context, R.layout.dialog_select_area, null);
        // The content view takes a third of the screen height and the full width.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(context) / 3));
        Window window = getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        // The window attributes are edited in place for full width and applied through
        // onWindowAttributesChanged.
        WindowManager.LayoutParams wl = window.getAttributes();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = wm.getDefaultDisplay().getHeight();
        wl.x = 0;
        wl.y = screenHeight;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(wl);
        setCanceledOnTouchOutside(true);

        /***************初始化UI**************/
        wArea = (WheelView) view.findViewById(R.id.id_area);
        wArea_child = (WheelView) view.findViewById(R.id.id_area_child);
        wArea_child2 = (WheelView) view.findViewById(R.id.id_area_child2);
        area_tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        area_tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // LoadStyle values 2 and 3 only hide wheels. All three wheels are still filled, and OK
        // still reads all three.
        if (mLoadStyle.getValue() == 2) {
            wArea_child.setVisibility(View.GONE);
            wArea_child2.setVisibility(View.GONE);
        } else if (mLoadStyle.getValue() == 3) {
            wArea_child2.setVisibility(View.GONE);
        }
        // resData has to be loaded before the first getCityById call, because every lookup parses
        // it again.
        resData = readDataFromAssets(context);//从asset目录下读取json文件

        wArea.addChangingListener(this);//注册状态变化监听器
        // Only the first two wheels get a listener, because nothing depends on the district wheel.
        wArea_child.addChangingListener(this);

        wArea.setVisibleItems(5);//设置最多显示条目数
        // The cascade starts at each level's first entry. The JSON therefore needs a non-empty
        // array under "-1" and under the first province's and first city's ids, or indexing [0]
        // fails here.
        province = getCityById("-1");
        wArea.setViewAdapter(new ArrayWheelAdapter<String>(mContext, getWheelData(province)));//获取省布列表并赋值到主滚轮
        city = getCityById(province[0].getId() + "");
        wArea_child.setViewAdapter(new ArrayWheelAdapter<String>(mContext, getWheelData(city)));//获取市布列表并赋值到子滚轮
        area = getCityById(city[0].getId() + "");
        wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(mContext, getWheelData(area)));//获取区列表并赋值到第二个子滚轮

        area_tv_ok.setOnClickListener(this);
        area_tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        if (wheel == wArea) {
            // The lookup uses the wheel's current item rather than newValue, indexing into the
            // array currently shown on that wheel.
            city = getCityById(province[wArea.getCurrentItem()].getId() + "");
            wArea_child.setViewAdapter(new ArrayWheelAdapter<String>(mContext,
                    getWheelData(city)));

            // The district list comes from whichever city index the city wheel reports after its
            // adapter has been replaced.
            area = getCityById(city[wArea_child.getCurrentItem()].getId() + "");
            wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(mContext,
                    getWheelData(area)));
        }
        if (wheel == wArea_child) {//如果城市变化了
            area = getCityById(city[wArea_child.getCurrentItem()].getId() + "");
            wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(mContext,
                    getWheelData(area)));
        }
    }
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Each wheel's current index is valid for its array because getWheelData keeps titles in
        // entity order.
        if (view.getId() == R.id.tv_ok) {
            CityEntity prov = province[wArea.getCurrentItem()];
            CityEntity ci = city[wArea_child.getCurrentItem()];
            CityEntity ar = area[wArea_child2.getCurrentItem()];
            Address address = new Address(prov.getTitle(), prov.getId() + "", ci.getTitle(), ci.getId() + "", ar.getTitle(), ar.getId() + "");
            // The listener receives the Address before the dialog is dismissed.
            mWheelClickLitener.onOkClick(address);//点击确定按钮
            dismiss();
        }
        if (view.getId() == R.id.tv_cancel) {
            mWheelClickLitener.onCancelClick();
            // cancel() is used here instead of dismiss(), so any OnCancelListener set on the
            // dialog also runs.
            cancel();
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    /**
     * Parses resData, takes the array stored under id, and turns each element back into text for
     * Gson to map into a CityEntity. On a JSONException, such as a missing key or an element that
     * is not an object, the result is null. If the failure comes partway through the loop, the
     * array is left partly filled with nulls.
     */
    private CityEntity[] getCityById(String id) {
        CityEntity[] result = null;
        Gson gson = new Gson();
        try {
            JSONArray array = NBSJSONObjectInstrumentation.init(resData).getJSONArray(id);
            result = new CityEntity[array.length()];
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String s;
                if (!(jsonObject instanceof JSONObject)) {
                    s = jsonObject.toString();
                } else {
                    s = NBSJSONObjectInstrumentation.toString((JSONObject) jsonObject);
                }
                CityEntity cityEntity = (CityEntity) (!(gson instanceof Gson) ? gson.fromJson(s, CityEntity.class) : NBSGsonInstrumentation.fromJson((Gson) gson, s, CityEntity.class));
                result[i] = cityEntity;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Keeps index order, so wheel position i is entity i.
     */
    private String[] getWheelData(CityEntity[] list) {
        String[] strArray = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            strArray[i] = list[i].getTitle();
        }
        return strArray;
    }

    /***
     * 从assets文件夹中读取省市区的json文件，返回其文本内容，失败时返回null
     */
    private String readDataFromAssets(Context context) {
        StringBuffer sb = null;
        String str = null;
        InputStream fis = null;
        BufferedReader br = null;
        try {
            // The file is fetched through the class loader as the resource "assets/city.json". If
            // it is absent, the null stream makes the reader throw inside the try, and the method
            // returns null.
            fis = context.getClass().getClassLoader().getResourceAsStream("assets/city.json");
            br = new BufferedReader(new InputStreamReader(fis));
            sb = new StringBuffer();
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
            // Lines are joined without separators. Carriage returns and tabs are then removed.
            str = sb.toString().replaceAll("\r", "").replaceAll("\t", "");//正则表达式
        } catch (Exception e) {
            e.printStackTrace();
            str = null;
        } finally {
            try {
                // Closing the BufferedReader also closes the wrapped stream. The stream is closed
                // directly only when the reader was never created.
                if (br != null) {
                    br.close();
                } else if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return str;
    }
}
