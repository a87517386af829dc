package payment;

import java.io.Serializable;

/** The answer to a card repayment (deduct/deduct): rtcode "200" when the payment went through. */
public class PayResultResponse implements Serializable {
    private String rtcode;
    private String rtmsg;

    public String getRtcode() {
        return rtcode;
    }

    public String getRtmsg() {
        return rtmsg;
    }
}
