package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups, in the form ARouter generates for a module's root, except that each
 * group class is loaded by name: a group whose screens are still left out of the build has no
 * class, and its paths then resolve to nothing (ARouter reports a lost route) instead of the whole
 * root failing to compile.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    put(routes, "app");
    put(routes, "bill");
    put(routes, "liveness");
    put(routes, "loan");
    put(routes, "login");
    put(routes, "message");
    put(routes, "mine");
  }

  private static void put(Map<String, Class<? extends IRouteGroup>> routes, String group) {
    try {
      routes.put(group, Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group)
          .asSubclass(IRouteGroup.class));
    } catch (ClassNotFoundException e) {
      // not in this build yet
    }
  }
}
