// Stand-in for Glide's SingleRequest: a request's status, restarted by begin.
package com.bumptech.glide.request;

public abstract class SingleRequest implements Request {
    public int status;

    public boolean isComplete() {
        return status == 4;
    }

    public boolean isCleared() {
        return status == 6;
    }

    public void clear() {
        status = 6;
    }

    public abstract void begin();
}
