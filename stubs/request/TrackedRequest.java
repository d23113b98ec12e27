// Stand-in for Glide's SingleRequest (renamed): a request's status, restarted by begin.
package request;

public abstract class TrackedRequest implements LoadRequest {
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
