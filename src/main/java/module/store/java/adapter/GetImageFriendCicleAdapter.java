/*
 * Grid of picked photos for a post editor. A value starting with http is loaded as is, any other
 * non-empty value is treated as a path under ApiUrl.APP_IMG_URL, and an empty string becomes the
 * "add" tile. Taps on a photo or its delete icon are passed by adapter position to the two
 * callbacks the host sets.
 */
package module.store.java.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evneren.hcomm.http.ApiUrl;
import com.evneren.hcomm.utils.HImageLoad;

import java.util.ArrayList;

import org.obvaren.nsf.R;

public class GetImageFriendCicleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    private OnClickPicture onClickPicture;
    private OnDelPicture onDelPicture;
    /**
     * Set only in the constructor. When true, delete icons are shown on every photo except the
     * empty-string add tile.
     */
    private boolean flag;

    public GetImageFriendCicleAdapter(Context context, ArrayList<String> data, boolean flag) {
        super(R.layout.listview_image_item_friendcicle, data);
        mContext = context;
        this.flag = flag;
    }

    public void setClickInterface(OnClickPicture onClickPicture) {
        this.onClickPicture = onClickPicture;
    }

    public void setOnDelPictureInterface(OnDelPicture onDelPicture) {
        this.onDelPicture = onDelPicture;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        ImageView ivDelete = baseViewHolder.getView(R.id.ivDelete);
        if (flag) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }

        ImageView imageView = baseViewHolder.getView(R.id.imageview_item);
        // For example, "a.jpg" loads APP_IMG_URL + "a.jpg", while a value beginning with http is
        // loaded unchanged.
        if (!s.startsWith("http")) {
            if (!s.equals("")) {
                HImageLoad.getImage(mContext, imageView, ApiUrl.APP_IMG_URL +  s);
            } else {
                // The empty string marks the add tile, so its delete icon is hidden even when flag
                // is true.
                imageView.setImageResource(R.mipmap.ic_img_adds);
                ivDelete.setVisibility(View.GONE);
            }
        } else {
            HImageLoad.getImage(mContext, imageView, s);
        }
        // Neither callback is null-checked, so both setters must be called before the user can
        // tap. The position comes from getAdapterPosition, which can be -1 (NO_POSITION) while the
        // list is changing.
        ivDelete.setOnClickListener(v -> {
            onDelPicture.onDelPicture(baseViewHolder.getAdapterPosition());
        });

        imageView.setOnClickListener(v -> {
            onClickPicture.onClickPicture(baseViewHolder.getAdapterPosition());
        });
    }


    public interface OnClickPicture {
        void onClickPicture(int position);
    }

    public interface OnDelPicture {
        void onDelPicture(int position);
    }


}
