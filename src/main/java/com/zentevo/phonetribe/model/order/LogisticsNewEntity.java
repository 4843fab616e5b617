package com.zentevo.phonetribe.model.order;

import java.util.List;

/** Logistics of an order: state (0 = success), message and the courier with its waybill number. */
public class LogisticsNewEntity {
    private int state;
    private String message;
    private List<Result> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<Result> getResult() { return result; }

    public static class Result {
        private String express;
        private String trackingNo;

        public String getExpress() { return express; }
        public String getTrackingNo() { return trackingNo; }
    }
}
