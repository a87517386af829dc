/*
 * Abstract holder for a TabLayout and a ViewPager, filled once by a subclass constructor such as
 * CouponTabBinding's; localFieldCount passes through to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    // views
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabPagerBinding(Object dataBindingComponent, View root, int localFieldCount,
          TabLayout tabLayout, ViewPager viewPager) {
        super(dataBindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout; this.viewPager = viewPager;
}

}
