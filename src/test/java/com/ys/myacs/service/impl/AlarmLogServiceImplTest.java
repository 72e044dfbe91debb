/*
 * Unit-tests generateShips without Spring. The service is created with new, so no DAO is injected,
 * and only logic that needs no database can be called here.
 */
package com.ys.myacs.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ys.myacs.dao.bean.OwnerOperator;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class AlarmLogServiceImplTest {

    private final AlarmLogServiceImpl service = new AlarmLogServiceImpl();

    @Test
    void generateShipsShowsEachOwnerTheNextOneTowardsTheOperator() {
        String[] owners = {"A", "B", "D"};
        // With no chain every owner sees the admin.
        assertEquals(Arrays.asList("A>2016", "B>2016", "D>2016"), pairs(service.generateShips(owners, null, "C")));
        // Chain "B,A" of operator C: A, the nearest, sees C; B sees A; D, off the chain, sees the admin.
        assertEquals(Arrays.asList("A>C", "B>A", "D>2016"),
                pairs(service.generateShips(owners, new String[]{"B", "A"}, "C")));
    }

    /**
     * Renders each pair as "owner>operator" so a whole list, order included, compares in one
     * assertEquals.
     */
    private List<String> pairs(List<OwnerOperator> ships) {
        return ships.stream().map(s -> s.getYsId() + ">" + s.getOperatorId()).collect(Collectors.toList());
    }
}
