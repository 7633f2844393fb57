package com.pelvovik.model.bean;

/**
 * The speech service's answer to a task status query: Response.Data holds the task's status and,
 * once done, the recognised text (Result).
 */
public class FindText {
    private Response Response;

    public Response getResponse() {
        return Response;
    }

    /** The answer's body. */
    public static class Response {
        private Data Data;
        private String RequestId;

        public Data getData() {
            return Data;
        }

        public String getRequestId() {
            return RequestId;
        }
    }

    /** A task's status: 0 waiting, 1 running, 2 done, 3 failed; Result is the text found. */
    public static class Data {
        private long TaskId;
        private int Status;
        private String StatusStr;
        private String Result;
        private String ErrorMsg;
        private float AudioDuration;

        public long getTaskId() {
            return TaskId;
        }

        public int getStatus() {
            return Status;
        }

        public String getStatusStr() {
            return StatusStr;
        }

        public String getResult() {
            return Result;
        }

        public String getErrorMsg() {
            return ErrorMsg;
        }

        public float getAudioDuration() {
            return AudioDuration;
        }
    }
}
