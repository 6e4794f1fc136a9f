/*
 * Holders for one boxed error code each. LiveDataCallFactory posts NetErrorCodeEvent with the
 * answer's body code, or with its HTTP status when no body came.
 */
package cn.rongcloud.common.net.event;

/**
 * Error codes of meeting server answers, posted on the EventBus.
 */
public class NetEvent {
    public static class NetErrorCodeEvent {
        private final Integer errorCode;

        public NetErrorCodeEvent(Integer errorCode) {
            this.errorCode = errorCode;
        }

        public Integer getErrorCode() {
            return errorCode;
        }
    }

    /**
     * Same shape as NetErrorCodeEvent but a separate class, so EventBus subscribers of one never
     * receive the other.
     */
    public static class LibNetErrorCodeEvent {
        private final Integer errorCode;

        public LibNetErrorCodeEvent(Integer errorCode) {
            this.errorCode = errorCode;
        }

        public Integer getErrorCode() {
            return errorCode;
        }
    }
}
