// Stand-in for the advance.ai liveness SDK 2.x (not served here): the stored result of one
// liveness session, read by LivenessBitmapCache.
package response;

public class LivenessResult {
    public boolean success;
    public String code;
    public String message;
    public String transactionId;
    /** "PAY" when the session is billed. */
    public String pricingStrategy;

    public LivenessResult() {
    }
}
