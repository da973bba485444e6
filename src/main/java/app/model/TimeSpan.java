/*
 * Pairs two public long values, start and end, with no checks between them.
 */
package app.model;

public class TimeSpan {
    public long start;
    public long end;
}
