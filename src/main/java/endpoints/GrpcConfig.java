package endpoints;

/**
 * Host and port of the device status gRPC service, assigned by
 * CompanionApplication.configureEndpoints.
 */
public class GrpcConfig {
    public static String host;
    public static int port = 443;
}
