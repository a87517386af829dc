// Stand-in for the TrustDecision (Tongdun) mobile risk SDK (not served here): the answer of
// TDRisk.showLiveness, success with the result JSON or an error with code, message and the
// request's sequence id.
package cn.tongdun.mobrisk;

public interface TDRiskLivenessCallback {
    void onSuccess(String result);

    void onError(String errorCode, String errorMsg, String sequenceId);
}
