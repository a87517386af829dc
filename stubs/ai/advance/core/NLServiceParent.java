// Stand-in for the advance.ai liveness SDK 2.x (not served here): the base of the SDK's
// background services (RService, LService): each intent runs a fresh worker from createWorker on
// the service's worker thread. startService starts such a service with optional extras.
package ai.advance.core;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import device.info.Worker;

public abstract class NLServiceParent extends IntentService {
    public NLServiceParent(String name) {
        super(name);
    }

    public abstract Worker createWorker();

    @Override
    protected void onHandleIntent(Intent intent) {
        createWorker().run(intent == null ? null : intent.getExtras());
    }

    public static void startService(Context context, Class<? extends NLServiceParent> service, Bundle extras) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, service);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startService(intent);
    }
}
