/*
 * Records a request's outcome as a status code, message and retry count, plus a detail string and
 * a position.
 */
package app.request;

public class RequestResult {

    public int status;
    public String message;
    public int retries;
    public String detail;
    public int position;

    public RequestResult(int status, String message, int retries) {
        this.status = status;
        this.message = message;
        this.retries = retries;
        // Position is set to 0 and detail stays null; neither has a setter, so only a direct field
        // write changes them.
        this.position = 0;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getRetries() {
        return retries;
    }

    public String getDetail() {
        return detail;
    }

    public int getPosition() {
        return position;
    }
}
