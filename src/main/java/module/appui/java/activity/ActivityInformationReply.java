/*
 * Shows one news comment with its replies. init shows the progress dialog and sends one GET
 * carrying the id extra and the user's token, and onSuccess or onFail hides the dialog. A success
 * code fills the name, content and time views and gives the reply list to an
 * InformationCommentAdapter. Any other code shows the server's hint as a toast.
 */
package module.appui.java.activity;

import android.os.Bundle;

import com.evneren.hcomm.base.BaseActivity;
import com.evneren.hcomm.http.HHttp;
import com.evneren.hcomm.http.HttpRequest;
import com.evneren.hcomm.utils.Constant;
import com.evneren.hcomm.utils.GsonUtil;
import com.evneren.hcomm.utils.HUserTool;

import module.appui.java.adapter.InformationCommentAdapter;
import module.appui.java.entitys.InformationReplyNewEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityInformationReplyBinding;

/**
 * A news comment (extra "id") with its replies.
 */
public class ActivityInformationReply extends BaseActivity<ActivityInformationReplyBinding> implements HttpRequest {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_reply;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolBar(mBinding.toolbar, "评论回复");
        showDialog();
        // Request type 0 comes back as onSuccess's type argument. A missing id extra is
        // concatenated as the text "null".
        HHttp.HGet("api/news/reply?id=" + getIntent().getStringExtra("id") + "&token=" + HUserTool.getToken(mContext), 0, this);
    }

    @Override
    public void onSuccess(String data, int type) {
        // The dialog is closed first, whatever the response holds.
        hideDialog();
        try {
            // The body is parsed twice: JSONObject reads code and hint, then Gson maps the whole
            // body to the entity.
            JSONObject json = new JSONObject(data);
            if (json.optString("code").equals(Constant.THE_REQUEST_IS_SUCCESSFUL)) {
                InformationReplyNewEntity.ListBean.CommentBean comment =
                        GsonUtil.gson().fromJson(data, InformationReplyNewEntity.class).getList().getComment();
                mBinding.tvUserName.setText(comment.getUsername());
                mBinding.tvContent.setText(comment.getContent());
                mBinding.tvTime.setText(comment.getCreated_at());
                mBinding.lvReply.setAdapter(new InformationCommentAdapter(mContext, comment.getReply_list()));
            } else {
                HToast(json.optString("hint"));
            }
        } catch (JSONException e) {
            // Malformed JSON only prints the stack trace, and the views stay empty.
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // A failure only closes the dialog and shows no message.
        hideDialog();
    }
}
