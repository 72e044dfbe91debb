-- The tables of the service, for MariaDB. Load it with: mysql -uroot myacs < src/main/resources/schema.sql

CREATE TABLE IF NOT EXISTS device (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sn VARCHAR(64) NOT NULL UNIQUE
);

-- the direct owners of each device
CREATE TABLE IF NOT EXISTS dev_owner (
    device_id BIGINT NOT NULL,
    ys_id VARCHAR(64) NOT NULL,
    PRIMARY KEY (device_id, ys_id)
);

-- comma-separated ys_ids of the user's ancestors, the nearest last
CREATE TABLE IF NOT EXISTS user_chain (
    ys_id VARCHAR(64) PRIMARY KEY,
    father_chain VARCHAR(1024)
);

-- the name each user gives a device
CREATE TABLE IF NOT EXISTS group_device (
    ys_id VARCHAR(64) NOT NULL,
    device_id BIGINT NOT NULL,
    device_name VARCHAR(128),
    PRIMARY KEY (ys_id, device_id)
);

-- enable_notify 1 sends emails to notify_email; language is "en" or "zh-CN"
CREATE TABLE IF NOT EXISTS user (
    ys_id VARCHAR(64) PRIMARY KEY,
    nick_name VARCHAR(128),
    enable_notify INT NOT NULL DEFAULT 0,
    notify_email VARCHAR(255),
    language VARCHAR(16) NOT NULL DEFAULT 'en'
);

-- aNNNN is 1 when the user wants alarm type NNNN; a104 serves 104, 105 and 106
CREATE TABLE IF NOT EXISTS alarm_settings (
    ys_id VARCHAR(64) PRIMARY KEY,
    a101 INT NOT NULL DEFAULT 0,
    a102 INT NOT NULL DEFAULT 0,
    a103 INT NOT NULL DEFAULT 0,
    a104 INT NOT NULL DEFAULT 0,
    a1000 INT NOT NULL DEFAULT 0,
    a1003 INT NOT NULL DEFAULT 0,
    a2000 INT NOT NULL DEFAULT 0,
    a2001 INT NOT NULL DEFAULT 0,
    a3000 INT NOT NULL DEFAULT 0,
    a3001 INT NOT NULL DEFAULT 0,
    a3002 INT NOT NULL DEFAULT 0,
    a3003 INT NOT NULL DEFAULT 0,
    a3004 INT NOT NULL DEFAULT 0,
    a3005 INT NOT NULL DEFAULT 0,
    a3006 INT NOT NULL DEFAULT 0,
    a3007 INT NOT NULL DEFAULT 0,
    a3008 INT NOT NULL DEFAULT 0,
    a3009 INT NOT NULL DEFAULT 0,
    a3014 INT NOT NULL DEFAULT 0,
    a3015 INT NOT NULL DEFAULT 0,
    a4003 INT NOT NULL DEFAULT 0,
    a4004 INT NOT NULL DEFAULT 0,
    a4005 INT NOT NULL DEFAULT 0,
    a4006 INT NOT NULL DEFAULT 0,
    a4007 INT NOT NULL DEFAULT 0,
    a4008 INT NOT NULL DEFAULT 0,
    a4009 INT NOT NULL DEFAULT 0,
    a4010 INT NOT NULL DEFAULT 0,
    a4011 INT NOT NULL DEFAULT 0,
    a4012 INT NOT NULL DEFAULT 0,
    a4013 INT NOT NULL DEFAULT 0,
    a4014 INT NOT NULL DEFAULT 0,
    a4015 INT NOT NULL DEFAULT 0,
    a4016 INT NOT NULL DEFAULT 0,
    a4017 INT NOT NULL DEFAULT 0,
    a4018 INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS alarm_msg (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    device_id BIGINT NOT NULL,
    msg_detail TEXT,
    operator_ip VARCHAR(64),
    time BIGINT NOT NULL,
    operator_id VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS alarm_msg_reader (
    alarm_id BIGINT NOT NULL,
    ys_id VARCHAR(64) NOT NULL,
    operator_name VARCHAR(128),
    alarm_type INT NOT NULL,
    level INT
);

CREATE TABLE IF NOT EXISTS log_msg_reader (
    log_id BIGINT NOT NULL,
    ys_id VARCHAR(64) NOT NULL,
    operator_name VARCHAR(128),
    device_name VARCHAR(128),
    log_type INT NOT NULL
);

-- the SMTP server that the emails go through; starttls and use_ssl are "true" or "false"
CREATE TABLE IF NOT EXISTS email_setting (
    id INT PRIMARY KEY,
    smtp_host VARCHAR(255) NOT NULL,
    smtp_port VARCHAR(8) NOT NULL,
    smtp_email VARCHAR(255) NOT NULL,
    smtp_psw VARCHAR(255),
    starttls VARCHAR(8) NOT NULL DEFAULT 'false',
    use_ssl VARCHAR(8) NOT NULL DEFAULT 'false'
);
INSERT IGNORE INTO email_setting (id, smtp_host, smtp_port, smtp_email) VALUES (1, '127.0.0.1', '3025', 'myacs@localhost');
