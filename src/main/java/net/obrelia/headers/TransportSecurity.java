package net.obrelia.headers;

@Deprecated
public enum TransportSecurity {
    TLS, PLAINTEXT;

    TransportSecurity() {
    }
}
