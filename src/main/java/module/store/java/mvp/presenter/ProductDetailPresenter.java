/*
 * Drives the product detail screen for a ProductDetailView, turning model callbacks and user
 * actions into view calls. load passes the raw product body to getRefreshView, or the error string
 * to error. addProdcutShop posts a cart entry and, on a success code, toasts the hint and calls
 * addshops. The remaining methods start activities through context or the view, toggle a collect
 * state through Collects, show a lazily built popup menu, confirm before opening the dialer, and
 * build the spec selector with Sku. Several actions do nothing unless HUserTool reports a
 * logged-in user.
 */
package module.store.java.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.HUserTool;

import obvalin.java.entitys.HHEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import module.appui.java.activity.ActivityCompanyNew;
import module.appui.java.activity.PreviewImageActivity;
import module.appui.java.view.Collects;
import module.appui.java.view.CommonUntil;
import module.appui.java.view.DialogTool;
import module.store.java.activity.ActivityShoppingCar;
import module.store.java.entity.ProductDetailNewEntity;
import module.store.java.mvp.OnLoadCompleteListener;
import module.store.java.mvp.model.BaseModel;
import module.store.java.mvp.model.ProductDetailModel;
import module.store.java.mvp.view.ProductDetailView;
import module.store.java.sku.RowAdapter;
import module.store.java.sku.Sku;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.obvaren.nsf.R;

import shifu.java.activity.HomeShifuActivity;

/**
 * 针对shopdetail
 * 需求分析：
 * model - 购买，收藏，返回，跳转到企业
 */
public class ProductDetailPresenter{
    private String mProductId = "";
    private PopupWindow mPopupWindow;
    ProductDetailView productDetailView;
    ProductDetailPresenter productDetailPresenter;
    ProductDetailModel detailModel;
    Context context;
    BaseModel model;

