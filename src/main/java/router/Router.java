package router;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's router: a thin wrapper over ARouter. build / buildPath give an ARouter Postcard
 * (withString, withBoolean, withSerializable ..., navigation()); getService / navigation(Class) give
 * a provider registered with @Route.
 */
public final class Router {

    private static final Router INSTANCE = new Router();

    private Router() {}

    public static Router getInstance() {
        return INSTANCE;
    }

    /** Loads the route table; called once by the Application. */
    public static void init(Application application, boolean debug) {
        if (debug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public Postcard buildPath(String path) {
        return ARouter.getInstance().build(path);
    }

    /** The provider implementing [service], or null when none is registered. */
    public <T> T getService(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
