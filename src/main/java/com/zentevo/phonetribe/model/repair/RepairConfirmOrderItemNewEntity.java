package com.zentevo.phonetribe.model.repair;

import java.util.List;

/** Repair detail: the phone models and the repair items to choose from. */
public class RepairConfirmOrderItemNewEntity {
    private List<RepairConfirmPhoneListNewEntity> phoneList;
    private List<RepairConfirmEvaluateListNewEntity> evaluateList;

    public List<RepairConfirmPhoneListNewEntity> getPhoneList() { return phoneList; }
    public List<RepairConfirmEvaluateListNewEntity> getEvaluateList() { return evaluateList; }
}
