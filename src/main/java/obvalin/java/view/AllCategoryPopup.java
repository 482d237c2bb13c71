/*
 * Shows a popup that slides down from above, loads a two-level category list from
 * "api/service/category?type=2" as soon as it is built, and lays it out in a four-column grid of
 * header and child cells. Tapping a child records its id and marks it checked. OK dismisses and
 * hands the last recorded id to the AllClickLister, while cancel only dismisses. The grid gets its
 * adapter only after a successful reply with at least one category, so before that it has none.
 */
package obvalin.java.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HToast;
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

public class AllCategoryPopup extends BasePopupWindow implements View.OnClickListener , HttpRequest {
    AllClickLister mClickLister;
    BmMultiItemAdapter mAdapter;
    RecyclerView rv;
    Context mContext;
    /**
     * Id of the last tapped child; if OK is pressed before any tap, Ok receives this empty string.
     */
    private String id="";
    private AllcateEntity mAllcateEntity =new AllcateEntity();
    public AllCategoryPopup ( Context context , final AllClickLister listener ) {
        super ( context );
        this.mClickLister = listener;
        mContext = context;
        bindEvent ();
        // Sent after bindEvent so rv is already found when the reply arrives; type 1 is returned
        // to onSuccess.
        HHttp.HGet("api/service/category?type=2",1,this);

    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 350dp above the resting position and drops in over 450 ms; the overshoot lets it
        // pass the end and settle back.
        TranslateAnimation translateAnimation = new TranslateAnimation ( 0 , 0 , -RxImageTool.dip2px (350), 0 );
        translateAnimation.setDuration ( 450 );
        translateAnimation.setInterpolator ( new OvershootInterpolator ( 1f ) );
        return translateAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Reverse path of the show animation: up 350dp in 450 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation ( 0 , 0 , 0 , -RxImageTool.dip2px (350) );
        translateAnimation.setDuration ( 450 );
        translateAnimation.setInterpolator ( new OvershootInterpolator (-4f) );
        return translateAnimation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById ( R.layout.pop_leimu );
    }

    private void bindEvent () {
        rv = (RecyclerView) findViewById (R.id.rvch);
        // Lets the popup window extend past the screen edges.
        getPopupWindow().setClippingEnabled(false);
        findViewById ( R.id.tvcancel ).setOnClickListener ( this );
        findViewById ( R.id.tvok ).setOnClickListener ( this );
    }
    @Override
    public void onClick ( View v ) {
        switch (v.getId ()) {
            case R.id.tvcancel:
                dismiss ();

                break;
            case R.id.tvok:
                dismiss ();
                mClickLister.Ok ( id );
                break;
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        try {
            JSONObject object =   new JSONObject(data);
            String code = object.optString("code");
            if(code.equals(Constant.THE_REQUEST_IS_SUCCESSFUL)){
                mAllcateEntity =  GsonUtil.gson().fromJson(data , AllcateEntity.class);
                // Flattened list: each category contributes a header with its title followed by
                // one section per child, e.g. A with two children and B with one give A, a1, a2,
                // B, b1.
                List<MySection> list = new ArrayList<>();
                list.clear();
                // With no categories nothing is built and the grid stays empty.
                if(mAllcateEntity.getList().getCategory().size()>0){
                    for(int i = 0 ; i < mAllcateEntity.getList().getCategory().size() ;i++){
                        AllcateEntity.ListBean.CategoryBean mRightCatBean = mAllcateEntity.getList().getCategory().get(i);
                        String name = mRightCatBean.getTitle();
                        list.add(new MySection(true , name));
                        for(int j  =0 ; j < mRightCatBean.getChild().size();j++){
                            MySection my = new MySection(mRightCatBean.getChild().get(j));
                            list.add(my);
                        }
                    }
                    mAdapter = new BmMultiItemAdapter(mContext , list);
                    rv.setLayoutManager(new GridLayoutManager( this.mContext ,4));
                    rv.setAdapter(mAdapter);
                    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // The position indexes this same flattened list the adapter was built
                            // from, so header taps are detected and ignored.
                            MySection my = list.get(position);
                            if(!my.isHeader){
                                mAdapter.pp();
                                //我把选择的id传过去
                                id = my.t.getId();
                                // Only the tapped item is flagged here; notifyDataSetChanged then
                                // redraws every cell.
                                my.t.setCheck(true);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                }
            }else{
                // A non-success code shows the server's hint as a toast and leaves the grid empty.
                String ss =  object.optString("hint");
                HToast.getInstance().showToast(ss);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request is ignored: no message and no grid.
     */
    @Override
    public void onFail(int errCode, String errMsg) {

    }


    /**
     * 接口
     */
    public interface AllClickLister {
        /**
         * 点击确定回调
         * @param id  选中的类别id
         */
        void Ok( String id);

        /**
         * 点击取消不做实现
         */
        void Cancel();
    }

}
