/*
 * Top-sliding popup for picking up to three service categories from a grid loaded from the server.
 * The constructor wires the buttons and starts a GET for the category tree; onSuccess flattens it
 * into header and child sections, lays them out four to a row, and installs the click handler that
 * toggles children. Selected ids and titles are kept in two parallel lists in click order, and OK
 * joins each list with commas and hands both strings to AllClickLister.Ok before dismissing. Until
 * a successful response arrives the grid has no adapter and OK reports two empty strings.
 */
package shifu.java.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HToast;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.vondear.rxtool.RxImageTool;

import obvalin.java.adapter.BmMultiItemAdapter;
import obvalin.java.entitys.AllcateEntity;
import obvalin.java.entitys.MySection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择分类
 */
@NBSInstrumented
public class ShifuCategoryPopup extends BasePopupWindow implements View.OnClickListener, HttpRequest {
    AllClickLister mClickLister;
    RecyclerView rv;
    Context mContext;
    BmMultiItemAdapter mAdapter;
    /**
     * Flat list backing the adapter, one header section per category followed by its children;
     * click positions index into it directly.
     */
    List<MySection> list=new ArrayList<>();
    private String id="",cname="";
    /**
     * Selected child ids and titles, parallel and in click order; unselecting removes entries by
     * value.
     */
    List<String> idLi=new ArrayList<>();
    List<String> nameLi=new ArrayList<>();
    private AllcateEntity mAllcateEntity=new AllcateEntity();
    public ShifuCategoryPopup(Context context, AllClickLister allClickLister) {
        super(context);
        mClickLister = allClickLister;
        mContext = context;
        bindEvent();
        // The type 1 is passed back to onSuccess, and the response arrives after construction has
        // finished.
        HHttp.HGet("api/service/category?type=2",1,this);
    }
    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 350dp above its place and slides down over 450 ms with an overshoot interpolator.
        TranslateAnimation ta =new TranslateAnimation(0, 0,-RxImageTool.dip2px(350),0);
        ta.setDuration(450);
        ta.setInterpolator(new OvershootInterpolator(1));
        return ta;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // The reverse movement, sliding up by 350dp over 450 ms.
        TranslateAnimation ta =new TranslateAnimation(0, 0,0,-RxImageTool.dip2px(350));
        ta.setDuration(450);
        ta.setInterpolator(new OvershootInterpolator(-4));
        return ta;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_leimu);
    }

    private void bindEvent() {
        rv = (RecyclerView) findViewById(R.id.rvch);
        // Turning off clipping lets the popup window extend beyond the screen bounds.
        getPopupWindow().setClippingEnabled(false);
        findViewById(R.id.tvcancel).setOnClickListener(this);
        findViewById(R.id.tvok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {

            case R.id.tvcancel:
                dismiss();
                break;
            case R.id.tvok:
                id = "";
                cname = "";
                // Joins without a trailing comma: ids ["5", "8"] with titles ["A", "B"] give "5,8"
                // and "A,B"; with nothing selected both strings stay empty.
                for (int i = 0; i < idLi.size(); i++) {
                    if (i==idLi.size()-1){
                        id =id+ idLi.get(i);
                        cname = cname+ nameLi.get(i);
                    }else {
                        id =id+ idLi.get(i) + ",";
                        cname =cname+ nameLi.get(i) + ",";
                    }
                }
                mClickLister.Ok(id,cname);
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onSuccess(String data, int type) {
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data);
            // Any code other than the success code shows the server's "hint" text as a toast.
            if(jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                Gson gson = GsonUtil.gson();
                // When gson is non-null the instanceof test holds, so parsing goes through the
                // instrumentation helper.
                mAllcateEntity = !(gson instanceof Gson) ? gson.fromJson(data, AllcateEntity.class)
                        : NBSGsonInstrumentation.fromJson(gson, data, AllcateEntity.class);
                list.clear();
                // An empty category list leaves the grid without an adapter.
                if (mAllcateEntity.getList().getCategory().size()>0){
                    for (int i = 0; i <mAllcateEntity.getList().getCategory().size() ; i++) {
                        AllcateEntity.ListBean.CategoryBean b = mAllcateEntity.getList().getCategory().get(i);
                        // Each category adds its title as a header entry and then one entry per
                        // child, e.g. a category with 3 children adds 4 entries.
                        list.add(new MySection(true,b.getTitle()));
                        for (int j = 0; j <b.getChild().size() ; j++) {
                            list.add(new MySection(b.getChild().get(j)));
                        }
                    }
                    mAdapter = new BmMultiItemAdapter(mContext, list);
                    rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                    rv.setAdapter(mAdapter);
                    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            MySection pGood = list.get(position);
                            // Header entries ignore clicks; only children toggle.
                            if (!pGood.isHeader) {
                              if (pGood.t.isCheck()) {
                                  pGood.t.setCheck(false);
                                  // Unselecting removes the first equal id and the first equal
                                  // title from the selection lists.
                                  idLi.remove(pGood.t.getId());
                                  nameLi.remove(pGood.t.getTitle());
                              }else {
                                  // At most three children can be selected; a fourth shows a toast
                                  // and returns before the redraw, since nothing changed.
                                  if (idLi.size()<3){
                                      pGood.t.setCheck(true);
                                      idLi.add(pGood.t.getId());
                                      nameLi.add(pGood.t.getTitle());
                                  }else{
                                      HToast.getInstance().showToast("最多选择三个分类");
                                      return;
                                  }

                              }
                              // Redraws all items so that the check state stored on the entity
                              // objects is shown.
                              mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }else {
                String ss = jsonObject.optString("hint");
                HToast.getInstance().showToast(ss);
            }
        } catch (JSONException e) {
            // Parse errors are only logged, and the grid stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
    }

    public interface AllClickLister {
        void Ok(String id,String cname);
        void Cancel();
    }
}
