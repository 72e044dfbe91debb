/*
 * Immutable pair that generateShips returns, one per device owner; operatorId is the user that
 * owner is shown as the operator.
 */
package com.ys.myacs.dao.bean;

/**
 * Pairs a user with the operator that user is shown.
 */
public class OwnerOperator {
    private final String ysId;
    private final String operatorId;

    public OwnerOperator(String ysId, String operatorId) {
        this.ysId = ysId;
        this.operatorId = operatorId;
    }

    public String getYsId() {
        return ysId;
    }

    public String getOperatorId() {
        return operatorId;
    }
}
