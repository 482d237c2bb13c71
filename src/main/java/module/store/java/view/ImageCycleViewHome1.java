/*
 * Shows a swipeable row of images using a ViewPager that fills the frame. setImageResources
 * installs an adapter that builds an ImageView for each page on demand and asks the listener to
 * load the entry's "image" value into it. A tap on a page is reported back with its entry and
 * position.
 */
package module.store.java.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Map;

/**
 * A swipeable row of images (a carousel). Each entry's "image" URL is handed to the listener to
 * load, and a tap reports the entry and its position.
 */
public class ImageCycleViewHome1 extends FrameLayout {

    private final ViewPager mPager;

    public ImageCycleViewHome1(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageResources(final ArrayList<Map<String, String>> list,
                                  final ImageCycleViewListener listener) {
        // Each call installs a fresh adapter. The list is captured by reference, so its size is
        // read again whenever the pager asks for the count.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by the ImageView itself, because instantiateItem returns the
                // same view it adds.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(
                        v -> listener.onImageClick(list.get(position), position, imageView));
                container.addView(imageView);
                // A map without an "image" key passes null to displayImage.
                listener.displayImage(list.get(position).get("image"), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view here pairs with the addView above, so images that page out
                // leave the container.
                container.removeView((View) object);
            }
        });
    }

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(Map<String, String> info, int position, View imageView);
    }
}
