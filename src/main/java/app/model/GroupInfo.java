package app.model;

/**
 * One group of a workout: how many times it is repeated.
 */
public class GroupInfo {
    /**
     * Boxed, so it can be null; unboxing a null count throws NullPointerException.
     */
    public Integer times;

    public Integer getTimes() {
        return times;
    }
}
