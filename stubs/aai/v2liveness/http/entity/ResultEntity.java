// Stand-in for the advance.ai liveness SDK 2.x (not served here): the verify answer that
// ResultRequester parses from the native bridge's JSON ({"success", "code", "message"}).
package aai.v2liveness.http.entity;

public class ResultEntity {
    public boolean success;
    public String code;
    public String message;

    public ResultEntity() {
    }
}
