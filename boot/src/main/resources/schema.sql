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

CREATE TABLE IF NOT EXISTS portal_cms_channel (
    id BIGINT PRIMARY KEY,
    parent_id BIGINT,
    name VARCHAR(128),
    is_audit VARCHAR(2),
    is_display VARCHAR(2),
    is_public VARCHAR(2),
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS portal_cms_article (
    id BIGINT PRIMARY KEY,
    channel_id BIGINT,
    title VARCHAR(255),
    content TEXT,
    type VARCHAR(32),
    release_time DATETIME,
    is_top VARCHAR(2),
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS portal_cms_article_file (
    id BIGINT PRIMARY KEY,
    article_id BIGINT,
    file_original_name VARCHAR(255),
    file_path VARCHAR(255),
    file_name VARCHAR(255),
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS portal_cms_activity_type (
    id BIGINT PRIMARY KEY,
    name VARCHAR(128),
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS portal_cms_activity (
    id BIGINT PRIMARY KEY,
    type_id BIGINT,
    name VARCHAR(128),
    nature VARCHAR(32),
    way VARCHAR(32),
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS portal_cms_link_type (
    id BIGINT PRIMARY KEY,
    name VARCHAR(128),
    kind VARCHAR(32),
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS portal_cms_friend_link (
    id BIGINT PRIMARY KEY,
    type_id BIGINT,
    name VARCHAR(128),
    url VARCHAR(255),
    is_display VARCHAR(2),
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS base_app (
    id BIGINT PRIMARY KEY,
    name VARCHAR(128),
    type VARCHAR(64),
    website_url VARCHAR(255),
    access_count INT DEFAULT 0,
    status VARCHAR(2),
    is_free VARCHAR(2),
    is_show VARCHAR(2),
    user_types VARCHAR(255),
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS base_app_file (
    id BIGINT PRIMARY KEY,
    app_id BIGINT,
    file_type VARCHAR(32),
    file_path VARCHAR(255),
    file_name VARCHAR(255),
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS portal_space_class_notice (
    id BIGINT PRIMARY KEY,
    classes_id BIGINT,
    title VARCHAR(100),
    subhead VARCHAR(100),
    description VARCHAR(200),
    content TEXT,
    state VARCHAR(2),
    order_by INT,
    scope_id_list TEXT,
    publish_user_id BIGINT,
    publish_time DATETIME,
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS portal_space_class_notice_file (
    id BIGINT PRIMARY KEY,
    notice_id BIGINT,
    file_original_name VARCHAR(255),
    file_path VARCHAR(255),
    file_name VARCHAR(255),
    file_order INT,
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS portal_space_class_dynamic (
    id BIGINT PRIMARY KEY,
    classes_id BIGINT,
    title VARCHAR(100),
    content TEXT,
    publish_user_id BIGINT,
    publish_time DATETIME,
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS portal_space_class_dynamic_file (
    id BIGINT PRIMARY KEY,
    dynamic_id BIGINT,
    file_original_name VARCHAR(255),
    file_path VARCHAR(255),
    file_name VARCHAR(255),
    file_order INT,
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS portal_space_class_dynamic_like (
    id BIGINT PRIMARY KEY,
    dynamic_id BIGINT,
    like_status VARCHAR(2),
    like_user_id BIGINT,
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS portal_space_class_album (
    id BIGINT PRIMARY KEY,
    classes_id BIGINT,
    name VARCHAR(100),
    description VARCHAR(200),
    owner_id BIGINT,
    scope_id_list TEXT,
    cover_file_path VARCHAR(255),
    cover_file_name VARCHAR(255),
    cover_file_original_name VARCHAR(255),
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS portal_space_class_album_picture (
    id BIGINT PRIMARY KEY,
    album_id BIGINT,
    file_original_name VARCHAR(255),
    file_path VARCHAR(255),
    file_name VARCHAR(255),
    file_order INT,
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS portal_space_user_collect_app (
    id BIGINT PRIMARY KEY,
    app_id BIGINT,
    user_id BIGINT,
    order_by INT,
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    del_flag INT DEFAULT 0
);
