/*
 * Deprecated enum naming two transport modes: TLS and plaintext.
 */
package net.okhttp.headers;

@Deprecated
public enum TransportSecurity {
    TLS, PLAINTEXT;

    TransportSecurity() {
    }
}
