/*
 * Starts the Spring Boot context with every mapper interface of the dao package registered as a
 * MyBatis bean, then blocks the main thread so the process stays alive.
 */
package com.ys.myacs;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@MapperScan("com.ys.myacs.dao")
public class Application {

    public static void main(String[] args) throws InterruptedException {
        SpringApplication.run(Application.class, args);
        // The consumer threads are daemon threads, so the main thread keeps the process running.
        Thread.currentThread().join();
    }
}
