package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's server: the plain in-memory kitchen devices that iot/v1/sendCommand
 * commands when no device stand-in is set. Each device of the seed keeps its paired apps (with
 * their command tokens), the app connected to it, whether it is online, and the recipe it runs.
 */
public class InMemoryDevice implements Device {
    static final class Unit {
        final String name;
        boolean online;
        final Map<String, String> paired = new LinkedHashMap<>();
        String connected;
        long recipeId;

        Unit(String name, boolean online) {
            this.name = name;
            this.online = online;
        }
    }

    final Map<String, Unit> units = new LinkedHashMap<>();

    public InMemoryDevice(JsonArray devices) {
        for (JsonElement element : devices) {
            JsonObject device = element.getAsJsonObject();
            units.put(device.get("deviceId").getAsString(),
                    new Unit(device.get("name").getAsString(), device.get("online").getAsBoolean()));
        }
    }

    Unit unit(String deviceId) {
        Unit unit = deviceId == null ? null : units.get(deviceId);
        if (unit == null) {
            throw new Refused(UNKNOWN_DEVICE, "Unknown device");
        }
        return unit;
    }

    Unit pairedUnit(String deviceId, String appId) {
        Unit unit = unit(deviceId);
        if (!unit.paired.containsKey(appId)) {
            throw new Refused(NOT_PAIRED, "The app is not paired with this device");
        }
        return unit;
    }

    @Override
    public synchronized String pair(String deviceId, String appId, String appName) {
        return unit(deviceId).paired.computeIfAbsent(appId, id -> UUID.randomUUID().toString());
    }

    @Override
    public synchronized void unpair(String deviceId, String appId) {
        Unit unit = pairedUnit(deviceId, appId);
        unit.paired.remove(appId);
        if (appId.equals(unit.connected)) {
            unit.connected = null;
        }
    }

    @Override
    public synchronized void connect(String deviceId, String appId) {
        Unit unit = pairedUnit(deviceId, appId);
        if (!unit.online) {
            throw new Refused(OFFLINE, "The device is offline");
        }
        unit.connected = appId;
    }

    @Override
    public synchronized void disconnect(String deviceId, String appId) {
        Unit unit = pairedUnit(deviceId, appId);
        if (appId.equals(unit.connected)) {
            unit.connected = null;
        }
    }

    @Override
    public synchronized boolean isOnline(String deviceId, String appId) {
        return pairedUnit(deviceId, appId).online;
    }

    @Override
    public synchronized void openRecipe(String deviceId, String appId, long recipeId, String executeInfo) {
        Unit unit = pairedUnit(deviceId, appId);
        if (!unit.online) {
            throw new Refused(OFFLINE, "The device is offline");
        }
        unit.recipeId = recipeId;
    }

    @Override
    public synchronized void command(String deviceId, String appId, String state) {
        Unit unit = pairedUnit(deviceId, appId);
        if (!unit.online || !appId.equals(unit.connected)) {
            throw new Refused(OFFLINE, "The device is offline");
        }
        if ("STOP".equals(state)) {
            unit.recipeId = 0;
        }
    }

    @Override
    public synchronized String[] status(String deviceId) {
        Unit unit = unit(deviceId);
        return new String[]{unit.name, unit.connected, String.valueOf(unit.online)};
    }
}
