/*
 * Declares a handle for a profiling session that reports its session ID and can be cancelled or
 * told to send data, plus an immutable Result holding a session ID and a status code.
 */
package com.tortazo.threatmetrix.rl;

public interface TMXProfilingHandle {

    class Result {
        private final String sessionId;
        private final TMXStatusCode status;
        public Result( String sessionID, TMXStatusCode status )  {
            this.sessionId = sessionID;
            this.status = status;
        }

        public String getSessionID()  {
            return sessionId;
        }

        public TMXStatusCode getStatus()  {
            return status;
        }
    }

    public String getSessionID();
    public void cancel();
    public void sendLandaLioData();
}
