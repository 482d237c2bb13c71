/*
 * Shows the user's star rating page: it requests star data with the user's token, turns the JSON
 * reply into a StarEntity and fills the star icons, avatar, rule list and a score progress bar
 * from it. The request is sent from init and again whenever a "refresh" event arrives on EventBus.
 * Each reply goes through onSuccess, which calls setData only when the response code matches
 * Constant.THE_REQUEST_IS_SUCCESSFUL. mEntity is the shared state that setData, scoreProgress and
 * both click handlers read. Before data loads, tapping tvRule opens FragmentBondPay; setData
 * replaces that listener with one that opens the rule web page.
 */
package shifu.java.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HComm;
import com.evneren.hcomm.utils.HImageLoad;
import com.evneren.hcomm.utils.HUserTool;
import com.evneren.hcomm.utils.Loger;
import com.evneren.hcomm.view.CustomRatingBar;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.vondear.rxtool.RxImageTool;

import obvalin.java.entitys.HHEvent;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentStarBinding;
import org.obvaren.nsf.ui.fragment.web.CommonWebFragment;

import shifu.java.entity.StarEntity;

@NBSInstrumented
public class FragmentStar extends BaseFragment<FragmentStarBinding> implements HttpRequest {

    /**
     * Starts empty so the first tvRule click can serialize it before any reply arrives; each
     * successful load replaces it as a whole.
     */
    private StarEntity mEntity = new StarEntity();
    double recharge_amount = 0.0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_star;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(mActivity, mBinding.v1);
        initTopBar(mBinding.top.toolbar,"个人成长星级");
        // Registered here and unregistered in onDestroyView, so refresh events only reach the
        // fragment while its views exist.
        EventBus.getDefault().register(this);
        initData();
        // Sets the first tvRule listener; setData overwrites it after a successful load, so what a
        // tap does depends on whether data has arrived.
        initClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init so the bus stops delivering events once the views
        // are gone, since event() reloads data into them.
        EventBus.getDefault().unregister(this);
    }

    private void initData(){
        // Type 0 tags this request so onSuccess can tell its reply apart; the token goes in as a
        // query parameter.
        HHttp.HGet("api/service/star?token="+ HUserTool.getToken(mContext),0,this);
    }

    private void initClick(){

        mBinding.tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentBondPay recharge=new FragmentBondPay();
                Bundle bd=new Bundle();
                // Before any load this serializes the empty default entity.
                bd.putString("json", GsonUtil.gson().toJson(mEntity));
                recharge.setArguments(bd);
                start(recharge);
            }
        });
    }

    /**
     * Runs on the main thread because a reload ends in view updates; any event hides the dialog,
     * but only the message "refresh" reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(HHEvent refresh) {
        hideDialog();
        if(refresh.getMsg().equals("refresh")){
            initData();
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        hideDialog();
        // Only type 0, the star request, is handled; other types just hide the dialog.
        if(type==0){
            JSONObject jsonObject=null;
            try {
                jsonObject = new JSONObject(data);
                // On a code mismatch the server's hint text is shown and the previous mEntity and
                // views stay as they were.
                if(jsonObject.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)){
                    // The whole reply is parsed again with Gson, so StarEntity must match the
                    // reply's top-level shape.
                    mEntity=GsonUtil.gson().fromJson(data, StarEntity.class);
                    setData();
                }else {
                    HToast(jsonObject.optString("hint"));
                }

            } catch (JSONException e) {
                // Malformed JSON is only logged; the screen keeps its previous content.
                e.printStackTrace();
            }
        }
    }

    /**
     * 1-based index of the star rule whose score equals the user's score, set in scoreProgress; it
     * keeps its earlier value when no rule matches.
     */
    int level=0;
    private void setData(){
        Loger.e("aaa FragmentStar setData line:127  "+mEntity.getList().getStar());
        setStars(mEntity.getList().getStar());
        HImageLoad.getImage(mContext,mBinding.logo,mEntity.getList().getHeadimgurl());
        // A new adapter is built on every load, so a refresh replaces the whole rule list.
        LAdapter adapter=new LAdapter(mEntity.getList().getStar_rule());
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(adapter);
        // Overwrites the listener from initClick; from now on tvRule opens the web page whose url
        // is in the loaded entity.
        mBinding.tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebFragment fg=new CommonWebFragment();
                Bundle bd=new Bundle();
                bd.putString("url",mEntity.getList().getWeb_url());
                fg.setArguments(bd);
                // Requires mContext to be a SupportActivity; the cast throws otherwise.
                SupportActivity activity=(SupportActivity)mContext;
                activity.start(fg);
            }
        });
        // Runs last and needs getStar_rule() to hold at least five entries with numeric scores, or
        // get() and parseInt throw.
        scoreProgress();
    }

    /**
     * Lists the star rules, one rv_order_star_item row per rule, with the rule's star count on a
     * CustomRatingBar and its score as text.
     */
    class LAdapter extends BaseQuickAdapter<StarEntity.ListBean.StarRuleBean, BaseViewHolder> {

        public LAdapter(@Nullable List<StarEntity.ListBean.StarRuleBean> data) {
            super(R.layout.rv_order_star_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StarEntity.ListBean.StarRuleBean item) {
            CustomRatingBar customRatingBar=helper.getView(R.id.ratingbar);
            // The star value is text parsed to float, so a non-numeric value throws during
            // binding.
            customRatingBar.setStars(Float.parseFloat(item.getStar()));
            helper.setText(R.id.tv5,item.getScore());
        }
    }

    /**
     * Shows the first n of the five siv icons and hides the rest. Only the exact values 0 to 5
     * match a branch; a value such as 2.5 or 6 leaves visibility unchanged.
     */
    public void setStars(final float stars){
        if(stars==0){
            mBinding.siv1.setVisibility(View.GONE);
            mBinding.siv2.setVisibility(View.GONE);
            mBinding.siv3.setVisibility(View.GONE);
            mBinding.siv4.setVisibility(View.GONE);
            mBinding.siv5.setVisibility(View.GONE);
        }
        if(stars==1){
            mBinding.siv1.setVisibility(View.VISIBLE);
            mBinding.siv2.setVisibility(View.GONE);
            mBinding.siv3.setVisibility(View.GONE);
            mBinding.siv4.setVisibility(View.GONE);
            mBinding.siv5.setVisibility(View.GONE);
        }
        if(stars==2){
            mBinding.siv1.setVisibility(View.VISIBLE);
            mBinding.siv2.setVisibility(View.VISIBLE);
            mBinding.siv3.setVisibility(View.GONE);
            mBinding.siv4.setVisibility(View.GONE);
            mBinding.siv5.setVisibility(View.GONE);
        }
        if(stars==3){
            mBinding.siv1.setVisibility(View.VISIBLE);
            mBinding.siv2.setVisibility(View.VISIBLE);
            mBinding.siv3.setVisibility(View.VISIBLE);
            mBinding.siv4.setVisibility(View.GONE);
            mBinding.siv5.setVisibility(View.GONE);
        }
        if(stars==4){
            mBinding.siv1.setVisibility(View.VISIBLE);
            mBinding.siv2.setVisibility(View.VISIBLE);
            mBinding.siv3.setVisibility(View.VISIBLE);
            mBinding.siv4.setVisibility(View.VISIBLE);
            mBinding.siv5.setVisibility(View.GONE);
        }
        if(stars==5){
            mBinding.siv1.setVisibility(View.VISIBLE);
            mBinding.siv2.setVisibility(View.VISIBLE);
            mBinding.siv3.setVisibility(View.VISIBLE);
            mBinding.siv4.setVisibility(View.VISIBLE);
            mBinding.siv5.setVisibility(View.VISIBLE);
        }
    }


    int score=0;
    /**
     * Places the score on a 0-100 bar split into five segments: the first rule sits at 16 and each
     * later rule 20 further on (36, 56, 76, 96). A score equal to a rule's score is placed by the
     * loop; the chain below uses strict comparisons and handles scores strictly between rules or
     * outside them.
     */
    private void scoreProgress(){
        score=Integer.parseInt(mEntity.getList().getScore());
        // The first rule whose score equals the user's score wins; break keeps later duplicates
        // from overriding it.
        for(int i=0;i<mEntity.getList().getStar_rule().size();i++){
            int scoreRule=Integer.parseInt(mEntity.getList().getStar_rule().get(i).getScore());
            if(scoreRule==score){
                level=i+1;
                // The marker for the reached rule gets ic_pb_star and every earlier marker
                // ic_pb_white; later markers are not touched.
                if(level==1){
                    mBinding.iv1.setBackgroundResource(R.mipmap.ic_pb_star);
                }
                if(level==2){
                    mBinding.iv1.setBackgroundResource(R.mipmap.ic_pb_white);
                    mBinding.iv2.setBackgroundResource(R.mipmap.ic_pb_star);
                }
                if(level==3){
                    mBinding.iv1.setBackgroundResource(R.mipmap.ic_pb_white);
                    mBinding.iv2.setBackgroundResource(R.mipmap.ic_pb_white);
                    mBinding.iv3.setBackgroundResource(R.mipmap.ic_pb_star);
                }
                if(level==4){
                    mBinding.iv1.setBackgroundResource(R.mipmap.ic_pb_white);
                    mBinding.iv2.setBackgroundResource(R.mipmap.ic_pb_white);
                    mBinding.iv3.setBackgroundResource(R.mipmap.ic_pb_white);
                    mBinding.iv4.setBackgroundResource(R.mipmap.ic_pb_star);
                }
                if(level==5){
                    mBinding.iv1.setBackgroundResource(R.mipmap.ic_pb_white);
                    mBinding.iv2.setBackgroundResource(R.mipmap.ic_pb_white);
                    mBinding.iv3.setBackgroundResource(R.mipmap.ic_pb_white);
                    mBinding.iv4.setBackgroundResource(R.mipmap.ic_pb_white);
                    mBinding.iv5.setBackgroundResource(R.mipmap.ic_pb_star);
                }
                mBinding.progesssValue1.setText(score+"");
                // i = 0 gives 16 and i = 4 gives 96, the same base values the interpolation
                // branches use.
                mBinding.progesss1.setProgress(16+(i)*20);
                setPos(mBinding.progesss1,mBinding.progesssValue1);
                break;
            }
        }

        // Reads the five rule scores by fixed index; rules past the fifth are not used here.
        int score1=Integer.parseInt(mEntity.getList().getStar_rule().get(0).getScore());
        int score2=Integer.parseInt(mEntity.getList().getStar_rule().get(1).getScore());
        int score3=Integer.parseInt(mEntity.getList().getStar_rule().get(2).getScore());
        int score4=Integer.parseInt(mEntity.getList().getStar_rule().get(3).getScore());
        int score5=Integer.parseInt(mEntity.getList().getStar_rule().get(4).getScore());

        if(score>=0){
            if(score>0&&score< score1){
                Loger.e("aaa FragmentStar scoreProgress line:239  ");
                mBinding.progesssValue1.setText(score+"");
                // Below the first rule the bar is scaled against score1. With score1 = 100 a score
                // of 50 gives round(8.0) = 8, and the bar stays below 16 until score1.
                double temp=16*((double)score/score1);
                mBinding.progesss1.setProgress((int) Math.round(temp));
                setPos(mBinding.progesss1,mBinding.progesssValue1);
            }else if(score>score1&&score< score2){
                Loger.e("aaa FragmentStar scoreProgress line:245  ");
                mBinding.iv1.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.progesssValue1.setText(score+"");
                // Linear position between rule 1 and rule 2: with score1 = 100, score2 = 200 and
                // score 150, temp is 20 * 50 / 100 = 10 and the bar is set to round(26) = 26.
                double temp=20*((double)score-score1)/((double)score2-score1);
                mBinding.progesss1.setProgress((int) Math.round(16+temp));
                setPos(mBinding.progesss1,mBinding.progesssValue1);
            }else if(score>score2&&score< score3){
                Loger.e("aaa FragmentStar scoreProgress line:252  ");
                mBinding.iv1.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.iv2.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.progesssValue1.setText(score+"");
                // Same scheme one segment on: the segment starts at 36 and adds up to 20.
                double temp=20*((double)score-score2)/((double)score3-score2);
                mBinding.progesss1.setProgress((int) Math.round(36+temp));
                setPos(mBinding.progesss1,mBinding.progesssValue1);
            }else if(score>score3&&score< score4){
                Loger.e("aaa FragmentStar scoreProgress line:260  ");
                mBinding.iv1.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.iv2.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.iv3.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.progesssValue1.setText(score+"");
                double temp=20*((double)score-score3)/((double)score4-score3);
                mBinding.progesss1.setProgress((int) Math.round(56+temp));
                setPos(mBinding.progesss1,mBinding.progesssValue1);
            }else if(score>score4&&score<score5){
                Loger.e("aaa FragmentStar scoreProgress line:269  ");
                mBinding.iv1.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.iv2.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.iv3.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.iv4.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.progesssValue1.setText(score+"");
                double temp=20*((double)score-score4)/((double)score5-score4);
                mBinding.progesss1.setProgress((int) Math.round(76+temp));
                setPos(mBinding.progesss1,mBinding.progesssValue1);
            }else if(score==score5){
                Loger.e("aaa FragmentStar scoreProgress line:279  ");
                mBinding.iv1.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.iv2.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.iv3.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.iv4.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.iv5.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.progesssValue1.setText(score+"");
                double temp=20*((double)score-score5)/((double)score5-score4);
                // Reaching the last rule exactly puts the bar at 96, the point the loop uses for
                // the fifth rule.
                mBinding.progesss1.setProgress((int) Math.round(80+16));
                setPos(mBinding.progesss1,mBinding.progesssValue1);
            }else if(score>score5){
                Loger.e("aaa FragmentStar scoreProgress line:279  ");
                mBinding.iv1.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.iv2.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.iv3.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.iv4.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.iv5.setBackgroundResource(R.mipmap.ic_pb_white);
                mBinding.progesssValue1.setText(score+"");
                // Beyond the last rule the bar is full.
                mBinding.progesss1.setProgress(100);
                setPos(mBinding.progesss1,mBinding.progesssValue1);
            }
        }else if(score< 0){
            // A negative score empties the bar but still shows the number.
            mBinding.progesssValue1.setText(score+"");
            mBinding.progesss1.setProgress(0);
            setPos(mBinding.progesss1,mBinding.progesssValue1);
        }

    }

    /**
     * Moves the value label so its right edge sits at the bar's progress point, within a width of
     * the screen minus 24dp, clamped to start no earlier than 0 and end no later than the right
     * edge.
     */
    public void setPos(final ProgressBar progesss, final  TextView progesssValue){
        final int w=HComm.getScreenWidth(mContext)-RxImageTool.dip2px(24);

        final ViewGroup.MarginLayoutParams params=(ViewGroup.MarginLayoutParams)progesssValue.getLayoutParams();

        // Progress is read at call time, so the label follows the value the caller just set.
        final int pro=progesss.getProgress();
        // Position the value label over the progress end once its width is known
        progesssValue.post(new Runnable() {
            @Override
            public void run() {
                int tW = progesssValue.getWidth();
                // Integer arithmetic: w = 1000, progress 26 and label width 60 give 260 - 60 =
                // 200; at progress 100 the label is flush right at w - tW, and when the progress
                // point is left of the label's own width it stays at 0.
                if(w*pro/100>=w){
                    params.leftMargin = w-tW;
                }else if(w*pro/100< tW){
                    params.leftMargin = 0;
                }else {
                    params.leftMargin = w*pro/100-tW;
                }
                Loger.e("aaa FragmentStar setPos line:315  "+params.leftMargin);
                // Setting the params again makes the view re-layout with the new margin.
                progesssValue.setLayoutParams(params);
            }
        });

    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // Failures only dismiss the dialog; the views keep what they last showed.
        hideDialog();
    }
}
