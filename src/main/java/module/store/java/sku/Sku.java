/*
 * Builds the spec picker for a product: it adds a new RecyclerView to the given container, derives
 * row titles and per-row values from the entity through reflection, and installs a RowAdapter over
 * them. selectFirst and setOnItemSelectedListener read mContainer and its adapter, so they must
 * follow start. When the entity has no specs, start leaves the RecyclerView without an adapter, so
 * a listener set later is dropped and the deferred preselection does nothing.
 */
package module.store.java.sku;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import module.store.java.entity.ProductDetailNewEntity;

public class Sku {
    private Context mContext;
    private RecyclerView mContainer;

    public Sku(Context context) {
        this.mContext = context;
    }

    /**
     * Collects every non-empty field named title* of the first SpecBean, in the order reflection
     * reports them; start checks that the spec list is not empty before calling this.
     */
    private List<String> getTitles(ProductDetailNewEntity t) {
        List<String> result = new ArrayList<>();
        ProductDetailNewEntity.ListBean.SpecBean data0=t.getList().getSpec().get(0);
        Class cls=data0.getClass();

        Field[] fields=cls.getDeclaredFields();
        for(Field f:fields){
            try {
                f.setAccessible(true);
                if(f.getName().startsWith("title")){
                    String value=(String)f.get(data0);
                    if(value==null||value.length()==0){
                        continue;
                    }else{
                        result.add(value);
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void start(LinearLayout container, ProductDetailNewEntity t) {
        mContainer = generateContainer();
        // The RecyclerView is added before the empty check, so a product without specs still gets
        // an empty container.
        container.addView(mContainer);
        if(t.getList().getSpec().size()==0){
            return;
        }
        List<String> titles=getTitles(t);
        List<List<Item>> rowSpecs= new ArrayList<>();
        ProductDetailNewEntity.ListBean listBeans=t.getList();
        // Row i is read from the ListBean field spec+i as a list of strings, and each Item gets
        // the row number, the value's index, its text and the row's title. A missing or unreadable
        // field stops the loop, keeping only the rows built so far.
        for (int i = 1; i <= titles.size(); i++) {
            try {
                Field fieldSpec=listBeans.getClass().getDeclaredField("spec"+i);
                fieldSpec.setAccessible(true);
                List<String> rowSpecsStrings=(List<String>) fieldSpec.get(listBeans);
                List<Item> items = new ArrayList<>();
                for(int j=0;j<rowSpecsStrings.size();j++){
                    Item item = new Item(i, j, rowSpecsStrings.get(j), titles.get(i - 1));
                    items.add(item);
                }
                rowSpecs.add(items);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                break;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                break;
            }
        }
        mContainer.setLayoutManager(new LinearLayoutManager(mContext));
        mContainer.setAdapter(new RowAdapter(mContext, titles, rowSpecs, t.getList().getSpec()));
    }

    public void selectFirst() {
        // Waits for the next global layout so rows are bound and mLayout is filled, then removes
        // itself so the preselection runs once.
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RowAdapter adapter = (RowAdapter) mContainer.getAdapter();
                if (adapter != null) {
                    adapter.selectFirst();
                }
                mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Needs start to have run; when no adapter was installed the listener is ignored.
     */
    public void setOnItemSelectedListener(RowAdapter.OnItemSelectedListener listener) {
        RowAdapter adapter = (RowAdapter) mContainer.getAdapter();
        if (adapter != null) {
            adapter.setOnItemSelectedListener(listener);
        }
    }

    private RecyclerView generateContainer() {
        return new RecyclerView(mContext);
    }
}
