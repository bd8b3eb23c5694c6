-- Stand-in for the campus-card system (com.edu.card): its tables. Users and their schools come
-- from the portal's pub_user_account.
CREATE TABLE IF NOT EXISTS card_school (
    id BIGINT PRIMARY KEY,
    name VARCHAR(128),
    longitude DECIMAL(10, 6),
    latitude DECIMAL(10, 6)
);

CREATE TABLE IF NOT EXISTS card_attendance_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT NOT NULL,
    school_id BIGINT,
    attendance_time DATETIME NOT NULL,
    status VARCHAR(16) NOT NULL
);

CREATE TABLE IF NOT EXISTS card_apply_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    apply_user_id BIGINT NOT NULL,
    school_id BIGINT,
    apply_date VARCHAR(10),
    reason VARCHAR(255),
    created_time DATETIME DEFAULT CURRENT_TIMESTAMP
);
