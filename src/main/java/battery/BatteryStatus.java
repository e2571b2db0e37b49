package battery;

/**
 * The battery state that BatteryReceiver reads from a battery-changed broadcast: voltage in mV,
 * temperature in tenths of a degree Celsius, level out of scale, BatteryManager status and health
 * codes, whether it is plugged in, and the technology name.
 */
public class BatteryStatus {
    private int voltage;
    private int temperature;
    private int level;
    private int scale;
    private int status;
    private boolean charging;
    private int health;
    private String technology;

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public void setTechnology(String technology) {
        this.technology = technology;
    }
}
