/*
 * Groups the request and response types for one key call: SEKeyRequest holds public key text, key
 * identifiers and a nested SignatureInfoModel, and SEKeyResponse extends BaseResponse without a
 * type argument. Request has only the default constructor, so callers fill it through setters, and
 * any field left unset stays null.
 */
package com.dalrodor.library.net.keymodel;

import com.dalrodor.library.net.base.BaseResponse;

public class SEKeyModel {

    /**
     * Mutable holder with no checks, so null or empty values pass through exactly as set.
     */
    public static class SEKeyRequest{
        //Public key text.
        private String pubkey3;
        //Key ID.
        private String keyId;
        //Key type.
        private String keyType;
        //Signature information.
        private SignatureInfoModel signatureInfo;

        public String getPubkey3() {
            return pubkey3;
        }

        public void setPubkey3(String pubkey3) {
            this.pubkey3 = pubkey3;
        }

        public String getKeyId() {
            return keyId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public String getKeyType() {
            return keyType;
        }

        public void setKeyType(String keyType) {
            this.keyType = keyType;
        }

        public SignatureInfoModel getSignatureInfo() {
            return signatureInfo;
        }

        public void setSignatureInfo(SignatureInfoModel signatureInfo) {
            this.signatureInfo = signatureInfo;
        }

        /**
         * Builds a one-line dump that wraps each string in single quotes: keyId "k1" shows as
         * keyId='k1', and an unset field shows as keyId='null'. signatureInfo is appended through
         * its own toString, which SignatureInfoModel does not override, so it prints the default
         * class name and hash, or null.
         */
        @Override
        public String toString() {
            return "SEKeyRequest{" +
                    "pubkey3='" + pubkey3 + '\'' +
                    ", keyId='" + keyId + '\'' +
                    ", keyType='" + keyType + '\'' +
                    ", signatureInfo=" + signatureInfo +
                    '}';
        }

        /**
         * Three string fields set one at a time through setters; pageNo is a String, so no numeric
         * range is checked.
         */
        public static class SignatureInfoModel{
            private String romId;
            private String mainId;
            private String pageNo;

            public String getRomId() {
                return romId;
            }

            public void setRomId(String romId) {
                this.romId = romId;
            }

            public String getMainId() {
                return mainId;
            }

            public void setMainId(String mainId) {
                this.mainId = mainId;
            }

            public String getPageNo() {
                return pageNo;
            }

            public void setPageNo(String pageNo) {
                this.pageNo = pageNo;
            }
        }

    }

    public static class SEKeyResponse extends BaseResponse{


    }
}
