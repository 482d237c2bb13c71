/*
 * Pages the emoji keyboard. Each page is a seven-column NoMoveGridView backed by an EmojiAdapter
 * whose start index is the page position times 20, so consecutive pages show consecutive runs of
 * 20 emojis. Every grid shares the click listener given at construction.
 */
package module.appui.java.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import module.appui.java.view.emoji.NoMoveGridView;

public class EmojiPagerAdapter extends PagerAdapter {
    protected Context context;
    protected AdapterView.OnItemClickListener emojiListener;
    int pageCount;

    public EmojiPagerAdapter(Context context, int pageCount, AdapterView.OnItemClickListener emojiListener) {
        this.context = context;
        this.pageCount = pageCount;
        this.emojiListener = emojiListener;
    }

    @Override
    public int getCount() {
        // A page count of 0 still yields one page, so the pager is never empty.
        return pageCount == 0 ? 1 : pageCount;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the grid view itself as the page key, so an identity comparison
        // is enough; destroyItem relies on the same fact when it casts the key to View.
        return view == (object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {// 载入gridview
        NoMoveGridView gridView = new NoMoveGridView(context);
        gridView.setOnItemClickListener(emojiListener);// gridView的item点击事件
        // For example, page 2 starts at emoji index 40.
        gridView.setAdapter(new EmojiAdapter(context, position * 20));// 为gridView填充数据
        gridView.setNumColumns(7);// 设置每页列数
        gridView.setHorizontalSpacing(5);// 设置水平距离
        gridView.setVerticalSpacing(5);// 设置上下距离
        gridView.setGravity(Gravity.CENTER);// 居中

        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        container.addView(gridView);
        return gridView;
    }
}
