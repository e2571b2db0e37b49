package net.obrelia.headers;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

import net.obrelia.core.HeaderUtils;
import net.obrelia.core.Metadata;

import net.obrelia.core.internal.GrpcHeaderKeys;
import net.obrelia.core.internal.MetadataSerializer;

import net.obrelia.framed.Header2;

import util.Checks;

/**
 * Builds the HTTP/2 header list for a gRPC request from call metadata.
 */
public class HeaderBuilder {
    public static final Header2 SCHEME_HTTPS  = new Header2(Header2.schemeName, "https");
    public static final Header2 SCHEME_HTTP   = new Header2(Header2.schemeName, "http");
    public static final Header2 METHOD_POST   = new Header2(Header2.methodName, "POST");
    public static final Header2 METHOD_GET    = new Header2(Header2.methodName, "GET");
    public static final Header2 CONTENT_TYPE_GRPC = new Header2(
            GrpcHeaderKeys.contentTypeKey.name(), "application/grpc");

    /**
     * gRPC over HTTP/2 requires te: trailers on requests.
     */
    public static final Header2 TE_TRAILERS = new Header2("te",
            "trailers");

    public static List<Header2> createRequestHeaders(Metadata headers,
                                                     String defaultPath, String authority, String userAgent,
                                                     boolean isGet, boolean isHTTP) {
        Checks.checkNotNull(headers, "headers");
        Checks.checkNotNull(defaultPath, "defaultPath");
        Checks.checkNotNull(authority, "authority");

        // This changes the caller's Metadata. These keys are always set by this method instead.
        headers.remove(GrpcHeaderKeys.contentTypeKey);
        headers.remove(GrpcHeaderKeys.teKey);
        headers.remove(GrpcHeaderKeys.userAgentKey);

        // Seven fixed headers: scheme, method, authority, path, user-agent, content-type and te.
        List<Header2> result = new ArrayList<>(HeaderUtils.headerCount(headers) + 7);
        // HTTP/2 requires pseudo-headers (":scheme", ":method", ...) before regular headers, so
        // these come first.
        if (isHTTP) {
            result.add(SCHEME_HTTP);
        } else {
            result.add(SCHEME_HTTPS);
        }

        if (isGet) {
            result.add(METHOD_GET);
        } else {
            result.add(METHOD_POST);
        }

        result.add(new Header2(Header2.authorityName, authority));
        result.add(new Header2(Header2.pathName, defaultPath));

        result.add(new Header2(GrpcHeaderKeys.userAgentKey.name(), userAgent));

        result.add(CONTENT_TYPE_GRPC);
        result.add(TE_TRAILERS);

        byte[][] serializedHeaders = MetadataSerializer.serialize(headers);

        // Serialized metadata alternates key, value, key, value.
        for (int i = 0; i < serializedHeaders.length; i += 2) {
            ByteString key = ByteString.of(serializedHeaders[i]);
            String keyString = key.utf8();

            if (isAllowedHeader(keyString)) {
                ByteString value = ByteString.of(serializedHeaders[i + 1]);
                result.add(new Header2(key, value));
            }
        }
        return result;
    }

    public static boolean isAllowedHeader(String headerName) {
        // Drops pseudo-headers, and drops content-type and user-agent in any case, so the fixed
        // values above are never repeated.
        return !headerName.startsWith(":")
                && !GrpcHeaderKeys.contentTypeKey.name().equalsIgnoreCase(headerName)
                && !GrpcHeaderKeys.userAgentKey.name().equalsIgnoreCase(headerName);
    }
}