    public ProductDetailPresenter(ProductDetailPresenter productDetailPresenter, ProductDetailView productDetailView, Context context, String mProductId){
        this.productDetailView = productDetailView;
        this.productDetailPresenter = productDetailPresenter;
        this.mProductId = mProductId;
        this.context = context;
        // Loading and adding to the cart use separate model instances, so each keeps its own
        // stored listener and a load reply cannot reach the cart listener or the reverse.
        detailModel = new ProductDetailModel(context, mProductId);
        model = new ProductDetailModel(context, mProductId);
    }
    /**
     * 加载数据
     *
     * */
    public void load() {
        model.loadData(new OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(Object ob) {

            }
            @Override
            public void onLoadRequest(String ob) {
                productDetailView.getRefreshView(ob);
            }
            @Override
            public void onLoadError(String s) {
                productDetailView.error(s);
            }
        });
    }

    public void addProdcutShop(HashMap<String,String> testMap){
        detailModel.addShop(new OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(Object ob) {

            }
            @Override
            public void onLoadRequest(String ob) {
                // The raw body is toasted first, then parsed again so that the hint is toasted and
                // addshops runs only when the code equals the success code.
                productDetailView.ToastMsg(ob);
                try {
                    JSONObject jsonObject = new JSONObject(ob);
                    if (jsonObject.getString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)){
                        productDetailView.ToastMsg(jsonObject.getString("hint"));
                        productDetailView.addshops();
                    }else {
                        productDetailView.ToastMsg(jsonObject.getString("hint"));
                    }
                }catch (Exception e){}
            }
            @Override
            public void onLoadError(String s) {
                productDetailView.ToastMsg(s);
            }
        } , testMap);

    }


    public void goback(String guideurl) {
        if (guideurl != null){
            if (guideurl.equals("guideurl")){

            }
        }
        productDetailView.gotofinish();
    }

    /**
     * Does nothing for a logged-out user or for a collectCode other than the two handled. The
     * collected case passes the title and mode 1, the other passes null and mode 2.
     */
    public void Onclickcollect(Collects mCollects, String collectCode , String title,String id) {
        if (HUserTool.getLogin(context)) {
            if (collectCode.equals("40005")){//已经收藏
                mCollects.collect(context,title,"2",id,1);
            }else if (collectCode.equals("40006")){//未收藏
                mCollects.collect(context,null,"2",id,2);
            }
        }
    }
    /**
     * 跳转到购物车
     */
    public void finishAllActivity() {
        // Opens the cart only for a logged-in user; otherwise the call has no effect.
        if (HUserTool.getLogin(context)) {
            CommonUntil.StartActivity(context, ActivityShoppingCar.class);
        }
    }
    public void showfunction(View v){
        // The popup and its click listeners are built once on the first call and reused, so later
        // calls only show it again below v.
        if (mPopupWindow == null){
            View pic = View.inflate(context, R.layout.popupwindow_home, null);
            mPopupWindow = new PopupWindow(pic, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(true);
            // A background drawable together with outside-touchable lets a touch outside the popup
            // dismiss it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            LinearLayout llmessage = (LinearLayout) pic.findViewById(R.id.ll_message);//消息
            LinearLayout llhome = (LinearLayout) pic.findViewById(R.id.ll_home);//首页
            LinearLayout llkefu = (LinearLayout) pic.findViewById(R.id.ll_kefu);//客服
            llmessage.setOnClickListener((View ev) -> {
                // The message item reacts only when logged in: it closes the popup, starts the
                // home activity, then posts an HHEvent carrying order2msg on the default EventBus.
                if (HUserTool.getLogin(context)) {
                    mPopupWindow.dismiss();
                    //跳转到首页，并显示消息
                    CommonUntil.StartActivity(context, HomeShifuActivity.class);
                    EventBus.getDefault().post(new HHEvent("order2msg"));
                }
            });
            llhome.setOnClickListener((View ev) -> { //首页
                mPopupWindow.dismiss();
                //跳转到首页
                CommonUntil.StartActivity(context, HomeShifuActivity.class);
            });
            llkefu.setOnClickListener((View ev) -> { //客服
                //拨打电话
                productDetailView.call();
                mPopupWindow.dismiss();
            });
        }
    mPopupWindow.showAsDropDown(v);
    }

    public void goCompany(String id){
        //跳转到企业详情界面
        Bundle bundle = new Bundle();
        bundle.putString("id", id);//企业id
        productDetailView.goActivity(ActivityCompanyNew.class,bundle);
    }
    /**
     *查看图片
     */
    public void lookPicture(ArrayList<String> list,int postion,String id){
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list",list);//产品图片列表
        bundle.putString("flag", "flagtwo");//查看详情图片标志
        bundle.putInt("position",postion);
        bundle.putString("id",id);
        productDetailView.goActivity(PreviewImageActivity.class,bundle);
    }
    public  void gochat(String companyId,String companyName){
    }
    public void callPhone(String telephone){
        // Asks for confirmation first. Only OK fires ACTION_DIAL, which opens the dialer with the
        // number filled in rather than placing the call, and cancel does nothing.
        DialogTool dialogTool = new DialogTool(context);
        dialogTool.dialogShow(context.getString(com.evneren.hcomm.R.string.tips_callphone));
        dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
            @Override
            public void onDialogOkClick() {
                //拨打电话
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone)));
            }
            @Override
            public void onDialogCancelClick() {

            }
        });
    }

     /**
     * 规格处理
     *
     */
    public void processSpec( LinearLayout containerSpec, ProductDetailNewEntity entity) {
         // Each call makes a new Sku, builds the spec rows into containerSpec from entity, and
         // forwards every selection change to the view.
         Sku sku =new Sku(context);
            sku.start(containerSpec, entity);
            sku.setOnItemSelectedListener(new RowAdapter.OnItemSelectedListener() {
            @Override
            public void onSelectedChanged(Set<String> selected, Set<String> unselected, ProductDetailNewEntity.ListBean.SpecBean specGroup, int position) {
                // selected 被选中的值
                // unselected 未被选中的值 (所有条件下没有库存的值)
                // specGroup 当前操作规格的数据源 为对应下标的 ListBean.SpecBean
                // position 当前操作规格在规格数组中的 索引位置
                productDetailView.onSpecSelectedChanged(selected, unselected, specGroup, position);
            }
        });
            // The listener is attached before selectFirst, so any change notification raised by
            // the default selection already reaches the view.
            sku.selectFirst();
        }
}
