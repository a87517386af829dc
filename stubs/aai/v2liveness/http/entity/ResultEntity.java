// Stand-in for the advance.ai liveness SDK's aai.v2liveness.http.entity.ResultEntity (not served):
// the parsed answer of the SDK's liveness verification, with the public fields the app's copies of
// the SDK parts read.
package aai.v2liveness.http.entity;

/** Outcome of a liveness verification: success, a result code ("NO_RESPONSE" when none came) and a message. */
public class ResultEntity {
    public boolean success;
    public String code;
    public String message;
}
