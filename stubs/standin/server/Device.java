package standin.server;

/**
 * Stand-in for the app's server: what it hands on to the kitchen device behind iot/v1/sendCommand.
 * The device's state lives behind this interface; {@link InMemoryDevice} keeps it in memory, and
 * the device stand-in can take its place through {@link StandinServer#setDevice(Device)}.
 * A refused command throws {@link Refused} with the code the app reads (80012 not paired,
 * 80013 unknown device, 80014 offline).
 */
public interface Device {
    int NOT_PAIRED = 80012;
    int UNKNOWN_DEVICE = 80013;
    int OFFLINE = 80014;

    /** Pairs the app with the device; returns the command token the app keeps for later commands. */
    String pair(String deviceId, String appId, String appName);

    void unpair(String deviceId, String appId);

    void connect(String deviceId, String appId);

    void disconnect(String deviceId, String appId);

    /** Whether the device is online; refused when the app is not paired with it. */
    boolean isOnline(String deviceId, String appId);

    /** Opens a recipe on the device; executeInfo is the app's own text of what to run. */
    void openRecipe(String deviceId, String appId, long recipeId, String executeInfo);

    /** A command (PAUSE, STOP) to the recipe the device cooks; executeInfo command 1. */
    void command(String deviceId, String appId, String state);

    /** The device's name, the app connected to it (or null) and whether it is online. */
    String[] status(String deviceId);

    final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
