/*
 * Holds the session's observable state: the user, the selected record, two integer values, the
 * records kept by type, and a mediator that merges sources into one integer stream.
 */
package app.bluetooth.callback;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.x.fitness.servdatas.RecordInfo;
import com.x.fitness.servdatas.UserInfo;

import java.util.HashMap;

public class SessionLiveData {

    public final MutableLiveData<UserInfo> userLive = new MutableLiveData<>();
    public final MutableLiveData<RecordInfo> recordLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> countLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> resetLive = new MutableLiveData<>();
    /**
     * Keyed by record type; selectRecord removes a record from here when it is selected.
     */
    public final HashMap<Integer, RecordInfo> records = new HashMap<>();
    public final MediatorLiveData<Integer> mediator = new MediatorLiveData<>();
}
