/*
 * Fills the router's group index: each key is a route path's first segment, e.g. "loan" for
 * "/loan/GetPermissionActivity", mapped to the class that registers that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups, in the form ARouter generates for a module's root.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  /**
   * put replaces any entry with the same key, so each group name keeps exactly one class.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("bill", ARouter$$Group$$bill.class);
    routes.put("liveness", ARouter$$Group$$liveness.class);
    routes.put("loan", ARouter$$Group$$loan.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("mine", ARouter$$Group$$mine.class);
  }
}
