package app.bluetooth.callback;

/**
 * What the connected machine can be set to, from its feature and range reads: flags A to E are the
 * speed, incline, resistance, power and heart rate targets it supports, and each range holds the
 * minimum (X), maximum (Y) and step (Z).
 */
public class WorkoutState {
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public boolean flagE;
    public float speedX;
    public float speedY;
    public float speedZ;
    public float inclineX;
    public float inclineY;
    public float inclineZ;
    /**
     * Third range, in the same minimum, maximum and step order as speed and incline.
     */
    public float accelX;
    public float accelY;
    public float accelZ;

    /**
     * Back to nothing supported and all ranges 0, so a new machine's reads start from scratch.
     */
    public void reset() {
        flagA = flagB = flagC = flagD = flagE = false;
        speedX = speedY = speedZ = inclineX = inclineY = inclineZ = accelX = accelY = accelZ = 0;
    }
}
