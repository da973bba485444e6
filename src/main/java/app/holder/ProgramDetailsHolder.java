/*
 * Wraps a public list of ProgramDetailInfo entries in one object.
 */
package app.holder;

import com.x.fitness.servdatas.ProgramDetailInfo;

import java.util.List;

public class ProgramDetailsHolder {
    public List<ProgramDetailInfo> details;
}
