/*
 * Service subclass named "Liveness-LService" whose createWorker returns a new
 * LivenessEyeMouthCheck on each call.
 */
package face.v2liveness;

import ai.advance.core.NLServiceParent;

import device.info.Worker;

public class LService extends NLServiceParent {
    @Override
    public Worker createWorker() {
        return new LivenessEyeMouthCheck();
    }

    public LService() {
        super("Liveness-LService");
    }
}
