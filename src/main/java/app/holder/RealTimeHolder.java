/*
 * Wraps a public list of RealTimeInfo items in one object.
 */
package app.holder;

import com.x.fitness.servdatas.RealTimeInfo;

import java.util.List;

public class RealTimeHolder  {
    public List<RealTimeInfo> items;
}
