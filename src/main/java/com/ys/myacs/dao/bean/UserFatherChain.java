/*
 * One row of queryDirectOwnersChains; the fields keep the column names, so MyBatis maps them
 * without aliases.
 */
package com.ys.myacs.dao.bean;

/**
 * A user and its father chain, null when the user has none.
 */
public class UserFatherChain {
    private String ys_id;
    private String father_chain;

    public String getYs_id() {
        return ys_id;
    }

    public String getFather_chain() {
        return father_chain;
    }
}
