package app.devicestatus2;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velronex.companion.entity.ExtraInfoEntity;
import com.velronex.grpc.status.server.Device;

import java.nio.charset.StandardCharsets;

/**
 * Keeps track of the timestamp of the last device status response.
 */
public class DeviceStatusTracker {

  public long lastTimeStamp;

  /**
   * Compares the timestamp in the response against the last status response accepted and stores
   * the response's timestamp as the last one.
   *
   * @return true if the response's timestamp is older than the last one accepted
   */
  public boolean isNewerStatus(Device.DeviceStatusResponse deviceStatusResponse) {
    // True only when the new timestamp is lower than the stored one, meaning the device reset its
    // clock. An equal or higher timestamp gives false.
    boolean didDeviceResetTimestamp = false;
    Gson gson = new Gson();
    ExtraInfoEntity extraEntity;
    try {
      extraEntity = gson.fromJson(
              new String(deviceStatusResponse.getExtraInfo().getBytes(StandardCharsets.UTF_8)),
              ExtraInfoEntity.class);
    } catch (JsonParseException e) {
      extraEntity = null;
    }
    // Without extra info the stored timestamp is kept and false is returned.
    if (extraEntity != null) {
      long newTimeStamp = extraEntity.getTimeStamp();

      if(lastTimeStamp > newTimeStamp) {
        didDeviceResetTimestamp = true;
      }
      // The timestamp is stored even when it is lower, so later responses are compared against the
      // reset sequence.
      lastTimeStamp = newTimeStamp;
    }

    return didDeviceResetTimestamp;
  }

  public void resetTimeStamp(){
    lastTimeStamp = 0;
  }
}
