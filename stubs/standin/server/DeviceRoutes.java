package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for the app's server: iot/v1/sendCommand, handed on to the {@link Device} (PAIR, UNPAIR,
 * CONNECT, DISCONNECT, ONLINE_CHECK, EXECUTE: opening a recipe, which also enters the user's
 * cooking history, or with command 1 a PAUSE or STOP of the recipe cooked), the device status, and the analytics events (tms/v1/...), which are kept and
 * can be counted with {@link State#eventCount(String)}.
 */
final class DeviceRoutes {
    private DeviceRoutes() {
    }

    static void register(StandinServer server, State state) {
        server.add("POST", "iot/v1/sendCommand", Http.AUTH, req -> {
            JsonObject body = req.obj();
            String command = req.str("Command");
            String deviceId = req.str("DeviceId");
            String appId = body.has("CompanionAppId") ? req.str("CompanionAppId") : req.str("CompanionAppID");
            if (command == null || appId == null) {
                return Http.badRequest("Command and CompanionAppId are needed");
            }
            try {
                switch (command) {
                    case "PAIR": {
                        String appName = req.str("CompanionAppName");
                        JsonObject data = new JsonObject();
                        data.addProperty("IotCommandToken", state.device.pair(deviceId, appId, appName));
                        data.addProperty("DeviceId", deviceId);
                        return Http.ok(data);
                    }
                    case "UNPAIR":
                        state.device.unpair(deviceId, appId);
                        return Http.ok(command);
                    case "CONNECT":
                        state.device.connect(deviceId, appId);
                        return Http.ok(command);
                    case "DISCONNECT":
                        state.device.disconnect(deviceId, appId);
                        return Http.ok(command);
                    case "ONLINE_CHECK":
                        if (!state.device.isOnline(deviceId, appId)) {
                            throw new Device.Refused(Device.OFFLINE, "The device is offline");
                        }
                        return Http.ok("ONLINE");
                    case "EXECUTE": {
                        JsonObject info = JsonParser.parseString(req.str("ExecuteInfo")).getAsJsonObject();
                        if (info.get("command").getAsInt() == 1) {
                            String data = info.get("data").getAsString();
                            state.device.command(deviceId, appId, JsonParser.parseString(data).getAsJsonObject().get("state").getAsString());
                            return Http.ok(command);
                        }
                        long recipeId = recipeId(req.str("ExecuteInfo"));
                        if (state.catalog.byAnyId(recipeId, req.lang) == null) {
                            return Http.notFound("Recipe");
                        }
                        state.device.openRecipe(deviceId, appId, recipeId, req.str("ExecuteInfo"));
                        state.addHistory(req.user, state.catalog.byAnyId(recipeId, req.lang).id(), State.now());
                        return Http.ok(command);
                    }
                    default:
                        return Http.badRequest("Unknown command " + command);
                }
            } catch (Device.Refused refused) {
                return Http.fail(200, refused.code, refused.getMessage());
            }
        });
        server.add("GET", "api/v1/devices/status", Http.AUTH, req -> {
            String deviceId = req.headers.getFirst("X-Key-Id");
            try {
                String[] status = state.device.status(deviceId);
                JsonObject data = new JsonObject();
                data.addProperty("DeviceId", deviceId);
                data.addProperty("DeviceCustomName", status[0]);
                data.addProperty("appConnectingId", status[1]);
                data.addProperty("iotConnectionStatus", Boolean.parseBoolean(status[2])
                        ? (status[1] != null ? "CONNECT" : "ONLINE") : "OFFLINE");
                data.addProperty("timestamp", System.currentTimeMillis());
                return Http.ok(data);
            } catch (Device.Refused refused) {
                return Http.fail(200, refused.code, refused.getMessage());
            }
        });
        // Analytics: any event under tms/v1/ is kept as it came.
        server.add("POST", "tms/v1/([\\w-]+/[\\w-]+)", 0, req -> {
            JsonObject event = new JsonObject();
            event.addProperty("event", req.vars.get(0));
            event.add("body", req.body);
            event.addProperty("receivedAt", State.now());
            state.events.add(event);
            return Http.ok();
        });
    }

    /**
     * The recipe id in the app's ExecuteInfo text: {command, data} where data is the JSON text of
     * the recipe to open; the id is its RecipeId (or recipeId, or id) field.
     */
    static long recipeId(String executeInfo) {
        try {
            JsonElement info = JsonParser.parseString(executeInfo);
            JsonElement data = info.getAsJsonObject().get("data");
            JsonObject recipe = data.isJsonPrimitive() ? JsonParser.parseString(data.getAsString()).getAsJsonObject()
                    : data.getAsJsonObject();
            for (String key : new String[]{"RecipeId", "recipeId", "id"}) {
                if (recipe.has(key)) {
                    return recipe.get(key).getAsLong();
                }
            }
        } catch (RuntimeException ignored) {
            // no recipe in it
        }
        return -1;
    }
}
