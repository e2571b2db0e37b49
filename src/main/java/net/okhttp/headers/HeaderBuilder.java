/*
 * Builds the HTTP/2 header list for a gRPC request from the call metadata. The pseudo-headers come
 * first in a fixed order: scheme, method, authority, path. User-agent, content type and te follow,
 * then the remaining metadata pairs. This way the transport-owned fields appear once, and
 * pseudo-headers come before regular ones as HTTP/2 requires.
 */
package net.okhttp.headers;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

import io.grpc.InternalMetadata;
import io.grpc.Metadata;

import io.grpc.internal.GrpcUtil;
import io.grpc.internal.TransportFrameUtil;

import io.grpc.okhttp.internal.framed.Header;

import com.google.common.base.Preconditions;

public class HeaderBuilder {
    public static final Header SCHEME_HTTPS  = new Header(Header.TARGET_SCHEME, "https");
    public static final Header SCHEME_HTTP   = new Header(Header.TARGET_SCHEME, "http");
    public static final Header METHOD_POST   = new Header(Header.TARGET_METHOD, "POST");
    public static final Header METHOD_GET    = new Header(Header.TARGET_METHOD, "GET");
    public static final Header CONTENT_TYPE_GRPC = new Header(
            GrpcUtil.CONTENT_TYPE_KEY.name(), "application/grpc");

    public static final Header TE_TRAILERS = new Header("te",
            "trailers");

    public static List<Header> createRequestHeaders(Metadata headers,
                                                     String defaultPath, String authority, String userAgent,
                                                     boolean isGet, boolean isHTTP) {
        Preconditions.checkNotNull(headers, "headers");
        Preconditions.checkNotNull(defaultPath, "defaultPath");
        Preconditions.checkNotNull(authority, "authority");

        // Removes these keys from the caller's Metadata object itself, so later readers of it no
        // longer see them; the fixed entries below take their place.
        headers.discardAll(GrpcUtil.CONTENT_TYPE_KEY);
        headers.discardAll(GrpcUtil.TE_HEADER);
        headers.discardAll(GrpcUtil.USER_AGENT_KEY);

        // The extra seven covers the fixed entries added before the metadata loop.
        List<Header> result = new ArrayList<>(InternalMetadata.headerCount(headers) + 7);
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

        result.add(new Header(Header.TARGET_AUTHORITY, authority));
        result.add(new Header(Header.TARGET_PATH, defaultPath));

        result.add(new Header(GrpcUtil.USER_AGENT_KEY.name(), userAgent));

        result.add(CONTENT_TYPE_GRPC);
        result.add(TE_TRAILERS);

        // The result alternates key and value arrays, hence the step of two.
        byte[][] serializedHeaders = TransportFrameUtil.toHttp2Headers(headers);

        for (int i = 0; i < serializedHeaders.length; i += 2) {
            ByteString key = ByteString.of(serializedHeaders[i]);
            String keyString = key.utf8();

            if (isAllowedHeader(keyString)) {
                ByteString value = ByteString.of(serializedHeaders[i + 1]);
                result.add(new Header(key, value));
            }
        }
        return result;
    }

    /**
     * Rejects pseudo-headers, which start with a colon, and the content-type and user-agent names
     * in any letter case, since the builder sets those itself.
     */
    public static boolean isAllowedHeader(String headerName) {
        return !headerName.startsWith(":")
                && !GrpcUtil.CONTENT_TYPE_KEY.name().equalsIgnoreCase(headerName)
                && !GrpcUtil.USER_AGENT_KEY.name().equalsIgnoreCase(headerName);
    }
}
