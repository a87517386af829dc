/*
 * Fetches a text for input in the current language, retrying once on null, and stores it in
 * outputs[0]. It then counts down latch so a waiting thread can read it; outputs and latch must be
 * set before run.
 */
package face.v2liveness;

import util.RequestContext;

import java.util.concurrent.CountDownLatch;

class ParallelFetchFirst implements Runnable {
    public String input;
    public String[] outputs;
    public CountDownLatch latch;

    @Override
    public void run() {
        String result = LivenessBridge.placeholderText(this.input, RequestContext.getLanguage());
        if (result == null) {
            // one retry with the same input
            result = LivenessBridge.placeholderText(this.input, RequestContext.getLanguage());
        }

        this.outputs[0] = result;
        this.latch.countDown();
    }
}
