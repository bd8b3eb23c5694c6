CREATE TABLE IF NOT EXISTS base_dict_data (
    id BIGINT PRIMARY KEY,
    type VARCHAR(64) NOT NULL,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128) NOT NULL,
    parent_id BIGINT,
    is_enabled VARCHAR(2) DEFAULT '1',
    order_by INT DEFAULT 0,
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS base_system_config (
    id BIGINT PRIMARY KEY,
    system_name VARCHAR(128),
    school_name VARCHAR(128),
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS portal_system_config (
    id BIGINT PRIMARY KEY,
    article_new_days INT,
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS pub_user_account (
    id BIGINT PRIMARY KEY,
    name VARCHAR(64),
    avatar VARCHAR(255),
    user_type VARCHAR(16),
    school_id BIGINT,
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);
