/*
 * Shows the shopping cart by placing a FragmentShoppingCart in R.id.lin during onCreate, right
 * after the base class setup. The fragment receives "isNeedSet" = "1" and "flag" = "flag" as
 * arguments; init adds nothing.
 */
package module.store.java.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.evneren.hcomm.base.BaseActivity;

import module.store.java.fragment.FragmentShoppingCart;

import org.obvaren.nsf.R;
import org.obvaren.nsf.databinding.ActivityShoppingCarBinding;

public class ActivityShoppingCar extends BaseActivity<ActivityShoppingCarBinding> {
    String flag ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("isNeedSet", "1");
        bundle.putString("flag","flag");
        FragmentShoppingCart fragmentShoppingCart = new FragmentShoppingCart();
        fragmentShoppingCart.setArguments(bundle);
        ft.replace(R.id.lin, fragmentShoppingCart);
        // A plain commit is used here; it runs inside onCreate, before any state has been saved.
        ft.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_car;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
