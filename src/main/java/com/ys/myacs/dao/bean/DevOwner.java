/*
 * Holds the single ys_id column, which MyBatis maps onto the field of the same name.
 */
package com.ys.myacs.dao.bean;

/**
 * A direct owner of a device.
 */
public class DevOwner {
    private String ys_id;

    public String getYs_id() {
        return ys_id;
    }
}
