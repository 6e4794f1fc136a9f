package cn.rongcloud.common.net;

import androidx.lifecycle.MutableLiveData;

import cn.rongcloud.common.net.repo.NetResult;

/**
 * Holds a request's answer; getNetStateMutableLiveData gets the answer's code (or
 * NET_ERROR when no answer came) once it is in.
 */
public class NetStateLiveData<T extends NetResult> extends MutableLiveData<T> {
    public static final int NET_ERROR = -1;

    private final MutableLiveData<Integer> netState = new MutableLiveData<>();
    private volatile boolean success;

    /** Declared here so that callers holding the raw type still get a NetResult. */
    @Override
    public T getValue() {
        return super.getValue();
    }

    public MutableLiveData<Integer> getNetStateMutableLiveData() {
        return netState;
    }

    public boolean isSuccess() {
        return success;
    }

    public void postSuccess(Integer state) {
        success = true;
        netState.postValue(state);
    }

    /** The answer of the request: value first, then its state. */
    public void postResult(T value, boolean success, int state) {
        this.success = success;
        postValue(value);
        netState.postValue(state);
    }
}
