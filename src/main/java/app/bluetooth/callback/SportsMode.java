/*
 * Data holder for one sport session's settings and progress: device type, target type and value,
 * mode type, name, connection flag, safety-warning flag, sport id and trained seconds. Every field
 * is read and written through plain getters and setters with no checks.
 */
package app.bluetooth.callback;

import com.x.fitness.servdatas.BaseInfo;

public class SportsMode extends BaseInfo {
    private int devType;
    private int targetType;
    private int modeType;
    private String name;
    private float targetValue;
    /**
     * Starts false and changes only through setDevConnected.
     */
    private boolean devConnected;
    private boolean safeWarned = false;
    /**
     * Boxed, so it may be null.
     */
    private Long sportId;
    /**
     * Starts at 0 and changes only through setTrainedTimeInSecs.
     */
    private long trainedTimeInSecs = 0;

    /**
     * sportType fills both targetType and modeType, which can later differ through their setters.
     * Only devType 1 starts with safeWarned false; any other type, such as 2, starts it true.
     */
    public SportsMode(int devType, int sportType, float targetValue
            , Long sportId) {
        this.devType = devType;
        this.targetType = sportType;
        this.modeType = sportType;
        this.targetValue = targetValue;
        this.sportId = sportId;
        if (devType != 1) {
            safeWarned = true;
        }
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public float getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(float targetValue) {
        this.targetValue = targetValue;
    }

    public boolean isDevConnected() {
        return devConnected;
    }

    public void setDevConnected(boolean devConnected) {
        this.devConnected = devConnected;
    }

    public long getTrainedTimeInSecs() {
        return trainedTimeInSecs;
    }

    public void setTrainedTimeInSecs(long trainedTimeInSecs) {
        this.trainedTimeInSecs = trainedTimeInSecs;
    }

    public boolean isSafeWarned() {
        return safeWarned;
    }

    public void setSafeWarned(boolean safeWarned) {
        this.safeWarned = safeWarned;
    }

    public Long getSportId() {
        return sportId;
    }

    public void setSportId(Long sportId) {
        this.sportId = sportId;
    }
}
