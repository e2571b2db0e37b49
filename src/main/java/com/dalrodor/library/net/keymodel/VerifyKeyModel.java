/*
 * Request and response types for a key verification call: the request carries two public keys as
 * strings, and the response is a BaseResponse typed with VerifyKeyEntity, whose single result
 * field is also a plain string.
 */
package com.dalrodor.library.net.keymodel;

import com.dalrodor.library.net.base.BaseResponse;

public class VerifyKeyModel {

    public static class VerifyKeyRequest {
        private String signaturePublicKey;
        private String responsePublicKey;

        public String getSignaturePublicKey() {
            return signaturePublicKey;
        }

        public void setSignaturePublicKey(String signaturePublicKey) {
            this.signaturePublicKey = signaturePublicKey;
        }

        public String getResponsePublicKey() {
            return responsePublicKey;
        }

        public void setResponsePublicKey(String responsePublicKey) {
            this.responsePublicKey = responsePublicKey;
        }

    }


    public static class VerifyKeyResponse extends BaseResponse<VerifyKeyEntity>{

    }

    /**
     * result is kept as raw text; nothing here parses it or checks its value.
     */
    public  static class  VerifyKeyEntity{
        private  String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
