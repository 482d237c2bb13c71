/*
 * Adapts category data for a sectioned list: one constructor makes a header row holding a title,
 * the other wraps one child category as a content row.
 */
package obvalin.java.entitys;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<AllcateEntity.ListBean.CategoryBean.ChildBean> {

    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MySection(AllcateEntity.ListBean.CategoryBean.ChildBean t) {
        super(t);
    }

}
