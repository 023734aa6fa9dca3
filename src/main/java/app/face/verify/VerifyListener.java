/*
 * Maps RPVerify's finish event to two callbacks. AUDIT_PASS calls onVerifyPassed, while AUDIT_FAIL
 * and AUDIT_NOT call onVerifyFailed. Any other result calls neither. Each callback receives the
 * request id.
 */
package app.face.verify;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;

public abstract class VerifyListener extends RPEventListener {

    @Override
    public void onFinish(RPResult result, String code, String requestId) {
        if (result == RPResult.AUDIT_PASS) {
            onVerifyPassed(requestId);
        } else if (result == RPResult.AUDIT_FAIL) {
            onVerifyFailed(requestId);
        } else if (result == RPResult.AUDIT_NOT) {
            onVerifyFailed(requestId);
        }
    }

    public abstract void onVerifyPassed(String requestId);
    public abstract void onVerifyFailed(String requestId);

}
