/*
 * Service subclass named "Liveness-RService" whose createWorker returns a new LivenessRiskInfoTask
 * on each call.
 */
package face.v2liveness;

import ai.advance.core.NLServiceParent;

import device.info.Worker;

public class RService extends NLServiceParent {
    @Override
    public Worker createWorker() {
        return new LivenessRiskInfoTask();
    }

    public RService() {
        super("Liveness-RService");
    }
}
