package com.zentevo.phonetribe.model.repair;

import java.util.List;

/** Repair detail reply: state (0 = success), message and the detail. */
public class RepairConfirmOrderNewEntity {
    private int state;
    private String message;
    private List<RepairConfirmOrderItemNewEntity> result;

    public int getState() { return state; }
    public String getMessage() { return message; }
    public List<RepairConfirmOrderItemNewEntity> getResult() { return result; }
}
