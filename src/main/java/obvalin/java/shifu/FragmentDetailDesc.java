/*
 * Shows one detail record passed to the fragment as a JSON string. init parses the "json" argument
 * with Gson into ShifuDetailEntity. It then writes the name, phone number and service category,
 * each after a fixed label, into the bound text views, and sets the description last.
 */
package obvalin.java.shifu;

import android.os.Bundle;
import android.text.TextUtils;

import com.evneren.hcomm.base.BaseFragment;
import com.evneren.hcomm.utils.GsonUtil;

import obvalin.java.entitys.ShifuDetailEntity;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.FragmentShifuDescBinding;

public class FragmentDetailDesc extends BaseFragment<FragmentShifuDescBinding>{
    private String json = "";
    private ShifuDetailEntity mEntity ;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shifu_desc;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        json = getArguments().getString("json","");
        mEntity = GsonUtil.gson().fromJson(json, ShifuDetailEntity.class);
        // A labelled field is written only when it is non-empty, so an empty value leaves the
        // layout's own text in place; the description is set without this check.
        if(!TextUtils.isEmpty(mEntity.getList().getDetail().getReal_name()))
        mBinding.tvName.setText("师傅姓名:" + mEntity.getList().getDetail().getReal_name());
        if(!TextUtils.isEmpty(mEntity.getList().getDetail().getUsername()))
        mBinding.tvTell.setText("手机号码:"+mEntity.getList().getDetail().getUsername());
        if(!TextUtils.isEmpty(mEntity.getList().getDetail().getUser_service_category()))
        mBinding.tvSerCate.setText("服务类目:"+mEntity.getList().getDetail().getUser_service_category());
        mBinding.tvDesc.setText(mEntity.getList().getDetail().getDescription());
    }
    private void initView() {
        setSwipeBackEnable(false);
    }
}
