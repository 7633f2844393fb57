/*
 * Mirrors the answer's nesting, Response then Data, with field names spelled as in the answer.
 * There are no setters, so instances are filled by a JSON reader and read through
 * getResponse().getData().
 */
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

        public Data getData() {
            return Data;
        }
    }

    /** A task's status: 0 waiting, 1 running, 2 done, 3 failed; Result is the text found. */
    public static class Data {
        private int Status;
        /**
         * Nothing initialises this field, so it is null when the answer carries no Result.
         */
        private String Result;

        public int getStatus() {
            return Status;
        }

        public String getResult() {
            return Result;
        }
    }
}
