package module.appui.java.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * An avatar image: loads a URL with the default head picture while loading and on failure.
 */
public class SuperImageView extends AppCompatImageView {

    public SuperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImageDefault(String url) {
        Glide.with(getContext()).load(url)
                .apply(new RequestOptions().placeholder(org.obvaren.nsf.R.mipmap.ic_head).error(org.obvaren.nsf.R.mipmap.ic_head))
                .into(this);
    }
}
