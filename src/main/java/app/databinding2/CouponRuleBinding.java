/*
 * Plain view binding for a RelativeLayout root that holds one required TextView; bind looks that
 * view up by id and throws when it is absent.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.ids.ViewIds;

public final class CouponRuleBinding implements ViewBinding {
    public final RelativeLayout root;

    // views
    public final TextView couponRuleText;

    public CouponRuleBinding(RelativeLayout root, TextView couponRuleText) {
        this.root = root;
        this.couponRuleText = couponRuleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The labelled block gives a missing view a single error path, whose message names the
     * resource of id. A root that is not a RelativeLayout throws ClassCastException at the cast.
     */
    public static CouponRuleBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.coupon_rule;
            TextView couponRuleText = ViewBindings.findChildViewById(rootView, id);
            if (couponRuleText == null) {
                break missingId;
            }

            return new CouponRuleBinding((RelativeLayout) rootView, couponRuleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
