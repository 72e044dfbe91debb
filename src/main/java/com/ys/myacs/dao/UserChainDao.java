/*
 * Fetches the comma-separated ancestor ids of one user from user_chain.
 */
package com.ys.myacs.dao;

import org.apache.ibatis.annotations.Select;

public interface UserChainDao {

    /**
     * Comma-separated ys_ids of the user's ancestors, the nearest last; null when there is none.
     */
    @Select("SELECT father_chain FROM user_chain WHERE ys_id = #{ysId}")
    String getFatherChain(String ysId);
}
