package com.x.fitness.global;

import androidx.lifecycle.MutableLiveData;

import com.x.fitness.servdatas.UserInfo;

/**
 * 全局用户信息: set on the main thread, posted from any other.
 */
public class UserInfoLiveData extends MutableLiveData<UserInfo> {

    /**
     * setValue must run on the main thread.
     */
    public void setUser(UserInfo user) {
        setValue(user);
    }

    /**
     * If several posts arrive before dispatch, only the last one is delivered.
     */
    public void postUser(UserInfo user) {
        postValue(user);
    }
}
