INSERT IGNORE INTO portal_system_config (id, article_new_days) VALUES (1, 3);
INSERT IGNORE INTO base_system_config (id, system_name, school_name) VALUES (0, '信息门户', '示例学校');
